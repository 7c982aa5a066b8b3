/*
 * Handles broadcasts sent to the download notification service and picks an action from the
 * "intent" string extra. The "stopAll" and "startAll" values are passed to the service's download
 * repository, and each ends with a short toast. "exit" stops the downloads and shuts the service
 * down, and "remote" passes the "status" extra to updateNotification; neither shows a toast. Any
 * other value shows a "wrong pending intent" toast. A missing "intent" extra makes the string
 * switch throw a NullPointerException.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

public class ServiceReceiver extends BroadcastReceiver {

    public DownloadNotificationService downloadNotificationService;
    public RemoteViews downloadRemoteViews;

    public ServiceReceiver(DownloadNotificationService downloadNotificationService, RemoteViews downloadRemoteViews) {
        this.downloadNotificationService = downloadNotificationService;
        this.downloadRemoteViews = downloadRemoteViews;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String intentAction = intent.getStringExtra("intent");
        String toastText;

        switch (intentAction) {
            case "stopAll":
                downloadNotificationService.getDownloadRepository().stopAllDownload();
                toastText = "Stop All";
                break;

            case "startAll":
                downloadNotificationService.getDownloadRepository().startAllDownload();
                toastText = "Start All";
                break;

            case "exit":
                // The downloads are stopped synchronously before the foreground notification is
                // removed and the service stops, so none are still running when the service goes
                // away.
                downloadNotificationService.getDownloadRepository().stopAllDownloadSynchronously();
                downloadNotificationService.stopForeground(true);
                downloadNotificationService.stopSelf();
                return;

            case "remote":
                downloadNotificationService.updateNotification(intent.getStringExtra("status"));
                return;

            default:
                toastText = "wrong pending intent";
        }

        Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
    }

}
