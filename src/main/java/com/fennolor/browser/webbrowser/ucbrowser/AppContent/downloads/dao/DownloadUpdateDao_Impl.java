/*
 * Stores and reads per-download progress rows in the DownloadUpdateEntity table through Room, one
 * row per download keyed by an integer id. The constructor builds every statement object once: an
 * insert adapter and a full-row update adapter that bind all thirteen columns in a fixed order, a
 * delete adapter keyed on id, and one reusable single-column statement per field update, each
 * matching on id. Each write method checks it is not inside a suspending transaction, binds its
 * arguments, runs in its own transaction, and hands any shared statement back in a finally block.
 * Reads return either plain arrays of one column, built fresh on each call, or LiveData whose
 * query reruns whenever Room's invalidation tracker reports a change to the table. Booleans are
 * written as 1 or 0 and read back as true for any non-zero value.
 */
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

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadUpdateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

/**
 * RestrictedApi lint warnings are suppressed for the whole class because it calls Room helpers
 * such as DBUtil, CursorUtil and RoomSQLiteQuery directly.
 */
@SuppressLint({"RestrictedApi"})
public final class DownloadUpdateDao_Impl implements DownloadUpdateDao {
    // Every statement in this class is compiled against this database, and every transaction
    // begins and ends on it. The LiveData readers register with its invalidation tracker. The
    // field is public, so other code can reach the same instance.
    public final RoomDatabase __db;
    // Matches on id alone, so the entity's other fields play no part. A stale object that still
    // carries the right id removes the current row.
    private final EntityDeletionOrUpdateAdapter<DownloadUpdateEntity> __deletionAdapterOfDownloadUpdateEntity;
    // Adds one full row per entity. Its OR ABORT clause makes a duplicate id raise a constraint
    // error instead of overwriting the existing row.
    private final EntityInsertionAdapter<DownloadUpdateEntity> __insertionAdapterOfDownloadUpdateEntity;
    // Each single-column update or delete below owns one SharedSQLiteStatement, which Room
    // compiles once and lends out through acquire. Every acquire must be paired with a release,
    // and the methods here make that release in a finally block.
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
    // Rewrites all columns of the row whose id matches the entity. This differs from the
    // single-column statements, which change only one value.
    private final EntityDeletionOrUpdateAdapter<DownloadUpdateEntity> __updateAdapterOfDownloadUpdateEntity;

