/*
 * Full-screen lock screen shown over the keyguard. onCreate builds the layout inside a
 * RelativeLayout that is added straight to the WindowManager as a phone-type overlay, disables the
 * keyguard, and starts MyService. It also fills the clock face, background, date, operator and
 * due-date views from the "cube2settings" preferences. Unlocking happens through the drag in
 * SlideTouchListener, swipes, a double tap, an answered call or the info button, and each of these
 * both finishes the activity and removes rootLayout from the WindowManager, because the overlay is
 * not part of the activity's own content view. Fields are package-visible so the helper classes
 * can read and update shared state such as screen size, touch positions and blinkStep.
 */
package dortadex.islamicclock;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.foru.shutter.ShutterView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShutterActivity extends Activity implements SwipeGestureListener.SwipeListener
{

    /**
     * This activity is its SwipeListener, so the detector's callbacks land in onSwipe and
     * onDoubleTapped.
     */
    public SwipeGestureListener swipeDetector;
    ShutterView blindsView;
    ImageView statusImage;
    /**
     * Static, so each registerBatteryReceiver call replaces the receiver that onPause and onResume
     * later unregister and register.
     */
    public static BroadcastReceiver batteryReceiver;
    ImageView droidImage;
    DigitalClock digitalClock;
    /**
     * Layout params of the dragged droid image, refreshed by SlideTouchListener on every touch
     * event it handles.
     */
    RelativeLayout.LayoutParams dragParams;
    /**
     * Obtained from the application context in onCreate; rootLayout is added to it as the overlay
     * and every unlock path removes it again.
     */
    public WindowManager windowManager;
    public RelativeLayout rootLayout;
    TextView dateTextView, networkText, batteryText, dueDateText, blinkText;
    /**
     * Display size read in onCreate; the margin math here and in SlideTouchListener splits the
     * width into 24 units and the height into 32.
     */
    int screenWidth, screenHeight;
    Handler handler;
    /**
     * touchStartX and touchStartY hold the home icon's on-screen position captured on touch-down;
     * touchLocation receives the droid image's position while dragging.
     */
    int touchStartX, touchStartY, touchLocation[];
    KeyguardManager.KeyguardLock keyguardLock;
    CallStateListener phoneStateListener;
    SimpleDateFormat sdf;
    /**
     * Number of the chosen bundled background, 1 unless a setting below changes it;
     * ShutterInfoClickListener passes it to MainActivity minus one.
     */
    int backgroundIndex = 1;
    String dateString;
    AnimationDrawable animation;
    String clockSetting="clock31";
    ImageView homeImage;
    /**
     * Current frame of the slide hint, read and advanced by SlideHintAnimator; it starts at 0.
     */
    int blinkStep;
FrameLayout yearfg;
    /**
     * Applies the same full-screen, dismiss-keyguard and show-when-locked flags as onCreate once
     * the window is attached.
     */
    @Override
    public void onAttachedToWindow()
    {
       this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
       // These flags let the activity window appear above the keyguard and dismiss a non-secure
       // one.
       this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                                  | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                                  | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Full-screen overlay window laid over the lock screen
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
        WindowManager.LayoutParams.FILL_PARENT,
        WindowManager.LayoutParams.FILL_PARENT,
        WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
        PixelFormat.TRANSLUCENT);

        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        rootLayout = new RelativeLayout(getBaseContext());

       this.getWindow().setAttributes(params);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // On KitKat and later this second call replaces the fullscreen-only flags with immersive
        // mode, which also hides the navigation bar; older versions keep only the fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
        	   rootLayout.setSystemUiVisibility(
         	      		View.SYSTEM_UI_FLAG_IMMERSIVE
         	              | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
         	              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
         	              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
         	              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
         	              | View.SYSTEM_UI_FLAG_FULLSCREEN);
        	
        }
        
        // Inflates main_activity into rootLayout instead of calling setContentView, so every view
        // lookup below goes through rootLayout.
        View.inflate(this, R.layout.main_activity, rootLayout);
        blindsView = (ShutterView) rootLayout.findViewById(R.id.blindsview);
        droidImage = (ImageView) rootLayout.findViewById(R.id.droid);
        blinkText = (TextView) rootLayout.findViewById(R.id.blink);
        dueDateText = (TextView) rootLayout.findViewById(R.id.duedate);
        Date date = new Date();
        dateTextView = (TextView) rootLayout.findViewById(R.id.text);
        networkText = (TextView) rootLayout.findViewById(R.id.network);
        // This locale-format result is overwritten a few lines later by sdf's abbreviated weekday,
        // abbreviated month and two-digit day.
        dateString = DateFormat.getDateFormat(getApplicationContext()).format(date);
        statusImage = (ImageView) rootLayout.findViewById(R.id.status);
        batteryText = (TextView) rootLayout.findViewById(R.id.batteryLevel);
        sdf = new SimpleDateFormat("EE MMM dd");
        // Registered before the try block, so battery updates start even if later setup throws.
        registerBatteryReceiver();
        dateString = sdf.format(date);

        // Any exception in this block silently skips the rest of it, leaving later steps such as
        // the background choice and the date text unapplied.
        try
        {
            startService(new Intent(this, MyService.class));

            // Disables the keyguard while the lock screen lives; onDestroy reenables it through
            // the same keyguardLock.
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            keyguardLock = keyguardManager.newKeyguardLock("IN");
            keyguardLock.disableKeyguard();

            digitalClock = (DigitalClock) rootLayout.findViewById(R.id.digiclock);

            phoneStateListener = new CallStateListener();

            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            // Sends call state changes to CallStateListener until onDestroy switches listening
            // off.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

            try
            {
                // The operator lookup has its own catch, so a failure here does not abort the rest
                // of setup.
                String networkOperatorName = telephonyManager.getSimOperatorName().toString();
                networkText.setText(networkOperatorName + " ");
            }

            catch (Exception e)
            {

            }

            SharedPreferences settings = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            String backgroundSetting = settings.getString("set_background", "bg32");

	     	// The default " " is one character long, so the due-date line appears only for a
	     	// stored value of at least four characters.
	     	String dueDate = settings.getString("edd", " "); 
	     	 if(dueDate.length()>3)dueDateText.setText("Due Date : "+dueDate+" ");

            yearfg=(FrameLayout)rootLayout.findViewById(R.id.yearfg);	

            // n2 is drawn first, so a background setting that matches none of the branches below
            // keeps n2 with backgroundIndex still 1.
            blindsView.setBackground(R.drawable.n2);
             clockSetting  = settings.getString("set_clock", "clock31");
            // Picks clock face c1 to c20 for clock31 to clock320; any other value leaves yearfg
            // with its layout background.
            if(clockSetting.equals("clock31"))yearfg.setBackgroundResource(R.drawable.c1);
  			if(clockSetting.equals("clock32"))yearfg.setBackgroundResource(R.drawable.c2);
  			if(clockSetting.equals("clock33"))yearfg.setBackgroundResource(R.drawable.c3);
  			if(clockSetting.equals("clock34"))yearfg.setBackgroundResource(R.drawable.c4);
  			if(clockSetting.equals("clock35"))yearfg.setBackgroundResource(R.drawable.c5);
  			if(clockSetting.equals("clock36"))yearfg.setBackgroundResource(R.drawable.c6);
  			if(clockSetting.equals("clock37"))yearfg.setBackgroundResource(R.drawable.c7);
  			if(clockSetting.equals("clock38"))yearfg.setBackgroundResource(R.drawable.c8);
  			if(clockSetting.equals("clock39"))yearfg.setBackgroundResource(R.drawable.c9);
  			if(clockSetting.equals("clock310"))yearfg.setBackgroundResource(R.drawable.c10);
  			if(clockSetting.equals("clock311"))yearfg.setBackgroundResource(R.drawable.c11);
  			if(clockSetting.equals("clock312"))yearfg.setBackgroundResource(R.drawable.c12);
  			if(clockSetting.equals("clock313"))yearfg.setBackgroundResource(R.drawable.c13);
  			if(clockSetting.equals("clock314"))yearfg.setBackgroundResource(R.drawable.c14);
  			if(clockSetting.equals("clock315"))yearfg.setBackgroundResource(R.drawable.c15);
  			if(clockSetting.equals("clock316"))yearfg.setBackgroundResource(R.drawable.c16);
  			if(clockSetting.equals("clock317"))yearfg.setBackgroundResource(R.drawable.c17);
  			if(clockSetting.equals("clock318"))yearfg.setBackgroundResource(R.drawable.c18);
  			if(clockSetting.equals("clock319"))yearfg.setBackgroundResource(R.drawable.c19);
  			if(clockSetting.equals("clock320"))yearfg.setBackgroundResource(R.drawable.c20);

           // Maps each bgN setting to a drawable and backgroundIndex, for example bg315 gives n15
           // and 15; bg340 uses n1 with index 40, and bg326 uses the bg drawable with index 25.
           if(backgroundSetting.equals("bg340"))
           {blindsView.setBackground(R.drawable.n1);backgroundIndex=40;}
           
           else if(backgroundSetting.equals("bg326"))
           { backgroundIndex=25;blindsView.setBackground(R.drawable.bg);}
           else if(backgroundSetting.equals("bg325"))
           { backgroundIndex=25;blindsView.setBackground(R.drawable.n25);}
           else if(backgroundSetting.equals("bg324"))
           { backgroundIndex=24;blindsView.setBackground(R.drawable.n24);}
           else if(backgroundSetting.equals("bg323"))
           {backgroundIndex=23; blindsView.setBackground(R.drawable.n23);}
           else if(backgroundSetting.equals("bg322"))
           {backgroundIndex=22; blindsView.setBackground(R.drawable.n22);}
           else if(backgroundSetting.equals("bg321"))
           {backgroundIndex=21; blindsView.setBackground(R.drawable.n21);}

           
           else if(backgroundSetting.equals("bg320"))
           {backgroundIndex=20; blindsView.setBackground(R.drawable.n20);}

           else if(backgroundSetting.equals("bg319"))
           {backgroundIndex=19; blindsView.setBackground(R.drawable.n19);}

           else if(backgroundSetting.equals("bg318"))
           {backgroundIndex=18; blindsView.setBackground(R.drawable.n18);}
           else if(backgroundSetting.equals("bg317"))
               {backgroundIndex=17; blindsView.setBackground(R.drawable.n17);}

           else if(backgroundSetting.equals("bg316"))
          {backgroundIndex=16;  blindsView.setBackground(R.drawable.n16);}
           else if(backgroundSetting.equals("bg315"))
           {backgroundIndex=15; blindsView.setBackground(R.drawable.n15);}
           else if(backgroundSetting.equals("bg314"))
           {backgroundIndex=14; blindsView.setBackground(R.drawable.n14);}
           else if(backgroundSetting.equals("bg313"))
           {backgroundIndex=13; blindsView.setBackground(R.drawable.n13);}
           else if(backgroundSetting.equals("bg312"))
           {backgroundIndex=12; blindsView.setBackground(R.drawable.n12);}

           else if(backgroundSetting.equals("bg311"))
           {backgroundIndex=11; blindsView.setBackground(R.drawable.n11);}

           else if(backgroundSetting.equals("bg310"))
           {backgroundIndex=10; blindsView.setBackground(R.drawable.n10);}

           else if(backgroundSetting.equals("bg39"))
          {backgroundIndex=9;  blindsView.setBackground(R.drawable.n9);}

           else if(backgroundSetting.equals("bg38"))
          {backgroundIndex=8;  blindsView.setBackground(R.drawable.n8);}

           else if(backgroundSetting.equals("bg37"))
           {backgroundIndex=7; blindsView.setBackground(R.drawable.n7);}

           else if(backgroundSetting.equals("bg36"))
           {backgroundIndex=6; blindsView.setBackground(R.drawable.n6);}
          
           else if(backgroundSetting.equals("bg35"))
           {backgroundIndex=5; blindsView.setBackground(R.drawable.n5);}

           else if(backgroundSetting.equals("bg34"))
           {backgroundIndex=4; blindsView.setBackground(R.drawable.n4);}

           else if(backgroundSetting.equals("bg33"))
           {backgroundIndex=3; blindsView.setBackground(R.drawable.n3);}
           
           else  if(backgroundSetting.equals("bg32"))
             {backgroundIndex=2; blindsView.setBackground(R.drawable.n2);}
           
           else  if(backgroundSetting.equals("bg31"))
           {backgroundIndex=1;blindsView.setBackground(R.drawable.n1);}

            // The date ends up in networkText, replacing the operator name set earlier, while
            // dateTextView holds the date but stays invisible.
            dateTextView.setText(dateString);

            dateTextView.setVisibility(View.INVISIBLE);
            networkText.setText(dateString);

        }

        catch (Exception e)
        {

        }

        // The info button is hidden but still wired, so its listener runs only if something makes
        // it visible.
        Button infoButton = (Button) rootLayout.findViewById(R.id.info);
        infoButton.setVisibility(View.INVISIBLE);

        infoButton.setOnClickListener(new ShutterInfoClickListener(this));

        // A user-picked image path overrides the bundled background
        SharedPreferences settings = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        // Values longer than six characters are treated as an image file path; the default "12"
        // never qualifies.
        String ownkiss = settings.getString("ownkiss", "12");
        try
        {
            if (ownkiss.length() > 6)
            {
                Bitmap image = BitmapFactory.decodeFile(ownkiss);
                BitmapDrawable background = new BitmapDrawable(getResources(), image);
                blindsView.setBackground(background);
            }
        }

        catch (Exception e)
        {
            // Any exception while decoding or applying the picked image falls back to n1.
            blindsView.setBackground(R.drawable.n1);
        }

        // The detector gets the same windowManager and rootLayout that the overlay is added to
        // below.
        swipeDetector = new SwipeGestureListener(this, this, windowManager, rootLayout);

        handler = new Handler();
        // Starts the slide hint loop; SlideHintAnimator reposts itself on this handler every 400
        // ms.
        handler.post(new SlideHintAnimator(this));
        // Units below are width/24 and height/32, with the integer division done before the
        // multiply.
        screenWidth = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        screenHeight = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        ViewGroup.MarginLayoutParams droidLayout = new ViewGroup.MarginLayoutParams(droidImage.getLayoutParams());

        // Places the droid one width unit from the left and 28 height units down, for example
        // 1080x1920 gives margins 45 and 60*28 = 1680.
        droidLayout.setMargins(screenWidth / 24, screenHeight / 32 * 28, 0, 0);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(droidLayout);

        droidImage.setLayoutParams(rlp);

        LinearLayout group = (LinearLayout) rootLayout.findViewById(R.id.homelinearlayout);

        // Bottom padding of two height units, 120 px on a 1920-high screen, lifts the home row off
        // the bottom edge.
        group.setPadding(0, 0, 0, screenHeight / 32 * 2);

        homeImage = (ImageView) rootLayout.findViewById(R.id.home);
        ViewGroup.MarginLayoutParams homeLayout = new ViewGroup.MarginLayoutParams(homeImage.getLayoutParams());
        // The right margin uses the height unit, so the home icon sits two height units in from
        // the right.
        homeLayout.setMargins(0, 0, screenHeight / 32 * 2, 0);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(homeLayout);
        homeImage.setLayoutParams(llp);

        // The droid image is the drag handle; SlideTouchListener unlocks when it reaches
        // homeImage.
        droidImage.setOnTouchListener(new SlideTouchListener(this));
        // The overlay becomes visible only after this call, with the TYPE_PHONE params built
        // above.
        windowManager.addView(rootLayout, params);

        // Launching with extra kill=1 adds the overlay, then immediately finishes and removes it,
        // which lets a caller dismiss the lock screen with an intent.
        if ((getIntent() != null) && getIntent().hasExtra("kill") && getIntent().getExtras().getInt("kill") == 1)
        {
            finish();
            windowManager.removeView(rootLayout);
        }

    }


    /**
     * Opens MainActivity, ignoring the case where it cannot be resolved; the lock overlay is left
     * in place.
     */
    public void sets(View v)
    {
        try
        {
            startActivity(new Intent().setClass(this, MainActivity.class));
        }
        catch (ActivityNotFoundException ex)
        {

        }

    }

    /**
     * Creates a new BatteryReceiver for this activity and stores it in the static field before
     * registering it for ACTION_BATTERY_CHANGED.
     */
    public void registerBatteryReceiver()
    {
        batteryReceiver = new BatteryReceiver(this);

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        registerReceiver(batteryReceiver, intentFilter);
    }

    /**
     * Feeds each touch that reaches this activity's window to the swipe detector before normal
     * dispatch, without letting the detector consume it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        swipeDetector.filterTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Directions 1 and 2 both unlock by finishing and removing the overlay; any other value is
     * ignored.
     */
    @Override
    public void onSwipe(int direction)
    {
        switch (direction)
        {

            case 1: // up
                finish();
                windowManager.removeView(rootLayout);
                Log.v("swipe Up", "jordan");
                break;

            case 2: // down
                finish();
                windowManager.removeView(rootLayout);
                Log.v("swipe Down", "jordan");
                break;
        }
    }

    /**
     * A double tap also unlocks, removing the overlay before finishing.
     */
    @Override
    public void onDoubleTapped()
    {

        windowManager.removeView(rootLayout);
        finish();
    }

    /**
     * Empty, so the back key never closes the lock screen.
     */
    @Override
    public void onBackPressed()
    {
       
    }

    /**
     * Unregisters the receiver; onResume registers the same static receiver again.
     */
    @Override
    protected void onPause()
    {
        
        unregisterReceiver(batteryReceiver);
        super.onPause();
    }

    // Dismisses the lock screen once a call is answered
    class CallStateListener extends PhoneStateListener
    {
        @Override
        public void onCallStateChanged(int state, String incomingNumber)
        {

            super.onCallStateChanged(state, incomingNumber);
            // Only CALL_STATE_OFFHOOK acts, which covers outgoing calls too; ringing and idle
            // leave the overlay in place.
            switch (state)
            {
                case TelephonyManager.CALL_STATE_RINGING:
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // The catch keeps a failing finish or removeView, for example on an overlay
                    // another unlock path already removed, from escaping the callback.
                    try
                    {
                        System.out.println("call Activity off hook");
                        finish();
                        windowManager.removeView(rootLayout);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
            }
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    /**
     * Consumes volume, camera, power and home key presses by returning true; all other keys return
     * false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
        || (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
        || (keyCode == KeyEvent.KEYCODE_CAMERA) || (keyCode == KeyEvent.KEYCODE_POWER) || (keyCode == KeyEvent.KEYCODE_HOME)) { return true; }
        return false;

    }

    /**
     * Returns true only for the home key; every other key returns false, and
     * super.dispatchKeyEvent is never called.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        int keyCode = event.getKeyCode();
        if ((keyCode == KeyEvent.KEYCODE_POWER) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
                || (keyCode == KeyEvent.KEYCODE_POWER)) { return false; }
        if (keyCode == KeyEvent.KEYCODE_HOME) { return true; }
        return false;
    }

    /**
     * Registers the battery receiver again each time the activity comes to the foreground.
     */
    @Override
    public void onResume()
    {
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        super.onResume();
    }

    /**
     * Undoes setup from onCreate: reenables the keyguard disabled there and stops call state
     * updates.
     */
    @Override
    public void onDestroy()
    {
        keyguardLock.reenableKeyguard();
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener,
                PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

}
