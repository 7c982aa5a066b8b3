package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams;

import com.liulishuo.okdownload.DownloadTask;

/**
 * Pairs a DownloadTask object with the database id returned when its row was inserted.
 */
public class TaskId {
    public DownloadTask downloadTask;
    public int id;

    public TaskId(DownloadTask downloadTask, int id) {
        this.downloadTask = downloadTask;
        this.id = id;
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    public int getId() {
        return id;
    }
}
