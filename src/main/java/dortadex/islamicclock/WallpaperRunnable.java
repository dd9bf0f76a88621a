/*
 * Posted task that calls redraw on the HuntWallpaper engine it was built with, once per run.
 */
package dortadex.islamicclock;

class WallpaperRunnable implements Runnable {
    final HuntWallpaper.HuntEngine callback;
    WallpaperRunnable(HuntWallpaper.HuntEngine engine) {
        this.callback = engine;
    }
    public void run() {
        this.callback.redraw();
    }
}
