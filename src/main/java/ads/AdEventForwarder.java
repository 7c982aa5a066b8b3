/*
 * Forwards ad events to a NativeAdCallback: a failed load becomes onAdError and an opened ad
 * becomes onAdShow, while all other events keep the AdListener defaults.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdEventForwarder extends AdListener {
    public final AdManager.NativeAdCallback listener;

    public AdEventForwarder(AdManager adManager, AdManager.NativeAdCallback listener) {

        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

        listener.onAdError();
    }

    @Override
    public void onAdOpened() {
        listener.onAdShow();
    }
}
