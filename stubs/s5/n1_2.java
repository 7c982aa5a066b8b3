// Stand-in for the Google Mobile Ads InitializationStatus implementation (obfuscated name s5.n1_2): no adapters.
package s5;

import java.util.HashMap;
import java.util.Map;

public class n1_2 implements s4.b_2 {
    public final p1_2 b;

    public n1_2(p1_2 state) {
        this.b = state;
    }

    @Override
    public Map<String, Boolean> a() {
        return new HashMap<>();
    }
}
