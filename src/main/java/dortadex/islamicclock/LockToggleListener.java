/*
 * Toggles the lock screen setting stored as "set_back" in the "cube2settings" preferences,
 * treating a missing value as "on". Switching off only rewrites the preference and the button
 * label. Switching on also shows ShutterActivity right away and starts MyService.
 */
package dortadex.islamicclock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class LockToggleListener implements View.OnClickListener {

	private final MainActivityLock activity;

	LockToggleListener(MainActivityLock activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences prefs = activity.getSharedPreferences(
				"cube2settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsedit = prefs.edit();
		String kk = prefs.getString("set_back", "on");
		if (kk.equals("on")) {
			// The label names what the next tap will do, so after switching off the button reads
			// "Lock Screen On".
			activity.lockButton.setText("Lock Screen On");
			SharedPreferences.Editor p = prefs.edit();
			p.putString("set_back", "off");
			p.commit();
		} else {
			SharedPreferences.Editor p = prefs.edit();
			p.putString("set_back", "on");
			p.commit();
			activity.lockButton.setText("Lock Screen Off");
			activity.startActivity(new Intent(activity, ShutterActivity.class));
			activity.startService(new Intent(activity, MyService.class));
		}
	}

}
