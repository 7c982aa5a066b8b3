// Stand-in for the ad SDK's app-open ad manager (com.pesonal.adsdk.AppOpenManager): every app-open ad load fails.
package com.pesonal.adsdk;

import java.util.ArrayList;
import java.util.List;

public class AppOpenManager {
    // Simple names of the activities over which no app-open ad is shown.
    public static List<String> activityNames = new ArrayList<>();
    public Object appOpenAd;
    public boolean isShowingAd;

    public AppOpenManager() {
        fetchAd();
    }

    public void fetchAd() {
        // No ad server is reachable from this stand-in: the load fails, so no ad is kept.
        appOpenAd = null;
    }
}
