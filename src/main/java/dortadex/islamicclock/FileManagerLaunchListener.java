package dortadex.islamicclock;

import android.app.AlertDialog;
import android.view.View;

class FileManagerLaunchListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final AlertDialog dialog;
    FileManagerLaunchListener(final MainActivity mainActivity, final AlertDialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        try {
            // Text of 7 or more characters is opened, unless it equals this app's package, in
            // which case replacementPackage is opened instead. Shorter text falls back to a fixed
            // package.
            if (mainActivity.linkTwoText.length() > 6) {
                if (mainActivity.linkTwoText.equals(mainActivity.getPackageName())) {
                    mainActivity.openMarket(mainActivity.replacementPackage);
                } else {
                    mainActivity.openMarket(mainActivity.linkTwoText);
                }
            } else {
                mainActivity.openMarket("exampledev.mycomputerthemefilemanager");
            }
        } catch (Exception e) {
        }
        // Reached even if opening fails, so the dialog always closes.
        dialog.dismiss();
    }
}
