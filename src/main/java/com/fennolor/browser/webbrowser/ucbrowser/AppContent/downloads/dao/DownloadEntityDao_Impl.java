/*
 * Stores DownloadEntity rows in a Room table. On write the DownloadTask field becomes JSON text
 * through TaskConverter, and on read it is turned back into a task. The constructor builds
 * reusable insert, delete, update and delete-by-id statements on the shared RoomDatabase. Each
 * write runs inside a begin, mark-successful, end sequence, so an exception ends the transaction
 * without committing. Each read binds the id to a RoomSQLiteQuery, walks a Cursor, and then closes
 * the cursor and releases the query in finally. The LiveData read instead reruns its query
 * whenever the DownloadEntity table changes.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.converter.TaskConverter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.entity.DownloadEntity;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

import com.liulishuo.okdownload.DownloadTask;

public final class DownloadEntityDao_Impl implements DownloadEntityDao {
  /**
   * Every adapter and statement below was built with this database, so all of them must be used
   * against it.
   */
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

  private final EntityDeletionOrUpdateAdapter<DownloadEntity> __deletionAdapterOfDownloadEntity;

  private final EntityDeletionOrUpdateAdapter<DownloadEntity> __updateAdapterOfDownloadEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDownloadEntityId;

  public DownloadEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind indexes 1 to 8 follow the column order of the INSERT list in createQuery, so the
    // two must be changed together.
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement _stmt, DownloadEntity value) {
        // The query wraps this value in nullif(?, 0), so an id of 0 becomes NULL and SQLite
        // assigns a new rowid. Any other id is inserted as given, and INSERT OR ABORT fails if
        // that id already exists.
        _stmt.bindLong(1, value.id);
        if (value.downloadName == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, value.downloadName);
        }
        // TaskConverter gives the text null for a missing task, never a Java null, so the bindNull
        // branch below is not taken for the task column.
        final String _tmp = TaskConverter.fromDownloadTask(value.downloadTask);
        if (_tmp == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, _tmp);
        }
        if (value.url == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, value.url);
        }
        if (value.userAgent == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindString(5, value.userAgent);
        }
        if (value.contentDisposition == null) {
          _stmt.bindNull(6);
        } else {
          _stmt.bindString(6, value.contentDisposition);
        }
        if (value.mimetype == null) {
          _stmt.bindNull(7);
        } else {
          _stmt.bindString(7, value.mimetype);
        }
        // contentLength is a primitive long, so it has no null case.
        _stmt.bindLong(8, value.contentLength);
      }

      @Override
      public String createQuery() {
        final String _query = "INSERT OR ABORT INTO `DownloadEntity` (`id`,`downloadName`,`downloadTask`,`url`,`userAgent`,`contentDisposition`,`mimetype`,`contentLength`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        return _query;
      }
    };
    // Deletion matches on id alone; the entity's other fields are not read.
    this.__deletionAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement _stmt, DownloadEntity value) {
        _stmt.bindLong(1, value.id);
      }

      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `DownloadEntity` WHERE `id` = ?";
        return _query;
      }
    };
    // Binds nine arguments: the eight SET values, then the id again at index 9 for the WHERE
    // clause. For example, an entity with id 7 binds 7 at index 1 and at index 9, so the row keeps
    // its id.
    this.__updateAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement _stmt, DownloadEntity value) {
        _stmt.bindLong(1, value.id);
        if (value.downloadName == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, value.downloadName);
        }
        final String _tmp = TaskConverter.fromDownloadTask(value.downloadTask);
        if (_tmp == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, _tmp);
        }
        if (value.url == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, value.url);
        }
        if (value.userAgent == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindString(5, value.userAgent);
        }
        if (value.contentDisposition == null) {
          _stmt.bindNull(6);
        } else {
          _stmt.bindString(6, value.contentDisposition);
        }
        if (value.mimetype == null) {
          _stmt.bindNull(7);
        } else {
          _stmt.bindString(7, value.mimetype);
        }
        _stmt.bindLong(8, value.contentLength);
        _stmt.bindLong(9, value.id);
      }

      @Override
      public String createQuery() {
        final String _query = "UPDATE OR ABORT `DownloadEntity` SET `id` = ?,`downloadName` = ?,`downloadTask` = ?,`url` = ?,`userAgent` = ?,`contentDisposition` = ?,`mimetype` = ?,`contentLength` = ? WHERE `id` = ?";
        return _query;
      }
    };
    // Compiled once and reused on each call, so every acquire must be paired with a release.
    this.__preparedStmtOfDeleteDownloadEntityId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DownloadEntity WHERE id= ?";
        return _query;
      }
    };
  }

  @Override
  public long insertDownloadEntity(final DownloadEntity downloadEntity) {
    // This guard and the transaction below apply the same pattern to every write method in this
    // class.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row, which is the generated id when the entity's id was 0.
      // The entity's own id field is not changed here.
      long _result = __insertionAdapterOfDownloadEntity.insertAndReturnId(downloadEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDownloadEntity(final DownloadEntity downloadEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting an entity that has no matching row does
      // nothing and raises no error.
      __deletionAdapterOfDownloadEntity.handle(downloadEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDownloadEntity(final DownloadEntity downloadEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row updates nothing, and no error is reported.
      __updateAdapterOfDownloadEntity.handle(downloadEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDownloadEntityId(final int did) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts. Releasing the statement in finally hands it
    // back for reuse even if executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadEntityId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, did);
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted: 1 when a row with that id existed, otherwise 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDownloadEntityId.release(_stmt);
    }
  }

  @Override
  public DownloadEntity getDownloadEntity(final int did) {
    // Columns are found by name, so the column order produced by SELECT * does not matter.
    // getColumnIndexOrThrow throws if the table lacks any of these columns.
    final String _sql = "SELECT * FROM DownloadEntity WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, did);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDownloadName = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadName");
      final int _cursorIndexOfDownloadTask = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTask");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
      final int _cursorIndexOfContentDisposition = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDisposition");
      final int _cursorIndexOfMimetype = CursorUtil.getColumnIndexOrThrow(_cursor, "mimetype");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final DownloadEntity _result;
      // Only the first matching row is read. When no row matches, the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpDownloadName;
        _tmpDownloadName = _cursor.getString(_cursorIndexOfDownloadName);
        final DownloadTask _tmpDownloadTask;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDownloadTask);
        // The stored JSON goes back through TaskConverter, so a row that holds the text null
        // yields a null task.
        _tmpDownloadTask = TaskConverter.toDownloadTask(_tmp);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpUserAgent;
        _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        final String _tmpContentDisposition;
        _tmpContentDisposition = _cursor.getString(_cursorIndexOfContentDisposition);
        final String _tmpMimetype;
        _tmpMimetype = _cursor.getString(_cursorIndexOfMimetype);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        // The constructor takes seven fields but no id, so the id is copied from the cursor
        // afterwards.
        _result = new DownloadEntity(_tmpDownloadName,_tmpDownloadTask,_tmpUrl,_tmpUserAgent,_tmpContentDisposition,_tmpMimetype,_tmpContentLength);
        _result.id = _cursor.getInt(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<DownloadEntity> getDownloadEntityLive(final int did) {
    // The query is acquired and bound once when the LiveData is created and then reused on every
    // rerun.
    final String _sql = "SELECT * FROM DownloadEntity WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, did);
    // Observers are updated when any write touches the DownloadEntity table, not only when the row
    // with this id changes. When the row is absent, the value is null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DownloadEntity"}, false, new Callable<DownloadEntity>() {
      @Override
      public DownloadEntity call() throws Exception {
        // The cursor is closed after every run, but the query statement is kept for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDownloadName = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadName");
          final int _cursorIndexOfDownloadTask = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTask");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
          final int _cursorIndexOfContentDisposition = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDisposition");
          final int _cursorIndexOfMimetype = CursorUtil.getColumnIndexOrThrow(_cursor, "mimetype");
          final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
          final DownloadEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpDownloadName;
            _tmpDownloadName = _cursor.getString(_cursorIndexOfDownloadName);
            final DownloadTask _tmpDownloadTask;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDownloadTask);
            _tmpDownloadTask = TaskConverter.toDownloadTask(_tmp);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpUserAgent;
            _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
            final String _tmpContentDisposition;
            _tmpContentDisposition = _cursor.getString(_cursorIndexOfContentDisposition);
            final String _tmpMimetype;
            _tmpMimetype = _cursor.getString(_cursorIndexOfMimetype);
            final long _tmpContentLength;
            _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
            _result = new DownloadEntity(_tmpDownloadName,_tmpDownloadTask,_tmpUrl,_tmpUserAgent,_tmpContentDisposition,_tmpMimetype,_tmpContentLength);
            _result.id = _cursor.getInt(_cursorIndexOfId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query is released only when this callable is finalized, because it must stay
      // alive for every rerun.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Long[] getDownloadEntityIdColoumn() {
    // The array is sized from the cursor's row count and filled in cursor order, so an empty table
    // gives an empty array.
    final String _sql = "SELECT id FROM DownloadEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long[] _result = new Long[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final Long _item;
        // A Long[] can hold null, so a NULL id is kept as a null element rather than a number.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int[] getIdColoumnLength() {
    // Runs the same query as getDownloadEntityIdColoumn but returns primitive ints read with
    // getInt. The array's length equals the row count.
    final String _sql = "SELECT id FROM DownloadEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int[] _result = new int[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final int _item;
        _item = _cursor.getInt(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String[] getDownloadEntityColoumn() {
    final String _sql = "SELECT downloadTask FROM DownloadEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The query selects a single column, so index 0 holds it. The result is null both when no row
   * has this id and when the column is NULL, and callers cannot tell these two cases apart.
   */
  @Override
  public String getDownloadName(final int did) {
    final String _sql = "SELECT downloadName FROM DownloadEntity WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, did);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getDownloadMimeType(final int did) {
    // Follows the same single-column lookup as getDownloadName: null for a missing row or a NULL
    // value.
    final String _sql = "SELECT mimetype FROM DownloadEntity WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, did);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getDownloadEntityUrl(final int did) {
    // Follows the same single-column lookup pattern, here reading the url column.
    final String _sql = "SELECT url FROM DownloadEntity WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, did);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getDownloadEntityUserAgent(final int did) {
    // Follows the same single-column lookup pattern, here reading the userAgent column.
    final String _sql = "SELECT userAgent FROM DownloadEntity WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, did);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getDownloadContentDisposition(final int did) {
    // Follows the same single-column lookup pattern, here reading the contentDisposition column.
    final String _sql = "SELECT contentDisposition FROM DownloadEntity WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, did);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
