/*
 * Click listener that opens a view intent for the store page of AdManager.newPackageName.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.AdManager;
import utils.NetworkUtils;

/** "Install Now": opens the store page of the new app named by the config. */
public class InstallClickListener implements View.OnClickListener {
    public final Activity activity;

    public InstallClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The static field is read on each click, so a later change to it applies to the next tap.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NetworkUtils.getPlayStoreUrl(AdManager.newPackageName))));
    }
}
