// Stand-in for a Google Mobile Ads singleton set up with the context at initialization (obfuscated name s5.yc).
package s5;

import android.content.Context;

public class yc {
    public static yc b;
    public Context a;

    public void a(Context context, String appId) {
        this.a = context.getApplicationContext();
    }
}
