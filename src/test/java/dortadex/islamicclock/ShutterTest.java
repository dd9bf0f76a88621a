/*
 * Drives ShutterActivity, a lock-screen overlay, under Robolectric: values written to the same
 * preferences file the activity reads pick its background and clock face, battery broadcasts and
 * the shadow telephony call state feed its status views, and the main looper is idled by hand so
 * posted updates and finishes run. Every unlock path is checked in one way, through
 * assertUnlocked, which expects the activity to be finishing and its root layout detached from the
 * window. A fresh activity is opened for each unlock path, because a successful unlock finishes
 * the previous one.
 */
package dortadex.islamicclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShutterTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * commit() writes at once, so the value is in place before open() builds the activity; mode 0
     * is MODE_PRIVATE.
     */
    void save(String key, String value) {
        app.getSharedPreferences("cube2settings", 0).edit().putString(key, value).commit();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist and
     * are attached before any assertion.
     */
    ShutterActivity open() {
        return Robolectric.buildActivity(ShutterActivity.class).setup().get();
    }

    /**
     * Reads the resource id that Robolectric's drawable shadow recorded when the drawable was
     * inflated, which lets a test name the chosen image.
     */
    static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void opensOverlayWithSavedBackgroundFaceDateAndDueDate() {
        // Worked case from the assertions below: "bg37" must give drawable n7 and "clock34" must
        // give face c4.
        save("set_background", "bg37");
        save("set_clock", "clock34");
        save("edd", "1 May 2027");
        ShutterActivity shutter = open();

        assertTrue(shutter.rootLayout.isAttachedToWindow());
        assertEquals(R.drawable.n7, resId(shutter.blindsView.getBackground()));
        assertEquals(R.drawable.c4, resId(shutter.yearfg.getBackground()));
        // Compared with the activity's own dateString rather than a freshly built date, so the
        // check does not depend on today's date.
        assertEquals(shutter.dateString, shutter.networkText.getText().toString());
        // The expected label keeps its trailing space.
        assertEquals("Due Date : 1 May 2027 ", shutter.dueDateText.getText().toString());
    }

    @Test
    public void lastBackgroundAndOwnImageFileOverrideTheBackground() throws Exception {
        // "bg326" must fall back to the plain bg drawable; a file path saved under "ownkiss" then
        // wins over set_background, because the background becomes a BitmapDrawable decoded from
        // that file.
        save("set_background", "bg326");
        assertEquals(R.drawable.bg, resId(open().blindsView.getBackground()));

        java.io.File image = new java.io.File(app.getFilesDir(), "own.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        save("ownkiss", image.getPath());
        assertTrue(open().blindsView.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void digitalClockShowsTheTimeAndMovesOn() throws InterruptedException {
        ShutterActivity shutter = open();
        String shown = shutter.digitalClock.getText().toString();
        // Accepts both 24-hour and 12-hour forms; the shown text is the failure message.
        assertTrue(shown, shown.matches("\\d{1,2}:\\d\\d:\\d\\d( [AP]M)?"));
        // The real sleep lets the wall-clock second change, and idling the looper one second runs
        // the clock's posted tick, so the text must differ.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(shown, shutter.digitalClock.getText().toString());
    }

    @Test
    public void batteryBroadcastSetsPercentageAndBandImageAndChargingAnimation() {
        ShutterActivity shutter = open();
        // Each row is a level out of scale 100 and the band image expected for it, with each level
        // at the top of its band.
        int[][] bands = {{20, R.drawable.b1}, {40, R.drawable.b2}, {60, R.drawable.b3}, {80, R.drawable.b4},
                {100, R.drawable.b5}};
        for (int[] band : bands) {
            app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", band[0]).putExtra("scale", 100));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(band[0] + "%", shutter.batteryText.getText().toString());
            assertEquals(band[1], resId(shutter.statusImage.getBackground()));
        }
        // Level 45 of scale 50 must show 90%, so the percentage comes from level and scale
        // together; status 2 is BatteryManager.BATTERY_STATUS_CHARGING, which must swap the band
        // image for a running animation.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50)
                .putExtra("status", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("90%", shutter.batteryText.getText().toString());
        AnimationDrawable charging = (AnimationDrawable) shutter.statusImage.getBackground();
        assertEquals(R.drawable.progress_animation02, resId(charging));
        assertTrue(charging.isRunning());
    }

    static void assertUnlocked(ShutterActivity shutter) {
        // Idles first so that a finish posted to the main looper has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shutter.isFinishing());
        assertFalse(shutter.rootLayout.isAttachedToWindow());
    }

    @Test
    public void dragOntoHomeFlingDoubleTapAndAnsweredCallUnlock() {
        ShutterActivity shutter = open();
        // An off-hook call state, an answered call, must unlock; it is set back to idle afterwards
        // so the later openings in this test start without a call.
        shadowOf(app.getSystemService(android.telephony.TelephonyManager.class))
                .setCallState(android.telephony.TelephonyManager.CALL_STATE_OFFHOOK);
        assertUnlocked(shutter);
        shadowOf(app.getSystemService(android.telephony.TelephonyManager.class))
                .setCallState(android.telephony.TelephonyManager.CALL_STATE_IDLE);

        shutter = open();
        int[] home = new int[2];
        shutter.homeImage.getLocationOnScreen(home);
        // Action 0 is ACTION_DOWN at (10,10), then action 2, ACTION_MOVE, to the home image's
        // screen position.
        shutter.droidImage.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 10, 10, 0));
        shutter.droidImage.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 2, home[0], home[1], 0));
        assertUnlocked(shutter);

        shutter = open();
        // A fling from y 600 up to y 300 with a y velocity of 800.
        shutter.swipeDetector.onFling(android.view.MotionEvent.obtain(0, 0, 0, 100, 600, 0),
                android.view.MotionEvent.obtain(0, 0, 1, 100, 300, 0), 0, 800);
        assertUnlocked(shutter);

        shutter = open();
        // A single down event handed straight to the gesture listener's onDoubleTap.
        shutter.swipeDetector.onDoubleTap(android.view.MotionEvent.obtain(0, 0, 0, 100, 100, 0));
        assertUnlocked(shutter);

    }

    @Test
    public void closedLockScreenStopsListeningForCalls() throws Exception {
        // The controller is kept so the lifecycle can be driven through pause, stop and destroy
        // after the unlock.
        ActivityController<ShutterActivity> controller = Robolectric.buildActivity(ShutterActivity.class).setup();
        controller.get().onDoubleTapped();
        controller.pause().stop().destroy();
        // getListenersForFlags is not public on the shadow, hence reflection; an empty result for
        // LISTEN_CALL_STATE means the call listener was unregistered.
        Method registered = ShadowTelephonyManager.class.getDeclaredMethod("getListenersForFlags", int.class);
        registered.setAccessible(true);
        Iterable<?> listeners = (Iterable<?>) registered.invoke(
                shadowOf(app.getSystemService(TelephonyManager.class)), PhoneStateListener.LISTEN_CALL_STATE);
        assertFalse(listeners.iterator().hasNext());
    }

    @Test
    public void killExtraClosesAtOnce() {
        // Only create() runs, so the "kill" extra must finish the activity during onCreate.
        ActivityController<ShutterActivity> controller =
                Robolectric.buildActivity(ShutterActivity.class, new Intent().putExtra("kill", 1)).create();
        assertUnlocked(controller.get());
    }

    @Test
    public void slideHintCyclesThroughFiveFrames() {
        ShutterActivity shutter = open();
        // Frames change every 400 ms: after 400 ms the hint shows "Slide to Unlock", 400 ms later
        // it differs, and 1600 ms more is four further steps, back to the first of five frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        String first = shutter.blinkText.getText().toString();
        assertTrue(first.contains("Slide to Unlock"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNotEquals(first, shutter.blinkText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(first, shutter.blinkText.getText().toString());
    }

    @Test
    public void setsAndInfoOpenHomeScreen() {
        ShutterActivity shutter = open();
        java.util.ArrayList<View> sets = new java.util.ArrayList<>();
        // Settings is found by its text and info by its id; both must open MainActivity, and info
        // must also unlock.
        shutter.rootLayout.findViewsWithText(sets, "Settings", View.FIND_VIEWS_WITH_TEXT);
        sets.get(0).performClick();
        MenusTest.assertOpened(MainActivity.class);

        shutter.rootLayout.findViewById(R.id.info).performClick();
        MenusTest.assertOpened(MainActivity.class);
        assertUnlocked(shutter);
    }
}
