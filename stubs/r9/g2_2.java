// Stand-in for the OneSignal push SDK 3.x (obfuscated name r9.g2_2): keeps the init values; no push server is reached.
package r9;

import android.content.Context;

public class g2_2 {
    public static String a = "java";
    public static g_2 H;
    public static Context appContext;
    public static String senderId;
    public static String appId;
    public static l_2 openedHandler;

    public static void t(Context context, String googleProjectNumber, String oneSignalAppId, l_2 notificationOpenedHandler, Object notificationReceivedHandler) {
        appContext = context.getApplicationContext();
        senderId = googleProjectNumber;
        appId = oneSignalAppId;
        openedHandler = notificationOpenedHandler;
    }

    /** OneSignal.Builder: a = context, b = opened handler, c = received handler, d = unsubscribe when notifications are off, e = in-focus display. */
    public static class g_2 {
        public Context a;
        public l_2 b;
        public Object c;
        public boolean d;
        public n_2 e;

        public g_2(Context context, Object unused) {
            this.a = context;
        }
    }

    /** OneSignal.NotificationOpenedHandler. */
    public interface l_2 {
    }

    /** OneSignal.OSInFocusDisplayOption. */
    public enum n_2 {
        None, InAppAlert, Notification
    }
}
