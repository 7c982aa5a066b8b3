package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * class implementing ServiceConnection
 * this class passes the bound service on to a BinderObject
 */
public class CustomServiceConnection implements ServiceConnection {
    /**
     * Receives both connect and disconnect events, so it must handle a null service.
     */
    public BinderObject binderObject;

    public CustomServiceConnection(BinderObject binderObject) {
        this.binderObject = binderObject;

    }

    /**
     * this method calls when ever binder successfully connected service
     * @param componentName it hold the reference of service
     * @param iBinder iBinder interface keep reference of binder service through which we get
     *                reference of service
     */
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast holds only for the binder from DownloadNotificationService.onBind, which is a
        // MyBinder. Binding any other service through this connection throws ClassCastException.
        MyBinder myBinder = (MyBinder) iBinder;
        boolean isServiceConnected = true;
        DownloadNotificationService service = myBinder.getDownloadNotificationService();
        binderObject.getBinderObject(isServiceConnected, service);
    }

    /**
     * called when the connection to the service is lost
     * @param componentName hold reference of service
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Android calls this only when the service's process is lost, not on a normal unbind.
        binderObject.getBinderObject(false, null);
    }
}
