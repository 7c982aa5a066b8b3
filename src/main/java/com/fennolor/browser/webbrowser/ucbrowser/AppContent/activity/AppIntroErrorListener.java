/*
 * A single shared Volley error listener whose handler does nothing, so a failed request using it
 * ends silently.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AppIntroErrorListener implements Response.ErrorListener {

    public static final AppIntroErrorListener INSTANCE = new AppIntroErrorListener();

    private AppIntroErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError responseError) {
    }
}
