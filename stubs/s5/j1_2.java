// Stand-in for the Google Mobile Ads ad-request data (obfuscated name s5.j1_2).
package s5;

import java.util.HashSet;
import java.util.Set;

public class j1_2 {
    public final Set<String> d;

    public j1_2(i1_2 builder) {
        this.d = new HashSet<>(builder.d);
    }
}
