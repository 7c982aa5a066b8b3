package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import network.RequestHelper;
import network.ResponseError;

/**
 * This listener holds no state and hands each error to MainActivity's running-text error handler.
 * One shared instance is enough.
 */
public final class MainActivityRunningTextErrorListener implements RequestHelper.ErrorListener {

    public static final MainActivityRunningTextErrorListener INSTANCE = new MainActivityRunningTextErrorListener();

    private MainActivityRunningTextErrorListener() {
    }

    @Override
    public final void onErrorResponse(ResponseError it) {
        MainActivity._lambda$getRunningText$28(it);
    }
}
