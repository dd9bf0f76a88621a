/*
 * Battery broadcast handler that writes the charge percentage to ShutterActivity and picks its
 * status image. While charging it sets an animated drawable and starts it through a posted
 * AnimationStarter; otherwise the image is chosen by percentage band.
 */
package dortadex.islamicclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.widget.Toast;

class BatteryReceiver extends BroadcastReceiver {
    final ShutterActivity shutterActivity;

    BatteryReceiver(final ShutterActivity shutterActivity) {
        this.shutterActivity = shutterActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // level and scale default to 1 when missing, so a missing scale is not read as 0.
        int level = intent.getIntExtra("level", 1);
        int scale = intent.getIntExtra("scale", 1);
        // Integer math: level 57 with scale 100 gives 5700 / 100 = 57.
        int percentage = (level * 100) / scale;

        shutterActivity.batteryText.setText(("" + percentage) + "%");


        try {
            if (intent.getIntExtra("status", -1) == BatteryManager.BATTERY_STATUS_CHARGING) {
                shutterActivity.statusImage.setBackgroundResource(R.drawable.progress_animation02);
                // The drawable is read back as an AnimationDrawable from the view with id status
                // and started in a later post, not here.
                shutterActivity.animation = (AnimationDrawable) shutterActivity.rootLayout.findViewById(R.id.status).getBackground();
                shutterActivity.statusImage.post(new AnimationStarter(this));

            } else {

                // Bands are up to 20, 21 to 40, 41 to 60, 61 to 80 and 81 to 100, each with its
                // own image; 57 picks b3. Only a value above 100 reaches the status checks below.
                if (percentage <= 20) {
                    shutterActivity.statusImage.setBackgroundResource(R.drawable.b1);

                } else if (percentage > 20 && percentage <= 40) {
                    shutterActivity.statusImage.setBackgroundResource(R.drawable.b2);

                } else if (percentage > 40 && percentage <= 60) {
                    shutterActivity.statusImage.setBackgroundResource(R.drawable.b3);

                } else if (percentage > 60 && percentage <= 80) {
                    shutterActivity.statusImage.setBackgroundResource(R.drawable.b4);

                } else if (percentage > 80 && percentage <= 100) {
                    shutterActivity.statusImage.setBackgroundResource(R.drawable.b5);
                } else if (intent.getIntExtra("status", -1) == BatteryManager.BATTERY_STATUS_FULL) {
                    Toast.makeText(shutterActivity.getApplicationContext(), "Battery Full Disconnect Charger", 5000).show();

                } else if (intent.getIntExtra("status", -1) == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                    shutterActivity.statusImage.setBackgroundResource(R.drawable.b6);
                } else {
                    shutterActivity.statusImage.setBackgroundResource(R.drawable.b5);
                }
            }
        } catch (Exception e) {
            // Any failure here, such as the cast above, is shown as a toast with the exception
            // text.
            Toast.makeText(shutterActivity.getApplicationContext(), "" + e.toString(), 5000).show();

        }

    }
}
