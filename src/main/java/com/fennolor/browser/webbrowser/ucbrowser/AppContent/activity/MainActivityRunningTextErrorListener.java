/*
 * A single shared Volley error listener that hands each error unchanged to MainActivity's static
 * onRunningTextError; it holds no state, so one instance serves every request.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MainActivityRunningTextErrorListener implements Response.ErrorListener {

    public static final MainActivityRunningTextErrorListener INSTANCE = new MainActivityRunningTextErrorListener();

    private MainActivityRunningTextErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError it) {
        MainActivity.onRunningTextError(it);
    }
}
