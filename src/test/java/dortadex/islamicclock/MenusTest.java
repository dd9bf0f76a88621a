/*
 * Robolectric tests for the wallpaper menu MainActivityLWP, the lock menu MainActivityLock, and
 * MyService with its screen-off receiver. The helpers read the next started activity, find views
 * by visible text, and write set_back into "cube2settings" before a screen is built. Ad paths use
 * a LoadedAd and call the menus' listeners by hand, so pendingAction decides what opens on close.
 */
package dortadex.islamicclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    final Application app = RuntimeEnvironment.getApplication();

    static void assertOpened(Class<?> screen) {
        // This pops the next recorded start and compares class names. It throws a
        // NullPointerException if nothing was started.
        assertEquals(screen.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // TextView matches any text that contains the query, ignoring case, and the first match in
        // tree order is returned. An empty result throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    void setBack(String value) {
        // commit writes synchronously, so a screen or receiver that reads the value right after
        // sees it. Mode 0 is private.
        app.getSharedPreferences("cube2settings", 0).edit().putString("set_back", value).commit();
    }

    @Test
    public void wallpaperMenuOpensPickersAndNeedlesAndBackFinishes() {
        MainActivityLWP menu = Robolectric.buildActivity(MainActivityLWP.class).setup().get();
        menu.findViewById(R.id.btn_gestureimage).performClick();
        assertOpened(Backs.class);
        menu.findViewById(R.id.more).performClick();
        assertOpened(BestBacks.class);
        withText(menu, "Set Clock Styles").performClick();
        assertOpened(Clock.class);
        withText(menu, "Needles").performClick();
        assertOpened(ClockNeedleActivity.class);
        // Back on the wallpaper menu finishes it and opens nothing else.
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void wallpaperMenuWithAdLoadedOpensChosenPickerWhenAdCloses() {
        MainActivityLWP menu = Robolectric.buildActivity(MainActivityLWP.class).setup().get();
        LoadedAd ad = new LoadedAd(menu);
        menu.interstitialAd = ad;
        // The listener is given the menu, so onAdClosed reads and resets the menu's pendingAction.
        LwpInterstitialListener listener = new LwpInterstitialListener(menu, menu);

        menu.findViewById(R.id.btn_gestureimage).performClick();
        assertEquals(1, ad.shown);
        assertNull(shadowOf(app).getNextStartedActivity());
        listener.onAdClosed();
        assertOpened(Backs.class);
        // After the close, pendingAction is back to 123, so nothing further opens until the next
        // click.
        assertEquals(123, menu.pendingAction);

        // This click stores 2, so the next close opens BestBacks.
        menu.findViewById(R.id.more).performClick();
        listener.onAdClosed();
        assertOpened(BestBacks.class);
    }

    @Test
    public void lockButtonSwitchesTheLockScreenAndItsService() {
        MainActivityLock menu = Robolectric.buildActivity(MainActivityLock.class).setup().get();
        // With no set_back saved, the lock screen counts as on. The button offers to turn it off,
        // and the service starts on create.
        assertEquals("Lock Screen Off", menu.lockButton.getText().toString());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Turning the lock screen off saves "off", flips the label and opens no screen.
        menu.lockButton.performClick();
        assertEquals("off", app.getSharedPreferences("cube2settings", 0).getString("set_back", null));
        assertEquals("Lock Screen On", menu.lockButton.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Turning it back on saves "on", opens ShutterActivity and starts MyService again.
        menu.lockButton.performClick();
        assertEquals("on", app.getSharedPreferences("cube2settings", 0).getString("set_back", null));
        assertEquals("Lock Screen Off", menu.lockButton.getText().toString());
        assertOpened(ShutterActivity.class);
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // With "off" saved before create, the new menu shows the On label and starts no service.
        setBack("off");
        menu = Robolectric.buildActivity(MainActivityLock.class).setup().get();
        assertEquals("Lock Screen On", menu.lockButton.getText().toString());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void lockMenuOpensPreviewAndThemesAtOnceOrWhenAdCloses() {
        MainActivityLock menu = Robolectric.buildActivity(MainActivityLock.class).setup().get();
        // Without a loaded ad, both lock menu buttons open their screens at once.
        withText(menu, "Preview Lock Screen").performClick();
        assertOpened(ShutterActivity.class);
        withText(menu, "Select Moon Clock Themes").performClick();
        assertOpened(MainActivityLWP.class);

        // The loaded ad defers each button's screen until the hand-called onAdClosed.
        menu.interstitialAd = new LoadedAd(menu);
        LockAdListener listener = new LockAdListener(menu, menu);
        withText(menu, "Select Moon Clock Themes").performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        listener.onAdClosed();
        assertOpened(MainActivityLWP.class);
        withText(menu, "Preview Lock Screen").performClick();
        listener.onAdClosed();
        assertOpened(ShutterActivity.class);
    }

    @Test
    public void screenOffOpensLockScreenOnlyWhileItIsOn() {
        // create runs onCreate, which registers the receiver for screen-off broadcasts.
        Robolectric.buildService(MyService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast reaches the receiver only once the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShutterActivity.class.getName(), started.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        setBack("off");
        // With "off" saved, the receiver reads the setting on each broadcast and starts nothing.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
