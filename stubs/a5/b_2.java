// Stand-in for Google Mobile Ads NativeAd and NativeAd.OnNativeAdLoadedListener (obfuscated names a5.b_2, a5.b_2.b_3).
package a5;

public class b_2 {
    public interface b_3 {
    }
}
