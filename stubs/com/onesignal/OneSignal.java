// Stand-in for the OneSignal push SDK 3.x: keeps the init values; no push server is reached.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static Builder mInitBuilder;
    public static Context appContext;
    public static String googleProjectNumber;
    public static String appId;
    public static NotificationOpenedHandler notificationOpenedHandler;

    public static void init(Context context, String googleProjectNumber, String oneSignalAppId, NotificationOpenedHandler notificationOpenedHandler, NotificationReceivedHandler notificationReceivedHandler) {
        appContext = context.getApplicationContext();
        OneSignal.googleProjectNumber = googleProjectNumber;
        appId = oneSignalAppId;
        OneSignal.notificationOpenedHandler = notificationOpenedHandler;
    }

    public static class Builder {
        public Context mContext;
        public NotificationOpenedHandler mNotificationOpenedHandler;
        public NotificationReceivedHandler mNotificationReceivedHandler;
        public boolean mUnsubscribeWhenNotificationsAreDisabled;
        public OSInFocusDisplayOption mDisplayOption;

        public Builder(Context context) {
            this.mContext = context;
        }
    }

    public interface NotificationOpenedHandler {
    }

    public interface NotificationReceivedHandler {
    }

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }
}
