// Stand-in for play-services Preconditions (obfuscated name g5.a_2): l = checkNotNull.
package g5;

public final class a_2 {
    public static <T> T l(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
