// Stand-in for Google Mobile Ads InterstitialAd: no ad server is reachable, so every load ends in the
// callback's onAdFailedToLoad with the SDK's "no fill" error (code 3), answered on the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill for ad unit " + adUnitId)));
    }

    public abstract void show(Activity activity);
}
