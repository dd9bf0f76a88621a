package dortadex.islamicclock;

import android.content.Intent;
import android.view.View;

class AdGatedLwpClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    AdGatedLwpClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            // With an ad loaded, opening MainActivityLWP is left to MainAdListener.onAdClosed
            // through pendingAction 1. Without one, the screen opens at once.
            if (mainActivity.interstitialAd.isLoaded()) {
                if (mainActivity.keyState == 0) {
                    mainActivity.interstitialAd.show();
                }
                mainActivity.adCounter = 0;
                mainActivity.pendingAction = 1;
            } else {
                mainActivity.startActivity(new Intent(mainActivity, MainActivityLWP.class));
            }
        } catch (Exception e) {
        }
    }
}
