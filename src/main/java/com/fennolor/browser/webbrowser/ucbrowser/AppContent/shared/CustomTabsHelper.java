/*
 * Two static helpers for opening links in a Custom Tab: one chooses the package to bind, the other
 * adds the keep-alive extra to the launch intent.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.shared;

import android.content.Context;
import android.content.Intent;

import androidx.browser.customtabs.CustomTabsClient;

import java.util.Collections;

/**
 * Picks the browser that serves Custom Tabs (the default browser when it does, else Chrome) and
 * names KeepAliveService in a Custom Tabs intent, so the browser keeps this app alive while its tab
 * is shown.
 */
public class CustomTabsHelper {
    private static final String STABLE_PACKAGE = "com.android.chrome";
    private static final String EXTRA_CUSTOM_TABS_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE";

    /** Null when no installed browser offers the Custom Tabs service. */
    public static String getPackageNameToUse(Context context) {
        // The singleton list is the fallback that CustomTabsClient.getPackageName checks after the
        // default browser.
        return CustomTabsClient.getPackageName(context, Collections.singletonList(STABLE_PACKAGE));
    }

    public static void addKeepAliveExtra(Context context, Intent intent) {
        // The extra holds an explicit intent naming KeepAliveService in this app's own package,
        // which the browser can use to bind it.
        Intent keepAliveIntent = new Intent().setClassName(context.getPackageName(), KeepAliveService.class.getCanonicalName());
        intent.putExtra(EXTRA_CUSTOM_TABS_KEEP_ALIVE, keepAliveIntent);
    }
}
