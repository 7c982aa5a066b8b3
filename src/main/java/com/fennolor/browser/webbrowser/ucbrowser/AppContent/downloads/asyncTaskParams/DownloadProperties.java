/*
 * Serves as the result type of GetDownloadEntityColoumn's background step, carrying the request
 * and its task on to onPostExecute, and is also built inside InsertDownload before the entity row
 * is made.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams;

import com.liulishuo.okdownload.DownloadTask;

/**
 * Pairs the request content with the DownloadTask object built from it. Both fields can be replaced after
 * construction.
 */
public class DownloadProperties {

    /**
     * Holds the url, user agent, content disposition, mime type and content length that become the
     * DownloadEntity columns.
     */
    private DownloadTaskContent downloadTaskContent;
    private DownloadTask downloadTask;

    public DownloadProperties(DownloadTaskContent downloadTaskContent, DownloadTask downloadTask) {
        this.downloadTaskContent = downloadTaskContent;
        this.downloadTask = downloadTask;
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    public DownloadTaskContent getDownloadTaskContent() {
        return downloadTaskContent;
    }

    public void setDownloadTask(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    public void setDownloadTaskContent(DownloadTaskContent downloadTaskContent) {
        this.downloadTaskContent = downloadTaskContent;
    }
}
