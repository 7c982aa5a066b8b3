/*
 * Observer with a callback for each activity lifecycle event from create to destroy; every body is
 * empty, so registering it currently has no effect.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.lifeCycleObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ActivityObserver implements LifecycleObserver {

    /**
     * Each annotation binds its method to one lifecycle event when the observer is added to a
     * Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void activityCreating(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void activityStarting(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void activityPausing(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void activityResuming(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void activityStopping(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void activityDestroying(){

    }
}
