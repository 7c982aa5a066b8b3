// Stand-in for Google Mobile Ads InterstitialAd (obfuscated name w4.a_2): every load ends in the failure callback.
package w4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public static void a(Context context, String adUnitId, n4.f_2 request, b_2 callback) {
        // No ad server is reachable from this stand-in: the load is answered on the main thread
        // with the SDK's "no fill" error (code 3).
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new n4.m_2(3, "No fill for ad unit " + adUnitId)));
    }

    public void d(Activity activity) {
    }
}
