// Stand-in for the Google Mobile Ads ad-loader builder (obfuscated name s5.p_2): l3 native listener, S3 options, N1 ad listener, b build.
package s5;

public class p_2 {
    public final String a;
    public fg b;
    public i5_2 c;
    public qr2 d;

    public p_2(String adUnitId) {
        this.a = adUnitId;
    }

    public void l3(fg listener) {
        this.b = listener;
    }

    public void S3(i5_2 options) {
        this.c = options;
    }

    public void N1(qr2 listener) {
        this.d = listener;
    }

    public x1_2 b() {
        return new x1_2(new y1_2(d));
    }
}
