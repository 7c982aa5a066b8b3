/*
 * Handles the retry tap on the splash screen. When connected, it retries if the app requires
 * internet and otherwise moves on. When offline, it opens the system settings screen.
 */
package ads;

import android.content.Intent;
import android.view.View;

import com.pesonal.adsdk.ADS_SplashActivity;

public class RetryClickListener implements View.OnClickListener {
    public final ADS_SplashActivity splashActivity;
    public final SplashNavigator callback;

    public RetryClickListener(ADS_SplashActivity splashActivity, SplashNavigator callback) {

        this.splashActivity = splashActivity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        // isConnected is written by the once-a-second polling runnables, so it reflects a check
        // made up to about a second earlier.
        if (splashActivity.isConnected) {
            if (ADS_SplashActivity.needInternet) {
                callback.retry();
            } else {
                callback.proceed();
            }
        } else {
            // No connection: let the user open the system settings
            splashActivity.startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 0);
        }
    }
}
