package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

import java.lang.ref.WeakReference;

import o.l_2;

public class SessionHelper {

    /**
     * Held weakly, so the session can be garbage-collected while still stored here.
     */
    private static WeakReference<l_2> sCurrentSession;


    /**
     * Returns null both before any session has been set and after the stored session has been
     * collected.
     */
    public static l_2 getCurrentSession(){
        return sCurrentSession == null ? null : sCurrentSession.get();
    }


    public static void setCurrentSession(l_2 session){
        sCurrentSession = new WeakReference<>(session);
    }


}
