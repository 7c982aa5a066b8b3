package ads;

import com.pesonal.adsdk.AppOpenManager;

public class AppOpenCallback extends n4.l_2 {
    public final AppOpenManager appOpenManager;

    @Override
    public void a() {
        // Clears the used ad and flag before fetchAd, so the next ad can load and show.
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override
    public void c() {
        appOpenManager.isShowingAd = true;
    }

    public AppOpenCallback(com.pesonal.adsdk.AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void b(n4.a_2 loadAdError) {
    }
}
