/*
 * Opens the live wallpaper screen MainActivityLWP, behind an interstitial when one is loaded. The
 * ad is shown only while keyState is 0, and pendingAction 1 tells LockAdListener to open
 * MainActivityLWP once the ad closes.
 */
package dortadex.islamicclock;

import android.content.Intent;
import android.view.View;

class LockWallpaperClickListener implements View.OnClickListener {

	private final MainActivityLock activity;

	LockWallpaperClickListener(MainActivityLock activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	    try
	    {
	        if (activity.interstitialAd.isLoaded()) {
	        	if(activity.keyState == 0)
	        	{
	            activity.interstitialAd.show();
	        	}
	            activity.adCounter=0;
	            activity.pendingAction=1;
	        }
	        
	        else {
	           
	            activity.startActivity(new Intent(activity,MainActivityLWP.class));
	           
	        }
	       
	     }
	    
	    catch(Exception e)
	    {
	           
	    }
		
	
	}

}
