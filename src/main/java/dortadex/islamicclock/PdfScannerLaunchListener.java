package dortadex.islamicclock;

import android.app.AlertDialog;
import android.view.View;

class PdfScannerLaunchListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final AlertDialog dialog;
    PdfScannerLaunchListener(final MainActivity mainActivity, final AlertDialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        try {
            // Text of 7 or more characters is opened, unless it equals this app's package, in
            // which case replacementPackage is opened instead. Shorter text falls back to a fixed
            // package.
            if (mainActivity.linkThreeText.length() > 6) {
                if (mainActivity.linkThreeText.equals(mainActivity.getPackageName())) {
                    mainActivity.openMarket(mainActivity.replacementPackage);
                } else {
                    mainActivity.openMarket(mainActivity.linkThreeText);
                }
            } else {
                mainActivity.openMarket("exampledev.mypdfscanner");
            }
        } catch (Exception e) {
        }
        // Reached even if opening fails, so the dialog always closes.
        dialog.dismiss();
    }
}
