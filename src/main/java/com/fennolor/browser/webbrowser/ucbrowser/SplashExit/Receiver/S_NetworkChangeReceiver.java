/*
 * Reacts to a broadcast by reloading the splash or exit screen that created it. The activity
 * passed to the constructor is tested by type, and its own loading code runs; for the second
 * splash, the receiver loads the ads and fills the more-apps list itself. Neither the context
 * argument nor the intent is read, so every broadcast it gets, connected or not, triggers a
 * reload.
 */
package com.fennolor.browser.webbrowser.ucbrowser.SplashExit.Receiver;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_ExitActivity;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_FirstSplashActivity;
import com.fennolor.browser.webbrowser.ucbrowser.SplashExit.activities.S_SecondSplashActivity;

import java.util.Collections;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.content.BroadcastReceiver;

import adapters.MoreAppsAdapter;
import ads.AdLoadListener;
import ads.AdManager;
import listeners.SecondSplashAdListener;
import listeners.SecondSplashNativeAdCallback;

public class S_NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * The activity that registered this receiver; its runtime type picks the branch in onReceive,
     * and a null or unmatched value makes onReceive do nothing.
     */
    public Context context;

    /**
     * Leaves context null, so a receiver made this way ignores every broadcast.
     */
    public S_NetworkChangeReceiver() {
    }

    public S_NetworkChangeReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        if (this.context instanceof S_FirstSplashActivity) {
            ((S_FirstSplashActivity) this.context).loadApps();
            return;
        }
        if (this.context instanceof S_SecondSplashActivity) {
            // The callback is set on the shared AdManager before the interstitial load begins, and
            // AdLoadListener is given that same manager.
            final AdManager adManager = AdManager.getInstance((S_SecondSplashActivity) this.context);
            adManager.adCallback = new SecondSplashAdListener((S_SecondSplashActivity) this.context);
            InterstitialAd.load((S_SecondSplashActivity) this.context, AdManager.admobInterstitialId, new AdRequest.Builder().build(), new AdLoadListener(adManager));
            AdManager.getInstance((S_SecondSplashActivity) this.context).loadNativeAd(((S_SecondSplashActivity) this.context).findViewById(R.id.native_ad_container), new SecondSplashNativeAdCallback((S_SecondSplashActivity) this.context), AdManager.facebookNativeId);
            ((S_SecondSplashActivity) this.context).splashApps = AdManager.getInstance((S_SecondSplashActivity) this.context).getMoreAppList();
            // The list is shuffled in place, so each reload shows the apps in a new order.
            Collections.shuffle(((S_SecondSplashActivity) this.context).splashApps);
            if (((S_SecondSplashActivity) this.context).splashApps.size() > 0) {
                ((S_SecondSplashActivity) this.context).noInternetLayout.setVisibility(View.GONE);
                ((S_SecondSplashActivity) this.context).moreAppsLayout.setVisibility(View.VISIBLE);
                ((S_SecondSplashActivity) this.context).appAdapter = new MoreAppsAdapter((S_SecondSplashActivity) this.context, R.layout.s_applist_item_1, ((S_SecondSplashActivity) this.context).splashApps, (int) (((S_SecondSplashActivity) this.context).getResources().getDisplayMetrics().widthPixels / 3.2), ViewGroup.LayoutParams.WRAP_CONTENT);
                ((S_SecondSplashActivity) this.context).recyclerView.setAdapter(((S_SecondSplashActivity) this.context).appAdapter);
                return;
            }
            ((S_SecondSplashActivity) this.context).moreAppsLayout.setVisibility(View.GONE);
            ((S_SecondSplashActivity) this.context).noInternetLayout.setVisibility(View.VISIBLE);
        } else if (this.context instanceof S_ExitActivity) {
            ((S_ExitActivity) this.context).loadApps();
        }
    }
}
