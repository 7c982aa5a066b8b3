/*
 * Passes Custom Tabs service events on to a ServiceConnectionCallback: a connection hands over the
 * CustomTabsClient through onServiceConnected, and a disconnection calls onServiceDisconnected.
 * Each event looks the callback up again through the weak reference.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.shared;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public class ServiceConnection extends CustomTabsServiceConnection {
       private WeakReference<ServiceConnectionCallback> mConnectionCallback;
        public ServiceConnection(ServiceConnectionCallback connectionCallback) {
            // A weak reference to the ServiceConnectionCallback to avoid leaking it.
            mConnectionCallback = new WeakReference<>(connectionCallback);
        }
        @Override
        public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
            // If the callback has been garbage collected, get() returns null and the event is
            // dropped without error.
            ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
            if (connectionCallback != null) connectionCallback.onServiceConnected(client);
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
            if (connectionCallback != null) connectionCallback.onServiceDisconnected();
        }
}
