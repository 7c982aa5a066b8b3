/*
 * Creates the blank update row for an entity id and then enqueues the download with a listener
 * bound to that row. This is the second step of adding a download. doInBackground does the insert
 * off the main thread. onPostExecute enqueues the task, so the listener receives the update row's
 * id rather than the entity's id.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks;

import android.os.AsyncTask;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.TaskId;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.okDownloader.DownloadListener;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;

public class InsertDownloadEntityUpdate extends AsyncTask<TaskId, Void, TaskId> {
    private DownloadUpdateDao downloadUpdateDao;
    private DownloadRepository downloadRepository;

    public InsertDownloadEntityUpdate(DownloadUpdateDao downloadUpdateDao, DownloadRepository downloadRepository) {
        this.downloadUpdateDao = downloadUpdateDao;
        this.downloadRepository = downloadRepository;
    }

    @Override
    public TaskId doInBackground(TaskId... taskIds) {
        // The update row takes the entity id from the incoming TaskId as its first field. Every
        // other field starts empty: nulls, zeros and false flags.
        DownloadUpdateEntity downloadUpdateEntity = new DownloadUpdateEntity(taskIds[0].getId(),null,
                null,null,null,
                0,0,0,false,false,
                false,null,null);
        long id=downloadUpdateDao.insertDownloadUpdateEntity(downloadUpdateEntity);

        // The returned TaskId keeps the same download task but now carries the update row's id,
        // narrowed from long to int.
        return new TaskId(taskIds[0].getDownloadTask(),(int)id);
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
        // enqueue starts the download asynchronously. The DownloadListener is built with the
        // repository and the update row id.
        taskId.getDownloadTask().enqueue(new DownloadListener(downloadRepository,taskId.getId()));
    }

   @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
