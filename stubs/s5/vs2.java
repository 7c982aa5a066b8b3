// Stand-in for the Google Mobile Ads client singletons (obfuscated name s5.vs2): b = client API, f = flag values.
package s5;

import android.content.Context;

public class vs2 {
    public static final vs2 j = new vs2();
    public final ts2 b = new ts2();
    public final a_3 f = new a_3();

    /** Flag values: no server sends any, so each flag keeps its default. */
    public static class a_3 {
        public Context c;

        public Boolean a(d3_2 flag) {
            return flag.b;
        }
    }
}
