/*
 * A finished load sets clock.adCounter to 1 and a failed load requests another ad. After a close,
 * 1 opens ShutterActivity, 2 opens MainActivityLock and 3 starts the HuntWallpaper setup; the
 * package of that wallpaper component is read from the Backs class.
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

/**
 * Interstitial listener for Clock. When the ad closes, it runs the action stored in
 * pendingAction and then loads the next ad.
 */
class ClockAdListener extends BaseAdListener {
    final Clock clock;
    ClockAdListener(final Clock clock, Context context) {
        super(context);
        this.clock = clock;
    }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (clock.interstitialAd.isLoaded()) {
            clock.adCounter = 1;
        }
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // Each failure requests a new ad straight away, so retries repeat for as long as loads
        // fail.
        clock.interstitialAd.loadAd(new AdRequest.Builder()
                .build());
    }
    @Override
    public void onAdClosed() {
        if (clock.pendingAction == 1) {
            clock.startActivity(new Intent(clock, ShutterActivity.class));
        }
        if (clock.pendingAction == 2) {
            clock.startActivity(new Intent(clock, MainActivityLock.class));
        }
        if (clock.pendingAction == 3) {
            Intent i = new Intent();
            try {
                // From Jelly Bean on, the intent asks for HuntWallpaper's preview by component; if
                // no activity handles it, it is resent as the general live wallpaper chooser.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    try {
                        i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(Backs.class.getPackage().getName(), HuntWallpaper.class.getCanonicalName()));
                        try {
                            clock.startActivityForResult(i, 0);
                        } catch (ActivityNotFoundException e) {
                            i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                            clock.startActivity(i);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                        clock.startActivity(intent);
                        // Older versions only get the generic chooser, plus a short toast built
                        // from clockName.
                        Toast.makeText(clock.getApplicationContext(), "Set" + clock.clockName + "Clocks", Toast.LENGTH_SHORT).show();
                    } catch (ActivityNotFoundException e) {
                    }
                }
            } catch (Exception e) {
            }
        }
        // 123 matches no case above, so the action runs once per close and is then cleared.
        clock.pendingAction = 123;
        clock.interstitialAd.loadAd(new AdRequest.Builder()
                .build());
    }


}
