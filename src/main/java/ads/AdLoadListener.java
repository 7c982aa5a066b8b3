/*
 * Receives the result of an interstitial load, writes it into the owning AdManager's field, and
 * only then notifies that manager's callback.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoadListener extends InterstitialAdLoadCallback {
    public final AdManager owner;

    public AdLoadListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        owner.admobInterstitialAd = interstitialAd;
        owner.adCallback.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Setting the field to null on failure means code that checks it afterwards finds no ad,
        // not one left over from an earlier load.
        owner.admobInterstitialAd = null;
        owner.adCallback.onAdError();
    }
}
