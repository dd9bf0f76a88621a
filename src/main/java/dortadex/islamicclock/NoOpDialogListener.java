package dortadex.islamicclock;

import android.content.DialogInterface;

/**
 * Dialog button handler for Sun that ignores every press; the stored Sun is not read.
 */
class NoOpDialogListener implements DialogInterface.OnClickListener {
    final Sun sun;
    NoOpDialogListener(final Sun sun) {
        this.sun = sun;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
