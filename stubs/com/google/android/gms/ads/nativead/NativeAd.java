// Stand-in for Google Mobile Ads NativeAd; no native ad ever loads here, so its listener is never called.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
    }
}
