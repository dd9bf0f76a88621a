/*
 * Info button handler that removes the lock overlay and finishes ShutterActivity. It then opens
 * MainActivity with stateId set to backgroundIndex minus one, for example bg35 gives index 5 and
 * stateId 4.
 */
package dortadex.islamicclock;

import android.content.Intent;
import android.view.View;

class ShutterInfoClickListener implements View.OnClickListener {

	private final ShutterActivity activity;

	ShutterInfoClickListener(ShutterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.windowManager.removeView(activity.rootLayout);
		activity.finish();
		Intent launcher = new Intent(activity, MainActivity.class);
		launcher.putExtra("stateId", activity.backgroundIndex - 1);
		activity.startActivity(launcher);
	}

}
