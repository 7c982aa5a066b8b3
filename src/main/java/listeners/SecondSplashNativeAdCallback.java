/*
 * Native ad callback that switches the tv_ads view of S_SecondSplashActivity: shown when an ad is
 * displayed, removed from the layout when loading fails.
 */
package listeners;

import android.view.View;

import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_SecondSplashActivity;

import ads.AdManager;

/** Shows the hub's "Ad" label with a loaded native ad and hides it when the load fails. */
public class SecondSplashNativeAdCallback implements AdManager.NativeAdCallback {
    public final S_SecondSplashActivity activity;

    public SecondSplashNativeAdCallback(S_SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow() {
        activity.findViewById(R.id.tv_ads).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdError() {
        // GONE rather than INVISIBLE, so the label takes no space when there is no ad.
        activity.findViewById(R.id.tv_ads).setVisibility(View.GONE);
    }
}
