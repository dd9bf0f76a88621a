/*
 * Shows a clock face over a stored background and lets the user step through twenty faces, then
 * save the choice to the "cube2settings" preferences. onCreate builds the layout, adds a banner ad
 * and starts loading an interstitial. It then reads the stored background key to pick a drawable
 * and always starts on face c1. right() advances clockIndex, which lock() and setwall() save as
 * "clock3" plus clockIndex + 1. Both show the loaded interstitial and record which was tapped in
 * pendingAction; otherwise they open their target directly.
 */
package dortadex.islamicclock;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Clock extends Activity {
    int unusedCounter = 0;
    protected boolean enabled = true;
    protected int intervalMs = 1000;
    InterstitialAd interstitialAd = null;
    /**
     * Set to 1 by lock() and to 3 by setwall() whenever a loaded interstitial makes them skip
     * launching their own target.
     */
    int pendingAction = 0;
    /**
     * The interstitial is shown only while this is 0, and this class never assigns it.
     */
    int keyState = 0;
    int adCounter = 0;
    String clockName = "Islamic";
    /**
     * Together with clockKey, holds stored preference keys; the defaults equal the fallbacks
     * passed to getString in onCreate.
     */
    String backgroundKey = "bg31";
    String clockKey = "clock31";
    /**
     * Zero-based index of the visible face, 0 to 19, which maps to drawables c1 to c20; onCreate
     * leaves it at 0 with c1 shown.
     */
    int clockIndex = 0;

    FrameLayout clockFrame;
    LinearLayout backgroundLayout;

    private AdView bannerAd;
    /**
     * Built at field initialisation with this activity and attached to imageview1 in onCreate.
     */
    private View.OnClickListener clickListener = new ClockCamClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sun);
        backgroundLayout = (LinearLayout) findViewById(R.id.yearbg);
        clockFrame = (FrameLayout) findViewById(R.id.yearfg);
        findViewById(R.id.imageview1).setOnClickListener(clickListener);
        bannerAd = new AdView(this);
        // The banner uses ad_unit_idb while the interstitial below uses ad_unit_id.
        bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdListener(new BaseAdListener(this));
        LinearLayout rootViewGroup = (LinearLayout) findViewById(R.id.rootViewGroup);
        rootViewGroup.addView(bannerAd, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        bannerAd.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        // Loading starts here so that isLoaded() can already be true when lock() or setwall()
        // runs.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new ClockAdListener(this, this));

        SharedPreferences pref = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        pref.edit();

        // Keys "bg31" to "bg325" map to n1 to n25 by the digits after "bg3", and "bg326" maps to
        // bg. A key matching none of the checks leaves the layout's own background. With the
        // default "bg31", only the first check matches and n1 is set.
        backgroundKey = pref.getString("set_background", "bg31");
        clockKey = pref.getString("set_clock", "clock31");
        if (backgroundKey.equals("bg31"))
            backgroundLayout.setBackgroundResource(R.drawable.n1);
        if (backgroundKey.equals("bg32"))
            backgroundLayout.setBackgroundResource(R.drawable.n2);
        if (backgroundKey.equals("bg33"))
            backgroundLayout.setBackgroundResource(R.drawable.n3);
        if (backgroundKey.equals("bg34"))
            backgroundLayout.setBackgroundResource(R.drawable.n4);
        if (backgroundKey.equals("bg35"))
            backgroundLayout.setBackgroundResource(R.drawable.n5);
        if (backgroundKey.equals("bg36"))
            backgroundLayout.setBackgroundResource(R.drawable.n6);
        if (backgroundKey.equals("bg37"))
            backgroundLayout.setBackgroundResource(R.drawable.n7);
        if (backgroundKey.equals("bg38"))
            backgroundLayout.setBackgroundResource(R.drawable.n8);
        if (backgroundKey.equals("bg39"))
            backgroundLayout.setBackgroundResource(R.drawable.n9);
        if (backgroundKey.equals("bg310"))
            backgroundLayout.setBackgroundResource(R.drawable.n10);
        if (backgroundKey.equals("bg311"))
            backgroundLayout.setBackgroundResource(R.drawable.n11);
        if (backgroundKey.equals("bg312"))
            backgroundLayout.setBackgroundResource(R.drawable.n12);
        if (backgroundKey.equals("bg313"))
            backgroundLayout.setBackgroundResource(R.drawable.n13);
        if (backgroundKey.equals("bg314"))
            backgroundLayout.setBackgroundResource(R.drawable.n14);
        if (backgroundKey.equals("bg315"))
            backgroundLayout.setBackgroundResource(R.drawable.n15);
        if (backgroundKey.equals("bg316"))
            backgroundLayout.setBackgroundResource(R.drawable.n16);
        if (backgroundKey.equals("bg317"))
            backgroundLayout.setBackgroundResource(R.drawable.n17);
        if (backgroundKey.equals("bg318"))
            backgroundLayout.setBackgroundResource(R.drawable.n18);
        if (backgroundKey.equals("bg319"))
            backgroundLayout.setBackgroundResource(R.drawable.n19);
        if (backgroundKey.equals("bg320"))
            backgroundLayout.setBackgroundResource(R.drawable.n20);
        if (backgroundKey.equals("bg321"))
            backgroundLayout.setBackgroundResource(R.drawable.n21);
        if (backgroundKey.equals("bg322"))
            backgroundLayout.setBackgroundResource(R.drawable.n22);
        if (backgroundKey.equals("bg323"))
            backgroundLayout.setBackgroundResource(R.drawable.n23);
        if (backgroundKey.equals("bg324"))
            backgroundLayout.setBackgroundResource(R.drawable.n24);
        if (backgroundKey.equals("bg325"))
            backgroundLayout.setBackgroundResource(R.drawable.n25);
        if (backgroundKey.equals("bg326")) {
            backgroundLayout.setBackgroundResource(R.drawable.bg);
        }
        // The face always starts at c1 whatever "set_clock" holds, which keeps it in step with
        // clockIndex 0.
        clockFrame.setBackgroundResource(R.drawable.c1);
    }

    /**
     * Opens this app's store page through the market scheme first. On any exception, such as no
     * handler for that scheme, it retries with the https page. The retry itself is not guarded.
     */
    public void left(View v) {
        String packageName = getPackageName();
        try {
            String url = "market://details?id=" + packageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e2) {
            String url = "https://play.google.com/store/apps/details?id="
                    + packageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    public void right(View v) {
        // The index is raised before the chain, so the chain sees a value from 1 to 19 and shows
        // c(index + 1). For example, 9 becomes 10 and shows c11. A tap at 19 wraps back to 0 and
        // c1.
        if (clockIndex < 19) {
            clockIndex++;
            if (clockIndex == 0)
                clockFrame.setBackgroundResource(R.drawable.c1);
            else if (clockIndex == 1)
                clockFrame.setBackgroundResource(R.drawable.c2);
            else if (clockIndex == 2)
                clockFrame.setBackgroundResource(R.drawable.c3);
            else if (clockIndex == 3)
                clockFrame.setBackgroundResource(R.drawable.c4);
            else if (clockIndex == 4)
                clockFrame.setBackgroundResource(R.drawable.c5);
            else if (clockIndex == 5)
                clockFrame.setBackgroundResource(R.drawable.c6);
            else if (clockIndex == 6)
                clockFrame.setBackgroundResource(R.drawable.c7);
            else if (clockIndex == 7)
                clockFrame.setBackgroundResource(R.drawable.c8);
            else if (clockIndex == 8)
                clockFrame.setBackgroundResource(R.drawable.c9);
            else if (clockIndex == 9)
                clockFrame.setBackgroundResource(R.drawable.c10);
            // The chain continues as separate if statements, but the index holds a single value,
            // so exactly one drawable is still set.
            if (clockIndex == 10)
                clockFrame.setBackgroundResource(R.drawable.c11);
            else if (clockIndex == 11)
                clockFrame.setBackgroundResource(R.drawable.c12);
            if (clockIndex == 12)
                clockFrame.setBackgroundResource(R.drawable.c13);
            if (clockIndex == 13)
                clockFrame.setBackgroundResource(R.drawable.c14);
            if (clockIndex == 14)
                clockFrame.setBackgroundResource(R.drawable.c15);
            if (clockIndex == 15)
                clockFrame.setBackgroundResource(R.drawable.c16);
            if (clockIndex == 16)
                clockFrame.setBackgroundResource(R.drawable.c17);
            if (clockIndex == 17)
                clockFrame.setBackgroundResource(R.drawable.c18);
            if (clockIndex == 18)
                clockFrame.setBackgroundResource(R.drawable.c19);
            if (clockIndex == 19)
                clockFrame.setBackgroundResource(R.drawable.c20);
        } else {
            clockIndex = 0;
            clockFrame.setBackgroundResource(R.drawable.c1);
        }
    }

    /**
     * Writes the index as a decimal string under "pos" in the "pos" preferences, so index 4 is
     * stored as "4". It also sets "is" to false.
     */
    public void send(View v) {
        SharedPreferences pref = getSharedPreferences("pos", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("is", false);
        edit.putString("pos", clockIndex + "");
        edit.commit();

    }

    public void lock(View v) {
        SharedPreferences pref = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // The index is stored one-based, so clockIndex 4 is saved as "clock35".
        edit.putString("set_clock", "clock3" + (clockIndex + 1));

        // commit() writes synchronously, so the choice is stored before either the ad or
        // ShutterActivity appears.
        edit.commit();
        try {
            // With a loaded interstitial, pendingAction records which action was taken (1 here, 3
            // in setwall()). ShutterActivity is opened directly only when no ad is ready.
            if (interstitialAd.isLoaded()) {
                if (keyState == 0) {
                    interstitialAd.show();
                }

                // This reset happens even when keyState is nonzero and no ad is shown.
                adCounter = 0;
                pendingAction = 1;
            } else {
                startActivity(new Intent(this, ShutterActivity.class));
            }
        } catch (Exception e) {
        }
    }

    public void setwall(View v) {
        try {
            SharedPreferences pref = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            // Keys "back31" to "back316" are saved as the default "bg31", and any other key is
            // saved unchanged.
            if (backgroundKey.equals("back31") || backgroundKey.equals("back32")
                    || backgroundKey.equals("back33") || backgroundKey.equals("back34")
                    || backgroundKey.equals("back35") || backgroundKey.equals("back36")
                    || backgroundKey.equals("back37") || backgroundKey.equals("back38")
                    || backgroundKey.equals("back39")
                    || backgroundKey.equals("back310")
                    || backgroundKey.equals("back311")
                    || backgroundKey.equals("back312")
                    || backgroundKey.equals("back313")
                    || backgroundKey.equals("back314")
                    || backgroundKey.equals("back315")
                    || backgroundKey.equals("back316")) {

                edit.putString("set_background", "bg31");
            } else
                edit.putString("set_background", backgroundKey);
            // Uses the same encoding as lock(): clockIndex 0 is saved as "clock31".
            edit.putString("set_clock", "clock3" + (clockIndex + 1));
            edit.commit();
        } catch (Exception e) {
        }

        // Any exception from the ad, or from a wallpaper launch with no chooser either, is
        // discarded, so the tap then does nothing.
        try {
            if (interstitialAd.isLoaded()) {
                if (keyState == 0) {
                    interstitialAd.show();
                }

                adCounter = 0;
                pendingAction = 3;
            } else {
                Intent mainIntent = new Intent();
                // From API 16 the preview for HuntWallpaper opens directly through the component
                // extra, or the general chooser where there is no preview. Older versions only offer
                // the general live-wallpaper chooser plus a toast naming clockName.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    mainIntent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    mainIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(Clock.class.getPackage().getName(),
                                    HuntWallpaper.class.getCanonicalName()));
                    try {
                        // Request code 0 is passed, but this class does not override
                        // onActivityResult.
                        startActivityForResult(mainIntent, 0);
                    } catch (ActivityNotFoundException e) {
                        // The fallback reuses the same intent, component extra included, with only
                        // the action swapped.
                        mainIntent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                        startActivity(mainIntent);
                    }
                }else{
                    try {
                        Intent intent = new Intent();
                        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                        startActivity(intent);
                        Toast.makeText(getApplicationContext(), "Set "+clockName+" Clock", Toast.LENGTH_SHORT).show();
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        } catch (Exception e2) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and returning false reports every key, Back included, as not
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

}
