/*
 * Shows the lock-screen control screen with a banner ad and an interstitial that starts loading
 * during creation. It reads the "set_back" flag from private preferences, labels the toggle button
 * from it, and starts MyService when the flag is "on". Two more buttons relabel the shared
 * layout's buttons and pass this activity to their listener classes.
 */
package dortadex.islamicclock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivityLock extends Activity {
    private  Button themesButton;
    Button lockButton;
    private  Button previewButton;

    AdView adView;

    InterstitialAd interstitialAd = null;
    int keyState = 0;
    int adCounter = 0;
    int pendingAction = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity_main);

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new BaseAdListener(this));

        LinearLayout root = (LinearLayout) findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        root.addView(adView, params);
        adView.loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));

        // Loaded during creation so it is fetched while the screen is in use. LockAdListener is
        // given this activity in both of its arguments.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new LockAdListener(MainActivityLock.this, this));


        themesButton = (Button) findViewById(R.id.btn_gestureimage);
        previewButton = (Button) findViewById(R.id.more);

        // These labels are set in code and override the shared layout's text for these buttons.
        themesButton.setText("Select Moon Clock Themes");

        themesButton.setOnClickListener(new LockWallpaperClickListener(this));

        lockButton = (Button) findViewById(R.id.btn_imagemapgestureview);
        previewButton.setText("Preview Lock Screen");
        previewButton.setOnClickListener(new LockShutterClickListener(this));

        SharedPreferences sharedPrefs = getSharedPreferences("cube2settings", MODE_PRIVATE);
        sharedPrefs.edit();

        // The default "on" means that with no stored value, the service starts on first launch.
        // The label names the opposite state: with the flag on, the button reads "Lock Screen
        // Off".
        if (sharedPrefs.getString("set_back", "on").equals("on")) {
            lockButton.setText("Lock Screen Off");
            // Runs on each creation while the flag is on. Starting a service that is already
            // running delivers another start call to it, not a second instance.
            startService(new Intent(MainActivityLock.this, MyService.class));

        } else {
            lockButton.setText("Lock Screen On");
        }
        // The toggle listener gets this activity, so it can act on it.
        lockButton.setOnClickListener(new LockToggleListener(MainActivityLock.this));


    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Back finishes this screen at once, with no exit dialog. All keys then return false.
        if (key == KeyEvent.KEYCODE_BACK) {
            keyState = 11;
            finish();

        }
        return false;
    }


}
