/*
 * Ad listener base whose callbacks all do nothing, so subclasses override only the events they
 * need; the context it gets is only stored.
 */
package dortadex.islamicclock;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class BaseAdListener extends AdListener {
    private Context context;

    public BaseAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {

    }
}
