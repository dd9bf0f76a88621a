package dortadex.islamicclock;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

/** An interstitial that reports itself loaded and counts how often it was shown. */
class LoadedAd extends InterstitialAd {
    int shown;

    LoadedAd(Context context) {
        super(context);
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public void show() {
        shown++;
    }
}
