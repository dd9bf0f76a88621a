/*
 * Interstitial ad callbacks for the lock settings screen. Once an ad loads, the activity's
 * adCounter is set to 1. When the user closes an ad, the screen recorded in pendingAction by the
 * click listeners is opened, the action is reset, and the next ad starts loading.
 */
package dortadex.islamicclock;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

class LockAdListener extends BaseAdListener {

	private final MainActivityLock activity;

	LockAdListener(MainActivityLock activity,Context c) {
		super(c);
		
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
	    
			if(activity.interstitialAd.isLoaded())
			{
		    activity.adCounter=1;
			}
			
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);	
		
	}

	// Opens the screen chosen before the interstitial was shown, then preloads the next ad
	@Override
	public void onAdClosed() {

		    if(activity.pendingAction == 1){activity.startActivity(new Intent(activity,MainActivityLWP.class));}
		    if(activity.pendingAction==2) {activity.startActivity(new Intent(activity,ShutterActivity.class));}
		    if(activity.pendingAction == 3) {}	

		    // 123 matches none of the handled actions, so a later close with no new click opens
		    // nothing.
		    activity.pendingAction = 123;
	    AdRequest adRequest = new AdRequest.Builder().build();
		activity.interstitialAd.loadAd(adRequest);
		
	
	}

}
