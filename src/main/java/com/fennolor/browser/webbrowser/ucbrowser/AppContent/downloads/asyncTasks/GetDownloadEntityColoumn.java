/*
 * Runs in two steps. doInBackground guesses a file name, builds the task aimed at the
 * IndianBrowserDownloads folder of external storage, and scans every stored task for the same url,
 * returning null on a match. onPostExecute, on the main thread, turns a non-null result into a
 * DownloadEntity and starts InsertDownloadEntity with it. The update DAO and the repository are
 * only passed on to that second task.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.webkit.URLUtil;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.DownloadProperties;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.DownloadTaskContent;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadEntityDao;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadEntity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.uriSerializer.FileDeserializer;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.uriSerializer.UriDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import com.liulishuo.okdownload.DownloadTask;

/**
 * Builds a DownloadTask object for the request and inserts it through InsertDownloadEntity, unless a stored
 * row already has an equal url.
 */
public class GetDownloadEntityColoumn extends AsyncTask<DownloadTaskContent, Void, DownloadProperties> {
    private DownloadEntityDao downloadEntityDao;
    private DownloadUpdateDao downloadUpdateDao;
    private DownloadRepository downloadRepository;

    public GetDownloadEntityColoumn(DownloadEntityDao downloadEntityDao, DownloadUpdateDao downloadUpdateDao, DownloadRepository downloadRepository) {
        this.downloadEntityDao=downloadEntityDao;
        this.downloadUpdateDao=downloadUpdateDao;
        this.downloadRepository =downloadRepository;

    }

    @Override
    public DownloadProperties doInBackground(DownloadTaskContent... downloadTaskContents) {
        String fileName = URLUtil.guessFileName(downloadTaskContents[0].getUrl(),downloadTaskContents[0].getContentDisposition(), downloadTaskContents[0].getMimetype());
        String url = downloadTaskContents[0].getUrl();
        // The parent folder and the guessed name together fix where the file is written.
        final DownloadTask downloadTask = new DownloadTask(url, Uri.fromFile(new File(String.valueOf(Environment.getExternalStorageDirectory()) + File.separator+"IndianBrowserDownloads")),10, 8192, 32768, 65536, 3000, true, 1000, null,fileName, false, false,null);
        DownloadProperties downloadProperties = new DownloadProperties(downloadTaskContents[0], downloadTask);
        // Each element is a stored task serialized as JSON; an empty array means nothing is
        // stored, so no comparison is needed.
        String[] downloadEntityColoumn= downloadEntityDao.getDownloadEntityColoumn();
        if (downloadEntityColoumn.length==0){
            return new DownloadProperties(downloadTaskContents[0], downloadTask);
        }else {
            // The Gson instance is built once and reused for every stored element.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Uri.class, new UriDeserializer());
            gsonBuilder.registerTypeAdapter(File.class, new FileDeserializer());
            Gson gson = gsonBuilder.create();
            // a task with the same url is already stored
            for (int i=0;i<downloadEntityColoumn.length;i++){
                DownloadTask task =gson.fromJson(downloadEntityColoumn[i],DownloadTask.class);
                // The comparison is an exact string match, so urls differing only in case or a
                // trailing slash count as different.
                if (downloadTask.getUrl().equals(task.getUrl())) {
                    return null;
                }
            }
            return new DownloadProperties(downloadTaskContents[0], downloadTask);
        }
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    @Override
    public void onPostExecute(DownloadProperties downloadProperties) {
        super.onPostExecute(downloadProperties);
       // A null result, meaning a duplicate url, ends the chain without inserting anything.
       if (downloadProperties!=null){
          // The entity takes its file name from the task, so it matches the guessed name, and its
          // other columns from the request.
          DownloadEntity downloadEntity = new DownloadEntity(downloadProperties.getDownloadTask().getFilename(),downloadProperties.getDownloadTask(), downloadProperties.getDownloadTaskContent().getUrl(),downloadProperties.getDownloadTaskContent().getUserAgent(), downloadProperties.getDownloadTaskContent().getContentDisposition(), downloadProperties.getDownloadTaskContent().getMimetype(), downloadProperties.getDownloadTaskContent().getContentLength());
          // InsertDownloadEntity is started from the main thread, as AsyncTask.execute requires.
          InsertDownloadEntity insertDownloadEntity= new InsertDownloadEntity(downloadUpdateDao,downloadEntityDao,downloadRepository);
          insertDownloadEntity.execute(downloadEntity);
       }
    }
}
