/*
 * Screen that shows a clock face layer over a background layer, both set to c1 and n1 when
 * created. The right button handler steps a position counter up to 28 and wraps it to 0. send
 * saves that position to the "pos" preferences, and setwall asks in a dialog whether to set the
 * clock as live wallpaper. Clicks on imageview1 go to CamPrefClickListener, and the back key
 * closes the screen.
 */
package dortadex.islamicclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class Sun extends Activity
{

    LinearLayout bgLayout;

    FrameLayout fgLayout;

    int startIndex = 0;

    protected boolean enabled = true;

    protected int delay = 1 * 1000;

    /**
     * Index of the selected design, stepped by right and saved by send.
     */
    int position = 0;
    /**
     * Created during field initialization, so the listener holds this activity before onCreate
     * runs.
     */
    private View.OnClickListener clickListener = new CamPrefClickListener(this );

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
       
        setContentView(R.layout.sun);

        bgLayout = (LinearLayout) findViewById(R.id.yearbg);

        fgLayout = (FrameLayout) findViewById(R.id.yearfg);
        findViewById(R.id.imageview1).setOnClickListener(clickListener);
 // Both layers start at n1 and c1 whatever position send last stored.
 bgLayout.setBackgroundResource(R.drawable.n1);
       fgLayout.setBackgroundResource(R.drawable.c1);

    }

    public void left(View v)
    {
    }

    public void lock(View v)
    {
    }

    public void right(View v)
    {
           
       // Below 28 the position only increases; at 28 it wraps to 0 and both layers reset to n1 and
       // c1, so 27 goes to 28 and then 28 goes to 0.
       if (position < 28)
        {
            position++;          
                     if(position == 0)
            {
                bgLayout.setBackgroundResource(R.drawable.n1);
                fgLayout.setBackgroundResource(R.drawable.c1);
              
            }
           
        }
        else
        {
            position=0;
           fgLayout.setBackgroundResource(R.drawable.c1);
		bgLayout.setBackgroundResource(R.drawable.n1);
            
        }
       
    }

    public void send(View v)
    {
        
        SharedPreferences setting1 = getSharedPreferences("pos",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor1 = setting1.edit();

        // Stores "is" as false and the position as a string, for example 12 becomes "12"; commit
        // writes synchronously.
        prefEditor1.putBoolean("is", false);

        prefEditor1.putString("pos", position + "");
        prefEditor1.commit();

    }

    public void setwall(View v)
    {
        // Asks for confirmation; WallpaperDialogListener handles Yes and NoOpDialogListener
        // handles No.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Do you want set this Rose Flower Clock as live wallpaper");

        dialog.setPositiveButton("Yes", new WallpaperDialogListener(this));
        dialog.setNegativeButton("No", new NoOpDialogListener(this));
        dialog.show();

    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event)

    {

        // Back finishes the activity, yet false is returned for every key, so no key is marked
        // handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK)

        {

            finish();

        }

        return false;

    }

}
