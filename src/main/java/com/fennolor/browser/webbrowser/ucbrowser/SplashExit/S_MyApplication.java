package com.fennolor.browser.webbrowser.ucbrowser.SplashExit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.onesignal.OneSignal;

import ads.AdApplication;

/**
 * Application entry point. It configures the OneSignal builder and then initializes OneSignal with the
 * sender id and app id taken from the manifest meta-data.
 */
public class S_MyApplication extends AdApplication {
    public Intent intent;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        //get our shared preferences
        boolean nightMode = preferences.getBoolean("NIGHT_MODE", false);

        OneSignal.Builder builder = new OneSignal.Builder(this);
        builder.mNotificationOpenedHandler = new OneSignal.NotificationOpenedHandler() {
        };
        builder.mDisplayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.mUnsubscribeWhenNotificationsAreDisabled = true;
        // The builder must be published in OneSignal.mInitBuilder before initialization, because the init call
        // below reads its fields back from mInitBuilder.
        OneSignal.mInitBuilder = builder;
        Context context = builder.mContext;
        // The context is taken from builder.mContext and then cleared from it, so the builder no longer
        // holds on to the application context.
        builder.mContext = null;
        // A missing meta-data bundle or any failure inside initialization is caught and only
        // printed, so app startup always continues.
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // the stored project number carries a 4-character prefix
            String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            OneSignal.Builder initBuilder = OneSignal.mInitBuilder;
            OneSignal.init(context, senderId, appId, initBuilder.mNotificationOpenedHandler, initBuilder.mNotificationReceivedHandler);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
