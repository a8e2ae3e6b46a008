/*
 * Room database backed by two tables, pdf_viewer and pdf_history. createOpenHelper builds a
 * delegate that creates, drops and checks those tables and forwards lifecycle events to the
 * registered callbacks, then wraps it in a SQLite helper built from the supplied configuration.
 * createInvalidationTracker names the two tables whose changes Room watches for observers.
 * clearAllTables empties both in one transaction. Each DAO getter lazily builds one instance,
 * which is then shared through this database object.
 */
package com.pelvivik.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PDFDatabase_Impl extends PDFDatabase {
    /**
     * Volatile together with the synchronized block in pdfHistoryDAO gives one lazily built
     * instance that is visible across threads.
     */
    private volatile PDFHistoryDAO _pDFHistoryDAO;

    private volatile PDFViewerDAO _pDFViewerDAO;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 1005. The two hash strings passed after it are
        // compared with the hash stored in room_master_table, so RoomOpenHelper can tell whether
        // the on-disk schema matches before it decides to validate, migrate or recreate.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1005) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns, types, NOT NULL flags and defaults must match onValidateSchema below,
                // or opening an existing file fails validation. autoId is the auto-increment key,
                // so the same id can appear in many rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pdf_viewer` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `subTitle` TEXT, `imageUrl` TEXT, `pdf` TEXT, `bookmark_pages` TEXT, `tags` TEXT, `filePath` TEXT, `viewCount` INTEGER NOT NULL, `viewCountFormatted` TEXT, `openPagePosition` INTEGER NOT NULL, `updated_at` TEXT DEFAULT '2020-04-10 14:58:00', `last_update` TEXT DEFAULT '2020-04-10 14:58:00', `stats_json` TEXT DEFAULT '')");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pdf_history` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `subTitle` TEXT, `itemType` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `viewCountFormatted` TEXT, `jsonData` TEXT, `itemState` TEXT, `catId` INTEGER NOT NULL, `subCatId` INTEGER NOT NULL, `createdAt` TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single identity row even when this
                // runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4768b8fc24a00cffa8e3632775e584e1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the two entity tables, then tells each callback that a destructive
                // migration happened.
                _db.execSQL("DROP TABLE IF EXISTS `pdf_viewer`");
                _db.execSQL("DROP TABLE IF EXISTS `pdf_history`");
                if (mCallbacks != null) {
                    // The size is read once, so callbacks added while the loop runs are not
                    // visited.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs only for a freshly created database, after createAllTables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is started on it. Both happen
                // before the user callbacks run, so those callbacks can already query through this
                // database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes the FTS sync triggers before any migration step runs, so migration
                // statements don't collide with them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes the name, type, NOT NULL flag, primary-key position (1 for
                // autoId, 0 for the rest), default value and a created-from-entity flag. The map
                // capacity equals the column count of 15.
                final HashMap<String, TableInfo.Column> _columnsPdfViewer = new HashMap<String, TableInfo.Column>(15);
                _columnsPdfViewer.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, 1));
                _columnsPdfViewer.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsPdfViewer.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("pdf", new TableInfo.Column("pdf", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("bookmark_pages", new TableInfo.Column("bookmark_pages", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1));
                _columnsPdfViewer.put("viewCountFormatted", new TableInfo.Column("viewCountFormatted", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("openPagePosition", new TableInfo.Column("openPagePosition", "INTEGER", true, 0, null, 1));
                // Defaults keep their SQL quotes because TableInfo.read reports the default
                // expression text with quotes; an unquoted value would not compare equal.
                _columnsPdfViewer.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, "'2020-04-10 14:58:00'", 1));
                _columnsPdfViewer.put("last_update", new TableInfo.Column("last_update", "TEXT", false, 0, "'2020-04-10 14:58:00'", 1));
                _columnsPdfViewer.put("stats_json", new TableInfo.Column("stats_json", "TEXT", false, 0, "''", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPdfViewer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPdfViewer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPdfViewer = new TableInfo("pdf_viewer", _columnsPdfViewer, _foreignKeysPdfViewer, _indicesPdfViewer);
                // TableInfo.read builds the same description from the live database. Any drift,
                // such as a missing column or a changed NOT NULL flag, makes equals fail.
                final TableInfo _existingPdfViewer = TableInfo.read(_db, "pdf_viewer");
                if (!_infoPdfViewer.equals(_existingPdfViewer)) {
                    // Returns at the first mismatch with the expected and found descriptions, so
                    // pdf_history is not checked when pdf_viewer already fails.
                    return new RoomOpenHelper.ValidationResult(false, "pdf_viewer(com.pelvivik.model.PDFModel).\n"
                            + " Expected:\n" + _infoPdfViewer + "\n"
                            + " Found:\n" + _existingPdfViewer);
                }
                final HashMap<String, TableInfo.Column> _columnsPdfHistory = new HashMap<String, TableInfo.Column>(12);
                _columnsPdfHistory.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, 1));
                _columnsPdfHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsPdfHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsPdfHistory.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
                _columnsPdfHistory.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, 1));
                _columnsPdfHistory.put("viewCount", new TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1));
                _columnsPdfHistory.put("viewCountFormatted", new TableInfo.Column("viewCountFormatted", "TEXT", false, 0, null, 1));
                _columnsPdfHistory.put("jsonData", new TableInfo.Column("jsonData", "TEXT", false, 0, null, 1));
                _columnsPdfHistory.put("itemState", new TableInfo.Column("itemState", "TEXT", false, 0, null, 1));
                _columnsPdfHistory.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, 1));
                _columnsPdfHistory.put("subCatId", new TableInfo.Column("subCatId", "INTEGER", true, 0, null, 1));
                _columnsPdfHistory.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPdfHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPdfHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPdfHistory = new TableInfo("pdf_history", _columnsPdfHistory, _foreignKeysPdfHistory, _indicesPdfHistory);
                final TableInfo _existingPdfHistory = TableInfo.read(_db, "pdf_history");
                if (!_infoPdfHistory.equals(_existingPdfHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "pdf_history(com.pelvivik.model.PDFHistoryModel).\n"
                            + " Expected:\n" + _infoPdfHistory + "\n"
                            + " Found:\n" + _existingPdfHistory);
                }
                // Reached only when both tables match their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {

            }
        }, "4768b8fc24a00cffa8e3632775e584e1", "537dcfb3f8160360e310fa3079b047bd");
        // Uses the configured database name and the callback above; the factory taken from the
        // configuration decides which SQLite helper is built.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables or views, so only writes to these two tables trigger
        // invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pdf_viewer","pdf_history");
    }

    @Override
    public void clearAllTables() {
        // Room's assertNotMainThread throws when this runs on the main thread, unless the
        // configuration allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run inside one transaction, so they commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `pdf_viewer`");
            _db.execSQL("DELETE FROM `pdf_history`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally, so a failed DELETE rolls back. The WAL checkpoint
            // then writes the log back into the main file. VACUUM, which cannot run inside a
            // transaction, reclaims the freed space only when no outer transaction is still open.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PDFViewerDAO pdfViewerDAO() {
        // Fast path without a lock once the DAO exists. Otherwise it locks on this and checks null
        // again, so two racing threads never build two instances.
        if (_pDFViewerDAO != null) {
            return _pDFViewerDAO;
        } else {
            synchronized(this) {
                if(_pDFViewerDAO == null) {
                    _pDFViewerDAO = new PDFViewerDAO_Impl(this);
                }
                return _pDFViewerDAO;
            }
        }
    }

    @Override
    public PDFHistoryDAO pdfHistoryDAO() {
        // Same lazy, once-only creation as pdfViewerDAO, for the history DAO.
        if (_pDFHistoryDAO != null) {
            return _pDFHistoryDAO;
        } else {
            synchronized(this) {
                if(_pDFHistoryDAO == null) {
                    _pDFHistoryDAO = new PDFHistoryDAO_Impl(this);
                }
                return _pDFHistoryDAO;
            }
        }
    }
}
