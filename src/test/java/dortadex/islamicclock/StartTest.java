/*
 * Checks that the launcher intent declared in the manifest resolves to MainActivity, and that
 * starting the activity with that intent lays out its three buttons with an ad banner as the last
 * child of its root layout.
 */
package dortadex.islamicclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does: the README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchIntentStartsHomeScreenWithButtonsAndBanner() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the launcher entry of the app's own manifest, so a
        // missing or moved launcher declaration fails here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertNotNull(home.findViewById(R.id.btn_gestureimage));
        assertNotNull(home.findViewById(R.id.btn_imagemapgestureview));
        assertNotNull(home.findViewById(R.id.more));
        LinearLayout root = home.findViewById(R.id.rootViewGroup);
        // The banner must be added after every other child of the root group.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
    }
}
