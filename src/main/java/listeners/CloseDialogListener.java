/*
 * Click listener that dismisses the dialog it was given; the activity is only stored.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Closes the more-apps dialog. */
public class CloseDialogListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public CloseDialogListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
