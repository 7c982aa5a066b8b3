package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams;

import o8.c_2;

/**
 * Pairs the request content with the c_2 object built from it. Both fields can be replaced after
 * construction.
 */
public class DownloadProperties {

    private DownloadTaskContent downloadTaskContent;
    private c_2 downloadTask;

    public DownloadProperties(DownloadTaskContent downloadTaskContent, c_2 downloadTask) {
        this.downloadTaskContent = downloadTaskContent;
        this.downloadTask = downloadTask;
    }

    public c_2 getDownloadTask() {
        return downloadTask;
    }

    public DownloadTaskContent getDownloadTaskContent() {
        return downloadTaskContent;
    }

    public void setDownloadTask(c_2 downloadTask) {
        this.downloadTask = downloadTask;
    }

    public void setDownloadTaskContent(DownloadTaskContent downloadTaskContent) {
        this.downloadTaskContent = downloadTaskContent;
    }
}
