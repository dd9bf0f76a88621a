package dortadex.islamicclock;

import android.app.AlertDialog;
import android.view.View;

class PhotoFramesLaunchListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final AlertDialog dialog;

    PhotoFramesLaunchListener(final MainActivity mainActivity, final AlertDialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // Text of 7 or more characters is opened, unless it equals this app's package, in
            // which case replacementPackage is opened instead. Shorter text falls back to a fixed
            // package.
            if (mainActivity.linkFourText.length() > 6) {
                if (mainActivity.linkFourText.equals(mainActivity.getPackageName())) {
                    mainActivity.openMarket(mainActivity.replacementPackage);
                } else {
                    mainActivity.openMarket(mainActivity.linkFourText);
                }
            } else {
                mainActivity.openMarket("examplestudio.my.aquarium.photo.frames");
            }
        } catch (Exception e) {
        }
        // Reached even if opening fails, so the dialog always closes.
        dialog.dismiss();
    }
}
