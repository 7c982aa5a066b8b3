/*
 * Resumes every paused, unfinished download. It reads three parallel columns from the update DAO
 * and enqueues each matching task with a fresh DownloadListeners. Position i in each array is
 * treated as the same row.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks;

import android.os.AsyncTask;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService.DownloadListeners;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;

public class StartAllAsyncTask extends AsyncTask<Void, Void, Void> {
    public DownloadRepository downloadRepository;

    public StartAllAsyncTask(DownloadRepository downloadRepository) {
        this.downloadRepository = downloadRepository;

    }

    @Override
    public Void doInBackground(Void... voids) {
        boolean[] pauseResumeList = this.downloadRepository.getDownloadUpdateDao().getPauseResumeStatusColoumn();
        boolean[] downloadFinishedList = this.downloadRepository.getDownloadUpdateDao().getDownloadFinishedStatusColoumn();
        int[] idList = this.downloadRepository.getDownloadUpdateDao().getIdColoumn();
        // The loop runs only when the pause and finished columns have equal length. The id
        // column's length is not compared, so it must line up with the other two.
        if (pauseResumeList.length == downloadFinishedList.length) {
            for (int i = 0; i < pauseResumeList.length; i++) {
                // A true pause flag marks a paused row, which DownloadListeners sets on CANCELED.
                // Finished rows are skipped, and each resumed task gets a new listener tied to the
                // same id.
                if (!downloadFinishedList[i] && pauseResumeList[i] == true) {
                    this.downloadRepository.getDownloadEntity(idList[i]).getDownloadTask().enqueue(new DownloadListeners(idList[i], this.downloadRepository));
                }
            }

        }
        return null;
    }


}
