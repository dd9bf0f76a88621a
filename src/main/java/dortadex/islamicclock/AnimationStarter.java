/*
 * Starts the charging animation that BatteryReceiver stored on ShutterActivity, run later from a
 * view post.
 */
package dortadex.islamicclock;

class AnimationStarter implements Runnable {
    final BatteryReceiver batteryReceiver;
    AnimationStarter(final BatteryReceiver batteryReceiver) {
        this.batteryReceiver = batteryReceiver;
    }
    @Override
    public void run() {
        batteryReceiver.shutterActivity.animation.start();
    }
}
