// Stand-in for the Google Mobile Ads ad loader (obfuscated name s5.y1_2): every request ends in the listener's failure callback.
package s5;

import android.os.Handler;
import android.os.Looper;

public class y1_2 {
    public final qr2 a;

    public y1_2() {
        this(null);
    }

    public y1_2(qr2 listener) {
        this.a = listener;
    }

    public void W(j1_2 request) {
        // No ad server is reachable from this stand-in: the SDK's "no fill" error (code 3).
        if (a != null) {
            new Handler(Looper.getMainLooper()).post(() -> a.a.c(new n4.m_2(3, "No fill")));
        }
    }
}
