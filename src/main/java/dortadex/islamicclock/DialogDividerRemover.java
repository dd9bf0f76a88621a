/*
 * Show listener that makes the dialog's title divider transparent once the dialog is displayed.
 */
package dortadex.islamicclock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

class DialogDividerRemover implements DialogInterface.OnShowListener {
    final MainActivity mainActivity;
    final AlertDialog dialog;
    DialogDividerRemover(final MainActivity mainActivity, final AlertDialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }
    @Override
    public void onShow(DialogInterface dialog2) {
        // The divider id is looked up by name in the android package at runtime. Where the dialog
        // has no such view, the null check below skips the change.
        int dividerId = mainActivity.getResources().getIdentifier("titleDivider", "id", "android");
        View divider = dialog.findViewById(dividerId);
        if(divider != null )
        {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
