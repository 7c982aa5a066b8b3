/*
 * Reads, on a background thread, the stored file name of the download entity whose id is the first
 * parameter; any further parameters are ignored.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks;

import android.os.AsyncTask;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadEntityDao;

public class DownloadFileName extends AsyncTask<Integer, Void, String> {
private DownloadEntityDao downloadEntityDao;

public DownloadFileName(DownloadEntityDao downloadEntityDao)
{
    this.downloadEntityDao=downloadEntityDao;
}


    @Override
    public String doInBackground(Integer... integers) {
        return downloadEntityDao.getDownloadName(integers[0]);
    }
}
