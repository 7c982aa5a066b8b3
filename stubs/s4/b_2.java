// Stand-in for Google Mobile Ads InitializationStatus (obfuscated name s4.b_2): adapter name to ready state.
package s4;

import java.util.Map;

public interface b_2 {
    Map<String, Boolean> a();
}
