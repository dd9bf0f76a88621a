package dortadex.islamicclock;

import android.view.View;

/**
 * Click handler for MainActivity that ignores every click; the stored activity is not read here.
 */
class NoOpClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    NoOpClickListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    @Override
    public void onClick(View view) {
    }
}
