/*
 * Shows downloaded files as RecyclerView rows. Each row names a file under IndianBrowserDownloads
 * in external storage and shows its size text and an icon picked from its MIME type. Tapping a row
 * opens the file through a FileProvider content URI in an app the user picks, or shows a toast
 * when the file is not there. The entity list is kept in a static field that all instances share.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Utils.StaticArrays;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import java.io.File;
import java.util.List;

public class DownloadFileAdapter extends RecyclerView.Adapter<DownloadFileAdapter.MyViewHolder> {

    public static boolean isWebPage;
    /**
     * Because this field is static, constructing any adapter replaces the list that every instance
     * of this class reads.
     */
    private static List<DownloadUpdateEntity> downloadUpdateEntityList;
    private Context mContext;

    public DownloadFileAdapter(Context context, List<DownloadUpdateEntity> downloadUpdateEntities) {
        downloadUpdateEntityList = downloadUpdateEntities;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.downloadfileadapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(DownloadFileAdapter.MyViewHolder holder, final int position) {

        // The path is rebuilt on every bind from the entity's downloadname; for a name "a.mp3" it
        // ends in "/IndianBrowserDownloads/a.mp3".
        String path = Environment.getExternalStorageDirectory().toString() + "/IndianBrowserDownloads/" + downloadUpdateEntityList.get(position).downloadname;
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        // The MIME type comes only from the file extension and is null when the extension is
        // unknown. In that case the icon is cleared, as on a new holder, so a reused holder does
        // not keep its earlier image.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));

        holder.fileName.setText(downloadUpdateEntityList.get(position).downloadname);
        holder.downloadingfilesize.setText(downloadUpdateEntityList.get(position).downloadingSize);

        // Icons are indexes into StaticArrays.fileManagerIcons: 0 audio, 1 image, 2 video, 3 text,
        // 4 zip, rar or octet-stream, and 5 any other known type. "a.mp3" maps to "audio/mpeg" and
        // so to index 0, while "a.pdf" maps to "application/pdf" and so to index 5.
        if (mimeType != null) {
            if (mimeType.startsWith("audio")) {
                holder.fileTypeImg.setImageResource(StaticArrays.fileManagerIcons[0]);
            } else if (mimeType.startsWith("image")) {
                holder.fileTypeImg.setImageResource(StaticArrays.fileManagerIcons[1]);
            } else if (mimeType.startsWith("video")) {
                holder.fileTypeImg.setImageResource(StaticArrays.fileManagerIcons[2]);
            } else if (mimeType.startsWith("text")) {
                holder.fileTypeImg.setImageResource(StaticArrays.fileManagerIcons[3]);
            } else if (mimeType.startsWith("application/zip") || mimeType.startsWith("application/x-rar-compressed") || mimeType.startsWith("application/octet-stream")) {
                holder.fileTypeImg.setImageResource(StaticArrays.fileManagerIcons[4]);
            } else {
                holder.fileTypeImg.setImageResource(StaticArrays.fileManagerIcons[5]);
            }
        } else {
            holder.fileTypeImg.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(view -> {
            // The file's existence is checked at tap time, so a file removed after binding shows
            // the toast instead of opening a chooser.
            if (file.isFile()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match a provider declared in the app manifest, or
                // getUriForFile throws IllegalArgumentException. The content URI plus the read
                // grant lets the chosen app open the file without its own storage access.
                Uri downloadedFile = FileProvider.getUriForFile(mContext, "com.fennolor.browser.webbrowser.ucbrowser.provider", new File(path));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // mimeType may be null here, and then the intent carries no type.
                intent.setDataAndType(downloadedFile, mimeType);

                mContext.startActivity(Intent.createChooser(intent, "Open with:"));

            } else
                Toast.makeText(mContext, "this file is not exist in your directory", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public int getItemCount() {
        return downloadUpdateEntityList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView fileName, downloadingfilesize;
        public ImageView fileTypeImg;

        public MyViewHolder(View view) {
            super(view);
            fileName = view.findViewById(R.id.downloadFileName);
            fileTypeImg = view.findViewById(R.id.fileTypeImage);
            downloadingfilesize = view.findViewById(R.id.downloadingfilesize);
        }
    }
}
