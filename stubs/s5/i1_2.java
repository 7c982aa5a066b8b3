// Stand-in for the Google Mobile Ads ad-request builder data (obfuscated name s5.i1_2): d = test devices.
package s5;

import java.util.HashSet;
import java.util.Set;

public class i1_2 {
    public final Set<String> d = new HashSet<>();
}
