/*
 * Writes an error flag for one download row off the main thread. The first AsyncBooleanInt
 * supplies both values, as a flag followed by an integer, in the same order DownloadListeners
 * passes them to the repository.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks;

import android.os.AsyncTask;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.AsyncBooleanInt;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;

public class UpdateDownloadErrorStatus extends AsyncTask<AsyncBooleanInt,Void, Void> {
    private DownloadUpdateDao downloadUpdateDao;

    public UpdateDownloadErrorStatus(DownloadUpdateDao downloadUpdateDao) {
        this.downloadUpdateDao = downloadUpdateDao;
    }

    @Override
    public Void doInBackground(AsyncBooleanInt... asyncBooleanInts) {
         this.downloadUpdateDao.updateDownloadErrorStatus(asyncBooleanInts[0].isBooleanArgument(),asyncBooleanInts[0].getIntegerArgument());
        return null;
    }
}
