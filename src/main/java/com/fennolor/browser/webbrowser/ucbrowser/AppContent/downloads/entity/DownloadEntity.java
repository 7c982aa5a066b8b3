/*
 * Mutable record that joins a download's display name and its OkDownload DownloadTask with the
 * request values that started it. All fields are public, and the constructor sets every one except
 * id.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity;

import com.liulishuo.okdownload.DownloadTask;

/**
 * One row of the DownloadEntity table: the request that started a download and its task.
 */
public class DownloadEntity {
    /**
     * Not set by the constructor, so it stays 0 until assigned.
     */
    public int id;
    public String downloadName;
    public DownloadTask downloadTask;
    public String url;
    public String userAgent;
    public String contentDisposition;
    public String mimetype;
    public long contentLength;

    public DownloadEntity(String downloadName, DownloadTask downloadTask, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        this.downloadName = downloadName;
        this.downloadTask = downloadTask;
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimetype = mimetype;
        this.contentLength = contentLength;
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }
}
