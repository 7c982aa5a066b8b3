package ads;

public class AdEventForwarder extends n4.c_2 {
    public final AdManager.NativeAdCallback listener;

    public AdEventForwarder(AdManager adManager, AdManager.NativeAdCallback listener) {

        this.listener = listener;
    }

    @Override
    public void c(n4.m_2 loadAddError) {

        String error = loadAddError.b;
        listener.onAdError();
    }

    @Override
    public void f() {
        listener.onAdShow();
    }
}
