package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import network.RequestHelper;
import network.ResponseError;

/**
 * This listener is stateless, so one shared instance serves every request. It drops errors without
 * acting on them.
 */
public final class AppIntroErrorListener implements RequestHelper.ErrorListener {

    public static final AppIntroErrorListener INSTANCE = new AppIntroErrorListener();

    private AppIntroErrorListener() {
    }

    @Override
    public final void onErrorResponse(ResponseError responseError) {
    }
}
