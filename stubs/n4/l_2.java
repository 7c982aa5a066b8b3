// Stand-in for Google Mobile Ads FullScreenContentCallback (obfuscated name n4.l_2): a = dismissed, b = failed to show, c = shown.
package n4;

public abstract class l_2 {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
