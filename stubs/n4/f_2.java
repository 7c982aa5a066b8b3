// Stand-in for Google Mobile Ads AdRequest and AdRequest.Builder (obfuscated names n4.f_2, n4.f_2.a_2).
package n4;

public class f_2 {
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
