package dortadex.islamicclock;

import android.content.Intent;
import android.view.View;

class AdGatedLockClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    AdGatedLockClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            // With an ad loaded, opening MainActivityLock is left to MainAdListener.onAdClosed
            // through pendingAction 2. Without one, the screen opens at once.
            if (mainActivity.interstitialAd.isLoaded()) {
                if (mainActivity.keyState == 0) {
                    mainActivity.interstitialAd.show();
                }
                mainActivity.adCounter = 0;
                mainActivity.pendingAction = 2;
            } else {
                mainActivity.startActivity(new Intent(mainActivity, MainActivityLock.class));
            }
        } catch (Exception e) {
        }
    }
}
