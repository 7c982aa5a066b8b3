package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.asynktask.DownloadFileAsynkTask;

import java.util.ArrayList;

/**
 * Lazily created shared holder. getInstance is unsynchronized, so there is only one instance if it
 * is called from a single thread.
 */
public class AsyncTaskSinghalton {

    private static AsyncTaskSinghalton asyncTaskList;
    private ArrayList<DownloadFileAsynkTask> asyncTasks = new ArrayList<>();

    private AsyncTaskSinghalton() {
    }

    public static AsyncTaskSinghalton getInstance() {
        if (asyncTaskList == null) {
            asyncTaskList = new AsyncTaskSinghalton();
        }
        return asyncTaskList;
    }

    public void addAsyncTask(DownloadFileAsynkTask asynkTask) {
        asyncTasks.add(asynkTask);
    }

    /**
     * Returns the live shared list, not a copy, so callers that modify it change the state every
     * other user sees.
     */
    public ArrayList<DownloadFileAsynkTask> getAsyncTasks() {
        return asyncTasks;
    }

    public void setAsyncTasks(ArrayList<DownloadFileAsynkTask> asyncTasks) {
        this.asyncTasks = asyncTasks;
    }
}
