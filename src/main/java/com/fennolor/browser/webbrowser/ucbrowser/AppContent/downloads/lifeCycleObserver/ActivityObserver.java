package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.lifeCycleObserver;

import w0.g_2;
import w0.j_2;
import w0.s_2;

/**
 * Every lifecycle callback has an empty body, so registering this observer changes nothing.
 */
public class ActivityObserver implements j_2 {

    @s_2(g_2.a_2.ON_CREATE)
    public void activityCreating(){

    }

    @s_2(g_2.a_2.ON_START)
    public void activityStarting(){

    }

    @s_2(g_2.a_2.ON_PAUSE)
    public void activityPausing(){

    }

    @s_2(g_2.a_2.ON_RESUME)
    public void activityResuming(){

    }

    @s_2(g_2.a_2.ON_STOP)
    public void activityStopping(){

    }

    @s_2(g_2.a_2.ON_DESTROY)
    public void activityDestroying(){

    }
}
