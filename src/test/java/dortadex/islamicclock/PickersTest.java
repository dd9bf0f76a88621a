/*
 * Robolectric tests for the picker screens Clock, Backs, BestBacks, Sun and ClockNeedleActivity. A
 * picker steps through backgrounds or faces with right, and saves the shown choice into
 * "cube2settings" and "pos". It then opens the lock screen or a live-wallpaper preview of
 * HuntWallpaper, possibly after an ad. Which drawable is on screen is read back as a resource
 * entry name, so each expected value is a step-by-step trace from a known start. One test raises
 * the target SDK so world-mode preference files throw, and checks that every save still writes.
 */
package dortadex.islamicclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same file the pickers read and write. Tests seed it before opening a screen and
     * read it after a save.
     */
    final SharedPreferences settings = app.getSharedPreferences("cube2settings", 0);

    <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    String shown(View view) {
        // The shadow records the resource id a background drawable was made from, and its entry
        // name, such as "n5" or "c1", identifies what is shown.
        return app.getResources().getResourceEntryName(shadowOf(view.getBackground()).getCreatedFromResId());
    }

    void assertPreviewHasRoom(Activity picker) {
        // A positive height shows that the preview area got room in the layout after setup.
        assertTrue(picker.findViewById(R.id.yearbg).getHeight() > 0);
    }

    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    void assertWallpaperPreview() {
        // The component extra is what tells HuntWallpaper's preview apart.
        Intent preview = next();
        assertEquals(new ComponentName(app.getPackageName(), HuntWallpaper.class.getName()),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void clockOpensOnSavedBackgroundStepsFacesAndSavesTheChoice() {
        // A saved "bg35" is expected to show background "n5", with the clock face starting at
        // "c1".
        settings.edit().putString("set_background", "bg35").commit();
        Clock clock = open(Clock.class);
        assertEquals("n5", shown(clock.backgroundLayout));
        assertPreviewHasRoom(clock);
        assertEquals("c1", shown(clock.clockFrame));
        // Faces run from c1 to c20, and the 21st step wraps to c1.
        for (int face = 2; face <= 20; face++) {
            clock.right(null);
            assertEquals("c" + face, shown(clock.clockFrame));
        }
        clock.right(null);
        assertEquals("c1", shown(clock.clockFrame));

        // One step from c1 gives c2, and send saves its zero-based index "1" in "pos".
        clock.right(null);
        clock.send(null);
        assertEquals("1", app.getSharedPreferences("pos", 0).getString("pos", null));
        // lock saves face c2 as "clock32" and opens the lock screen. The next step to c3 makes
        // setwall save "clock33", keeping "bg35".
        clock.lock(null);
        assertEquals("clock32", settings.getString("set_clock", null));
        MenusTest.assertOpened(ShutterActivity.class);
        clock.right(null);
        clock.setwall(null);
        assertEquals("clock33", settings.getString("set_clock", null));
        assertEquals("bg35", settings.getString("set_background", null));
        assertWallpaperPreview();
        // left opens this app's store page instead of stepping back a face.
        clock.left(null);
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), next().getData());
    }

    @Test
    public void clockTakesLastBackgroundAndSavesSunBackgroundsAsFirst() {
        settings.edit().putString("set_background", "bg326").commit();
        // A saved "bg326" is expected to show "bg". A saved "back37" is rewritten as "bg31" on
        // setwall.
        assertEquals("bg", shown(open(Clock.class).backgroundLayout));
        settings.edit().putString("set_background", "back37").commit();
        open(Clock.class).setwall(null);
        assertEquals("bg31", settings.getString("set_background", null));
    }

    @Test
    public void clockAdCloseOpensLockScreenLockMenuOrWallpaperPreview() {
        Clock clock = open(Clock.class);
        ClockAdListener listener = new ClockAdListener(clock, clock);
        // pendingAction 1, 2 and 3 open the lock screen, the lock menu and the wallpaper preview.
        // After that it is reset to 123, and a further close starts nothing.
        clock.pendingAction = 1;
        listener.onAdClosed();
        MenusTest.assertOpened(ShutterActivity.class);
        clock.pendingAction = 2;
        listener.onAdClosed();
        MenusTest.assertOpened(MainActivityLock.class);
        clock.pendingAction = 3;
        listener.onAdClosed();
        assertWallpaperPreview();
        assertEquals(123, clock.pendingAction);
        listener.onAdClosed();
        assertNull(next());
    }

    @Test
    public void backsStepsBackgroundsThenBgAndSavesThePosition() {
        // "clock37" shows face c7. Backgrounds run n1 to n25, then "bg", and then wrap to n1.
        settings.edit().putString("set_clock", "clock37").commit();
        Backs backs = open(Backs.class);
        assertEquals("n1", shown(backs.backgroundLayout));
        assertPreviewHasRoom(backs);
        assertEquals("c7", shown(backs.clockLayout));
        for (int background = 2; background <= 25; background++) {
            backs.right(null);
            assertEquals("n" + background, shown(backs.backgroundLayout));
        }
        backs.right(null);
        assertEquals("bg", shown(backs.backgroundLayout));
        backs.right(null);
        assertEquals("n1", shown(backs.backgroundLayout));

        // Two steps from n1 reach n3, which lock saves as "bg33". One more step reaches n4, which
        // setwall saves as "bg34".
        backs.right(null);
        backs.right(null);
        backs.lock(null);
        assertEquals("bg33", settings.getString("set_background", null));
        MenusTest.assertOpened(ShutterActivity.class);
        backs.right(null);
        backs.setwall(null);
        assertEquals("bg34", settings.getString("set_background", null));
        assertWallpaperPreview();
    }

    @Test
    public void bestBacksSavesThePairShownAtEveryPositionAndWraps() {
        BestBacks best = open(BestBacks.class);
        assertPreviewHasRoom(best);
        // Each of the 24 positions saves the pair it shows, with the leading letter of each entry
        // name replaced. For example "n2" is saved as "bg32" and "c2" as "clock32".
        for (int position = 0; position < 24; position++) {
            best.lock(null);
            assertEquals("bg3" + shown(best.backgroundLayout).substring(1), settings.getString("set_background", null));
            assertEquals("clock3" + shown(best.clockLayout).substring(1), settings.getString("set_clock", null));
            MenusTest.assertOpened(ShutterActivity.class);
            best.right(null);
        }
        // The 24th step wraps to position 0, which shows n2. One step later, setwall saves "bg37"
        // and "clock32".
        assertEquals(0, best.position);
        assertEquals("n2", shown(best.backgroundLayout));
        best.right(null);
        best.setwall(null);
        assertEquals("bg37", settings.getString("set_background", null));
        assertEquals("clock32", settings.getString("set_clock", null));
        assertWallpaperPreview();
    }

    @Test
    public void sunCountsPositionsAsksBeforeSettingWallpaperAndItsLockDoesNothing() {
        Sun sun = open(Sun.class);
        // Sun has 29 positions. After the wrap, two steps give position 2, which send saves as
        // "2".
        for (int i = 0; i < 29; i++) sun.right(null);
        assertEquals(0, sun.position);
        sun.right(null);
        sun.right(null);
        sun.send(null);
        assertEquals("2", app.getSharedPreferences("pos", 0).getString("pos", null));
        MenusTest.withText(sun, "Lock").performClick();
        assertNull(next());

        sun.setwall(null);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog buttons post their handling, so the looper is idled before checking. Negative
        // saves nothing and opens nothing.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next());
        assertNull(settings.getString("set_background", null));
        sun.setwall(null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Positive saves "back33" for position 2 and opens the wallpaper preview.
        assertEquals("back33", settings.getString("set_background", null));
        assertWallpaperPreview();
    }

    @Test
    public void needlePickerSavesNeedleAndCloses() {
        for (int needle = 1; needle <= 4; needle++) {
            ClockNeedleActivity picker = open(ClockNeedleActivity.class);
            // Needles 1 to 4 each save "needleN" and finish the picker.
            MenusTest.withText(picker, "Needle " + needle).performClick();
            assertEquals("needle" + needle, settings.getString("set_needle", null));
            assertTrue(picker.isFinishing());
        }
        ClockNeedleActivity picker = open(ClockNeedleActivity.class);
        MenusTest.withText(picker, "World Cup").performClick();
        assertEquals(Uri.parse("market://details?id=com.wala.worldcup"), next().getData());
        MenusTest.withText(picker, "Share").performClick();
        // Share wraps the shared text intent in a chooser, as on the home screen.
        Intent shared = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pickersOpenAndSaveWhereSharedSettingsFilesAreRefused() {
        // From Android 7 on, the first open of a settings file in a world mode throws.
        app.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
        // Each screen is built after its files are deleted, so even its first open happens without
        // existing files.
        Backs backs = openFresh(Backs.class);
        BestBacks best = openFresh(BestBacks.class);
        Clock clock = openFresh(Clock.class);
        Runnable[] saves = {() -> backs.send(null), () -> backs.lock(null), () -> backs.setwall(null),
                () -> best.send(null), () -> best.lock(null), () -> best.setwall(null),
                () -> clock.send(null), () -> clock.lock(null), () -> clock.setwall(null),
                () -> MenusTest.withText(open(ClockNeedleActivity.class), "Needle 2").performClick()};
        for (Runnable save : saves) {
            // The files are deleted before each save, so the save itself performs the first open
            // under the raised target SDK.
            forgetSettingsFiles();
            save.run();
            // This passes if at least one of the two files holds something after the save.
            assertFalse(app.getSharedPreferences("cube2settings", 0).getAll().isEmpty()
                    && app.getSharedPreferences("pos", 0).getAll().isEmpty());
        }
    }

    void forgetSettingsFiles() {
        app.deleteSharedPreferences("cube2settings");
        app.deleteSharedPreferences("pos");
    }

    <T extends Activity> T openFresh(Class<T> screen) {
        forgetSettingsFiles();
        return open(screen);
    }

    @Test
    public void imageTapInEveryPickerWritesCamPreferences() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(Sun.class, Clock.class, Backs.class, BestBacks.class)) {
            SharedPreferences cam = app.getSharedPreferences("cam", 0);
            // The file is cleared first. "is" defaults to true, so reading false proves the tap
            // wrote it.
            cam.edit().clear().commit();
            open(screen).findViewById(R.id.imageview1).performClick();
            assertFalse(screen.getName(), cam.getBoolean("is", true));
            assertEquals("1", cam.getString("cam", null));
        }
    }
}