    // Only creates the statement objects. No SQL runs here; each adapter hands Room its text
    // through createQuery when a statement is first needed.
    public DownloadUpdateDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDownloadUpdateEntity = new EntityInsertionAdapter<DownloadUpdateEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, DownloadUpdateEntity downloadUpdateEntity) {
                statement.bindLong(1, downloadUpdateEntity.id);
                String downloadName = downloadUpdateEntity.downloadname;
                if (downloadName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, downloadName);
                }
                String downloadSize = downloadUpdateEntity.downloadSize;
                if (downloadSize == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, downloadSize);
                }
                String downloadStatus = downloadUpdateEntity.downloadStatus;
                if (downloadStatus == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, downloadStatus);
                }
                String downloadAvgSpeed = downloadUpdateEntity.downloadAvgSpeed;
                if (downloadAvgSpeed == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, downloadAvgSpeed);
                }
                // Numeric fields have no null branch, so these columns always receive a number.
                statement.bindLong(6, downloadUpdateEntity.noOfBlocks);
                statement.bindLong(7, downloadUpdateEntity.progressBarTototalsize);
                statement.bindLong(8, downloadUpdateEntity.progressBarProgress);
                // Booleans are stored as 1 or 0. The readers turn any non-zero value back into
                // true.
                statement.bindLong(9, downloadUpdateEntity.downloadFinished ? 1 : 0);
                statement.bindLong(10, downloadUpdateEntity.retryDownload ? 1 : 0);
                statement.bindLong(11, downloadUpdateEntity.pauseResumeStatus ? 1 : 0);
                String downloadingSize = downloadUpdateEntity.downloadingSize;
                if (downloadingSize == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, downloadingSize);
                }
                String totalSize = downloadUpdateEntity.totalSize;
                if (totalSize == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, totalSize);
                }
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a duplicate id throws out of the insert call. The caller's
                // transaction then ends without being marked successful, so nothing from that call
                // is kept.
                return "INSERT OR ABORT INTO `DownloadUpdateEntity` (`id`,`downloadname`,`downloadSize`,`downloadStatus`,`downloadAvgSpeed`,`noOfBlocks`,`progressBarTototalsize`,`progressBarProgress`,`downloadFinished`,`retryDownload`,`pauseResumeStatus`,`downloadingSize`,`totalSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfDownloadUpdateEntity = new EntityDeletionOrUpdateAdapter<DownloadUpdateEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, DownloadUpdateEntity downloadUpdateEntity) {
                // Only the id is bound, which fills the single placeholder in the DELETE.
                statement.bindLong(1, downloadUpdateEntity.id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `DownloadUpdateEntity` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfDownloadUpdateEntity = new EntityDeletionOrUpdateAdapter<DownloadUpdateEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, DownloadUpdateEntity downloadUpdateEntity) {
                // The id is bound twice: position 1 rewrites the id column and position 14 selects
                // the row. Both values come from the same field, so the id is set to itself and
                // this adapter cannot move a row to a new id.
                statement.bindLong(1, downloadUpdateEntity.id);
                String downloadName = downloadUpdateEntity.downloadname;
                if (downloadName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, downloadName);
                }
                String downloadSize = downloadUpdateEntity.downloadSize;
                if (downloadSize == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, downloadSize);
                }
                String downloadStatus = downloadUpdateEntity.downloadStatus;
                if (downloadStatus == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, downloadStatus);
                }
                String downloadAvgSpeed = downloadUpdateEntity.downloadAvgSpeed;
                if (downloadAvgSpeed == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, downloadAvgSpeed);
                }
                statement.bindLong(6, downloadUpdateEntity.noOfBlocks);
                statement.bindLong(7, downloadUpdateEntity.progressBarTototalsize);
                statement.bindLong(8, downloadUpdateEntity.progressBarProgress);
                statement.bindLong(9, downloadUpdateEntity.downloadFinished ? 1 : 0);
                statement.bindLong(10, downloadUpdateEntity.retryDownload ? 1 : 0);
                statement.bindLong(11, downloadUpdateEntity.pauseResumeStatus ? 1 : 0);
                String downloadingSize = downloadUpdateEntity.downloadingSize;
                if (downloadingSize == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, downloadingSize);
                }
                String totalSize = downloadUpdateEntity.totalSize;
                if (totalSize == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, totalSize);
                }
                statement.bindLong(14, downloadUpdateEntity.id);
            }

            @Override
            public String createQuery() {
                // Every column is overwritten, so a null String field in the entity clears that
                // column to NULL. Use the single-field update methods to change one value without
                // disturbing the rest.
                return "UPDATE OR ABORT `DownloadUpdateEntity` SET `id` = ?,`downloadname` = ?,`downloadSize` = ?,`downloadStatus` = ?,`downloadAvgSpeed` = ?,`noOfBlocks` = ?,`progressBarTototalsize` = ?,`progressBarProgress` = ?,`downloadFinished` = ?,`retryDownload` = ?,`pauseResumeStatus` = ?,`downloadingSize` = ?,`totalSize` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteDownloadUpdateEntityById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Removes the same row the delete adapter would, but takes the id directly, so
                // callers need no entity object.
                return "DELETE FROM DownloadUpdateEntity WHERE id= ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so this empties the whole table in one statement.
                return "DELETE FROM DownloadUpdateEntity";
            }
        };
        // Each statement from here on sets one column on the row whose id matches. The new value
        // always goes in position 1 and the id in position 2, which is the order the update
        // methods bind in. An id with no row changes nothing and raises no error.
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
        // Backs updateDownloadProgressBarSize and writes the progressBarTototalsize column.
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
        // Backs updateDownloadErrorStatus, so the error flag passed there is the stored
        // retryDownload value.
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

    // The shared statement is acquired before the transaction opens and released after it ends, so
    // it is never handed back while still executing. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
    @Override
    public void deleteAll() {
        // Room's guard throws if a coroutine-based transaction is open, because this blocking work
        // cannot join it. Every method here starts with the same check.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

    // Deletes each entity by id inside one transaction and returns the total number of rows
    // removed. Ids that are not present add 0, and a repeated entity counts only once because its
    // second delete finds no row. An empty argument returns 0, and a failure partway through rolls
    // back every delete in the call.
    @Override
    public int deleteDownloadUpdateEntities(DownloadUpdateEntity... downloadUpdateEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int deletedRows = this.__deletionAdapterOfDownloadUpdateEntity.handleMultiple(downloadUpdateEntities);
            this.__db.setTransactionSuccessful();
            return deletedRows;
        } finally {
            this.__db.endTransaction();
        }
    }

    // Returns 1 when a row with the entity's id existed, otherwise 0.
    @Override
    public int deleteDownloadUpdateEntity(DownloadUpdateEntity downloadUpdateEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int deletedRows = this.__deletionAdapterOfDownloadUpdateEntity.handle(downloadUpdateEntity);
            this.__db.setTransactionSuccessful();
            return deletedRows;
        } finally {
            this.__db.endTransaction();
        }
    }

    // Unlike deleteDownloadUpdateEntity this returns nothing, so callers cannot tell whether a row
    // matched.
    @Override
    public void deleteDownloadUpdateEntityById(int did) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteDownloadUpdateEntityById.acquire();
        // The id is bound before the transaction opens. Between acquire and release the statement
        // belongs to this call alone.
        statement.bindLong(1, did);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteDownloadUpdateEntityById.release(statement);
        }
    }

    // Returns one entry per row, true for any non-zero stored value. There is no ORDER BY, so
    // entries follow whatever order SQLite yields. An empty table gives a zero-length array.
    @Override
    public boolean[] getDownloadFinishedStatusColoumn() {
        // The query object comes from a pool. The release in finally returns it for reuse, so it
        // must not outlive this method.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT downloadFinished FROM DownloadUpdateEntity", 0);
        this.__db.assertNotSuspendingTransaction();
        // Passing false skips copying the cursor into memory, and null means the read cannot be
        // cancelled.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // The array is sized from getCount, so the index never passes its end. With 3 rows,
            // the loop fills indices 0, 1 and 2.
            boolean[] finishedStatuses = new boolean[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                finishedStatuses[index] = cursor.getInt(0) != 0;
                index++;
            }
            return finishedStatuses;
        } finally {
            // The cursor is closed before the query is released, and both happen even if reading
            // throws.
            cursor.close();
            query.release();
        }
    }

    // Follows the same pattern as the finished-status reader but copies each row's raw id. An
    // empty table gives an empty array.
    @Override
    public int[] getIdColoumn() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM DownloadUpdateEntity", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int[] ids = new int[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                ids[index] = cursor.getInt(0);
                index++;
            }
            return ids;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // The query and its bound id are built once and reused by every rerun. Room recomputes the
    // value off the main thread whenever the table is invalidated while observers are active. The
    // emitted value is null when no row has that id.
    @Override
    public LiveData<DownloadUpdateEntity> getLiveDownloadUpdateEntity(int did) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadUpdateEntity WHERE id= ?", 1);
        query.bindLong(1, did);
        // The table-name array ties invalidation to this LiveData. Passing false means each rerun
        // is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"DownloadUpdateEntity"}, false, new Callable<DownloadUpdateEntity>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public DownloadUpdateEntity call() {
                boolean downloadFinished;
                boolean retryDownload;
                DownloadUpdateEntity downloadUpdateEntity = null;
                // Unlike the array readers, this closes only the cursor and keeps the query bound
                // for the next run.
                Cursor cursor = DBUtil.query(DownloadUpdateDao_Impl.this.__db, query, false, null);
                try {
                    // Column positions are looked up by name rather than assumed from SELECT *. A
                    // missing column throws IllegalArgumentException before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int downloadNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadname");
                    int downloadSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSize");
                    int downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus");
                    int downloadAvgSpeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadAvgSpeed");
                    int noOfBlocksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noOfBlocks");
                    int progressBarTotalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progressBarTototalsize");
                    int progressBarProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progressBarProgress");
                    int downloadFinishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadFinished");
                    int retryDownloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retryDownload");
                    int pauseResumeStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pauseResumeStatus");
                    int downloadingSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadingSize");
                    int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
                    // Only the first row is read and any later rows are ignored. An empty result
                    // leaves downloadUpdateEntity null, and that null is what the LiveData emits.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String downloadName = cursor.getString(downloadNameIndex);
                        String downloadSize = cursor.getString(downloadSizeIndex);
                        String downloadStatus = cursor.getString(downloadStatusIndex);
                        String downloadAvgSpeed = cursor.getString(downloadAvgSpeedIndex);
                        int noOfBlocks = cursor.getInt(noOfBlocksIndex);
                        int progressBarTotalSize = cursor.getInt(progressBarTotalSizeIndex);
                        int progressBarProgress = cursor.getInt(progressBarProgressIndex);
                        // pauseResumeStatus starts true and is cleared only when the stored value is 0.
                        // This is the same non-zero-means-true rule used for downloadFinished and
                        // retryDownload and for the 1/0 written by the binds.
                        boolean pauseResumeStatus = true;
                        // A stored 0 gives false and any other integer gives true, so the 1
                        // written by the binds reads back as true.
                        if (cursor.getInt(downloadFinishedIndex) != 0) {
                            downloadFinished = true;
                        } else {
                            downloadFinished = false;
                        }
                        if (cursor.getInt(retryDownloadIndex) != 0) {
                            retryDownload = true;
                        } else {
                            retryDownload = false;
                        }
                        if (cursor.getInt(pauseResumeStatusIndex) == 0) {
                            pauseResumeStatus = false;
                        }
                        // Arguments follow the table's column order. The last two, downloadingSize
                        // and totalSize, are read inline.
                        downloadUpdateEntity = new DownloadUpdateEntity(id, downloadName, downloadSize, downloadStatus, downloadAvgSpeed, noOfBlocks, progressBarTotalSize, progressBarProgress, downloadFinished, retryDownload, pauseResumeStatus, cursor.getString(downloadingSizeIndex), cursor.getString(totalSizeIndex));
                    }
                    return downloadUpdateEntity;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    // Emits the whole table as a new list each time it changes. An empty table yields an empty
    // list rather than null.
    @Override
    public LiveData<List<DownloadUpdateEntity>> getLiveListDownloadUpdateEntity() {
        // The query has no placeholders, so the pooled object needs no binding. It is reused
        // unchanged across reruns until finalize releases it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DownloadUpdateEntity", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"DownloadUpdateEntity"}, false, new Callable<List<DownloadUpdateEntity>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<DownloadUpdateEntity> call() {
                Cursor cursor = DBUtil.query(DownloadUpdateDao_Impl.this.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int downloadNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadname");
                    int downloadSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSize");
                    int downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus");
                    int downloadAvgSpeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadAvgSpeed");
                    int noOfBlocksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noOfBlocks");
                    int progressBarTotalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progressBarTototalsize");
                    int progressBarProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progressBarProgress");
                    int downloadFinishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadFinished");
                    int retryDownloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retryDownload");
                    int pauseResumeStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pauseResumeStatus");
                    int downloadingSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadingSize");
                    int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
                    // The initial capacity comes from the row count.
                    ArrayList<DownloadUpdateEntity> downloadUpdateEntities = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Builds each entity with the same column order and non-zero-means-true
                        // rule as the single-row reader, without its intermediate variables.
                        DownloadUpdateEntity downloadUpdateEntity = new DownloadUpdateEntity(cursor.getInt(idIndex), cursor.getString(downloadNameIndex), cursor.getString(downloadSizeIndex), cursor.getString(downloadStatusIndex), cursor.getString(downloadAvgSpeedIndex), cursor.getInt(noOfBlocksIndex), cursor.getInt(progressBarTotalSizeIndex), cursor.getInt(progressBarProgressIndex), cursor.getInt(downloadFinishedIndex) != 0, cursor.getInt(retryDownloadIndex) != 0, cursor.getInt(pauseResumeStatusIndex) != 0, cursor.getString(downloadingSizeIndex), cursor.getString(totalSizeIndex));
                        downloadUpdateEntities.add(downloadUpdateEntity);
                    }
                    return downloadUpdateEntities;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    // Follows the same pattern as the finished-status reader, applied to the pauseResumeStatus
    // column. A stored 1 reads as true and 0 as false.
    @Override
    public boolean[] getPauseResumeStatusColoumn() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pauseResumeStatus FROM DownloadUpdateEntity", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            boolean[] pauseResumeStatuses = new boolean[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                pauseResumeStatuses[index] = cursor.getInt(0) != 0;
                index++;
            }
            return pauseResumeStatuses;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // Inserts every entity in one transaction and returns their row ids in argument order. If any
    // insert aborts on a duplicate id, the exception leaves before setTransactionSuccessful, so
    // none of this call's rows remain. An empty argument returns an empty array.
    @Override
    public long[] insertDownloadUpdateEntities(DownloadUpdateEntity... downloadUpdateEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long[] ids = this.__insertionAdapterOfDownloadUpdateEntity.insertAndReturnIdsArray(downloadUpdateEntities);
            this.__db.setTransactionSuccessful();
            return ids;
        } finally {
            this.__db.endTransaction();
        }
    }

    // Returns the SQLite row id of the new row. A duplicate id throws instead of returning.
    @Override
    public long insertDownloadUpdateEntity(DownloadUpdateEntity downloadUpdateEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long id = this.__insertionAdapterOfDownloadUpdateEntity.insertAndReturnId(downloadUpdateEntity);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    // Sets the speed text of one row. Null clears the column to NULL, and an id with no row
    // changes nothing.
    @Override
    public void updateDownloadAvgSpeed(String downloadAvgSpeed, int did) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateDownloadAvgSpeed.acquire();
        // This null branch is needed because bindString does not accept null.
        if (downloadAvgSpeed == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, downloadAvgSpeed);
        }
        statement.bindLong(2, did);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadAvgSpeed.release(statement);
        }
    }

    // Stores isErrorStatus in the retryDownload column as 1 or 0.
    @Override
    public void updateDownloadErrorStatus(boolean isErrorStatus, int did) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateDownloadErrorStatus.acquire();
        statement.bindLong(1, isErrorStatus ? 1 : 0);
        statement.bindLong(2, did);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadErrorStatus.release(statement);
        }
    }

    // Stores the finished flag as 1 or 0. getDownloadFinishedStatusColoumn and the LiveData
    // readers see the change once this transaction ends.
    @Override
    public void updateDownloadFinishedStatus(boolean downloadFinished, int did) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateDownloadFinishedStatus.acquire();
        statement.bindLong(1, downloadFinished ? 1 : 0);
        statement.bindLong(2, did);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadFinishedStatus.release(statement);
        }
    }

    // Renames one row. Null clears the column rather than being skipped.
    @Override
    public void updateDownloadName(String downloadName, int did) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateDownloadName.acquire();
        if (downloadName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, downloadName);
        }
        statement.bindLong(2, did);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadName.release(statement);
        }
    }

    // Stores the progress value exactly as given, with no clamping against progressBarTototalsize.
    // For example, 120 with a total of 100 is stored as 120.
    @Override
    public void updateDownloadProgressBarProgress(int progressBarProgress, int did) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateDownloadProgressBarProgress.acquire();
        statement.bindLong(1, progressBarProgress);
        statement.bindLong(2, did);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadProgressBarProgress.release(statement);
        }
    }

    // Writes the progressBarTototalsize column for one row.
    @Override
    public void updateDownloadProgressBarSize(int progressBarSize, int did) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateDownloadProgressBarSize.acquire();
        statement.bindLong(1, progressBarSize);
        statement.bindLong(2, did);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadProgressBarSize.release(statement);
        }
    }

    // Replaces the downloadSize text of one row. Null stores NULL.
    @Override
    public void updateDownloadSize(String downloadSize, int did) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateDownloadSize.acquire();
        if (downloadSize == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, downloadSize);
        }
        statement.bindLong(2, did);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadSize.release(statement);
        }
    }

    // Replaces the status text of one row. The value is stored as given, and null stores NULL.
    @Override
    public void updateDownloadStatus(String downloadStatus, int did) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateDownloadStatus.acquire();
        if (downloadStatus == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, downloadStatus);
        }
        statement.bindLong(2, did);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadStatus.release(statement);
        }
    }

    // Writes the totalSize column of one row. Null stores NULL.
    @Override
    public void updateDownloadTotalSize(String downloadTotalSize, int did) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateDownloadTotalSize.acquire();
        if (downloadTotalSize == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, downloadTotalSize);
        }
        statement.bindLong(2, did);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadTotalSize.release(statement);
        }
    }

    // Writes the downloadingSize column of one row. Null stores NULL.
    @Override
    public void updateDownloadingSize(String downloadingSize, int did) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateDownloadingSize.acquire();
        if (downloadingSize == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, downloadingSize);
        }
        statement.bindLong(2, did);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDownloadingSize.release(statement);
        }
    }

    // Sets noOfBlocks for one row. An id with no row changes nothing.
    @Override
    public void updateNoOfBlocks(int noOfBlocks, int did) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdateNoOfBlocks.acquire();
        statement.bindLong(1, noOfBlocks);
        statement.bindLong(2, did);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateNoOfBlocks.release(statement);
        }
    }

    // Overwrites all thirteen columns of the row with the entity's id and returns how many rows
    // changed. The result is 1 if that row exists and 0 if not; in the 0 case nothing is inserted.
    @Override
    public int updateDownloadUpdateEntity(DownloadUpdateEntity downloadUpdateEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int updatedRows = this.__updateAdapterOfDownloadUpdateEntity.handle(downloadUpdateEntity);
            this.__db.setTransactionSuccessful();
            return updatedRows;
        } finally {
            this.__db.endTransaction();
        }
    }

    // Sets pauseResumeStatus to 1 for true and 0 for false. getPauseResumeStatusColoumn sees the
    // new value on its next call, and the LiveData readers see it through invalidation after this
    // transaction ends.
    @Override
    public void updatePauseResumeStatus(boolean pauseResumeStatus, int did) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfUpdatePauseResumeStatus.acquire();
        statement.bindLong(1, pauseResumeStatus ? 1 : 0);
        statement.bindLong(2, did);
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdatePauseResumeStatus.release(statement);
        }
    }
}
