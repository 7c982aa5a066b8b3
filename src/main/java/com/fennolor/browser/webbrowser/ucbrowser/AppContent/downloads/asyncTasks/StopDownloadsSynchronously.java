/*
 * Runs the same cancellation pass as StopAllAsyncTask but yields Boolean true, which a caller
 * blocking on get() receives once the pass has finished.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks;

import android.os.AsyncTask;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;

public class StopDownloadsSynchronously extends AsyncTask<Void,Void,Boolean> {
    public DownloadRepository downloadRepository;

    public StopDownloadsSynchronously(DownloadRepository downloadRepository) {
        this.downloadRepository = downloadRepository;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        boolean[] pauseResumeList = this.downloadRepository.getDownloadUpdateDao().getPauseResumeStatusColoumn();
        boolean[] downloadFinishedList = this.downloadRepository.getDownloadUpdateDao().getDownloadFinishedStatusColoumn();
        int[] idList = this.downloadRepository.getDownloadUpdateDao().getIdColoumn();
        // Only unfinished, unpaused rows are cancelled. When the column lengths differ, the whole
        // pass is skipped yet the result is still true.
        if (pauseResumeList.length == downloadFinishedList.length) {
            for (int i = 0; i < pauseResumeList.length; i++) {
                if (!downloadFinishedList[i] && pauseResumeList[i] == false)
                    this.downloadRepository.getDownloadEntity(idList[i]).getDownloadTask().cancel();
            }
        }

        return true;
    }
}
