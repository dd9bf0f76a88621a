package dortadex.islamicclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Opens ShutterActivity when the screen turns off, while "set_back" in "cube2settings" is "on". A
 * missing key counts as "on", as in MainActivityLock.
 */
class ScreenOffReceiver extends BroadcastReceiver {
    final MyService myService;

    ScreenOffReceiver(final MyService myService) {
        this.myService = myService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = myService.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        if (prefs.getString("set_back", "on").equals("on")) {
            Intent shutter = new Intent(myService, ShutterActivity.class);
            shutter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            myService.startActivity(shutter);
        }
    }
}
