/*
 * Interstitial ad callbacks for BestBacks that keep an ad loaded and run the queued pendingAction
 * once it closes. A load sets adCounter to 1 and a failure requests again immediately. After a
 * close, 1 opens ShutterActivity, 2 opens MainActivityLock and 3 sends the user to set
 * HuntWallpaper as live wallpaper; pendingAction is then reset and a new ad requested.
 */
package dortadex.islamicclock;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

class BestBacksAdListener extends BaseAdListener {
    final BestBacks bestBacks;
    BestBacksAdListener(final BestBacks bestBacks, Context context) {
        super(context);
        this.bestBacks = bestBacks;
    }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (bestBacks.interstitialAd.isLoaded()) {
            bestBacks.adCounter = 1;
        }
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // Every failed load triggers another request right away, with no wait between attempts.
        bestBacks.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    @Override
    public void onAdClosed() {
        if (bestBacks.pendingAction == 1) {
            bestBacks.startActivity(new Intent(bestBacks, ShutterActivity.class));
        }
        if (bestBacks.pendingAction == 2) {
            bestBacks.startActivity(new Intent(bestBacks, MainActivityLock.class));
        }
        if (bestBacks.pendingAction == 3) {
            Intent i = new Intent();
            try {
                // On Jelly Bean and later the intent targets HuntWallpaper's preview by component;
                // when that screen is missing, the same intent is relaunched as the plain live
                // wallpaper chooser. Earlier versions get only the chooser and a toast naming
                // appName.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    try {
                        i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(BestBacks.class.getPackage().getName(), HuntWallpaper.class.getCanonicalName()));
                        try {
                            bestBacks.startActivityForResult(i, 0);
                        } catch (ActivityNotFoundException e) {
                            i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                            bestBacks.startActivity(i);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                        bestBacks.startActivity(intent);
                        Toast.makeText(bestBacks.getApplicationContext(), "Set" + bestBacks.appName + "Clocks", Toast.LENGTH_SHORT).show();
                    } catch (ActivityNotFoundException e) {
                    }
                }
            } catch (Exception e) {
            }
        }
        // Resetting to 123 clears the queued action, since no case above matches it.
        bestBacks.pendingAction = 123;
        bestBacks.interstitialAd.loadAd(new AdRequest.Builder()
                .build());
    }
}
