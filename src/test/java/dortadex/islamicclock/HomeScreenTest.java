/*
 * Robolectric tests for the MainActivity home screen and Appspage. One test serves the link feed
 * and images from a local HTTP server by routing plain HTTP through it as a proxy. Another holds
 * every fetch on a silent socket to check that the progress dialogs close on destroy. The rest
 * press back to get the exit dialog and click its slots and buttons, read the started intents, and
 * swap in a LoadedAd with a hand-driven MainAdListener to check the deferred openings.
 */
package dortadex.islamicclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Activities started during a test are recorded on this application's shadow, and nextPage
     * reads them from there.
     */
    final Application app = RuntimeEnvironment.getApplication();

    MainActivity home() {
        // setup runs the activity through create, start, resume and visible, so the views and any
        // fetches it begins already exist.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    AlertDialog pressBack(MainActivity home) {
        // The back key brings up the exit dialog, and getLatestAlertDialog returns the one it just
        // showed.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    Uri nextPage() {
        // This takes the next recorded start off the queue, so each call sees a later start and
        // gives null when nothing more was started.
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getData();
    }

    static Uri market(String packageName) {
        return Uri.parse("market://details?id=" + packageName);
    }

    @Test
    public void linkFeedFromLocalServerDecidesSlotsAndFillsTheirImages() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG serves as the body of every image name the home screen asks for.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Map<String, byte[]> files = new HashMap<>();
        for (String name : new String[] {"one.jpg", "two.jpg", "three.jpg", "four.jpg", "ten.jpg"}) {
            files.put("/" + name, png.toByteArray());
        }
        for (int i = 1; i <= 4; i++) {
            // Each link file has two lines. The assertions below expect the second line, for
            // example feed.app.number1 from link1.txt.
            files.put("/link" + i + ".txt", ("earlier.app\nfeed.app.number" + i + "\n").getBytes());
        }
        // Port 0 lets the system pick a free port on the loopback address.
        HttpServer feed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        feed.createContext("/", exchange -> {
            // Through a proxy the request line carries the whole URL, and getPath keeps only the
            // path, so the host the app names does not matter. An unknown path gets 404 and a
            // length of -1, which means no body.
            byte[] body = files.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        feed.start();
        // These properties send every plain HTTP connection in this JVM to the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(feed.getAddress().getPort()));
        try {
            MainActivity home = home();
            // The loop polls for up to 200 times 50 ms, about 10 seconds. It idles the main looper
            // each time so that results posted back from background fetches are applied. It stops
            // early once all four bitmaps are set and linkOneText holds at least 2 characters.
            for (int wait = 0; wait < 200 && (home.bitmapOne == null || home.bitmapTen == null
                    || home.bitmapThree == null || home.bitmapFour == null || home.linkOneText.length() < 2); wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("feed.app.number1", home.linkOneText);
            assertEquals("feed.app.number4", home.linkFourText);
            // The second link is not stored for this check but shown in a toast, in the format the
            // assertion gives.
            assertTrue(ShadowToast.showedToast("msg msg: feed.app.number2"));

            AlertDialog dialog = pressBack(home);
            ImageView slot = dialog.findViewById(R.id.lefle11);
            assertSame(home.bitmapOne, ((BitmapDrawable) slot.getDrawable()).getBitmap());
            // The second slot shows bitmapTen, not a second bitmap.
            assertSame(home.bitmapTen, ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.lefle12)).getDrawable()).getBitmap());
            slot.performClick();
            // feed.app.number1 has more than 6 characters and is not the app's own package, so
            // LeftOneClickListener opens it as it stands.
            assertEquals(market("feed.app.number1"), nextPage());
        } finally {
            // The properties are cleared so that later tests in the same JVM do not connect to a
            // stopped server.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            feed.stop(0);
        }
    }

    @Test
    public void closingBeforeTheImagesArriveTakesDownTheirProgressDialogs() throws Exception {
        // A proxy that takes connections and never answers holds every fetch until it closes.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // The backlog of 50 lets connections complete without ever being accepted, so each
            // request waits for a reply that never comes.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity home = controller.get();
            // The fourth progress dialog still showing proves the fetches are pending when the
            // activity is destroyed.
            assertTrue(home.progressFour.isShowing());
            // Destroying the activity must take down all four dialogs even though no image
            // arrived.
            controller.pause().stop().destroy();
            for (ProgressDialog progress : new ProgressDialog[] {home.progressOne, home.progressTen,
                    home.progressThree, home.progressFour}) {
                assertFalse(progress.isShowing());
            }
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void slotsOpenTheirLinkOrReplacementOrFallbackAndCloseTheDialog() {
        MainActivity home = home();
        home.linkTwoText = "com.linked.app";
        home.linkThreeText = app.getPackageName();
        home.replacementPackage = "com.replacement.app";
        // The first slot expects otherAppPackage, which by LeftOneClickListener's rule means
        // linkOneText holds 6 characters or fewer here. The second text has more than 6 characters
        // and is opened. The third equals the app's package and is swapped for replacementPackage.
        // The fourth slot expects a fixed package, whatever its text.
        String[][] slots = {
                {"lefle11", home.otherAppPackage},
                {"lefle12", "com.linked.app"},
                {"lefle13", "com.replacement.app"},
                {"lefle14", "examplestudio.my.aquarium.photo.frames"}};
        int[] ids = {R.id.lefle11, R.id.lefle12, R.id.lefle13, R.id.lefle14};
        for (int i = 0; i < ids.length; i++) {
            // Each click closes the dialog, so every slot needs a fresh back press.
            AlertDialog dialog = pressBack(home);
            dialog.findViewById(ids[i]).performClick();
            // The slot name is the failure message, so a mismatch shows which slot failed.
            assertEquals(slots[i][0], market(slots[i][1]), nextPage());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void exitButtonsFinishCancelResetsAndRateDoesNothing() {
        MainActivity home = home();
        AlertDialog dialog = pressBack(home);
        // keyState is 11 while the exit dialog is up. Cancel returns it to 0 without finishing,
        // and rate leaves the dialog open.
        assertEquals(11, home.keyState);
        dialog.findViewById(R.id.rate).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel).performClick();
        assertEquals(0, home.keyState);
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        for (int exit : new int[] {R.id.exit, R.id.exit4}) {
            // A new activity is built for each exit button, because the previous one is already
            // finishing.
            home = home();
            dialog = pressBack(home);
            dialog.findViewById(exit).performClick();
            assertTrue(home.isFinishing());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void moreWorldAndShareOpenStorePagesWithWebFallback() {
        MainActivity home = home();
        home.findViewById(R.id.more).performClick();
        assertEquals(market(app.getPackageName()), nextPage());
        MenusTest.withText(home, "World Cup").performClick();
        assertEquals(market("com.wala.worldcup"), nextPage());
        MenusTest.withText(home, "Share").performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The share action starts a chooser, and the intent being shared travels inside it as
        // EXTRA_INTENT.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shared.getStringExtra(Intent.EXTRA_TEXT));

        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.wala.worldcup");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the https page gets a handler. With checkActivities on, starting the market URI
        // throws, so the web fallback is what gets started.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(app).checkActivities(true);
        MenusTest.withText(home, "World Cup").performClick();
        assertEquals(web, nextPage());
    }

    @Test
    public void wallpaperAndLockButtonsOpenAtOnceOrAfterTheAd() {
        MainActivity home = home();
        // With no loaded ad, both buttons open their screens at once.
        home.findViewById(R.id.btn_gestureimage).performClick();
        MenusTest.assertOpened(MainActivityLWP.class);
        home.findViewById(R.id.btn_imagemapgestureview).performClick();
        MenusTest.assertOpened(MainActivityLock.class);

        LoadedAd ad = new LoadedAd(home);
        home.interstitialAd = ad;
        // The listener is built by hand and onAdClosed is called directly in place of the ad SDK.
        MainAdListener listener = new MainAdListener(home, home);
        home.findViewById(R.id.btn_gestureimage).performClick();
        // One show and no started screen mean the click only recorded what to open after the ad.
        assertEquals(1, ad.shown);
        assertNull(shadowOf(app).getNextStartedActivity());
        listener.onAdClosed();
        MenusTest.assertOpened(MainActivityLWP.class);
        home.findViewById(R.id.btn_imagemapgestureview).performClick();
        // The second button defers its screen the same way, and the following close opens the lock
        // menu.
        listener.onAdClosed();
        MenusTest.assertOpened(MainActivityLock.class);
    }

    @Test
    public void appsPageOpensStorePagesAndEveryExitReturnsHome() {
        Appspage page = Robolectric.buildActivity(Appspage.class).setup().get();
        // Each slot opens the store page of "appshunt." followed by the matching name.
        String[] apps = {"aquariumphotoframe", "snowbeauty", "tablatouch", "iwristwatch"};
        int[] slots = {R.id.lefle11, R.id.lefle12, R.id.lefle13, R.id.lefle14};
        for (int i = 0; i < slots.length; i++) {
            page.findViewById(slots[i]).performClick();
            assertEquals(market("appshunt." + apps[i]), nextPage());
        }
        // 0 stands for the back key. Every exit, including rate and cancel, opens MainActivity and
        // finishes the page.
        for (int exit : new int[] {R.id.exit, R.id.cancel, R.id.exit4, R.id.rate, 0}) {
            page = Robolectric.buildActivity(Appspage.class).setup().get();
            if (exit == 0) {
                page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else {
                page.findViewById(exit).performClick();
            }
            MenusTest.assertOpened(MainActivity.class);
            assertTrue(page.isFinishing());
        }
    }
}
