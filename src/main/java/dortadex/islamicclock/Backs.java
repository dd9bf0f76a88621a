/*
 * Lets the user step through background images behind a clock image taken from saved settings,
 * then store the chosen background and either show an interstitial ad or open ShutterActivity or
 * the live wallpaper picker. onCreate builds the screen, starts a banner load and an interstitial
 * load, and applies the clock saved under set_clock in cube2settings. right advances position, and
 * lock and setwall turn it into a set_background value; send writes position to a separate pos
 * preferences file. When an interstitial is loaded, lock and setwall stop after recording in
 * pendingAction which of them was waiting.
 */
package dortadex.islamicclock;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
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

public class Backs extends Activity {

	// The banner ad!
	private AdView bannerAd;
	/**
	 * Only 0 lets lock and setwall show a loaded interstitial; they set pendingAction whether or
	 * not the ad shows.
	 */
	int keyState = 0;
	/**
	 * Reset to 0 each time lock or setwall finds an interstitial loaded.
	 */
	int adCounter = 0;
	InterstitialAd interstitialAd = null;
	String appName = "";
	int spareCounter = 0;
	/**
	 * 1 after lock and 3 after setwall, set only when an interstitial was loaded at the time of
	 * the click.
	 */
	int pendingAction = 0;
	protected boolean active = true;
	protected int delay = 1000;

	String backgroundName = "bg31";
	String clockName = "clock31";
	
	

	/**
	 * Current background step: 0 shows n1, 1 to 24 show n2 to n25 and 25 shows bg; lock and
	 * setwall save it as "bg3" + (position + 1).
	 */
	int position = 0;

	LinearLayout backgroundLayout;
	FrameLayout clockLayout;

	/**
	 * Built during field initialisation, before onCreate, and attached to imageview1 once the
	 * layout exists.
	 */
	private View.OnClickListener clickListener = new BacksCamClickListener(this);

	@Override
	public void onCreate(Bundle myBundle) {

		super.onCreate(myBundle);

		// Must come before setContentView, because the platform rejects window feature requests
		// once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.sun);

		appName = getString(R.string.app_name);

		backgroundLayout = (LinearLayout) findViewById(R.id.yearbg);
		clockLayout = (FrameLayout) findViewById(R.id.yearfg);
		findViewById(R.id.imageview1).setOnClickListener(clickListener);

	

		// Create the banner ad view
		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getResources().getString(
				R.string.ad_unit_idb));
		bannerAd.setAdSize(AdSize.BANNER);
		bannerAd.setAdListener(new BaseAdListener(this));

		// Add our banner
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The banner is appended as the last child of rootViewGroup, full width and only as tall
		// as its content.
		adLayout.addView(bannerAd, params);

		// Start banner ad
		bannerAd.loadAd(new AdRequest.Builder().build());

		// Loading starts here so the ad may be ready by the time lock or setwall checks isLoaded;
		// until it is, those methods act directly.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.ad_unit_id));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		// BacksAdListener gets a reference to this activity and so to its package-visible fields
		// such as pendingAction.
		interstitialAd.setAdListener(new BacksAdListener(Backs.this, this));

