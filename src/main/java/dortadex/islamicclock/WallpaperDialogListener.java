/*
 * Dialog button handler for Sun that saves the selected background, then sends the user to set
 * HuntWallpaper as the live wallpaper. The save and the launch are in separate try blocks, so a
 * failed save still opens the wallpaper screen.
 */
package dortadex.islamicclock;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.Toast;

class WallpaperDialogListener implements DialogInterface.OnClickListener {
    final Sun sun;
    WallpaperDialogListener(final Sun sun) {
        this.sun = sun;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {


            SharedPreferences settings = sun.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Stored as "back3" plus the position counted from 1, so position 0 saves "back31" and
            // position 4 saves "back35".
            editor.putString("set_background", "back3" + (sun.position + 1));
            editor.commit();


        } catch (Exception e) {

        }


        Intent i = new Intent();

        try {
            // From Jelly Bean on, it opens HuntWallpaper's preview directly and falls back to the
            // general chooser if no activity handles it. Older versions only get the chooser plus
            // a toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(Sun.class.getPackage().getName(), HuntWallpaper.class.getCanonicalName()));
                try {
                    sun.startActivityForResult(i, 0);
                } catch (ActivityNotFoundException e) {
                    i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    sun.startActivity(i);
                }
            } else {

                try {
                    Intent intent = new Intent();
                    intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    sun.startActivity(intent);
                    Toast.makeText(sun.getApplicationContext(), "Set Rose Clock", Toast.LENGTH_SHORT).show();
                } catch (ActivityNotFoundException e) {
                }
            }
        } catch (Exception e) {

        }

    }
}
