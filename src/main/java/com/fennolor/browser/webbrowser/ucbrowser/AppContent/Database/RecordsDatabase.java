/*
 * Keeps the browser's history, bookmarks, tabs and download records in one SQLite file. It holds a
 * single writable handle that is opened in the constructor. History, bookmark and tab tables share
 * the id/TITLE/URL layout, so the generic insertData, deleteData, deleteItem, deleteTable and
 * getAllData take a table name. Download rows have their own columns and are written through
 * insertDownloadData and updateDownloadingSize.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennolor.browser.webbrowser.ucbrowser.R;

public class RecordsDatabase extends SQLiteOpenHelper {

    public static final String TABLE_HISTORY = "HISTORY";
    public static final String TABLE_BOOKMARK = "BOOKMARK";
    public static final String TABLE_TABS = "TAB";
    public static final String TABLE_DOWNLOAD_INFO = "DOWNLOADINFO";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TITLE = "TITLE";
    public static final String COLUMN_URL = "URL";

    public static final String COLUMN_FILE_NAME = "FILE";
    public static final String COLUMN_SIZE_PROGRESS = "PROGRESSSIZE";
    public static final String COLUMN_SIZE_TOTAL = "TOTALSIZE";
    public static final String COLUMN_SIZE_DOWNLOADING = "DOWNLOADINGSIZE";

    private static final String DATABASE_NAME = "BrowserData.db";
    private static final int DATABASE_VERSION = 1;


    /**
     * Each table has an auto-increment integer id, so deleted ids are not reused.
     */
    private static final String CREATE_HISTORY = "CREATE TABLE " + TABLE_HISTORY + "( " + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT Not Null, " + COLUMN_TITLE + " text, " + COLUMN_URL + " text)";

    private static final String CREATE_BOOKMARK = "CREATE TABLE " + TABLE_BOOKMARK + "( " + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT Not Null, " + COLUMN_TITLE + " text, " + COLUMN_URL + " text)";

    private static final String CREATE_TABS = "CREATE TABLE " + TABLE_TABS + "( " + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT Not Null, " + COLUMN_TITLE + " text, " + COLUMN_URL + " text)";

    /**
     * Download rows keep three integer columns; their values are whatever the caller passes to
     * insertDownloadData.
     */
    private static final String CREATE_DOWNLOAD_INFO = "CREATE TABLE " + TABLE_DOWNLOAD_INFO + "( " + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT Not Null, " + COLUMN_FILE_NAME + " text, " + COLUMN_URL + " text, " + COLUMN_SIZE_PROGRESS + " INTEGER , " + COLUMN_SIZE_TOTAL + " INTEGER , " + COLUMN_SIZE_DOWNLOADING + " INTEGER )";
    /**
     * Shared writable handle used by most methods.
     */
    private SQLiteDatabase db;
    private Context context;

    /**
     * Calling getWritableDatabase here opens BrowserData.db, or creates it and runs onCreate on
     * first use, so building this object does disk I/O.
     */
    public RecordsDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        db = getWritableDatabase();
    }

    /**
     * Removes every row in tableName whose URL matches, whatever its title; if two rows share a
     * URL, both go.
     */
    public void deleteData(String title, String url, String tableName) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_TITLE, title);
        cv.put(COLUMN_URL, url);
        db.delete(tableName, "URL=?", new String[]{url});
    }

    /**
     * Returns the number of rows deleted: 1 when the id existed, 0 otherwise.
     */
    public int deleteItem(int id, String tableName) {
        return db.delete(tableName, COLUMN_ID + " = ? ", new String[]{String.valueOf(id)});
    }

    public void deleteTable(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        // tableName is concatenated into SQL, so it must be one of the TABLE_ constants.
        db.execSQL("delete from " + tableName); //delete all rows in a table
    }
    /**
     * SQLite column names ignore case, so "ID" matches the id column; returns true when at least
     * one bookmark row was removed.
     */
    public boolean deleteTitle(String url ){
        return db.delete(TABLE_BOOKMARK,  "ID=?", new String[]{url}) > 0;
    }
    /**
     * The caller owns the returned cursor and must close it. tableName is concatenated into SQL,
     * so pass one of the TABLE_ constants.
     */
    public Cursor getAllData(String tableName) {
        String selectQuery = "Select * from " + tableName;
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery(selectQuery, null);
    }

    public void insertData(String title, String url, String tableName) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_TITLE, title);
        cv.put(COLUMN_URL, url);
        db.insert(tableName, null, cv);
    }

    /**
     * Stores fileName in FILE, url in URL, progress in PROGRESSSIZE, size in TOTALSIZE and
     * percentage in DOWNLOADINGSIZE.
     */
    public long insertDownloadData(String fileName, String url, int progress, int size, int percentage) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_FILE_NAME, fileName);
        values.put(COLUMN_URL, url);
        values.put(COLUMN_SIZE_PROGRESS, progress);
        values.put(COLUMN_SIZE_TOTAL, size);
        values.put(COLUMN_SIZE_DOWNLOADING, percentage);
        try {
            // insert returns the new row id, or -1 when it reports a failure itself.
            return db.insert(TABLE_DOWNLOAD_INFO, null, values);
        } catch (SQLException e) {
            e.printStackTrace();
            // 0 signals a SQLException; callers should treat it and -1 both as failure.
            return 0;
        }
    }
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_HISTORY);
        sqLiteDatabase.execSQL(CREATE_BOOKMARK);
        sqLiteDatabase.execSQL(CREATE_TABS);
        sqLiteDatabase.execSQL(CREATE_DOWNLOAD_INFO);
    }

    /**
     * Runs only when DATABASE_VERSION rises above the stored version. Each table is dropped using
     * the drop_table string resource as the SQL prefix, then recreated, so all stored rows are
     * lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL(context.getResources().getString(R.string.drop_table) + TABLE_HISTORY);
        sqLiteDatabase.execSQL(context.getResources().getString(R.string.drop_table) + TABLE_BOOKMARK);
        sqLiteDatabase.execSQL(context.getResources().getString(R.string.drop_table) + TABLE_TABS);
        sqLiteDatabase.execSQL(context.getResources().getString(R.string.drop_table) + TABLE_DOWNLOAD_INFO);
        onCreate(sqLiteDatabase);
    }

    public void updateDownloadingSize(int progress, int id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_SIZE_DOWNLOADING, progress);
        // The id is an int concatenated into the where clause; if no row has that id, nothing
        // changes.
        db.update(TABLE_DOWNLOAD_INFO, values, COLUMN_ID + "=" + id, null);
    }

    /**
     * Rewrites the title and URL of the tab row with this id; other tables are never touched here.
     */
    public void updateTable(String title, String url, int id) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_TITLE, title);
        cv.put(COLUMN_URL, url);
        db.update(TABLE_TABS, cv, COLUMN_ID + "=" + id, null);
    }
}
