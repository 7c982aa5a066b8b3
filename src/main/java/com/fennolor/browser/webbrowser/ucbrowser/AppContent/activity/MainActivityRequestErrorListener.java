package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import network.RequestHelper;
import network.ResponseError;

/**
 * This listener holds no state, so a single instance is shared. It passes each error to
 * MainActivity's string-request error handler.
 */
public final class MainActivityRequestErrorListener implements RequestHelper.ErrorListener {

    public static final MainActivityRequestErrorListener INSTANCE = new MainActivityRequestErrorListener();

    private MainActivityRequestErrorListener() {
    }

    @Override
    public final void onErrorResponse(ResponseError it) {
        MainActivity._lambda$makeStringReq$20(it);
    }
}
