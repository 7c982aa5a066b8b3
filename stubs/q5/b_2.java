// Stand-in for play-services ObjectWrapper (obfuscated name q5.b_2): wraps one object.
package q5;

public class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
