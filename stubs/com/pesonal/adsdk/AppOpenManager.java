// Stand-in for the ad SDK's app-open ad manager (com.pesonal.adsdk.AppOpenManager): every app-open ad load fails.
package com.pesonal.adsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import ads.AdApplication;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    // Simple names of the activities over which no app-open ad is shown.
    public static List<String> activityNames = new ArrayList<>();
    public Object appOpenAd;
    public boolean isShowingAd;
    public Activity currentActivity;

    public AppOpenManager() {
        AdApplication.instance.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        // No ad server is reachable from this stand-in: the load fails, so no ad is kept.
        appOpenAd = null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        if (!isShowingAd && appOpenAd == null && !activityNames.contains(activity.getClass().getSimpleName())) {
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
