/*
 * Deletes, on a background thread, the file stored under the given entity id in the
 * IndianBrowserDownloads folder of external storage, leaving the entity row in the database.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks;

import android.os.AsyncTask;
import android.os.Environment;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadEntityDao;

import java.io.File;

public class DeleteIncompleteFile extends AsyncTask<Integer, Void, Boolean> {
    private DownloadEntityDao downloadEntityDao;

    public DeleteIncompleteFile(DownloadEntityDao downloadEntityDao) {
        this.downloadEntityDao = downloadEntityDao;
    }

    @Override
    public Boolean doInBackground(Integer... integers) {
        String fileName= downloadEntityDao.getDownloadName(integers[0]);
        File file= new File(String.valueOf(Environment.getExternalStorageDirectory())+ File.separator+"IndianBrowserDownloads/"+fileName);
        // The result is File.delete's outcome when the file exists; with no file at that path the
        // method ends in false.
        if (file.exists()) {
            return file.delete();
        } else if (file.exists()) {
            return null;
        }
        return false;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
    }
}
