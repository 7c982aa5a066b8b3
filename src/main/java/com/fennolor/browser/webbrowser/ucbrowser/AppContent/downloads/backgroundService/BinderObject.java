package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService;

/**
 * Callback for CustomServiceConnection. It is called on every connect and on every lost
 * connection.
 */
public interface BinderObject {
    /**
     * this interface gather service reference
     * @param status true when the service is connected, else false
     * @param downloadNotificationService holds the reference of the service, or null when disconnected
     */
    public void getBinderObject(boolean status, DownloadNotificationService downloadNotificationService);
}
