// Stand-in for the Google Mobile Ads task that creates an ad-loader builder (obfuscated name s5.qs2).
package s5;

import android.content.Context;

public class qs2 {
    public final String a;

    public qs2(ts2 clientApi, Context context, String adUnitId, cd adapterCreator) {
        this.a = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new p_2(a);
    }
}
