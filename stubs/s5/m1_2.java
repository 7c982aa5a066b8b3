// Stand-in for the Google Mobile Ads task that reports initialization complete (obfuscated name s5.m1_2).
package s5;

public class m1_2 implements Runnable {
    public final p1_2 a;
    public final s4.c_2 b;

    public m1_2(p1_2 state, s4.c_2 listener) {
        this.a = state;
        this.b = listener;
    }

    @Override
    public void run() {
        a.d = false;
        a.e = true;
        a.a.remove(b);
        b.a(a.g);
    }
}
