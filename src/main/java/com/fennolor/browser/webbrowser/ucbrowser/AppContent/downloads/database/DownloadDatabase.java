/*
 * Declares the Room database for downloads, with one DAO per table, and hands out one shared
 * instance per process that is built lazily on the first request.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.database;

import android.content.Context;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadEntityDao;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class DownloadDatabase extends RoomDatabase {
    private static volatile DownloadDatabase INSTANCE;
    public abstract DownloadEntityDao downloadEntityDao();
    public abstract DownloadUpdateDao downloadUpdateDao();

     /**
      * Double-checked locking: the volatile read skips the lock once the database exists, and the
      * second check inside the lock stops two first callers from both building one. The
      * application context is used so the database does not keep a caller's activity alive.
      */
     public static DownloadDatabase getINSTANCE(Context context) {
        if (INSTANCE == null) {
            synchronized (DownloadDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), DownloadDatabase.class, "Download_Database").build();
                }
            }
        }
        return INSTANCE;
    }

}
