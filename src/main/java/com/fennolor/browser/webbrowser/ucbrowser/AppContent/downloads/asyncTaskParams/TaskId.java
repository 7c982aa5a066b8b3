package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams;

import o8.c_2;

/**
 * Pairs a c_2 object with the database id returned when its row was inserted.
 */
public class TaskId {
    public c_2 downloadTask;
    public int id;

    public TaskId(c_2 downloadTask, int id) {
        this.downloadTask = downloadTask;
        this.id = id;
    }

    public c_2 getDownloadTask() {
        return downloadTask;
    }

    public int getId() {
        return id;
    }
}
