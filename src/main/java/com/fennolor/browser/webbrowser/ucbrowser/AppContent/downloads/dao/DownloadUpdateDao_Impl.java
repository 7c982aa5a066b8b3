package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

/**
 * Room DAO for the DownloadUpdateEntity table. Each write runs in its own transaction. The column
 * and list reads block the caller, and the two LiveData reads re-query whenever the table changes.
 * Adapters and shared statements are built once in the constructor and reused by every call.
 */
@SuppressLint({"RestrictedApi"})
public final class DownloadUpdateDao_Impl implements DownloadUpdateDao {
    public final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<DownloadUpdateEntity> __deletionAdapterOfDownloadUpdateEntity;
    private final EntityInsertionAdapter<DownloadUpdateEntity> __insertionAdapterOfDownloadUpdateEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadUpdateEntityById;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadAvgSpeed;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadErrorStatus;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadFinishedStatus;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadName;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadProgressBarProgress;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadProgressBarSize;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadSize;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatus;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadTotalSize;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadingSize;
    private final SharedSQLiteStatement __preparedStmtOfUpdateNoOfBlocks;
    private final SharedSQLiteStatement __preparedStmtOfUpdatePauseResumeStatus;
    private final EntityDeletionOrUpdateAdapter<DownloadUpdateEntity> __updateAdapterOfDownloadUpdateEntity;

