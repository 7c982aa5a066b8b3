/*
 * Ad callback for S_SecondSplashActivity whose close and error handlers are both empty, so a
 * closed or failed interstitial leaves the activity as it is.
 */
package listeners;

import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_SecondSplashActivity;

import ads.AdManager;

/** Result of the hub's interstitial load: nothing to change on the screen either way. */
public class SecondSplashAdListener implements AdManager.AdCallback {
    public final S_SecondSplashActivity activity;

    public SecondSplashAdListener(S_SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdError() {
    }
}
