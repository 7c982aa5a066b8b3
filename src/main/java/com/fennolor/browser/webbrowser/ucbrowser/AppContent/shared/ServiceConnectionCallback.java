package com.fennolor.browser.webbrowser.ucbrowser.AppContent.shared;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Receives connection events from ServiceConnection. Implementations should not rely on being
 * called: the connection drops events once the implementer has been collected.
 */
public interface ServiceConnectionCallback {
    /**
     * Called when the service is connected.
     * @param client a CustomTabsClient
     */
    void onServiceConnected(CustomTabsClient client);
    /**
     * Called when the service is disconnected.
     */
    void onServiceDisconnected();
}
