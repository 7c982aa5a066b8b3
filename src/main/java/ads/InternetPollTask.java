/*
 * Polls connectivity once a second on the splash activity's handler, which must already be set
 * because each run reposts itself on it. When online, it marks the activity connected and shows
 * the retry text. When offline, it shows the dialog and the offline text only if the app requires
 * internet.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.pesonal.adsdk.ADS_SplashActivity;

public class InternetPollTask implements Runnable {

    public final ADS_SplashActivity splashActivity;
    public final TextView statusView;
    public final Activity activity;
    public final Dialog dialog;

    @Override
    public void run() {

        if (splashActivity.isNetworkAvailable()) {
            splashActivity.isConnected = true;
            statusView.setText(activity.getString(R.string.retry));
        } else if (ADS_SplashActivity.needInternet) {
            dialog.show();
            splashActivity.isConnected = false;
            statusView.setText(activity.getString(R.string.connect_internet));
        }
        // Check the connection again every second
        splashActivity.handler.postDelayed(this, 1000);
    }

    public InternetPollTask(ADS_SplashActivity splashActivity, TextView statusView, Activity activity, Dialog dialog) {

        this.splashActivity = splashActivity;
        this.statusView = statusView;
        this.activity = activity;
        this.dialog = dialog;
    }

}
