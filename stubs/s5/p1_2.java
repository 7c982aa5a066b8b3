// Stand-in for the Google Mobile Ads settings singleton that MobileAds.initialize uses (obfuscated name s5.p1_2).
package s5;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class p1_2 {
    private static p1_2 instance;
    public final List<s4.c_2> a = new ArrayList<>();
    public final Object b = new Object();
    public a_3 c;
    public boolean d;
    public boolean e;
    public final Object f = new Object();
    public s4.b_2 g;

    public static p1_2 a() {
        if (instance == null) {
            instance = new p1_2();
        }
        return instance;
    }

    public String b() {
        return "19.8.1";
    }

    public s4.b_2 c() {
        return g;
    }

    public void d(Context context) {
        if (c == null) {
            c = new a_3(context);
        }
    }

    /** The settings manager; no ad service runs behind it, so it only keeps what it is given. */
    public static class a_3 {
        public final Context context;
        public o1_2 callback;
        public cd adapterCreator;

        a_3(Context context) {
            this.context = context;
        }

        public void B2(o1_2 callback) throws android.os.RemoteException {
            this.callback = callback;
        }

        public void q1(cd adapterCreator) {
            this.adapterCreator = adapterCreator;
        }

        public void b() {
        }

        public void r2(String appId, q5.b_2<?> wrapper) {
        }
    }
}
