/*
 * Shows a menu screen with a banner ad at the foot of its root layout and an interstitial ad
 * object with its own listener. Three buttons hand off to listener classes, one of which opens the
 * clock screen. Back closes this screen directly, and the needle handler opens the needle
 * activity.
 */
package dortadex.islamicclock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivityLWP extends Activity {
    private  Button gestureButton;
    private  Button moreButton;
    private Button imageMapButton;
    AdView adView;

    InterstitialAd interstitialAd = null;
    int keyState = 0;
    int adCounter = 0;
    int pendingAction = 0;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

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


        // LwpInterstitialListener is given this activity in both of its arguments.
        interstitialAd.setAdListener(new LwpInterstitialListener(this, this));


        gestureButton = (Button) findViewById(R.id.btn_gestureimage);
        moreButton = (Button) findViewById(R.id.more);

        gestureButton.setOnClickListener(new LwpGestureClickListener(MainActivityLWP.this));

        imageMapButton = (Button) findViewById(R.id.btn_imagemapgestureview);
        moreButton.setOnClickListener(new LwpMoreClickListener(this));

        // The label is set in code, so it overrides whatever text the shared layout gives this
        // button.
        imageMapButton.setText("Set Clock Styles");

        imageMapButton.setOnClickListener(new ClockLaunchListener(this));


    }

    /**
     * Back finishes this screen at once, with no exit dialog. All keys then return false.
     */
    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        if (key == KeyEvent.KEYCODE_BACK) {
            keyState = 11;
            finish();

        }
        return false;
    }

    /**
     * The View parameter fits the layout onClick signature.
     */
    public void needle(View v) {

        startActivity(new Intent(MainActivityLWP.this, ClockNeedleActivity.class));
    }

}
