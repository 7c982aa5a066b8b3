// Stand-in for the Google Mobile Ads flag definitions (obfuscated name s5.d3_2): a flag is a name and its default.
package s5;

import android.content.Context;

public class d3_2 {
    public static final d3_2 Y2 = new d3_2("gads:init:wait_for_service", false);
    public final String a;
    public final boolean b;

    public d3_2(String name, boolean defaultValue) {
        this.a = name;
        this.b = defaultValue;
    }

    public static void a(Context context) {
        vs2.j.f.c = context.getApplicationContext();
    }
}
