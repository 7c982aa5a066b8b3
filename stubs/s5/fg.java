// Stand-in for the Google Mobile Ads wrapper of a native-ad-loaded listener (obfuscated name s5.fg).
package s5;

public class fg {
    public final a5.b_2.b_3 a;

    public fg(a5.b_2.b_3 listener) {
        this.a = listener;
    }
}
