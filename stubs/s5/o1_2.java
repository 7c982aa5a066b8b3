// Stand-in for the Google Mobile Ads initialization-callback binder (obfuscated name s5.o1_2).
package s5;

public class o1_2 {
    public final p1_2 a;

    public o1_2(p1_2 state) {
        this.a = state;
    }
}
