// Stand-in for Google Mobile Ads VideoOptions and its Builder (obfuscated names n4.s_2, n4.s_2.a_2).
package n4;

public class s_2 {
    public s_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
