/*
 * Handles a failed config request on the splash screen. If the app requires internet, it hides the
 * dialog and starts a loop on a new Handler that checks connectivity once a second. The loop
 * updates isConnected and the status text, and shows the dialog while offline. Otherwise it tells
 * the splash navigator to move on.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.widget.TextView;

import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.pesonal.adsdk.ADS_SplashActivity;

public class ConfigErrorListener implements com.android.volley.Response.ErrorListener {
    public final ADS_SplashActivity splashActivity;
    public final Dialog dialog;
    public final TextView statusView;
    public final Activity activity;
    public final SplashNavigator callback;

    public ConfigErrorListener(ADS_SplashActivity splashActivity, Dialog dialog, TextView statusView, Activity activity, SplashNavigator callback) {
        this.splashActivity = splashActivity;
        this.dialog = dialog;
        this.statusView = statusView;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (ADS_SplashActivity.needInternet) {
            dialog.dismiss();
            // The handler and runnable are stored on the activity so other code can reach the
            // running loop. The loop reposts itself every 1000 ms and has no stop condition of its
            // own.
            splashActivity.handler = new Handler();
            splashActivity.runnable = new Runnable() {
                @Override
                public void run() {
                    if (splashActivity.isNetworkAvailable()) {
                        splashActivity.isConnected = true;
                        statusView.setText(activity.getString(R.string.retry));
                    } else {
                        dialog.show();
                        splashActivity.isConnected = false;
                        statusView.setText(activity.getString(R.string.connect_internet));
                    }
                    splashActivity.handler.postDelayed(this, 1000);
                }
            };
            splashActivity.handler.post(splashActivity.runnable);
        } else {
            // Without the internet requirement, a config failure does not hold up startup.
            callback.proceed();
        }
    }
}
