/*
 * Lets the user pick one of four clock hand styles, saved as "needle1" to "needle4" under
 * "set_needle" in the "cube2settings" preferences, after which the activity closes. onCreate
 * builds the layout, adds a loading banner ad and creates an interstitial with its ad unit and a
 * listener bound to this activity. Other buttons open store pages through openStoreApp or share
 * this app's store link through a chooser.
 */
package dortadex.islamicclock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ClockNeedleActivity extends Activity {
    /**
     * Holds the banner created in onCreate, which is appended to rootViewGroup.
     */
    AdView bannerAd;

    InterstitialAd interstitialAd = null;
    int keyState = 0;
    int adCounter=0;
    int pendingAction=0;

    String needleKeyA = "h";
    String needleKeyB = "h";
    String needleKeyC = "h";
    String needleKeyD = "h";
    String needleKeyE = "h";
    String needleKeyF = "h";
    String packageName = "example.mycomputerthemefilemanager";
    String imageUrlOne = "http://images.example/one.jpg";
    String imageUrlTwo = "http://images.example/two.jpg";
    String imageUrlThree = "http://images.example/three.jpg";
    String imageUrlFour = "http://images.example/four.jpg";
    String imageUrlTen = "http://images.example/ten.jpg";
    String bannerUrl = "http://images.example/bannerpc.jpg";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.clockneedle);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        bannerAd.setAdSize(AdSize.BANNER);
        // Uses the same banner ad unit and listener type as the clock face screen.
        bannerAd.setAdListener(new BaseAdListener(this));

        LinearLayout rootViewGroup = (LinearLayout) findViewById(R.id.rootViewGroup);
        rootViewGroup
                .addView(bannerAd, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));

        bannerAd.loadAd(new AdRequest.Builder()
                .build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        // The listener receives this activity, keeping it tied to the keyState, adCounter and
        // pendingAction fields declared here.
        interstitialAd.setAdListener(new NeedleAdListener(this,this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // keyState is set to 11 before finishing. Every key is still reported as not consumed.
            keyState = 11;
            this.finish();
        }
        return false;
    }

    /**
     * Passes a fixed package id to openStoreApp.
     */
    public void world (View v){
        openStoreApp("com.wala.worldcup");
    }

    /**
     * The parameter shadows the packageName field, so only the caller's id is used. The market
     * scheme is tried first. On any exception the https store page is opened instead, and that
     * second attempt is not guarded.
     */
    public void openStoreApp(String packageName) {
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


    /**
     * Like clock2 to clock4, commits its style synchronously and then calls finish(), so the
     * choice is saved before the screen closes.
     */
    public void clock1(View v) {
        SharedPreferences pref = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("set_needle", "needle1");
        edit.commit();
        finish();
    }

    public void clock2(View v) {
        SharedPreferences pref = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("set_needle", "needle2");
        edit.commit();
        finish();
    }

    public void clock3(View v) {
        SharedPreferences pref = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("set_needle", "needle3");
        edit.commit();
        finish();
    }

    public void clock4(View v) {
        SharedPreferences pref = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("set_needle", "needle4");
        edit.commit();
        finish();
    }

    /**
     * Sends this app's store link as text with a fixed subject. createChooser makes the user pick
     * a target on every share rather than using a default.
     */
    public void shareit(View v) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/html");
        i.putExtra(Intent.EXTRA_SUBJECT,"Ramadan Moon Clock");
        i.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id="+getPackageName());
        startActivity(Intent.createChooser(i, "Send Email"));
    }

}
