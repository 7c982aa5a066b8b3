package ads;

import android.view.ViewGroup;

public class AdContainerListener implements a5.b_2.b_3 {
    public final ViewGroup container;

    public AdContainerListener(AdManager adManager, ViewGroup nativeAdContainerNew) {

        this.container = nativeAdContainerNew;
    }

}
