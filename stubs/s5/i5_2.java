// Stand-in for the Google Mobile Ads native-ad options parcel (obfuscated name s5.i5_2).
package s5;

public class i5_2 {
    public final q4.c_2 a;

    public i5_2(q4.c_2 options) {
        this.a = options;
    }
}
