/*
 * Maps download list actions to work on a repository entry picked by id: removing, pausing,
 * retrying, resuming and cancelling a download, and opening a finished file. Every task action
 * first fetches the entity and then its download task from the repository.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.backgroundService.DownloadListeners;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.repository.DownloadRepository;

import java.io.File;

public class ButtonHandlers {

    public void removeDownload(DownloadRepository downloadRepository,int id){
        downloadRepository.deleteDownloadEntityId(id);
    }

    /**
     * Pause stops the task but, unlike cancelDownload, leaves the repository record as it is, so
     * it can be resumed later.
     */
    public void pauseDownload(DownloadRepository downloadRepository,int id){
        downloadRepository.getDownloadEntity(id).getDownloadTask().cancel();
    }
    /**
     * Retry and resume do the same thing: they enqueue the existing task again with a new listener
     * bound to this id and repository.
     */
    public void retryDownload(DownloadRepository downloadRepository,int id){
        downloadRepository.getDownloadEntity(id).getDownloadTask().enqueue(new DownloadListeners(id,downloadRepository));
    }

    public void resumeDownload(DownloadRepository downloadRepository,int id){
        downloadRepository.getDownloadEntity(id).getDownloadTask().enqueue(new DownloadListeners(id,downloadRepository));
    }

    public void cancelDownload(DownloadRepository downloadRepository,int id){
        // The task is stopped before the repository is told, so the record is updated only after
        // the transfer has been halted.
        downloadRepository.getDownloadEntity(id).getDownloadTask().cancel();
        downloadRepository.cancelDownload(id);
    }

    public void openDownloadFolder(View view, DownloadRepository downloadRepository,int id){
        String downloadName = downloadRepository.getDownloadFileName(id);
        // The path is the external storage root, plus a fixed downloads folder, plus the stored
        // file name.
        String downloadPath = Environment.getExternalStorageDirectory().toString() + "/IndianBrowserDownloads/" + downloadName;
        File file = new File(downloadPath);
        // The MIME type comes from the file extension; for example, a name ending in ".pdf" gives
        // extension "pdf" and type "application/pdf". An unknown extension gives a null type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()));
        if(file.isFile()){

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A FileProvider content URI is used so another app can read the file through the read
            // grant, instead of being handed a raw file path.
            Uri contentUri = FileProvider.getUriForFile(view.getContext(), "com.fennolor.browser.webbrowser.ucbrowser.provider", new File(downloadPath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri,type);
            // The chooser lets the user pick which installed app opens the file.
            view.getContext().startActivity(Intent.createChooser(intent,"Open with:"));

        }else {
            // Shown when the expected path is missing or is not a regular file.
            Toast.makeText(view.getContext(), "this file is not exist in your directory", Toast.LENGTH_SHORT).show();
        }

    }
}
