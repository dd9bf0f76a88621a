/*
 * Shows the exitpage layout and gives its buttons click handlers that either open a store listing
 * for a related app or return to MainActivity and close this screen.
 */
package dortadex.islamicclock;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class Appspage extends Activity {

	private SurfaceView surfaceView = null;
	private SurfaceHolder surfaceHolder = null;
	private Camera camera = null;
	private boolean previewing = false;
	private boolean recording = false;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.exitpage);
		

		
		
	}
	
	
	
	
	/**
	 * Each gameNN handler passes a fixed package suffix to openStore and ignores its View
	 * argument.
	 */
	public void game14 (View v) {
		 	
		
			openStore("iwristwatch");
		 
	 }
	 
	 public void game13 (View v) {
		 	
			openStore("tablatouch");
		 
	 }
	 
	 public void game12 (View v) {
		 	
			openStore("snowbeauty");
		 
	 }
	 
	public void game11 (View v) {
		 	
			openStore("aquariumphotoframe");
		 
	 }
	

	/**
	 * Like note, start and exit, this launches MainActivity, then finish drops this screen from
	 * the back stack.
	 */
	public void starts(View v) {
		startActivity(new Intent().setClass(Appspage.this, MainActivity.class));
		finish();

	}

	public void note(View v) {
		startActivity(new Intent().setClass(Appspage.this, MainActivity.class));
		finish();
	}

	public void start(View v) {
		startActivity(new Intent().setClass(Appspage.this, MainActivity.class));
		finish();

	}

	public void exit(View v) {
		startActivity(new Intent().setClass(Appspage.this, MainActivity.class));
		finish();

	}

	void openStore(String packageComplete) {
		try {

			String url = "market://details?id=appshunt." + packageComplete;

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

		catch (Exception e) {
			String url = "https://play.google.com/store/apps/details?id=appshunt."
					+ packageComplete;

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
	}




	

	/**
	 * Returning true marks every key event as handled, so none reaches default processing; only
	 * back also returns to MainActivity.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent().setClass(Appspage.this, MainActivity.class));
			finish();
		}

		return true;
	}
}
