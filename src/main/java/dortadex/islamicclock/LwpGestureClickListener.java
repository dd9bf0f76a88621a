package dortadex.islamicclock;

import android.content.Intent;
import android.view.View;

class LwpGestureClickListener implements View.OnClickListener {
    final MainActivityLWP activity;
    LwpGestureClickListener(final MainActivityLWP activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // With an ad loaded, opening Backs is left to LwpInterstitialListener.onAdClosed
            // through pendingAction 1. Without one, the screen opens at once.
            if (activity.interstitialAd.isLoaded()) {
                if (activity.keyState == 0) {
                    activity.interstitialAd.show();
                }
                activity.adCounter = 0;
                activity.pendingAction = 1;
            } else {
                activity.startActivity(new Intent(activity, Backs.class));
            }
        } catch (Exception e) {
        }
    }
}
