/*
 * Handles a download request in one background step and reports the outcome as a code. For an http
 * or https url it checks stored tasks for the same url, inserts the entity row and a matching
 * update row, enqueues the task with DownloadListeners and broadcasts, returning 1, or null for a
 * duplicate. For a data: url of an image it decodes the base64 payload and writes it as a JPEG
 * into the IndianBrowserDownloads folder, returning 2 when written and 3 when the file name is
 * taken. Other requests and failures return 4.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.DownloadProperties;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.DownloadTaskContent;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTaskParams.TaskId;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService.DownloadListeners;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadEntity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.uriSerializer.FileDeserializer;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.uriSerializer.UriDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Random;

import com.liulishuo.okdownload.DownloadTask;

public class InsertDownload extends AsyncTask<DownloadTaskContent, Void, Integer> {
    private DownloadRepository downloadRepository;
    /**
     * Name given by the caller and used as the task's file name, unlike GetDownloadEntityColoumn,
     * which guesses one.
     */
    private String fileName;
    private WeakReference<Context> contextWeakReference;

    public InsertDownload(DownloadRepository downloadRepository, String fileName, Context context) {
        this.downloadRepository=downloadRepository;
        this.fileName=fileName;
        contextWeakReference=new WeakReference<>(context);
    }

    @Override
    public Integer doInBackground(DownloadTaskContent... downloadTaskContents) {
        // Any url beginning with "http" takes this branch, https included.
        if (downloadTaskContents[0].getUrl().startsWith("http") || downloadTaskContents[0].getUrl().startsWith("https")) {
            String url = downloadTaskContents[0].getUrl();
            DownloadTask downloadTask = new DownloadTask(url, Uri.fromFile(new File(String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + "IndianBrowserDownloads")), 10, 8192, 32768, 65536, 3000, true, 1000, null, fileName, false, false, null);
            DownloadProperties downloadProperties;
            String[] downloadEntityColoumn = downloadRepository.getDownloadEntityDao().getDownloadEntityColoumn();
            if (downloadEntityColoumn.length == 0) {
                downloadProperties = new DownloadProperties(downloadTaskContents[0], downloadTask);
            } else {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(Uri.class, new UriDeserializer());
                gsonBuilder.registerTypeAdapter(File.class, new FileDeserializer());
                Gson gson = gsonBuilder.create();
                // a task with the same url is already stored
                for (int i = 0; i < downloadEntityColoumn.length; i++) {
                    DownloadTask task = gson.fromJson(downloadEntityColoumn[i], DownloadTask.class);
                    if (downloadTask.getUrl().equals(task.getUrl())) {
                        return null;
                    }
                }
                downloadProperties = new DownloadProperties(downloadTaskContents[0], downloadTask);
            }
            DownloadEntity downloadEntity = new DownloadEntity(downloadProperties.getDownloadTask().getFilename(), downloadProperties.getDownloadTask(), downloadProperties.getDownloadTaskContent().getUrl(), downloadProperties.getDownloadTaskContent().getUserAgent(), downloadProperties.getDownloadTaskContent().getContentDisposition(), downloadProperties.getDownloadTaskContent().getMimetype(), downloadProperties.getDownloadTaskContent().getContentLength());
            // The DAO returns the new row id as a long; it is cast to int and becomes the key of
            // the update row and the listeners.
            TaskId taskId = new TaskId(downloadEntity.getDownloadTask(), (int) downloadRepository.getDownloadEntityDao().insertDownloadEntity(downloadEntity));
            // The update row starts with zero and false values and null for the remaining fields,
            // linked to the entity by its id.
            DownloadUpdateEntity downloadUpdateEntity = new DownloadUpdateEntity(taskId.getId(), null, null, null, null, 0, 0, 0, false, false, false, null, null);
            TaskId updateEntityId = new TaskId(taskId.getDownloadTask(), (int) downloadRepository.getDownloadUpdateDao().insertDownloadUpdateEntity(downloadUpdateEntity));
            // The listeners are given the entity id and the repository, not the update row id.
            DownloadListeners downloadListeners = new DownloadListeners(taskId.getId(), downloadRepository);
            // enqueue hands the task to okdownload, which runs it asynchronously; this method does
            // not wait for it.
            updateEntityId.getDownloadTask().enqueue(downloadListeners);
            // Sent only after both rows are inserted.
            Intent intent = new Intent("service broadcast");
            intent.putExtra("intent", "remote");
            contextWeakReference.get().sendBroadcast(intent);
            return 1;
        } else if (downloadTaskContents[0].getUrl().startsWith("data:")) {
            // For "data:image/png;base64,..." splitting at '/' gives "data:image", and splitting
            // that at ':' gives "image"; any other media type returns 4.
            if (downloadTaskContents[0].getUrl().split("/")[0].split(":")[1].equals("image")) {
                String dataUrl = downloadTaskContents[0].getUrl();
                // The payload is the text after the first comma.
                String base64ImageString = dataUrl.split(",")[1];
                // The image is written as JPEG below, so files are named like "12345.jpg".
                String fileType = "jpg";
                // A payload that is not base64, or that decodes to no bitmap (an SVG), gives 4.
                if (!dataUrl.split(",")[0].endsWith(";base64")) return 4;
                byte[] decodedBytes = Base64.decode(base64ImageString, Base64.DEFAULT);
                Bitmap decodedImage = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                if (decodedImage == null) return 4;
                try {
                    // The folder is not created here; if it is missing, createNewFile throws an
                    // IOException and the method ends in 4.
                    File folder = new File(String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + "IndianBrowserDownloads");
                    Random random = new Random();
                    // nextInt() can be negative, giving names like "-98765.jpg".
                    int randomNumber = random.nextInt();
                    String imageName = String.valueOf(randomNumber);
                    File imageFile = new File(folder, imageName + "." + fileType);
                    // createNewFile returns false when a file of that name already exists, giving
                    // 3 without overwriting it.
                    if (imageFile.createNewFile()) {
                        // try-with-resources closes the stream even if compress or flush throws;
                        // quality 100 is the highest JPEG setting.
                        try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                            decodedImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                        }
                        return 2;
                    } else {
                        return 3;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                return 4;
            }

        } else {

            return 4;
        }
        return 4;
    }

    @Override
    public void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
    }
}
