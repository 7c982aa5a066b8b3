// Stand-in for the Google Mobile Ads main-thread handler holder (obfuscated name s5.pm).
package s5;

import android.os.Handler;
import android.os.Looper;

public class pm {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
