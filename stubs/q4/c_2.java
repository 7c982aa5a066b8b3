// Stand-in for Google Mobile Ads NativeAdOptions and its Builder (obfuscated names q4.c_2, q4.c_2.a_2; e = video options).
package q4;

public class c_2 {
    public final n4.s_2 a;

    public c_2(a_2 builder) {
        this.a = builder.e;
    }

    public static class a_2 {
        public n4.s_2 e;
    }
}
