package com.fennolor.browser.webbrowser.ucbrowser.SplashExit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import r9.g2_2;

import ads.AdApplication;

/**
 * Application entry point. It configures the g2_2 builder and then initializes g2_2 with the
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

        String sdkValue = g2_2.a;
        g2_2.g_2 builder = new g2_2.g_2(this, null);
        builder.b = new g2_2.l_2() {
        };
        builder.e = g2_2.n_2.Notification;
        builder.d = true;
        // The builder must be published in g2_2.H before initialization, because the init call
        // below reads its fields back from H.
        g2_2.H = builder;
        Context context = builder.a;
        // The context is taken from builder.a and then cleared from it, so the builder no longer
        // holds on to the application context.
        builder.a = null;
        // A missing meta-data bundle or any failure inside initialization is caught and only
        // printed, so app startup always continues.
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // the stored project number carries a 4-character prefix
            String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            g2_2.g_2 initBuilder = g2_2.H;
            g2_2.t(context, senderId, appId, initBuilder.b, initBuilder.c);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
