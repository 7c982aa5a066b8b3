/*
 * Stores a new download row, then chains a second task that creates its matching update row and
 * starts the download. doInBackground inserts the entity on a worker thread and pairs the returned
 * row id with the entity's download task. onPostExecute then runs on the main thread and hands
 * that pair to InsertDownloadEntityUpdate on the thread pool executor.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks;

import android.os.AsyncTask;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.TaskId;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadEntityDao;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadEntity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;

public class InsertDownloadEntity extends AsyncTask<DownloadEntity,Void, TaskId> {
    private DownloadUpdateDao downloadUpdateDao;
    private DownloadEntityDao downloadEntityDao;
    private DownloadRepository downloadRepository;
    public InsertDownloadEntity(DownloadUpdateDao downloadUpdateDao,DownloadEntityDao downloadEntityDao,DownloadRepository downloadRepository)
    {
        this.downloadUpdateDao=downloadUpdateDao;
        this.downloadEntityDao=downloadEntityDao;
        this.downloadRepository=downloadRepository;
    }

    @Override
    public TaskId doInBackground(DownloadEntity... downloadEntities) {
        // Only the first entity of the varargs is inserted. The long row id returned by the DAO is
        // narrowed to int to fit TaskId.
        long id=downloadEntityDao.insertDownloadEntity(downloadEntities[0]);
        return new TaskId(downloadEntities[0].getDownloadTask(),(int)id);
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    @Override
    public void onCancelled(TaskId taskId) {
        super.onCancelled(taskId);
    }

    @Override
    public void onPostExecute(TaskId taskId) {
        super.onPostExecute(taskId);
        InsertDownloadEntityUpdate insertDownloadEntityUpdate=new InsertDownloadEntityUpdate(downloadUpdateDao,downloadRepository);
        // executeOnExecutor with THREAD_POOL_EXECUTOR runs the update insert in parallel instead
        // of queuing it behind other tasks on AsyncTask's default serial executor.
        insertDownloadEntityUpdate.executeOnExecutor(THREAD_POOL_EXECUTOR,taskId);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
