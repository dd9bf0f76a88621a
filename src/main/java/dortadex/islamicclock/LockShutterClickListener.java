/*
 * Opens the lock screen preview. When an interstitial is ready, it shows the ad only while
 * keyState is 0 and records action 2, so that LockAdListener.onAdClosed opens ShutterActivity
 * afterwards. With no ad loaded, it opens ShutterActivity at once.
 */
package dortadex.islamicclock;

import android.content.Intent;
import android.view.View;

class LockShutterClickListener implements View.OnClickListener {

	private final MainActivityLock activity;

	LockShutterClickListener(MainActivityLock activity) {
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
	            activity.pendingAction=2;
	        }
	        
	        else {
	           
	            activity.startActivity(new Intent(activity,ShutterActivity.class));
	        
	           
	        }
	       
	     }
	  
	    
	    catch(Exception e)
	    {
	           
	    }
	}

}
