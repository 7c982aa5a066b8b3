/*
 * A RemoteViews subclass whose only override passes click pending intents straight to RemoteViews,
 * so it behaves like a plain RemoteViews.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService;

import android.app.PendingIntent;
import android.widget.RemoteViews;

public class NlotificationListener extends RemoteViews {
    public NlotificationListener(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    @Override
    public void setOnClickPendingIntent(int viewId, PendingIntent pendingIntent) {
        super.setOnClickPendingIntent(viewId, pendingIntent);
    }
}
