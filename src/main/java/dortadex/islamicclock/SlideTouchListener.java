/*
 * Drag handler for the droid image on the lock screen. On touch-down it records the home icon's
 * screen position and vibrates. On move it follows the finger horizontally and unlocks once the
 * finger enters the zone around the home icon. On release outside that zone it snaps the image
 * back to its starting margin. The positions live in ShutterActivity fields shared with that
 * activity.
 */
package dortadex.islamicclock;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class SlideTouchListener implements View.OnTouchListener {

	private final ShutterActivity activity;

	SlideTouchListener(ShutterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		// The cast relies on ShutterActivity giving the droid RelativeLayout.LayoutParams in
		// onCreate.
		activity.dragParams = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		Vibrator vibrator = (Vibrator) activity
				.getSystemService(Context.VIBRATOR_SERVICE);

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			int[] homeLocation = new int[2];
			activity.touchLocation = new int[2];
			activity.homeImage.getLocationOnScreen(homeLocation);

			// The home icon's position is the reference point for both zone tests below.
			activity.touchStartX = homeLocation[0];
			activity.touchStartY = homeLocation[1];

			vibrator.vibrate(40);
			break;

		case MotionEvent.ACTION_UP:
			int dropX = (int) event.getRawX();
			int dropY = (int) event.getRawY();

			// Released close to the home icon: leave it; otherwise snap back
			if ((dropX - activity.touchStartX <= ((activity.screenWidth / 24) * 5))
					&& (activity.touchStartX - dropX <= ((activity.screenWidth / 24) * 4))
					&& (activity.touchStartY - dropY <= ((activity.screenHeight / 32) * 5))) {
			} else {

				activity.dragParams.leftMargin = activity.screenWidth / 24;
				view.setLayoutParams(activity.dragParams);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			int x_cord = (int) event.getRawX();
			int y_cord = (int) event.getRawY();

			// A finger past width minus one unit is clamped to width minus two units, for example
			// on 1080 px wide anything beyond 1035 becomes 990.
			if (x_cord > activity.screenWidth - activity.screenWidth / 24) {
				x_cord = activity.screenWidth - (activity.screenWidth / 24 * 2);
			}

			// The same clamp vertically, for example beyond 1860 on a 1920 px screen becomes 1800;
			// y is used only in the zone test, never for placement.
			if (y_cord > activity.screenHeight - activity.screenHeight / 32) {
				y_cord = activity.screenHeight
						- (activity.screenHeight / 32 * 2);
			}

			// Only leftMargin changes, so the image slides horizontally while the finger's height
			// only affects unlocking.
			activity.dragParams.leftMargin = x_cord;

			activity.droidImage.getLocationOnScreen(activity.touchLocation);

			view.setLayoutParams(activity.dragParams);

			// Dragged onto the home icon: unlock
			if ((x_cord - activity.touchStartX <= ((activity.screenWidth / 24) * 5))
					&& (activity.touchStartX - x_cord <= ((activity.screenWidth / 24) * 4))
					&& (activity.touchStartY - y_cord <= ((activity.screenHeight / 32) * 5))) {
				// The image is hidden before finishing so it does not linger while the overlay is
				// removed; exceptions from that teardown are ignored.
				vibrator.vibrate(50);
				view.setVisibility(View.GONE);
				
				try { activity.finish();
				activity.windowManager.removeView(activity.rootLayout);}catch(Exception e)
				{
					
				}

			}

			break;

		}

		// Returning true for every event keeps the move and up events of the gesture coming to
		// this listener.
		return true;

	}

}
