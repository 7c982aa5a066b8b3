package com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.MyLocalVideosAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.VideoInfo;
import com.fennolor.browser.webbrowser.ucbrowser.R;

import base.BaseActivity;

import h9.c_2;
import h9.d_2;
import h9.e_2;

import i9.g_2;

import ads.AdManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class LocalVideos extends BaseActivity {
    public Cursor cursor;
    public d_2 imageLoader;
    public e_2 config;
    public c_2 defaultOptions;
    public String typeName;
    public ImageView img_back;
    public ArrayList<String> videosList;
    public ContentResolver resolver;
    private ListView videoList;
    private ArrayList<VideoInfo> videoDetails;

    private void initializeList() {
        // Creates the shared d_2.e instance once. The second null check inside the lock keeps two
        // threads from both creating one.
        if (d_2.e == null) {
            synchronized (d_2.class) {
                if (d_2.e == null) {
                    d_2.e = new d_2();
                }
            }
        }
        imageLoader = d_2.e;
        c_2.b_2 builder = new c_2.b_2();
        builder.a = R.drawable.video_list;
        builder.b = R.drawable.video_list;
        builder.c = R.drawable.video_list;
        builder.h = true;
        builder.i = true;
        builder.m = true;
        builder.j = i9.d_2.IN_SAMPLE_INT;
        defaultOptions = builder.a();

        // Create configuration for ImageLoader
        e_2.b_2 builder1 = new e_2.b_2(getApplicationContext());
        builder1.l = defaultOptions;
        builder1.g = new g9.b_2();
        if (builder1.h != null) {
            q9.c_2.c(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // 104857600 is 100 × 1024 × 1024. It is read back below as j, and a positive j selects the
        // d9.b_2 branch.
        builder1.f = 104857600;
        g_2 queueProcessingType = g_2.FIFO;
        if (builder1.b == null) {
            builder1.b = f6.a_2.l(3, 3, queueProcessingType);
        } else {
            builder1.d = true;
        }
        if (builder1.c == null) {
            builder1.c = f6.a_2.l(3, 3, queueProcessingType);
        } else {
            builder1.e = true;
        }
        if (builder1.h == null) {
            if (builder1.i == null) {
                builder1.i = new e9.a_2();
            }

            Context context = builder1.a;
            e9.a_2 fileNameGenerator = builder1.i;
            long j = builder1.f;

            File fileList = f6.a_2.s(context, false);
            File cacheDir = new File(fileList, "uil-images");
            // If the "uil-images" subfolder cannot be created, the parent folder is used directly.
            if (!cacheDir.exists() && !cacheDir.mkdir()) {
                cacheDir = fileList;
            }
            b9.a_2 diskCache = null;
            if (j > 0) {
                File individualCacheDir = f6.a_2.s(context, true);
                File reserveCacheDir = new File(individualCacheDir, "uil-images");
                if (!reserveCacheDir.exists() && !reserveCacheDir.mkdir()) {
                    reserveCacheDir = individualCacheDir;
                }
                try {
                    diskCache = new d9.b_2(reserveCacheDir, cacheDir, fileNameGenerator, j, 0);
                } catch (IOException e) {
                    q9.c_2.b(e);
                    // continue with a default disk cache below
                }
            }

            // Reached when j is not positive or the d9.b_2 constructor threw an IOException, so
            // diskCache is never left null.
            if (diskCache == null) {
                File reserveCacheDir = f6.a_2.s(context, true);
                diskCache = new c9.b_2(reserveCacheDir, cacheDir, fileNameGenerator);
            }
            builder1.h = diskCache;

        }
        if (builder1.g == null) {
            Context context = builder1.a;
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            int memoryClass = am.getMemoryClass();
            boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
            if (largeHeap) {
                memoryClass = am.getLargeMemoryClass();
            }
            // One eighth of the memory class in bytes. For example, a class of 256 gives 256 ×
            // 1024 × 1024 / 8 = 33554432.
            int memoryCacheSize = 1024 * 1024 * memoryClass / 8;
            builder1.g = new g9.a_2(memoryCacheSize);
        }
        if (builder1.j == null) {
            Context context = builder1.a;
            builder1.j = new m9.a_2(context);
        }
        if (builder1.k == null) {
            builder1.k = new k9.a_2(false);
        }
        if (builder1.l == null) {
            builder1.l = new c_2.b_2().a();
        }
        config = new e_2(builder1, null);
        // Only the first configuration is kept. Opening this screen again logs the warning and
        // leaves the earlier setup in place.
        synchronized (imageLoader) {
            if (imageLoader.a == null) {
                q9.c_2.a("Initialize ImageLoader with configuration");
                imageLoader.b = new h9.g_2(config);
                imageLoader.a = config;
            } else {
                q9.c_2.c(5, null,
                        "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }

        resolver = getApplicationContext().getContentResolver();

        // Cursor columns are read by position below, so this order must match: 0 ID, 1 name, 2
        // duration, 3 date added.
        String[] projection = new String[]{MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DATE_ADDED};
        // LIKE pattern for the DATA path; the % signs match any text before and after.
        String[] selectionArgs = new String[]{"%IndianBrowserDownloads%"};
        boolean mAllVideos = videosList.add("AllLocalVideos");
        if (mAllVideos) {
            cursor = resolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Video.Media.DATE_ADDED + " desc");

        } else {
            cursor = resolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    MediaStore.Images.Media.DATA + " like?",
                    selectionArgs,
                    MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        }

        // The list is rebuilt from scratch each time. The click handler indexes into it by list
        // position.
        videoDetails = new ArrayList<VideoInfo>();

        while (cursor.moveToNext()) {
            int ID = cursor.getInt(0);
            String name = cursor.getString(1);
            int duration = cursor.getInt(2);
            // DATE_ADDED is in seconds since the epoch, so it fits in an int.
            int date = cursor.getInt(3);
            videoDetails.add(new VideoInfo(ID, name, duration, date));
        }

        // The cursor is closed only after all rows have been copied into videoDetails.
        cursor.close();
        videoList.setAdapter(new MyLocalVideosAdapter(getApplicationContext(), videoDetails, imageLoader, defaultOptions));
        String listInfo = "Video list" + videoList;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The handler is cancelled after the default back handling has already run.
        AdManager.getInstance(this).cancelHandler();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_videos);

        AdManager.getInstance(this).loadNativeBanner(findViewById(R.id.native_ad_container), new AdManager.NativeAdCallback() {
            @Override
            public void onAdShow() {
                ((FrameLayout) findViewById(R.id.fl_ad)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdError() {
                ((FrameLayout) findViewById(R.id.fl_ad)).setVisibility(View.GONE);
            }
        }, AdManager.facebookNativeBannerId);

        AdManager.getInstance(this).loadInterstitial(this, new AdManager.InterstitialCallback() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdError() {

            }
        }, AdManager.facebookInterstitialId);

        img_back = findViewById(R.id.img_back);
        videoList = findViewById(R.id.localVideoList);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        videosList = new ArrayList<String>();
        // Must run after videoList is found and videosList is created, because initializeList uses
        // both.
        initializeList();

        videoList.setOnItemClickListener((parent, view, position, id) -> {
            String imagePath = (android.net.Uri.withAppendedPath(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + videoDetails.get(position).getId())).toString();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(imagePath), "video/mp4");
            startActivity(intent);
        });
    }

    public void onDestroy() {
        super.onDestroy();
        // Cancels the interstitial so it is not left pending after the activity is destroyed.
        AdManager.getInstance(LocalVideos.this).cancelInterstitial();
    }


}