    // Every SQL string is fixed here. The methods below only bind arguments into these statements
    // and run them.
    public DownloadUpdateDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDownloadUpdateEntity = new EntityInsertionAdapter<DownloadUpdateEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DownloadUpdateEntity downloadUpdateEntity) {
                // Parameter indexes 1 to 13 follow the column list in createQuery exactly. Adding
                // or reordering a column means changing both together. Booleans are stored as 1 or
                // 0, and null strings become SQL NULL rather than empty text.
                long j = (long) downloadUpdateEntity.id;
                FrameworkSQLiteProgram frameworkSQLiteProgram = (FrameworkSQLiteProgram) supportSQLiteStatement;
                frameworkSQLiteProgram.bindLong(1, j);
                String str = downloadUpdateEntity.downloadname;
                if (str == null) {
                    frameworkSQLiteProgram.bindNull(2);
                } else {
                    frameworkSQLiteProgram.bindString(2, str);
                }
                String str2 = downloadUpdateEntity.downloadSize;
                if (str2 == null) {
                    frameworkSQLiteProgram.bindNull(3);
                } else {
                    frameworkSQLiteProgram.bindString(3, str2);
                }
                String str3 = downloadUpdateEntity.downloadStatus;
                if (str3 == null) {
                    frameworkSQLiteProgram.bindNull(4);
                } else {
                    frameworkSQLiteProgram.bindString(4, str3);
                }
                String str4 = downloadUpdateEntity.downloadAvgSpeed;
                if (str4 == null) {
                    frameworkSQLiteProgram.bindNull(5);
                } else {
                    frameworkSQLiteProgram.bindString(5, str4);
                }
                long j2 = (long) downloadUpdateEntity.noOfBlocks;
                frameworkSQLiteProgram.bindLong(6, j2);
                long j3 = (long) downloadUpdateEntity.progressBarTototalsize;
                frameworkSQLiteProgram.bindLong(7, j3);
                long j4 = (long) downloadUpdateEntity.progressBarProgress;
                frameworkSQLiteProgram.bindLong(8, j4);
                frameworkSQLiteProgram.bindLong(9, downloadUpdateEntity.downloadFinished ? 1 : 0);
                frameworkSQLiteProgram.bindLong(10, downloadUpdateEntity.retryDownload ? 1 : 0);
                frameworkSQLiteProgram.bindLong(11, downloadUpdateEntity.pauseResumeStatus ? 1 : 0);
                String str5 = downloadUpdateEntity.downloadingSize;
                if (str5 == null) {
                    frameworkSQLiteProgram.bindNull(12);
                } else {
                    frameworkSQLiteProgram.bindString(12, str5);
                }
                String str6 = downloadUpdateEntity.totalSize;
                if (str6 == null) {
                    frameworkSQLiteProgram.bindNull(13);
                } else {
                    frameworkSQLiteProgram.bindString(13, str6);
                }
            }

            @Override
            public String createQuery() {
                // id is always bound from the entity, so the caller's id is stored as given. With
                // OR ABORT, a constraint failure throws instead of replacing the existing row.
                return "INSERT OR ABORT INTO `DownloadUpdateEntity` (`id`,`downloadname`,`downloadSize`,`downloadStatus`,`downloadAvgSpeed`,`noOfBlocks`,`progressBarTototalsize`,`progressBarProgress`,`downloadFinished`,`retryDownload`,`pauseResumeStatus`,`downloadingSize`,`totalSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletion binds only id, so any other field values on the entity passed in have no effect
        // on which row is removed.
        this.__deletionAdapterOfDownloadUpdateEntity = new EntityDeletionOrUpdateAdapter<DownloadUpdateEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DownloadUpdateEntity downloadUpdateEntity) {
                ((FrameworkSQLiteProgram) supportSQLiteStatement).bindLong(1, (long) downloadUpdateEntity.id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `DownloadUpdateEntity` WHERE `id` = ?";
            }
        };
        // This overwrites every column of the matched row, including nulls taken from the entity.
        // A partial entity therefore clears the fields it leaves unset.
        this.__updateAdapterOfDownloadUpdateEntity = new EntityDeletionOrUpdateAdapter<DownloadUpdateEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DownloadUpdateEntity downloadUpdateEntity) {
                long j = (long) downloadUpdateEntity.id;
                FrameworkSQLiteProgram frameworkSQLiteProgram = (FrameworkSQLiteProgram) supportSQLiteStatement;
                frameworkSQLiteProgram.bindLong(1, j);
                String str = downloadUpdateEntity.downloadname;
                if (str == null) {
                    frameworkSQLiteProgram.bindNull(2);
                } else {
                    frameworkSQLiteProgram.bindString(2, str);
                }
                String str2 = downloadUpdateEntity.downloadSize;
                if (str2 == null) {
                    frameworkSQLiteProgram.bindNull(3);
                } else {
                    frameworkSQLiteProgram.bindString(3, str2);
                }
                String str3 = downloadUpdateEntity.downloadStatus;
                if (str3 == null) {
                    frameworkSQLiteProgram.bindNull(4);
                } else {
                    frameworkSQLiteProgram.bindString(4, str3);
                }
                String str4 = downloadUpdateEntity.downloadAvgSpeed;
                if (str4 == null) {
                    frameworkSQLiteProgram.bindNull(5);
                } else {
                    frameworkSQLiteProgram.bindString(5, str4);
                }
                long j2 = (long) downloadUpdateEntity.noOfBlocks;
                frameworkSQLiteProgram.bindLong(6, j2);
                long j3 = (long) downloadUpdateEntity.progressBarTototalsize;
                frameworkSQLiteProgram.bindLong(7, j3);
                long j4 = (long) downloadUpdateEntity.progressBarProgress;
                frameworkSQLiteProgram.bindLong(8, j4);
                frameworkSQLiteProgram.bindLong(9, downloadUpdateEntity.downloadFinished ? 1 : 0);
                frameworkSQLiteProgram.bindLong(10, downloadUpdateEntity.retryDownload ? 1 : 0);
                frameworkSQLiteProgram.bindLong(11, downloadUpdateEntity.pauseResumeStatus ? 1 : 0);
                String str5 = downloadUpdateEntity.downloadingSize;
                if (str5 == null) {
                    frameworkSQLiteProgram.bindNull(12);
                } else {
                    frameworkSQLiteProgram.bindString(12, str5);
                }
                String str6 = downloadUpdateEntity.totalSize;
                if (str6 == null) {
                    frameworkSQLiteProgram.bindNull(13);
                } else {
                    frameworkSQLiteProgram.bindString(13, str6);
                }
                // This binds the WHERE id and must stay last, after the thirteen SET values, or
                // the placeholders would pair with the wrong columns.
                frameworkSQLiteProgram.bindLong(14, (long) downloadUpdateEntity.id);
            }

            @Override
            public String createQuery() {
                // The first and fourteenth placeholders are both bound from the entity's id, so
                // the row is matched by id and its id is written back unchanged. This statement
                // can never move a row to a new id. If no row has that id, nothing changes and the
                // count returned to the caller is 0.
                return "UPDATE OR ABORT `DownloadUpdateEntity` SET `id` = ?,`downloadname` = ?,`downloadSize` = ?,`downloadStatus` = ?,`downloadAvgSpeed` = ?,`noOfBlocks` = ?,`progressBarTototalsize` = ?,`progressBarProgress` = ?,`downloadFinished` = ?,`retryDownload` = ?,`pauseResumeStatus` = ?,`downloadingSize` = ?,`totalSize` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteDownloadUpdateEntityById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM DownloadUpdateEntity WHERE id= ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM DownloadUpdateEntity";
            }
        };
        this.__preparedStmtOfUpdateDownloadName = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE DownloadUpdateEntity SET downloadname= ? WHERE id= ?";
            }
        };
        this.__preparedStmtOfUpdateDownloadSize = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE DownloadUpdateEntity SET downloadSize= ? WHERE id= ?";
            }
        };
        this.__preparedStmtOfUpdateDownloadStatus = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE DownloadUpdateEntity SET downloadStatus= ? WHERE id= ?";
            }
        };
        this.__preparedStmtOfUpdateDownloadAvgSpeed = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE DownloadUpdateEntity SET downloadAvgSpeed= ? WHERE id= ?";
            }
        };
        this.__preparedStmtOfUpdateNoOfBlocks = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE DownloadUpdateEntity SET noOfBlocks= ? WHERE id= ?";
            }
        };
        this.__preparedStmtOfUpdateDownloadProgressBarSize = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE DownloadUpdateEntity SET progressBarTototalsize= ? WHERE id= ?";
            }
        };
        this.__preparedStmtOfUpdateDownloadProgressBarProgress = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE DownloadUpdateEntity SET progressBarProgress= ? WHERE id= ?";
            }
        };
        this.__preparedStmtOfUpdateDownloadFinishedStatus = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE DownloadUpdateEntity SET downloadFinished= ? WHERE id= ?";
            }
        };
        this.__preparedStmtOfUpdateDownloadErrorStatus = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE DownloadUpdateEntity SET retryDownload= ? WHERE id= ?";
            }
        };
        this.__preparedStmtOfUpdatePauseResumeStatus = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE DownloadUpdateEntity SET pauseResumeStatus= ? WHERE id= ?";
            }
        };
        this.__preparedStmtOfUpdateDownloadingSize = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE DownloadUpdateEntity SET downloadingSize= ? WHERE id= ?";
            }
        };
        this.__preparedStmtOfUpdateDownloadTotalSize = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE DownloadUpdateEntity SET totalSize= ? WHERE id= ?";
            }
        };
    }

    @Override
    public void deleteAll() {
        // Room's check on the calling context runs before any statement is acquired or any
        // transaction begins.
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before beginTransaction. It is released in
        // finally, after endTransaction, so it is handed back even when the write throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) acquire).executeUpdateDelete();
            // This is reached only when the statement completes. On an exception, endTransaction
            // rolls the work back instead.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public int deleteDownloadUpdateEntities(DownloadUpdateEntity... downloadUpdateEntityArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // This is the total number of rows deleted; entities whose id is not in the table add
            // 0. Only the id of each entity is read. All deletes run in one transaction and roll
            // back together if one throws.
            int handleMultiple = this.__deletionAdapterOfDownloadUpdateEntity.handleMultiple(downloadUpdateEntityArr) + 0;
            this.__db.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteDownloadUpdateEntity(DownloadUpdateEntity downloadUpdateEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The result is 1 if a row with this entity's id was removed, and 0 if none existed.
            int handle = this.__deletionAdapterOfDownloadUpdateEntity.handle(downloadUpdateEntity) + 0;
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteDownloadUpdateEntityById(int i) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteDownloadUpdateEntityById.acquire();
        ((FrameworkSQLiteProgram) acquire).bindLong(1, (long) i);
        this.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) acquire).executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteDownloadUpdateEntityById.release(acquire);
        }
    }

    @Override
    public boolean[] getDownloadFinishedStatusColoumn() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT downloadFinished FROM DownloadUpdateEntity", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // The array length comes from the row count, so an empty table gives a zero-length
            // array. There is no ORDER BY. Pairing index i here with getIdColoumn or
            // getPauseResumeStatusColoumn assumes both queries return rows in the same order, with
            // no write between the calls.
            boolean[] zArr = new boolean[query.getCount()];
            int i = 0;
            while (query.moveToNext()) {
                zArr[i] = query.getInt(0) != 0;
                i++;
            }
            return zArr;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public int[] getIdColoumn() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT id FROM DownloadUpdateEntity", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Same ordering rule as the boolean column arrays. Each id sits at the position its
            // row was returned in, and an empty table gives a zero-length array.
            int[] iArr = new int[query.getCount()];
            int i = 0;
            while (query.moveToNext()) {
                iArr[i] = query.getInt(0);
                i++;
            }
            return iArr;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public LiveData<DownloadUpdateEntity> getLiveDownloadUpdateEntity(int i) {
        // This is bound once, and every re-run of call() reuses the same query and id. That is why
        // it stays with the callable instead of being handled after each read.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DownloadUpdateEntity WHERE id= ?", 1);
        acquire.bindLong(1, (long) i);
        // Room's invalidation tracker re-runs call() on any change to the DownloadUpdateEntity
        // table. The LiveData therefore re-queries after writes to other rows too, not just this
        // id. The false argument runs call() outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"DownloadUpdateEntity"}, false, new Callable<DownloadUpdateEntity>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public DownloadUpdateEntity call() {
                boolean z;
                boolean z2;
                RoomDatabase database = DownloadUpdateDao_Impl.this.__db;
                RoomSQLiteQuery roomSQLiteQuery = acquire;
                DownloadUpdateEntity downloadUpdateEntity = null;
                Cursor query = DBUtil.query(database, roomSQLiteQuery, false, null);
                try {
                    // SELECT * gives no fixed column positions, so each column is located by name
                    // once per run. These names must match the table's column names as written in
                    // the insert SQL.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "downloadname");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "downloadSize");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "downloadStatus");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "downloadAvgSpeed");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "noOfBlocks");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "progressBarTototalsize");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "progressBarProgress");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "downloadFinished");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "retryDownload");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "pauseResumeStatus");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "downloadingSize");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "totalSize");
                    // With no row for this id, call() returns null, so observers receive null once
                    // the download is deleted.
                    if (query.moveToFirst()) {
                        int i = query.getInt(columnIndexOrThrow);
                        String string = query.getString(columnIndexOrThrow2);
                        String string2 = query.getString(columnIndexOrThrow3);
                        String string3 = query.getString(columnIndexOrThrow4);
                        String string4 = query.getString(columnIndexOrThrow5);
                        int i2 = query.getInt(columnIndexOrThrow6);
                        int i3 = query.getInt(columnIndexOrThrow7);
                        int i4 = query.getInt(columnIndexOrThrow8);
                        // z3 starts true and is cleared only when the stored value is 0. This is
                        // the same non-zero-means-true rule used for z and z2 and for the 1/0
                        // written by the binds.
                        boolean z3 = true;
                        if (query.getInt(columnIndexOrThrow9) != 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (query.getInt(columnIndexOrThrow10) != 0) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                        if (query.getInt(columnIndexOrThrow11) == 0) {
                            z3 = false;
                        }
                        downloadUpdateEntity = new DownloadUpdateEntity(i, string, string2, string3, string4, i2, i3, i4, z, z2, z3, query.getString(columnIndexOrThrow12), query.getString(columnIndexOrThrow13));
                    }
                    return downloadUpdateEntity;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<DownloadUpdateEntity>> getLiveListDownloadUpdateEntity() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DownloadUpdateEntity", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"DownloadUpdateEntity"}, false, new Callable<List<DownloadUpdateEntity>>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public List<DownloadUpdateEntity> call() {
                Cursor query = DBUtil.query(DownloadUpdateDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "downloadname");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "downloadSize");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "downloadStatus");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "downloadAvgSpeed");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "noOfBlocks");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "progressBarTototalsize");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "progressBarProgress");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "downloadFinished");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "retryDownload");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "pauseResumeStatus");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "downloadingSize");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "totalSize");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // never null.
                    ArrayList<DownloadUpdateEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // i carries columnIndexOrThrow13 through the row and is written back
                        // unchanged, so every row reads totalSize from the same column.
                        int i = columnIndexOrThrow13;
                        DownloadUpdateEntity downloadUpdateEntity = new DownloadUpdateEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9) != 0, query.getInt(columnIndexOrThrow10) != 0, query.getInt(columnIndexOrThrow11) != 0, query.getString(columnIndexOrThrow12), query.getString(i));
                        arrayList.add(downloadUpdateEntity);
                        columnIndexOrThrow13 = i;
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public boolean[] getPauseResumeStatusColoumn() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT pauseResumeStatus FROM DownloadUpdateEntity", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Same rules as getDownloadFinishedStatusColoumn: length equals the row count, any
            // non-zero value reads as true, and the order is whatever the query returns.
            boolean[] zArr = new boolean[query.getCount()];
            int i = 0;
            while (query.moveToNext()) {
                zArr[i] = query.getInt(0) != 0;
                i++;
            }
            return zArr;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public long[] insertDownloadUpdateEntities(DownloadUpdateEntity... downloadUpdateEntityArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Ids come back in argument order. All inserts share one transaction, so if any of
            // them throws, setTransactionSuccessful is skipped. endTransaction then rolls back the
            // inserts already made in this call.
            long[] insertAndReturnIdsArray = this.__insertionAdapterOfDownloadUpdateEntity.insertAndReturnIdsArray(downloadUpdateEntityArr);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insertDownloadUpdateEntity(DownloadUpdateEntity downloadUpdateEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // This returns the new row id. If the insert throws, the transaction is never marked
            // successful, so nothing from this call is kept.
            long insertAndReturnId = this.__insertionAdapterOfDownloadUpdateEntity.insertAndReturnId(downloadUpdateEntity);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateDownloadAvgSpeed(String str, int i) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateDownloadAvgSpeed.acquire();
        FrameworkSQLiteProgram frameworkSQLiteProgram = (FrameworkSQLiteProgram) acquire;
        // A null argument sets the column to SQL NULL rather than leaving it as it was. The int
        // argument is the row id. If no row has it, the update changes nothing and nothing is
        // reported, since the method returns void.
        if (str == null) {
            frameworkSQLiteProgram.bindNull(1);
        } else {
            frameworkSQLiteProgram.bindString(1, str);
        }
        long j = (long) i;
        frameworkSQLiteProgram.bindLong(2, j);
        this.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) acquire).executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadAvgSpeed.release(acquire);
        }
    }

    @Override
    public void updateDownloadErrorStatus(boolean z, int i) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateDownloadErrorStatus.acquire();
        // The flag is written to the retryDownload column as 1 or 0. The second argument is the
        // row id.
        long j = z ? 1 : 0;
        FrameworkSQLiteProgram frameworkSQLiteProgram = (FrameworkSQLiteProgram) acquire;
        frameworkSQLiteProgram.bindLong(1, j);
        frameworkSQLiteProgram.bindLong(2, (long) i);
        this.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) acquire).executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadErrorStatus.release(acquire);
        }
    }

    @Override
    public void updateDownloadFinishedStatus(boolean z, int i) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateDownloadFinishedStatus.acquire();
        // The flag is written to downloadFinished as 1 or 0, which the readers above turn back
        // into a boolean with any non-zero value meaning true.
        long j = z ? 1 : 0;
        FrameworkSQLiteProgram frameworkSQLiteProgram = (FrameworkSQLiteProgram) acquire;
        frameworkSQLiteProgram.bindLong(1, j);
        frameworkSQLiteProgram.bindLong(2, (long) i);
        this.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) acquire).executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadFinishedStatus.release(acquire);
        }
    }

    @Override
    public void updateDownloadName(String str, int i) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateDownloadName.acquire();
        FrameworkSQLiteProgram frameworkSQLiteProgram = (FrameworkSQLiteProgram) acquire;
        // null clears downloadname to SQL NULL. The int argument selects the row by id, and a
        // missing id changes nothing without any error.
        if (str == null) {
            frameworkSQLiteProgram.bindNull(1);
        } else {
            frameworkSQLiteProgram.bindString(1, str);
        }
        long j = (long) i;
        frameworkSQLiteProgram.bindLong(2, j);
        this.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) acquire).executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadName.release(acquire);
        }
    }

    @Override
    public void updateDownloadProgressBarProgress(int i, int i2) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateDownloadProgressBarProgress.acquire();
        FrameworkSQLiteProgram frameworkSQLiteProgram = (FrameworkSQLiteProgram) acquire;
        long j = (long) i;
        frameworkSQLiteProgram.bindLong(1, j);
        frameworkSQLiteProgram.bindLong(2, (long) i2);
        this.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) acquire).executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadProgressBarProgress.release(acquire);
        }
    }

    @Override
    public void updateDownloadProgressBarSize(int i, int i2) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateDownloadProgressBarSize.acquire();
        FrameworkSQLiteProgram frameworkSQLiteProgram = (FrameworkSQLiteProgram) acquire;
        long j = (long) i;
        frameworkSQLiteProgram.bindLong(1, j);
        frameworkSQLiteProgram.bindLong(2, (long) i2);
        this.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) acquire).executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadProgressBarSize.release(acquire);
        }
    }

    @Override
    public void updateDownloadSize(String str, int i) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateDownloadSize.acquire();
        FrameworkSQLiteProgram frameworkSQLiteProgram = (FrameworkSQLiteProgram) acquire;
        // downloadSize is stored as text. null clears it, and the int argument is the row id.
        if (str == null) {
            frameworkSQLiteProgram.bindNull(1);
        } else {
            frameworkSQLiteProgram.bindString(1, str);
        }
        long j = (long) i;
        frameworkSQLiteProgram.bindLong(2, j);
        this.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) acquire).executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadSize.release(acquire);
        }
    }

    @Override
    public void updateDownloadStatus(String str, int i) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateDownloadStatus.acquire();
        FrameworkSQLiteProgram frameworkSQLiteProgram = (FrameworkSQLiteProgram) acquire;
        // downloadStatus is stored as text exactly as passed. null clears it, and a missing id
        // changes nothing.
        if (str == null) {
            frameworkSQLiteProgram.bindNull(1);
        } else {
            frameworkSQLiteProgram.bindString(1, str);
        }
        long j = (long) i;
        frameworkSQLiteProgram.bindLong(2, j);
        this.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) acquire).executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadStatus.release(acquire);
        }
    }

    @Override
    public void updateDownloadTotalSize(String str, int i) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateDownloadTotalSize.acquire();
        FrameworkSQLiteProgram frameworkSQLiteProgram = (FrameworkSQLiteProgram) acquire;
        // This writes totalSize as text, the same column the LiveData readers take last when
        // building an entity.
        if (str == null) {
            frameworkSQLiteProgram.bindNull(1);
        } else {
            frameworkSQLiteProgram.bindString(1, str);
        }
        long j = (long) i;
        frameworkSQLiteProgram.bindLong(2, j);
        this.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) acquire).executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadTotalSize.release(acquire);
        }
    }

    @Override
    public void updateDownloadingSize(String str, int i) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateDownloadingSize.acquire();
        FrameworkSQLiteProgram frameworkSQLiteProgram = (FrameworkSQLiteProgram) acquire;
        // This writes downloadingSize as text. null clears it, and the int argument selects the
        // row by id.
        if (str == null) {
            frameworkSQLiteProgram.bindNull(1);
        } else {
            frameworkSQLiteProgram.bindString(1, str);
        }
        long j = (long) i;
        frameworkSQLiteProgram.bindLong(2, j);
        this.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) acquire).executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadingSize.release(acquire);
        }
    }

    @Override
    public void updateNoOfBlocks(int i, int i2) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateNoOfBlocks.acquire();
        FrameworkSQLiteProgram frameworkSQLiteProgram = (FrameworkSQLiteProgram) acquire;
        long j = (long) i;
        frameworkSQLiteProgram.bindLong(1, j);
        frameworkSQLiteProgram.bindLong(2, (long) i2);
        this.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) acquire).executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateNoOfBlocks.release(acquire);
        }
    }

    @Override
    public int updateDownloadUpdateEntity(DownloadUpdateEntity downloadUpdateEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Rows are matched on id only. The result is the number of rows changed, 0 when the id
            // is absent.
            int handle = this.__updateAdapterOfDownloadUpdateEntity.handle(downloadUpdateEntity) + 0;
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updatePauseResumeStatus(boolean z, int i) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdatePauseResumeStatus.acquire();
        // pauseResumeStatus is stored as 1 or 0. getPauseResumeStatusColoumn and the LiveData
        // readers read any non-zero value as true.
        long j = z ? 1 : 0;
        FrameworkSQLiteProgram frameworkSQLiteProgram = (FrameworkSQLiteProgram) acquire;
        frameworkSQLiteProgram.bindLong(1, j);
        frameworkSQLiteProgram.bindLong(2, (long) i);
        this.__db.beginTransaction();
        try {
            ((FrameworkSQLiteStatement) acquire).executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdatePauseResumeStatus.release(acquire);
        }
    }
}
