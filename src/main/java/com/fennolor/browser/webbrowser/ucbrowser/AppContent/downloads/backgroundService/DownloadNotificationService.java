/*
 * Runs downloads as a foreground service with one custom notification that carries StartAll,
 * StopAll and Exit actions. onCreate builds the repository, shows the notification through
 * startForeground and registers a ServiceReceiver for the "service broadcast" intents that those
 * actions send. onStartCommand turns a "download information" intent into an InsertDownload task,
 * and bound clients reach the service through MyBinder. The order of steps in onCreate matters,
 * because building the notification reads both the repository and NotificationAction's static
 * context.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.DownloadActivity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.DownloadTaskContent;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks.InsertDownload;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;
import com.fennolor.browser.webbrowser.ucbrowser.R;

public class DownloadNotificationService extends Service {
    public String TAG = "DownloadNotificationService";
    /**
     * Holds the last builder made by getStartingNotificationBuilder.
     */
    public NotificationCompat.Builder mBuilder;
    public MyBinder myBinder;
    public DownloadRepository downloadRepository;
    public NotificationManager notificationManager;
    public ServiceReceiver serviceReceiver;
    /**
     * Replaced on each notification build, while ServiceReceiver keeps the instance that existed
     * when the receiver was created.
     */
    public RemoteViews remoteViews;
    /**
     * startForeground, updateNotification and onDestroy all use this id, so they act on one
     * notification.
     */
    private static final int NOTIFICATION_ID = 95;

    public DownloadNotificationService() {
        // The binder is made once in the constructor, so onBind returns the same instance to every
        // client.
        this.myBinder = new MyBinder(this);
    }

    public DownloadRepository getDownloadRepository() {
        return this.downloadRepository;
    }

    /**
     * Recreates the channel, the custom view and the builder on each call, and fills the
     * queue_length text with noOfDownloadCounts. showNotification calls it at startup and
     * updateNotification calls it for later status changes.
     */
    public Notification getStartingNotificationBuilder(String channelId, String noOfDownloadCounts) {
        //build a notification which is passed to the start foreground;
        NotificationAction.settingNotiFicationChannel(channelId);
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_layout);
        this.downloadRepository.getIncompeleteNumberDownloads().intValue();
        remoteViews.setTextViewText(R.id.queue_length, noOfDownloadCounts);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setShowWhen(false);
        builder.addAction(R.drawable.play_button_onclick, "StartAll", NotificationAction.startAllIntent());
        builder.addAction(R.drawable.pause_button_onclick, "StopAll", NotificationAction.stopAllIntent());
        builder.addAction(R.drawable.settings, "Exit", NotificationAction.exitIntent());
        // Tapping the notification opens DownloadActivity. FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and later.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, DownloadActivity.class), PendingIntent.FLAG_IMMUTABLE));
        builder.setCustomContentView(remoteViews);
        // One RemoteViews serves both the collapsed and expanded layouts, inside the decorated
        // custom view style set below.
        builder.setCustomBigContentView(remoteViews);
        NotificationCompat.Style notificationStyle = new NotificationCompat.DecoratedCustomViewStyle();
        builder.setStyle(notificationStyle);
        builder.setContentTitle("DownloadFragment");
        builder.setContentText("Service");
        this.mBuilder = builder;
        return builder.build();
    }

    public void updateNotification(String status) {
        Context context = getApplicationContext();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Posting under NOTIFICATION_ID replaces the foreground notification in place, with status
        // shown as the queue_length text.
        notificationManager.notify(NOTIFICATION_ID, getStartingNotificationBuilder("Indian Browser", status));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.myBinder;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        super.onCreate();
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Must be set before showNotification, because settingNotiFicationChannel and the action
        // intents read this static context.
        NotificationAction.context = getApplicationContext();
        // Created before showNotification, because getStartingNotificationBuilder calls into the
        // repository.
        this.downloadRepository = new DownloadRepository(getApplication());
        String CHANNEL_ID = "Indian Browser";
        showNotification(CHANNEL_ID);
        // Built after showNotification so that remoteViews is already non-null when passed in.
        this.serviceReceiver = new ServiceReceiver(this, remoteViews);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("service broadcast");
        // On API 33 and up, the receiver is registered as not exported and accepts only this app's
        // broadcasts. The action intents set the package explicitly to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.serviceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.serviceReceiver, intentFilter);
        }
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the notification. The unregister call below pairs with the registration in
        // onCreate.
        this.notificationManager.cancel(NOTIFICATION_ID); // to remove this notification;
        unregisterReceiver(serviceReceiver);

    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {  // called for every start request sent to this service

        if (intent.getAction() != null) {
            if (intent.getAction().equals("download information")) {
                String url = intent.getStringExtra("download url");
                String fileName = intent.getStringExtra("download filename");
                String userAgent = intent.getStringExtra("download userAgent");
                String contentDisposition = intent.getStringExtra("download contentDispo");
                String mimetype = intent.getStringExtra("download mimetype");
                // A missing content length defaults to 0.
                long contentLength = intent.getLongExtra("download contentLength", 0);
                InsertDownload insertDownload = new InsertDownload(downloadRepository, fileName, getApplicationContext());
                insertDownload.execute(new DownloadTaskContent(url, userAgent, contentDisposition, mimetype, contentLength));
            }
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so a pending download request is sent again.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public void showNotification(String channelId) {
        String queueLength = "Downloading";
        Notification notification = getStartingNotificationBuilder(channelId, queueLength);
        // Promotes the service to the foreground with "Downloading" as the initial queue text.
        startForeground(NOTIFICATION_ID, notification); //start this service in foreground
    }

}
