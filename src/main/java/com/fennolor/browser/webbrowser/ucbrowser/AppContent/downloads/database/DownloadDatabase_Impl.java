/*
 * Implements DownloadDatabase on SQLite through Room, with two tables: a download record and a
 * progress row linked to it by id. createOpenHelper wires a delegate whose callbacks create, open
 * and validate those tables, and wraps it in a framework open helper. Opening a connection turns
 * on foreign keys, so changes to a download cascade to its progress row. Each DAO is built once
 * and then shared, and clearAllTables empties both tables in one transaction.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.database;

import android.annotation.SuppressLint;
import android.content.Context;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadEntityDao;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadEntityDao_Impl;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.dao.DownloadUpdateDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi") public final class DownloadDatabase_Impl extends DownloadDatabase {
  /**
   * Both DAO fields are volatile so the unlocked reads in the getters see an object that was fully
   * built under the lock.
   */
  private volatile DownloadEntityDao _downloadEntityDao;

  private volatile DownloadUpdateDao _downloadUpdateDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    SupportSQLiteOpenHelper.Factory _openHelperFactory = config.sqliteOpenHelperFactory;
    Context context = config.context;
    String name = config.name;
    // This is schema version 1. The two strings after the delegate are identity hashes that
    // RoomOpenHelper compares with room_master_table to detect a file built for a different
    // schema.
    RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each download row gets an autoincrement id. Apart from id, contentLength is the only
        // column declared NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `downloadName` TEXT, `downloadTask` TEXT, `url` TEXT, `userAgent` TEXT, `contentDisposition` TEXT, `mimetype` TEXT, `contentLength` INTEGER NOT NULL)");
        // The progress row uses a DownloadEntity id as its own primary key, so each download has
        // at most one progress row. Inserting one needs the matching download row first. Deleting
        // or renumbering a download cascades to it, but only while foreign_keys is on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadUpdateEntity` (`id` INTEGER NOT NULL, `downloadname` TEXT, `downloadSize` TEXT, `downloadStatus` TEXT, `downloadAvgSpeed` TEXT, `noOfBlocks` INTEGER NOT NULL, `progressBarTototalsize` INTEGER NOT NULL, `progressBarProgress` INTEGER NOT NULL, `downloadFinished` INTEGER NOT NULL, `retryDownload` INTEGER NOT NULL, `pauseResumeStatus` INTEGER NOT NULL, `downloadingSize` TEXT, `totalSize` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `DownloadEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash in a single fixed row. INSERT OR REPLACE keeps it to
        // one row if creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b74b9fe568b8b859389a592699f03604')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops both tables so Room can recreate the schema from scratch.
        _db.execSQL("DROP TABLE IF EXISTS `DownloadEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadUpdateEntity`");
        // Only checks that each registered callback is non-null; no callback method is called
        // here.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so that RoomDatabase methods used during the rest of the open see
        // this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection before user callbacks run.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks are notified last, once the connection is fully set up.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any full-text-search sync triggers before migrating; neither table here is a
        // full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected DownloadEntity layout to compare with what TableInfo.read finds in
        // the file; capacity 8 matches the eight columns. In each Column, the boolean means NOT
        // NULL and the next number is the primary-key position, so id is key column 1 and every
        // other column is 0.
        final HashMap<String, TableInfo.Column> _columnsDownloadEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsDownloadEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDownloadEntity.put("downloadName", new TableInfo.Column("downloadName", "TEXT", false, 0, null, 1));
        _columnsDownloadEntity.put("downloadTask", new TableInfo.Column("downloadTask", "TEXT", false, 0, null, 1));
        _columnsDownloadEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsDownloadEntity.put("userAgent", new TableInfo.Column("userAgent", "TEXT", false, 0, null, 1));
        _columnsDownloadEntity.put("contentDisposition", new TableInfo.Column("contentDisposition", "TEXT", false, 0, null, 1));
        _columnsDownloadEntity.put("mimetype", new TableInfo.Column("mimetype", "TEXT", false, 0, null, 1));
        _columnsDownloadEntity.put("contentLength", new TableInfo.Column("contentLength", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadEntity = new TableInfo("DownloadEntity", _columnsDownloadEntity, _foreignKeysDownloadEntity, _indicesDownloadEntity);
        final TableInfo _existingDownloadEntity = TableInfo.read(_db, "DownloadEntity");
        // Any difference in columns, types, nullability, keys or foreign keys fails validation,
        // and RoomOpenHelper then refuses to open the database rather than use a mismatched table.
        if (! _infoDownloadEntity.equals(_existingDownloadEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadEntity(fast.secure.light.browser.downloads.entity.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownloadEntity + "\n"
                  + " Found:\n" + _existingDownloadEntity);
        }
        // Runs the same check for the progress table. Here TableInfo equality also covers the one
        // foreign key, so a missing key on id, or one with different actions, fails the check.
        final HashMap<String, TableInfo.Column> _columnsDownloadUpdateEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsDownloadUpdateEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDownloadUpdateEntity.put("downloadname", new TableInfo.Column("downloadname", "TEXT", false, 0, null, 1));
        _columnsDownloadUpdateEntity.put("downloadSize", new TableInfo.Column("downloadSize", "TEXT", false, 0, null, 1));
        _columnsDownloadUpdateEntity.put("downloadStatus", new TableInfo.Column("downloadStatus", "TEXT", false, 0, null, 1));
        _columnsDownloadUpdateEntity.put("downloadAvgSpeed", new TableInfo.Column("downloadAvgSpeed", "TEXT", false, 0, null, 1));
        _columnsDownloadUpdateEntity.put("noOfBlocks", new TableInfo.Column("noOfBlocks", "INTEGER", true, 0, null, 1));
        _columnsDownloadUpdateEntity.put("progressBarTototalsize", new TableInfo.Column("progressBarTototalsize", "INTEGER", true, 0, null, 1));
        _columnsDownloadUpdateEntity.put("progressBarProgress", new TableInfo.Column("progressBarProgress", "INTEGER", true, 0, null, 1));
        _columnsDownloadUpdateEntity.put("downloadFinished", new TableInfo.Column("downloadFinished", "INTEGER", true, 0, null, 1));
        _columnsDownloadUpdateEntity.put("retryDownload", new TableInfo.Column("retryDownload", "INTEGER", true, 0, null, 1));
        _columnsDownloadUpdateEntity.put("pauseResumeStatus", new TableInfo.Column("pauseResumeStatus", "INTEGER", true, 0, null, 1));
        _columnsDownloadUpdateEntity.put("downloadingSize", new TableInfo.Column("downloadingSize", "TEXT", false, 0, null, 1));
        _columnsDownloadUpdateEntity.put("totalSize", new TableInfo.Column("totalSize", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadUpdateEntity = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, then
        // the child and parent column lists, so id maps to DownloadEntity.id.
        _foreignKeysDownloadUpdateEntity.add(new TableInfo.ForeignKey("DownloadEntity", "CASCADE", "CASCADE",Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDownloadUpdateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadUpdateEntity = new TableInfo("DownloadUpdateEntity", _columnsDownloadUpdateEntity, _foreignKeysDownloadUpdateEntity, _indicesDownloadUpdateEntity);
        final TableInfo _existingDownloadUpdateEntity = TableInfo.read(_db, "DownloadUpdateEntity");
        if (! _infoDownloadUpdateEntity.equals(_existingDownloadUpdateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadUpdateEntity(fast.secure.light.browser.downloads.entity.DownloadUpdateEntity).\n"
                  + " Expected:\n" + _infoDownloadUpdateEntity + "\n"
                  + " Found:\n" + _existingDownloadUpdateEntity);
        }
        // Both tables matched, so opening continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b74b9fe568b8b859389a592699f03604", "0a0b32b58ebda431f24a12a0a984de95");
    // A null context is caught only here, after the delegate has been built, and raises
    // IllegalArgumentException.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // fails fast when the configured factory is not the framework one
    final FrameworkSQLiteOpenHelperFactory _frameworkFactory = (FrameworkSQLiteOpenHelperFactory) _openHelperFactory;
    // The helper opens the file named in config and runs _openHelper's callbacks; a null name
    // gives an in-memory database.
    return new FrameworkSQLiteOpenHelper(context, name, _openHelper);
  }

  /**
   * Both tables are registered so observers of either one hear about writes. The empty maps mean
   * there are no shadow tables or views to map back.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadEntity","DownloadUpdateEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below can
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Because this flag is true, the block that switches foreign keys off is skipped, and
    // constraints are checked only at commit instead.
    final boolean _supportsDeferForeignKeys = true;
    if (!_supportsDeferForeignKeys) {
      try {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      } catch (Throwable e) {
        super.endTransaction();
        if (!_supportsDeferForeignKeys) {
          _db.execSQL("PRAGMA foreign_keys = TRUE");
        }
        _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
        if (!_db.isWriteAheadLoggingEnabled()) {
          _db.execSQL("VACUUM");
        }
        throw e;
      }
    }
    super.beginTransaction();
    try {
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting downloads cascades to their progress rows. The second DELETE still runs, so the
      // progress table ends empty either way.
      _db.execSQL("DELETE FROM `DownloadEntity`");
      _db.execSQL("DELETE FROM `DownloadUpdateEntity`");
      super.setTransactionSuccessful();
    } finally {
      // a DELETE that throws still ends (rolls back) the transaction, releasing the write lock
      super.endTransaction();
    }
    if (!_supportsDeferForeignKeys) {
      _db.execSQL("PRAGMA foreign_keys = TRUE");
    }
    // A full checkpoint copies the write-ahead log back into the main file. VACUUM runs only when
    // WAL is off, and then rebuilds the file to reclaim the freed pages.
    _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
    if (!_db.isWriteAheadLoggingEnabled()) {
      _db.execSQL("VACUUM");
    }
  }

  /**
   * Lazily creates one DownloadEntityDao bound to this database. After the first call, the
   * unlocked check returns the shared instance; the check under the lock keeps two first callers
   * from building two.
   */
  @Override
  public DownloadEntityDao downloadEntityDao() {
    if (_downloadEntityDao != null) {
      return _downloadEntityDao;
    } else {
      synchronized(this) {
        if(_downloadEntityDao == null) {
          _downloadEntityDao = new DownloadEntityDao_Impl(this);
        }
        return _downloadEntityDao;
      }
    }
  }

  /**
   * Creates DownloadUpdateDao the same lazy, once-only way. It locks on this database object as
   * the other getter does, so the two DAOs are never built at the same time.
   */
  @Override
  public DownloadUpdateDao downloadUpdateDao() {
    if (_downloadUpdateDao != null) {
      return _downloadUpdateDao;
    } else {
      synchronized(this) {
        if(_downloadUpdateDao == null) {
          _downloadUpdateDao = new DownloadUpdateDao_Impl(this);
        }
        return _downloadUpdateDao;
      }
    }
  }
}
