/*
 * Binder returned by onBind that hands bound clients the service it was built with.
 * CustomServiceConnection casts the IBinder to this type to reach it.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService;

import android.os.Binder;

public class MyBinder extends Binder {
    public DownloadNotificationService downloadNotificationService;

    public MyBinder(DownloadNotificationService downloadNotificationService) {
        this.downloadNotificationService = downloadNotificationService;
    }

    public DownloadNotificationService getDownloadNotificationService() {
        return this.downloadNotificationService;
    }
}