		SharedPreferences cube2settings = getSharedPreferences("cube2settings",
				MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = cube2settings.edit();

		// A first launch or an empty preference file yields the defaults bg31 and clock31.
		backgroundName = cube2settings.getString("set_background", "bg31");
		clockName = cube2settings.getString("set_clock", "clock31");

	
		// The background always starts at n1, in step with position 0, whatever set_background
		// holds.
		backgroundLayout.setBackgroundResource(R.drawable.n1);

		// The chain maps clock3N to cN for N from 1 to 20, so clock312 gives c12; equals is exact,
		// so clock31 never also matches clock310. Any other value leaves the clock layer
		// unchanged.
		if (clockName.equals("clock31")) {
			clockLayout.setBackgroundResource(R.drawable.c1);
		}
		
		if (clockName.equals("clock32")) {
			clockLayout.setBackgroundResource(R.drawable.c2);
		}
		
		if (clockName.equals("clock33")) {
			clockLayout.setBackgroundResource(R.drawable.c3);
		}
		
		if (clockName.equals("clock34")) {
			clockLayout.setBackgroundResource(R.drawable.c4);
		}
		
		if (clockName.equals("clock35")) {
			clockLayout.setBackgroundResource(R.drawable.c5);
		}
		
		if (clockName.equals("clock36")) {
			clockLayout.setBackgroundResource(R.drawable.c6);
		}
		
		if (clockName.equals("clock37")) {
			clockLayout.setBackgroundResource(R.drawable.c7);
		}
		
		if (clockName.equals("clock38")) {
			clockLayout.setBackgroundResource(R.drawable.c8);
		}
		
		if (clockName.equals("clock39")) {
			clockLayout.setBackgroundResource(R.drawable.c9);
		}
		
		if (clockName.equals("clock310")) {
			clockLayout.setBackgroundResource(R.drawable.c10);
		}
		
		if (clockName.equals("clock311")) {
			clockLayout.setBackgroundResource(R.drawable.c11);
		}
		
		if (clockName.equals("clock312")) {
			clockLayout.setBackgroundResource(R.drawable.c12);
		}
		
		if (clockName.equals("clock313")) {
			clockLayout.setBackgroundResource(R.drawable.c13);
		}
		
		if (clockName.equals("clock314")) {
			clockLayout.setBackgroundResource(R.drawable.c14);
		}
		
		if (clockName.equals("clock315")) {
			clockLayout.setBackgroundResource(R.drawable.c15);
		}
		
		if (clockName.equals("clock316")) {
			clockLayout.setBackgroundResource(R.drawable.c16);
		}
		
		if (clockName.equals("clock317")) {
			clockLayout.setBackgroundResource(R.drawable.c17);
		}
		if (clockName.equals("clock318")) {
			clockLayout.setBackgroundResource(R.drawable.c18);
		}
		if (clockName.equals("clock319")) {
			clockLayout.setBackgroundResource(R.drawable.c19);
		}
		if (clockName.equals("clock320")) {
			clockLayout.setBackgroundResource(R.drawable.c20);
		}

	}

