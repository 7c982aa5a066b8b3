/*
 * A plain holder with public mutable fields and no validation.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model;

/**
 * One DOWNLOADINFO row: id, FILE, URL, PROGRESSSIZE, TOTALSIZE, DOWNLOADINGSIZE.
 */
public class DownloadDataModel {
    public int id;
    public String fileName;
    public String url;
    public int progressSize;
    public int totalSize;
    /**
     * Kept apart from progressSize; the code here does not relate the two.
     */
    public int downloadingSize;

    public DownloadDataModel(int id, String fileName, String url, int progressSize, int totalSize, int downloadingSize) {
        this.id = id;
        this.fileName = fileName;
        this.url = url;
        this.progressSize = progressSize;
        this.totalSize = totalSize;
        this.downloadingSize = downloadingSize;
    }
}
