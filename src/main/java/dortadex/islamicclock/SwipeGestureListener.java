/*
 * Turns touches into swipe and double-tap callbacks on a SwipeListener and rewrites each raw event
 * so the activity sees only what remains. filterTouch feeds the event to a GestureDetector built
 * over this object, then changes its action. A vertical fling also finishes the activity and
 * removes the overlay layout.
 */
package dortadex.islamicclock;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    private Activity activity;
    public WindowManager windowManager;
    public RelativeLayout layout;

    // Minimum fling distance (in pixels)
    private int minSwipeDistance = 100;
    private int maxSwipeDistance = 1050;

    // Minimum fling velocity (in pixels per second)
    private int minSwipeVelocity = 100;

    // 1 = demo mode, 2 = clock mode
    private int touchMode = 2;

    /**
     * tapPending is set by onSingleTapUp and cleared when filterTouch replays it as ACTION_DOWN.
     */
    private boolean enabled = true, tapPending = false;
    private GestureDetector detector;
    private SwipeListener listener;

    public SwipeGestureListener(Activity activity, SwipeListener listener, WindowManager windowManager, RelativeLayout layout) {
        this.activity = activity;
        detector = new GestureDetector(activity, this);
        this.listener = listener;
        this.windowManager = windowManager;
        this.layout = layout;

    }


    /**
     * Changes the event's action in place, so each event should pass through here before the
     * activity handles it; with enabled false it is left unchanged.
     */
    public void filterTouch(MotionEvent e) {
        if (enabled) {
            boolean result = detector.onTouchEvent(e);
            if (touchMode == 1) {
                // Disable touch event for demo mode
                e.setAction(MotionEvent.ACTION_CANCEL);
            } else if (touchMode == 2) {
                // -13 is the marker onSingleTapConfirmed puts on the event it re-dispatches, so
                // that event arrives here as a plain ACTION_UP.
                if (e.getAction() == -13) {
                    // Simulate tap
                    e.setAction(MotionEvent.ACTION_UP);
                } else if (result) {
                    // Disable touch event, since swipe/tap was performed
                    e.setAction(MotionEvent.ACTION_CANCEL);
                } else if (tapPending) {
                    // Replay the pending tap as a down event
                    e.setAction(MotionEvent.ACTION_DOWN);
                    tapPending = false;
                }

            }

        }
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;

        float xDiff = Math.abs(e1.getX() - e2.getX());
        float yDiff = Math.abs(e1.getY() - e2.getY());

        // Ignore flings that are too long
        if (xDiff > maxSwipeDistance || yDiff > maxSwipeDistance) {
            return false;
        }

        // Check fling velocity
        float absVelocityX = Math.abs(velocityX);
        float absVelocityY = Math.abs(velocityY);

        // Directions: 1 = up, 2 = down, 3 = left, 4 = right
        if ((absVelocityX > minSwipeVelocity) && (xDiff > minSwipeDistance)) {
            if (e1.getX() > e2.getX()) {
                listener.onSwipe(3);
            } else {
                listener.onSwipe(4);
            }

            result = true;

        } else if ((absVelocityY > minSwipeVelocity) && (yDiff > minSwipeDistance)) {
            if (e1.getY() > e2.getY()) {
                listener.onSwipe(1);

            } else {
                listener.onSwipe(2);
            }
            // Only vertical swipes close the activity and remove the layout from the window.
            this.activity.finish();
            windowManager.removeView(layout);

            result = true;


        }

        return result;
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning false leaves the up event unconsumed, so filterTouch rewrites it to
        // ACTION_DOWN; the matching up comes later from onSingleTapConfirmed.
        tapPending = true;

        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Returning true makes filterTouch cancel the event.
        listener.onDoubleTapped();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (touchMode == 2) {
            // Re-dispatch the event marked as a synthesized tap
            e.setAction(-13);
            activity.dispatchTouchEvent(e);
        }

        return false;
    }

    public interface SwipeListener {

        void onSwipe(int direction);

        void onDoubleTapped();
    }

}