	/**
	 * Opens the store page of this app's own package, market scheme first and https if that
	 * startActivity throws.
	 */
	public void left(View v) {

		String packageComplete = this.getPackageName();
		try {

			String url = "market://details?id=" + packageComplete;

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		catch (Exception e) {
			String url = "https://play.google.com/store/apps/details?id="
					+ packageComplete;

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

	}

	public void right(View v) {

		// Below 25 the position rises by one, so the branches below see 1 to 25: 1 to 24 pick n2
		// to n25 and 25 picks bg. From 24 one click shows bg; the next click, with position 25,
		// wraps to 0 and n1.
		if (position < 25) {

			position = position + 1;

			if (position == 0) {
				backgroundLayout.setBackgroundResource(R.drawable.n1);

			} else if (position == 1) {
				backgroundLayout.setBackgroundResource(R.drawable.n2);

			} else if (position == 2) {
				backgroundLayout.setBackgroundResource(R.drawable.n3);

			} else if (position == 3) {
				backgroundLayout.setBackgroundResource(R.drawable.n4);

			} else if (position == 4) {
				backgroundLayout.setBackgroundResource(R.drawable.n5);

			} else if (position == 5) {
				backgroundLayout.setBackgroundResource(R.drawable.n6);

			} else if (position == 6) {
				backgroundLayout.setBackgroundResource(R.drawable.n7);

			} else if (position == 7) {
				backgroundLayout.setBackgroundResource(R.drawable.n8);

			} else if (position == 8) {
				backgroundLayout.setBackgroundResource(R.drawable.n9);

			} else if (position == 9) {
				backgroundLayout.setBackgroundResource(R.drawable.n10);
			}

			if (position == 10) {
				backgroundLayout.setBackgroundResource(R.drawable.n11);

			} else if (position == 11) {
				backgroundLayout.setBackgroundResource(R.drawable.n12);

			}

			if (position == 12) {
				backgroundLayout.setBackgroundResource(R.drawable.n13);

			}
			if (position == 13) {
				backgroundLayout.setBackgroundResource(R.drawable.n14);

			}
			if (position == 14) {
				backgroundLayout.setBackgroundResource(R.drawable.n15);

			}
			if (position == 15) {
				backgroundLayout.setBackgroundResource(R.drawable.n16);

			}
			if (position == 16) {
				backgroundLayout.setBackgroundResource(R.drawable.n17);

			}
			if (position == 17) {
				backgroundLayout.setBackgroundResource(R.drawable.n18);

			}
			if (position == 18) {
				backgroundLayout.setBackgroundResource(R.drawable.n19);

			}
			if (position == 19) {
				backgroundLayout.setBackgroundResource(R.drawable.n20);

			}

			if (position == 20) {
				backgroundLayout.setBackgroundResource(R.drawable.n21);

			} else if (position == 21) {
				backgroundLayout.setBackgroundResource(R.drawable.n22);

			}

			if (position == 22) {
				backgroundLayout.setBackgroundResource(R.drawable.n23);

			}
			if (position == 23) {
				backgroundLayout.setBackgroundResource(R.drawable.n24);

			}
			if (position == 24) {
				backgroundLayout.setBackgroundResource(R.drawable.n25);

			}
			if (position == 25) {
				backgroundLayout.setBackgroundResource(R.drawable.bg);

			}

		} else {
			position = 0;

			backgroundLayout.setBackgroundResource(R.drawable.n1);

		}

	}

	/**
	 * Stores position as text under pos (position 7 becomes "7") with is set to false; commit
	 * writes synchronously before returning.
	 */
	public void send(View v) {

		SharedPreferences settings = getSharedPreferences("pos",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("is", false);
		editor.putString("pos", position + "");
		editor.commit();

	}

	public void lock(View v) {

		SharedPreferences cube2settings = getSharedPreferences("cube2settings",
				MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = cube2settings.edit();

		// The parentheses make this an addition before concatenation: position 11 gives "bg312",
		// whereas without them it would give "bg3111". Position 25 gives "bg326".
		settingsEditor.putString("set_background", "bg3" + (position+1));
		// commit finishes writing before the method goes on to the ad or the next activity.
		settingsEditor.commit();
		try {
			// Once an interstitial is loaded, ShutterActivity is not started from here, even when
			// keyState is not 0 and no ad shows. pendingAction 1 marks lock as the waiting action.
			if (interstitialAd.isLoaded()) {
				if (keyState == 0) {
					interstitialAd.show();
				}
				adCounter = 0;
				pendingAction = 1;
			} else {
				startActivity(new Intent(Backs.this, ShutterActivity.class));
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Saves the background as lock does, then with no interstitial loaded opens the live wallpaper
	 * screen for HuntWallpaper; with one loaded it sets pendingAction to 3 instead.
	 */
	public void setwall(View v) {

		try {
			SharedPreferences cube2settings = getSharedPreferences(
					"cube2settings", MODE_PRIVATE);
			SharedPreferences.Editor settingsEditor = cube2settings.edit();

			settingsEditor.putString("set_background", "bg3" + (position+1));

			settingsEditor.commit();

		} catch (Exception e) {

		}
		// Saving has its own try above, so a failure there does not stop this step.
		try {
			if (interstitialAd.isLoaded()) {
				if (keyState == 0) {
					interstitialAd.show();
				}
				adCounter = 0;
				pendingAction = 3;
			} else {
				Intent intent = new Intent();
				try {
					// From API 16 the change-live-wallpaper action can name HuntWallpaper
					// directly; the component's package is the Java package that holds Backs.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");

						intent.putExtra(
								"android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
								new ComponentName(Backs.class.getPackage()
										.getName(), HuntWallpaper.class
										.getCanonicalName()));

						// If no activity handles that action, the same intent, with its extra
						// still attached, is sent again as the general live wallpaper chooser.
						try {
							startActivityForResult(intent, 0);
						} catch (ActivityNotFoundException e) {
							intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
							startActivity(intent);
						}
					} else {

						// Before API 16 only the chooser is opened, followed by a short toast
						// built around appName with no spaces added.
						try {
							Intent intent2 = new Intent();
							intent2.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
							startActivity(intent2);
							Toast.makeText(getApplicationContext(),
									"Set" + appName + "Clocks",
									Toast.LENGTH_SHORT).show();
						} catch (ActivityNotFoundException e) {

						}

					}

				} catch (Exception e) {

				}
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Back finishes this activity; returning false for every key leaves each event to default
	 * processing as well.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			
		}

		return false;
	}

}
