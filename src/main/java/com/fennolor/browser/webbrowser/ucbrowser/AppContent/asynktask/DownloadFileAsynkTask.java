package com.fennolor.browser.webbrowser.ucbrowser.AppContent.asynktask;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.BrowserFragment1;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into the external download folder and resumes from any partial file already
 * there. Progress goes out by broadcast and into the downloads database.
 */
public class DownloadFileAsynkTask extends AsyncTask<String, String, Void> {

     private int listId;
     private Context mContext;
     private boolean isPausePlay;
    public int id;
    private int downloadedSize = 0;
    private static int bufferLength;
    private int lengthOfFile;

    public DownloadFileAsynkTask(Context context, boolean isPausePlay){
        this.mContext = context;
        this.isPausePlay = isPausePlay;
    }

    public DownloadFileAsynkTask(Context context, boolean isPausePlay, int listPos){
        this.mContext = context;
        this.isPausePlay =isPausePlay;
        this.listId = listPos;

    }

    private void downloadFile(String fileUrl, String fileName) {

        String downloadFolder = Environment.getExternalStorageDirectory() + "/IndianBrowserDownloads/";

        try {
            URL url = new URL(fileUrl);
            HttpURLConnection headConnection = (HttpURLConnection) url.openConnection();
            headConnection.setRequestMethod("HEAD");
            headConnection.disconnect();

            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestMethod("GET");

            File folder = new File(downloadFolder);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            // create a new file, to save the downloaded file
            File file = new File(downloadFolder+fileName);
            // Stops without downloading when the target's canonical path falls outside the
            // download folder, as with a file name containing "../".
            if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                urlConnection.disconnect();
                return;
            }
            if(file.exists()){
                // The existing file's length becomes the resume offset. A 1500-byte partial file
                // sends "Range: bytes=1500-".
                downloadedSize = (int) file.length();
                // explain to server from where to resume download
                urlConnection.setRequestProperty("Range", "bytes=" + downloadedSize + "-");
            } else {
                file.createNewFile();
                // downloadedSize is still 0 here, so a new file requests "bytes=0-".
                urlConnection.setRequestProperty("Range", "bytes=" + downloadedSize + "-");
            }


            //this is where we will store the total bytes of the file
            lengthOfFile = urlConnection.getContentLength();
            // A server that ignores the range answers 200 with the whole file, which then starts
            // the file again instead of following the partial bytes.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) downloadedSize = 0;


            // A new download inserts a database row and uses its id. A resumed one reuses the list
            // position passed to the constructor.
            if(!isPausePlay){
            id = (int) BrowserFragment1.recordsDatabase
                        .insertDownloadData(fileName, fileUrl, 0, lengthOfFile, downloadedSize);
            }else {
                id = listId;
            }

            // append while resuming, so that a resumed download continues the partial file
            FileOutputStream fos = new FileOutputStream(file, downloadedSize > 0);
            BufferedOutputStream bout = new BufferedOutputStream(fos, 1024 * 8);
            //this will be used to read the data from the remote file
            InputStream inputStream = urlConnection.getInputStream();

            //create buffer for reading file
            byte[] buffer = new byte[1024 * 8];

            // read until the stream ends or the task is cancelled
            while ((bufferLength = inputStream.read(buffer)) > 0 && !isCancelled()) {

                // The total counts the bytes already on disk plus those read now, so a resumed
                // download reports its full size so far.
                downloadedSize = downloadedSize + bufferLength;
                bout.write(buffer, 0, bufferLength);

                //create the intent and call send broadcast
                Intent progressIntent = new Intent("ReceiveDownloadedSize");
                // Each read of up to 8192 bytes sends the running total and the row id, under
                // "position", to "ReceiveDownloadedSize" receivers.
                progressIntent.putExtra("downloadedSize", downloadedSize);
                progressIntent.putExtra("position", id);
                mContext.sendBroadcast(progressIntent);

                BrowserFragment1.recordsDatabase.updateDownloadingSize(downloadedSize, id);

            }  // end while

            bout.flush();
            bout.close();
            inputStream.close();

        }catch(Exception e){
            // Any failure ends the download quietly, and nothing reaches the caller.
        }
    }

    @Override
    public Void doInBackground(String... strings) {
        // strings[0] is the URL and strings[1] the file name under the download folder.
        downloadFile(strings[0], strings[1]);
        return null;
    }
}
