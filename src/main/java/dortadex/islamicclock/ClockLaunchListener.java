/*
 * Click handler that opens the Clock activity, using the given MainActivityLWP as both the context
 * and the launcher.
 */
package dortadex.islamicclock;

import android.content.Intent;
import android.view.View;

class ClockLaunchListener implements View.OnClickListener
  {

	private final MainActivityLWP activity;

	ClockLaunchListener(MainActivityLWP activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent( activity,Clock.class));

	}

}
