/*
 * Click handler for Backs that, only for the view with id imageview1, stores "is" as false and
 * "cam" as "1" in the private "cam" preferences.
 */
package dortadex.islamicclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class BacksCamClickListener implements View.OnClickListener {
    final Backs backs;
    BacksCamClickListener(final Backs backs) {
        this.backs = backs;
    }
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imageview1:
                SharedPreferences settings2 = backs.getSharedPreferences("cam", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = settings2.edit();
                editor2.putBoolean("is", false);
                editor2.putString("cam", "1");
                // commit writes synchronously, so both values are saved before onClick returns.
                editor2.commit();
                break;
        }
    }
}
