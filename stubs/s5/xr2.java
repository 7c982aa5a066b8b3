// Stand-in for the Google Mobile Ads ad-request parcel factory (obfuscated name s5.xr2).
package s5;

import android.content.Context;

public class xr2 {
    public static final xr2 a = new xr2();

    public j1_2 a(Context context, j1_2 request) {
        return request;
    }
}
