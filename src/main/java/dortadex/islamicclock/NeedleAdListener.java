/*
 * Keeps ClockNeedleActivity's interstitial loaded and acts on pendingAction when an ad closes. A
 * load sets adCounter to 1 and a failure asks for a new ad at once. A close opens MainActivityLWP
 * for 1 or MainActivityLock for 2, does nothing for 3, then resets pendingAction to 123 and loads
 * again.
 */
package dortadex.islamicclock;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

/**
 * Interstitial listener for ClockNeedleActivity. pendingAction picks the screen to open after
 * the ad closes.
 */
class NeedleAdListener extends BaseAdListener {
    final ClockNeedleActivity activity;

    NeedleAdListener(final ClockNeedleActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (activity.interstitialAd.isLoaded()) {
            activity.adCounter = 1;
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.interstitialAd.loadAd(new AdRequest.Builder()
            .build());
    }

    @Override
    public void onAdClosed() {
        if (activity.pendingAction == 1) {
            activity.startActivity(new Intent(activity, MainActivityLWP.class));
        }
        if (activity.pendingAction == 2) {
            activity.startActivity(new Intent(activity, MainActivityLock.class));
        }
        if (activity.pendingAction == 3) {

        }
        activity.pendingAction = 123;
        activity.interstitialAd.loadAd(new AdRequest.Builder()
            .build());
    }
}
