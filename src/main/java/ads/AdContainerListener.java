/*
 * Holds the view group that a loaded native ad is meant to fill, stored once in a final field.
 */
package ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdContainerListener implements NativeAd.OnNativeAdLoadedListener {
    public final ViewGroup container;

    public AdContainerListener(AdManager adManager, ViewGroup nativeAdContainerNew) {

        this.container = nativeAdContainerNew;
    }

}
