/*
 * Thread factory whose threads lower their own priority to Android's background level before they
 * run the submitted task.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.downloadUpdateThreadFactory;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the repository's database-update threads, each at background priority.
 */
public class PriorirtyThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                // Set inside the new thread because Process.setThreadPriority with no thread id
                // applies to the calling thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }
        });
    }
}
