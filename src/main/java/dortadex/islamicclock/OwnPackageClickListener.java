/*
 * Click handler that asks MainActivity to open the market page for this app's own package name.
 */
package dortadex.islamicclock;

import android.view.View;

class OwnPackageClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    OwnPackageClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    @Override
    public void onClick(View view) {
        mainActivity.openMarket(mainActivity.getPackageName());
    }
}
