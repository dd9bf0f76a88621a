/*
 * Exercises HuntWallpaper, a live wallpaper service, and its engine with Robolectric's native
 * graphics, so bitmaps hold real pixels. Each chosen image is recognised by the pixel at the
 * centre of its decoded resource, which lets the tests tell drawables apart by colour alone.
 * Settings written to shared preferences must reach the engine both when it is created and after
 * later writes without recreating it, frames are drawn onto a plain canvas, and redraw scheduling
 * is read off the main looper.
 */
package dortadex.islamicclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    final Application app = RuntimeEnvironment.getApplication();

    HuntWallpaper.HuntEngine engine() {
        // setupService creates the service, and the engine it returns is cast to HuntEngine to
        // reach its bitmaps and drawing methods.
        return (HuntWallpaper.HuntEngine) Robolectric.setupService(HuntWallpaper.class).onCreateEngine();
    }

    int colour(int drawable) {
        // Decodes the resource through the app's resources and takes its centre pixel as the
        // image's signature colour.
        return middle(BitmapFactory.decodeResource(app.getResources(), drawable));
    }

    static int middle(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    void save(String key, String value) {
        app.getSharedPreferences("cube2settings", 0).edit().putString(key, value).commit();
    }

    @Test
    public void declaredAsLiveWallpaperAndEngineTakesSettingsAtOnce() {
        // Finds the services in this package that answer the wallpaper action; the first must be
        // HuntWallpaper, guarded by BIND_WALLPAPER and pointing its meta-data at R.xml.wallpaper.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("android.service.wallpaper.WallpaperService").setPackage(app.getPackageName()),
                PackageManager.GET_META_DATA);
        assertEquals(HuntWallpaper.class.getName(), found.get(0).serviceInfo.name);
        assertEquals("android.permission.BIND_WALLPAPER", found.get(0).serviceInfo.permission);
        assertEquals(R.xml.wallpaper, found.get(0).serviceInfo.metaData.getInt("android.service.wallpaper"));

        save("set_background", "bg37");
        // Worked case from the assertions: "bg37" gives n7, "clock35" gives c5 and "needle2" gives
        // hands hh2, mm2 and ss2.
        save("set_clock", "clock35");
        save("set_needle", "needle2");
        HuntWallpaper.HuntEngine engine = engine();
        assertEquals(colour(R.drawable.n7), middle(engine.background));
        assertEquals(colour(R.drawable.c5), middle(engine.clockFace));
        assertEquals(colour(R.drawable.hh2), middle(engine.hourHand));
        assertEquals(colour(R.drawable.mm2), middle(engine.minuteHand));
        assertEquals(colour(R.drawable.ss2), middle(engine.secondHand));

        // The engine is not rebuilt, so these writes must reach the running engine: "clock312"
        // gives c12 and "needle4" gives minute hand nnn4.
        save("set_clock", "clock312");
        save("set_needle", "needle4");
        assertEquals(colour(R.drawable.c12), middle(engine.clockFace));
        assertEquals(colour(R.drawable.nnn4), middle(engine.minuteHand));

        save("set_background", "bg326");
        assertEquals(colour(R.drawable.bg), middle(engine.background));
    }

    @Test
    public void frameDrawsScaledBackgroundFaceTurnedHandsAndKissAtFinger() {
        save("set_background", "bg33");
        HuntWallpaper.HuntEngine engine = engine();
        // A 200 by 400 surface puts the centre at (100,200); the move at (20,300) places the kiss
        // image checked at (32,312).
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 200, 400);
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 300, 0));
        Bitmap frame = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        int seconds;
        // Redraws until a frame starts and ends within one wall-clock second, so the seconds value
        // used below matches the drawn second hand.
        do {
            seconds = new Date().getSeconds();
            Canvas canvas = new Canvas(frame);
            engine.drawScene(canvas);
            engine.drawForeground(canvas);
        } while (seconds != new Date().getSeconds());

        // Both opposite corners must show the bg33 background (n3), so it is scaled to fill the
        // whole surface.
        assertEquals(colour(R.drawable.n3), frame.getPixel(199, 0));
        assertEquals(colour(R.drawable.n3), frame.getPixel(0, 399));
        assertEquals(colour(R.drawable.c1), frame.getPixel(100, 200 + 30));
        // The 3 px wide second hand is drawn last; upright, its axis runs half a pixel right of the
        // center. The pixel whose center is nearest its axis 27 px out is the hand's at any second,
        // and the point a quarter turn on lies off it.
        double angle = Math.toRadians(seconds * 6);
        // Worked example: at 0 s the tip pixel is (floor(100.5), 173) = (100,173); at 15 s, angle
        // 90°, it is (127, floor(200.5)) = (127,200), while the off point at 0 s is (127,200).
        int tipX = (int) Math.floor(100 + 0.5 * Math.cos(angle) + 27 * Math.sin(angle));
        int tipY = (int) Math.floor(200 + 0.5 * Math.sin(angle) - 27 * Math.cos(angle));
        assertEquals(colour(R.drawable.sss1), frame.getPixel(tipX, tipY));
        int offX = (int) Math.floor(100 + 27 * Math.cos(angle));
        int offY = (int) Math.floor(200 + 27 * Math.sin(angle));
        assertNotEquals(colour(R.drawable.sss1), frame.getPixel(offX, offY));
        // Any of the three kiss images may be showing at the moment the frame is drawn.
        assertTrue(java.util.Arrays.asList(colour(R.drawable.r1), colour(R.drawable.r2), colour(R.drawable.r3))
                .contains(frame.getPixel(32, 312)));
    }

    @Test
    public void redrawsEvery125msWhileVisibleAndStopsWhenHiddenOrDestroyed() {
        HuntWallpaper.HuntEngine engine = engine();
        // Becoming visible schedules the next draw 125 ms ahead; after that draw runs, it has
        // rescheduled itself another 125 ms on.
        engine.onVisibilityChanged(true);
        assertEquals(SystemClock.uptimeMillis() + 125,
                shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(125));
        assertEquals(SystemClock.uptimeMillis() + 125,
                shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());

        engine.onVisibilityChanged(false);
        // Hiding must remove the pending draw; a next scheduled time of 0 means nothing is queued.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(0, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());

        engine.onVisibilityChanged(true);
        // Destroy must also remove the pending draw even while the engine is visible.
        engine.onDestroy();
        assertEquals(0, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
    }
}
