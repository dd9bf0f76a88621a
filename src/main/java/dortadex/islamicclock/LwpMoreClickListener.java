package dortadex.islamicclock;

import android.content.Intent;
import android.view.View;

class LwpMoreClickListener implements View.OnClickListener {
    final MainActivityLWP activity;
    LwpMoreClickListener(final MainActivityLWP activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // With an ad loaded, opening BestBacks is left to LwpInterstitialListener.onAdClosed
            // through pendingAction 2. Without one, the screen opens at once.
            if (activity.interstitialAd.isLoaded()) {
                if (activity.keyState == 0) {
                    activity.interstitialAd.show();
                }
                activity.adCounter = 0;
                activity.pendingAction = 2;
            } else {
                activity.startActivity(new Intent(activity, BestBacks.class));
            }
        } catch (Exception e) {
        }
    }
}
