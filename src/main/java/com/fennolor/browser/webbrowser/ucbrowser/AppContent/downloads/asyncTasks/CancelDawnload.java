/*
 * Removes one download by its entity id. On a background thread it reads the stored file name,
 * then deletes that file from the IndianBrowserDownloads folder of external storage together with
 * its MediaStore entry, and deletes the entity row. onPostExecute then sends a "service broadcast"
 * intent with the extra intent=remote, whatever the outcome.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.asyncTasks;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadEntityDao;

import java.io.File;
import java.lang.ref.WeakReference;

public class CancelDawnload extends AsyncTask<Integer, Void, Boolean> {
    private DownloadEntityDao downloadEntityDao;
    private WeakReference<Context> contextWeakReference;

    public CancelDawnload(DownloadEntityDao downloadEntityDao, Context context)
    {
        this.downloadEntityDao=downloadEntityDao;
        contextWeakReference=new WeakReference<>(context);
    }

    /**
     * Deletes the MediaStore Files rows whose DATA column equals the file's absolute path, and
     * tries once more if the file still exists. It returns true only when the file is gone
     * afterwards.
     */
    public static boolean delete( final Context context, final File file ) {
        final String where = MediaStore.MediaColumns.DATA + "=?";
        final String[] selectionArgs = new String[] { file.getAbsolutePath() };
        final ContentResolver contentResolver = context.getContentResolver();
        final Uri filesUri = MediaStore.Files.getContentUri("external");

        contentResolver.delete( filesUri, where, selectionArgs );

        if( file.exists() ) {
            contentResolver.delete( filesUri, where, selectionArgs );
        }
        return !file.exists();
    }

    @Override
    public Boolean doInBackground(Integer... integers) {
        String fileName= downloadEntityDao.getDownloadName(integers[0]);
        File file= new File(String.valueOf(Environment.getExternalStorageDirectory())+File.separator+"IndianBrowserDownloads/"+fileName);
        // The entity row is deleted when the file existed and was removed, and when there was no
        // file (a download that never wrote one), which returns null.
        if (file.exists()) {
            // If File.delete fails, false is returned and both the MediaStore entry and the row
            // are kept.
            boolean success= file.delete();
            if (success){
                delete(contextWeakReference.get(),file);
                downloadEntityDao.deleteDownloadEntityId(integers[0]);
                return success;
            }else {
                return success;
            }
        }
        downloadEntityDao.deleteDownloadEntityId(integers[0]);
        return null;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        // Sent even when the result is false, so a broadcast follows every attempt.
        Intent intent = new Intent("service broadcast");
        intent.putExtra("intent", "remote");
        contextWeakReference.get().sendBroadcast(intent);


    }
}
