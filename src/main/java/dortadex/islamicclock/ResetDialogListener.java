package dortadex.islamicclock;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dialog button handler that sets MainActivity.keyState back to 0, which lets the AdGated click
 * listeners show interstitials again, then dismisses the dialog.
 */
class ResetDialogListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final AlertDialog dialog;
    ResetDialogListener(final MainActivity mainActivity, final AlertDialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        mainActivity.keyState = 0;
        dialog.dismiss();
    }
}
