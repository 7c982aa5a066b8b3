/*
 * A service that does no work, used only for being bound.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.shared;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound by the Custom Tabs browser (CustomTabsHelper.addKeepAliveExtra) while its tab is shown, so
 * this app's process is kept alive meanwhile.
 */
public class KeepAliveService extends Service {
    /**
     * One static Binder, returned for every bind; no methods are exposed through it.
     */
    private static final Binder sBinder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return sBinder;
    }
}
