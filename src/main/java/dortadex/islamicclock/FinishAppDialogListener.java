/*
 * Dialog button handler that finishes MainActivity first and then dismisses its dialog, in that
 * order.
 */
package dortadex.islamicclock;

import android.app.AlertDialog;
import android.view.View;

class FinishAppDialogListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final AlertDialog dialog;
    FinishAppDialogListener(final MainActivity mainActivity, final AlertDialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        mainActivity.finish();
        dialog.dismiss();
    }
}
