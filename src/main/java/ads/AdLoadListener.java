package ads;

public class AdLoadListener extends w4.b_2 {
    public final AdManager owner;

    public AdLoadListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void b(Object loadedAd) {
        owner.adListener = (w4.a_2) loadedAd;
        owner.adCallback.onAdLoaded();
    }

    @Override
    public void a(n4.m_2 loadAdError) {
        owner.adListener = null;
        owner.adCallback.onAdError();
    }
}
