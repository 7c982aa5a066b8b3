/*
 * Static helpers for the service notification that create its channel and build the broadcast
 * PendingIntents for its three actions. Every helper reads the static context, which
 * DownloadNotificationService sets in onCreate, so calling one earlier fails on a null context.
 * Each action sends the "service broadcast" action to this app's package, with an "intent" extra
 * naming startAll, stopAll or exit.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fennolor.browser.webbrowser.ucbrowser.R;

public class NotificationAction {
    public static Context context;
    public static void settingNotiFicationChannel(String channel_id) {
        CharSequence name = context.getString(R.string.channel_name);
        String description = context.getString(R.string.channel_description);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(channel_id, name, importance);
        channel.setDescription(description);
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // Calling this again with an existing channel id does not fail. The system keeps the
        // channel and updates its name and description.
        notificationManager.createNotificationChannel(channel);
    }
    public static PendingIntent startAllIntent() {
        Intent intent = new Intent("service broadcast");
        // An explicit package makes the broadcast reach the receiver that the service registers as
        // not exported.
        intent.setPackage(context.getPackageName());
        intent.putExtra("intent", "startAll");
        // Request codes 45, 46 and 47 keep the three PendingIntents apart. Intent matching ignores
        // extras, so with one shared code FLAG_UPDATE_CURRENT would let the last command overwrite
        // the others.
        return PendingIntent.getBroadcast(context, 45, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent stopAllIntent() {
        Intent intent = new Intent("service broadcast");
        intent.setPackage(context.getPackageName());
        intent.putExtra("intent", "stopAll");
        return PendingIntent.getBroadcast(context, 46, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent exitIntent() {
        Intent intent = new Intent("service broadcast");
        intent.setPackage(context.getPackageName());
        intent.putExtra("intent", "exit");
        return PendingIntent.getBroadcast(context, 47, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
