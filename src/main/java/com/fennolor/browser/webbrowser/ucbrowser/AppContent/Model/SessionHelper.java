/*
 * Keeps the current Custom Tabs session in a static weak reference, so any code can fetch it
 * without keeping it from being garbage collected.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.lang.ref.WeakReference;

import androidx.browser.customtabs.CustomTabsSession;

public class SessionHelper {

    private static WeakReference<CustomTabsSession> sCurrentSession;


    public static CustomTabsSession getCurrentSession(){
        // Returns null before any set call and after the session has been collected.
        return sCurrentSession == null ? null : sCurrentSession.get();
    }


    public static void setCurrentSession(CustomTabsSession session){
        sCurrentSession = new WeakReference<>(session);
    }


}
