// Stand-in for Google Mobile Ads AdListener (obfuscated name n4.c_2): c = failed to load, f = ad event.
package n4;

public abstract class c_2 {
    public void c(m_2 loadAdError) {
    }

    public void f() {
    }
}
