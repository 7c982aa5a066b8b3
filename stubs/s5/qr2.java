// Stand-in for the Google Mobile Ads wrapper of an AdListener (obfuscated name s5.qr2).
package s5;

public class qr2 {
    public final n4.c_2 a;

    public qr2(n4.c_2 listener) {
        this.a = listener;
    }
}
