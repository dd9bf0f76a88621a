/*
 * Handles interstitial events for MainActivityLWP. A load sets adCounter to 1, and each failed
 * load requests another ad at once. A close starts the screen that a click stored in
 * pendingAction, then resets pendingAction and loads the next ad.
 */
package dortadex.islamicclock;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

/**
 * Interstitial listener for MainActivityLWP. pendingAction picks the screen to open after the ad
 * closes.
 */
class LwpInterstitialListener extends BaseAdListener {
    final MainActivityLWP activity;
    LwpInterstitialListener(final MainActivityLWP activity, Context context) {
        super(context);
        this.activity = activity;
    }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // adCounter becomes 1 only if the ad reports itself loaded after the base handling.
        if (activity.interstitialAd.isLoaded()) {
            activity.adCounter = 1;
        }
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // A new request is sent after every failure, with no delay or retry limit.
        activity.interstitialAd.loadAd(new AdRequest.Builder()
                .build());
    }
    @Override
    public void onAdClosed() {
        // 1 opens Backs and 2 opens BestBacks. Any other value starts nothing.
        if (activity.pendingAction == 1) {
            activity.startActivity(new Intent(activity, Backs.class));
        }
        if (activity.pendingAction == 2) {
            activity.startActivity(new Intent(activity, BestBacks.class));
        }
        // 123 matches neither branch, so a second close without a new click starts nothing.
        activity.pendingAction = 123;
        activity.interstitialAd.loadAd(new AdRequest.Builder()
                .build());
    }
}
