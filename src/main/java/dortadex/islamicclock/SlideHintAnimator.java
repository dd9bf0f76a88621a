/*
 * Runnable that animates the slide hint on the lock screen. Each run picks text and colour from
 * the activity's blinkStep, advances it, and reposts itself on the activity's handler 400 ms
 * later. Nothing here ends the loop, so the hint keeps cycling once it has been posted.
 */
package dortadex.islamicclock;

import android.graphics.Color;
import android.util.Log;

class SlideHintAnimator implements Runnable {

	private final ShutterActivity activity;

	SlideHintAnimator(ShutterActivity activity) {
		this.activity = activity;
	}

	// Cycles the "Slide to Unlock" hint through five frames every 400 ms
	@Override
	public void run() {

		Log.v("hai", "Runnable" + activity.blinkStep);

		if (activity.blinkStep == 1) {
			activity.blinkText.setText("\t\t>       Slide to Unlock...");
			activity.blinkText.setTextColor(Color.YELLOW);
		} else if (activity.blinkStep == 2) {
			activity.blinkText.setText("\t\t>>     Slide to Unlock...");
			activity.blinkText.setTextColor(Color.parseColor("#05801c"));
		} else if (activity.blinkStep == 3) {
			activity.blinkText.setText("\t\t>>>   Slide to Unlock...");
			activity.blinkText.setTextColor(Color.BLUE);
		} else if (activity.blinkStep == 4) {
			activity.blinkText.setText("\t\t>>    Slide to Unlock...");
			activity.blinkText.setTextColor(Color.WHITE);
		}

		// Step 5 resets blinkStep to 0 before the increment below, so the sequence runs 1, 2, 3,
		// 4, 5, 1 and so on.
		if (activity.blinkStep == 5) {
			activity.blinkText.setText("\t\t>      Slide to Unlock...");
			activity.blinkText.setTextColor(Color.MAGENTA);
			activity.blinkStep = 0;
		}
		// The first run starts at 0, matches no frame and only moves the hint to step 1.
		activity.blinkStep++;
		activity.handler.postDelayed(this, 400);
	}

}
