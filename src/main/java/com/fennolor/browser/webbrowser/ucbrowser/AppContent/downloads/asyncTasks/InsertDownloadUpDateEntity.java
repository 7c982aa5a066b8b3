/*
 * Inserts one download update entity through the repository's update DAO on a background thread
 * and returns nothing.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;

import java.lang.ref.WeakReference;

public class InsertDownloadUpDateEntity extends AsyncTask<DownloadUpdateEntity,Void,Void> {
     public DownloadRepository downloadRepository;
    public WeakReference<Context> contextWeakReference;

    public InsertDownloadUpDateEntity(DownloadRepository downloadRepository, WeakReference<Context> context) {
        this.downloadRepository=downloadRepository;
        this.contextWeakReference=context;
    }

    @Override
    public Void doInBackground(DownloadUpdateEntity... downloadUpdateEntities) {
        // Only the first argument is inserted and extra ones are ignored. If no argument is
        // passed, indexing [0] throws ArrayIndexOutOfBoundsException.
        downloadRepository.getDownloadUpdateDao().insertDownloadUpdateEntity(downloadUpdateEntities[0]);
        return null;
    }

}
