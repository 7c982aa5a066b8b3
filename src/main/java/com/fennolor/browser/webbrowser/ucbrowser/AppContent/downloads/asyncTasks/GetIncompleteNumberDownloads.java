/*
 * Counts, on a background thread, the downloads not yet finished by reading the finished-status
 * column of the update table and counting its false entries.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks;

import android.os.AsyncTask;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;

public class GetIncompleteNumberDownloads extends AsyncTask<Void, Void, Integer> {
   public DownloadRepository downloadRepository;

    public GetIncompleteNumberDownloads(DownloadRepository downloadRepository) {
        this.downloadRepository =downloadRepository;
    }

    @Override
    public Integer doInBackground(Void... voids) {
        int  incompleteDownloads=0;
        boolean[] downloadFinishedStatusColoumn= downloadRepository.getDownloadUpdateDao().getDownloadFinishedStatusColoumn();
        // For a column of {true, false, false} the count is 2; an empty column gives 0.
        for (int i=0;i<downloadFinishedStatusColoumn.length;i++){
            if (!downloadFinishedStatusColoumn[i]){
                incompleteDownloads++;
            }
        }
        return incompleteDownloads;
    }
}
