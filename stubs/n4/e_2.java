// Stand-in for Google Mobile Ads AdLoader (obfuscated name n4.e_2): a = request factory, b = context, c = the loader.
package n4;

import android.content.Context;

public class e_2 {
    public final s5.xr2 a;
    public final Context b;
    public final s5.x1_2 c;

    public e_2(Context context, s5.x1_2 loader, s5.xr2 requestFactory) {
        this.a = requestFactory;
        this.b = context;
        this.c = loader;
    }
}
