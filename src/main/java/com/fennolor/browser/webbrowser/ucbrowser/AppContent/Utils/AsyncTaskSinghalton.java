/*
 * Provides one shared, lazily created holder for a list of DownloadFileAsynkTask objects, so
 * separate parts of the app can register tasks and later read or replace the same list.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.asynktask.DownloadFileAsynkTask;

import java.util.ArrayList;

public class AsyncTaskSinghalton {

    private static AsyncTaskSinghalton instance;
    private ArrayList<DownloadFileAsynkTask> asyncTasks = new ArrayList<>();

    private AsyncTaskSinghalton() {
    }

    public static AsyncTaskSinghalton getInstance() {
        if (instance == null) {
            instance = new AsyncTaskSinghalton();
        }
        return instance;
    }

    public void addAsyncTask(DownloadFileAsynkTask asyncTask) {
        asyncTasks.add(asyncTask);
    }

    /**
     * Returns the live list and not a copy, so changes made by one caller are seen by every other
     * user of the instance.
     */
    public ArrayList<DownloadFileAsynkTask> getAsyncTasks() {
        return asyncTasks;
    }

    /**
     * Replaces the whole list, so later addAsyncTask calls add to the new list and tasks in the
     * old list are no longer reachable here.
     */
    public void setAsyncTasks(ArrayList<DownloadFileAsynkTask> asyncTasks) {
        this.asyncTasks = asyncTasks;
    }
}
