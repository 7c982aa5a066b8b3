// Stand-in for Google Mobile Ads LoadAdError (obfuscated name n4.m_2): field b is the message.
package n4;

public class m_2 extends a_2 {
    public m_2(int code, String message) {
        super(code, message);
    }
}
