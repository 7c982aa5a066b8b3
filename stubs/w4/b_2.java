// Stand-in for Google Mobile Ads InterstitialAdLoadCallback (obfuscated name w4.b_2): b = loaded, a = failed to load.
package w4;

public abstract class b_2 {
    public void b(Object interstitialAd) {
    }

    public void a(n4.m_2 loadAdError) {
    }
}
