/*
 * Tracks an app-open ad's full-screen state on the given manager: being shown sets isShowingAd,
 * while dismissal clears the ad and the flag and then calls fetchAd.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pesonal.adsdk.AppOpenManager;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        appOpenManager.isShowingAd = true;
    }

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    /**
     * A failure to show changes nothing, so isShowingAd and appOpenAd keep their values.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
