/*
 * Cancels every running download. It reads the pause, finished and id columns from the update DAO
 * and cancels the task of each unfinished row whose pause flag is false. A cancelled task reaches
 * DownloadListeners.taskEnd with CANCELED, which sets the flag to true so StartAllAsyncTask can
 * resume that row.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks;

import android.os.AsyncTask;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;

public class StopAllAsyncTask extends AsyncTask<Void, Void, Void> {
    public DownloadRepository downloadRepository;

    public StopAllAsyncTask(DownloadRepository downloadRepository) {
        this.downloadRepository = downloadRepository;
    }

    @Override
    public Void doInBackground(Void... voids) {
        boolean[] pauseResumeList = this.downloadRepository.getDownloadUpdateDao().getPauseResumeStatusColoumn();
        boolean[] downloadFinishedList = this.downloadRepository.getDownloadUpdateDao().getDownloadFinishedStatusColoumn();
        int[] idList = this.downloadRepository.getDownloadUpdateDao().getIdColoumn();
        // This uses the same length guard as StartAllAsyncTask. If the pause and finished columns
        // differ in size, nothing is cancelled and the task returns.
        if (pauseResumeList.length == downloadFinishedList.length) {
            for (int i = 0; i < pauseResumeList.length; i++) {
                if (!downloadFinishedList[i] && pauseResumeList[i] == false)
                    this.downloadRepository.getDownloadEntity(idList[i]).getDownloadTask().cancel();
            }
        }


        return null;
    }
}
