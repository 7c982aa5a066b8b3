/*
 * A single shared Volley error listener that passes each failed request's error to MainActivity's
 * static onRunningTextError, keeping the handling in that one method.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MainActivityRequestErrorListener implements Response.ErrorListener {

    public static final MainActivityRequestErrorListener INSTANCE = new MainActivityRequestErrorListener();

    private MainActivityRequestErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError it) {
        MainActivity.onRunningTextError(it);
    }
}
