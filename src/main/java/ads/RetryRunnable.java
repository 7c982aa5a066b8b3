/*
 * Polls connectivity once a second, using the splash activity, views and dialog held by a
 * ConfigResponseListener. It updates isConnected and the status text, and reposts itself on the
 * activity's handler. Unlike InternetPollTask, it shows the dialog whenever the device is offline,
 * without checking needInternet.
 */
package ads;

import com.fennolor.browser.webbrowser.ucbrowser.R;

public class RetryRunnable implements Runnable {

    public final ConfigResponseListener responseListener;

    @Override
    public void run() {

        if (responseListener.splashActivity.isNetworkAvailable()) {
            responseListener.splashActivity.isConnected = true;
            responseListener.statusView.setText(responseListener.activity.getString(R.string.retry));
        } else {
            responseListener.dialog.show();
            responseListener.splashActivity.isConnected = false;
            responseListener.statusView.setText(responseListener.activity.getString(R.string.connect_internet));
        }
        // The repost keeps the loop running for as long as the handler holds it. Nothing in this
        // class ever removes it.
        responseListener.splashActivity.handler.postDelayed(this, 1000);
    }

    public RetryRunnable(ConfigResponseListener responseListener) {

        this.responseListener = responseListener;
    }
}
