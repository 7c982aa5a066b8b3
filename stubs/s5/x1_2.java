// Stand-in for the Google Mobile Ads ad-loader wrapper (obfuscated name s5.x1_2).
package s5;

public class x1_2 {
    public final y1_2 a;

    public x1_2(y1_2 loader) {
        this.a = loader;
    }

    public void W(j1_2 request) {
        a.W(request);
    }
}
