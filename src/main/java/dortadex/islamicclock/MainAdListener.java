/*
 * Keeps MainActivity's interstitial loaded and runs the queued screen change when an ad closes.
 * The AdGated click listeners set pendingAction and reset adCounter; a load sets adCounter back to
 * 1. Each close opens MainActivityLWP for 1 or MainActivityLock for 2, does nothing for 3, then
 * sets pendingAction to 123 and requests the next ad.
 */
package dortadex.islamicclock;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

/**
 * Interstitial listener for MainActivity. pendingAction picks the screen to open after the ad
 * closes.
 */
class MainAdListener extends BaseAdListener {
    final MainActivity mainActivity;
    MainAdListener(final MainActivity mainActivity, Context context) {
        super(context);
        this.mainActivity = mainActivity;
    }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (mainActivity.interstitialAd.isLoaded()) {
            mainActivity.adCounter = 1;
        }
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // Every failed load requests again at once.
        mainActivity.interstitialAd.loadAd(new AdRequest.Builder()
                .build());
    }
    @Override
    public void onAdClosed() {
        if (mainActivity.pendingAction == 1) {
            mainActivity.startActivity(new Intent(mainActivity, MainActivityLWP.class));
        }
        if (mainActivity.pendingAction == 2) {
            mainActivity.startActivity(new Intent(mainActivity, MainActivityLock.class));
        }
        if (mainActivity.pendingAction == 3) {

        }
        mainActivity.pendingAction = 123;
        mainActivity.interstitialAd.loadAd(new AdRequest.Builder()
                .build());
    }
}
