/*
 * Click listener for the more-apps dialog. It dismisses the dialog and then passes the activity
 * and the first app of the list to MoreAppsAdapter.openApp.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import adapters.MoreAppsAdapter;
import ads.MoreAppInfo;

/** The more-apps dialog's button: opens, visits or installs the app it shows (the first of the list). */
public class DownloadClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ArrayList<MoreAppInfo> apps;
    public final Dialog dialog;

    public DownloadClickListener(Activity activity, ArrayList<MoreAppInfo> apps, Dialog dialog) {
        this.activity = activity;
        this.apps = apps;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // apps.get(0) throws on an empty list, so the list must hold at least one app.
        MoreAppsAdapter.openApp(activity, apps.get(0));
    }
}
