package com.pelvivik.database;

import androidx.room.b.g;
import androidx.room.f;
import androidx.room.k;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PDFDatabase_Impl extends PDFDatabase {
    private volatile PDFHistoryDAO _pDFHistoryDAO;

    private volatile PDFViewerDAO _pDFViewerDAO;

    @Override
    protected androidx.k.a.c createOpenHelper(androidx.room.a_2 configuration) {
        final k _openCallback = new k(configuration, new k.a_2(1005) {
            @Override
            public void createAllTables(androidx.k.a.b _db) {
                _db.c("CREATE TABLE IF NOT EXISTS `pdf_viewer` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `subTitle` TEXT, `imageUrl` TEXT, `pdf` TEXT, `bookmark_pages` TEXT, `tags` TEXT, `filePath` TEXT, `viewCount` INTEGER NOT NULL, `viewCountFormatted` TEXT, `openPagePosition` INTEGER NOT NULL, `updated_at` TEXT DEFAULT '2020-04-10 14:58:00', `last_update` TEXT DEFAULT '2020-04-10 14:58:00', `stats_json` TEXT DEFAULT '')");
                _db.c("CREATE TABLE IF NOT EXISTS `pdf_history` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `subTitle` TEXT, `itemType` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `viewCountFormatted` TEXT, `jsonData` TEXT, `itemState` TEXT, `catId` INTEGER NOT NULL, `subCatId` INTEGER NOT NULL, `createdAt` TEXT)");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4768b8fc24a00cffa8e3632775e584e1')");
            }

            @Override
            public void dropAllTables(androidx.k.a.b _db) {
                _db.c("DROP TABLE IF EXISTS `pdf_viewer`");
                _db.c("DROP TABLE IF EXISTS `pdf_history`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).c(_db);
                    }
                }
            }

            @Override
            protected void onCreate(androidx.k.a.b _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.k.a.b _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.k.a.b _db) {
                androidx.room.b.c.a(_db);
            }

            @Override
            protected k.b onValidateSchema(androidx.k.a.b _db) {
                final HashMap<String, g.a_2> _columnsPdfViewer = new HashMap<String, g.a_2>(15);
                _columnsPdfViewer.put("autoId", new g.a_2("autoId", "INTEGER", true, 1, null, 1));
                _columnsPdfViewer.put("id", new g.a_2("id", "INTEGER", true, 0, null, 1));
                _columnsPdfViewer.put("title", new g.a_2("title", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("subTitle", new g.a_2("subTitle", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("imageUrl", new g.a_2("imageUrl", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("pdf", new g.a_2("pdf", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("bookmark_pages", new g.a_2("bookmark_pages", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("tags", new g.a_2("tags", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("filePath", new g.a_2("filePath", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("viewCount", new g.a_2("viewCount", "INTEGER", true, 0, null, 1));
                _columnsPdfViewer.put("viewCountFormatted", new g.a_2("viewCountFormatted", "TEXT", false, 0, null, 1));
                _columnsPdfViewer.put("openPagePosition", new g.a_2("openPagePosition", "INTEGER", true, 0, null, 1));
                _columnsPdfViewer.put("updated_at", new g.a_2("updated_at", "TEXT", false, 0, "'2020-04-10 14:58:00'", 1));
                _columnsPdfViewer.put("last_update", new g.a_2("last_update", "TEXT", false, 0, "'2020-04-10 14:58:00'", 1));
                _columnsPdfViewer.put("stats_json", new g.a_2("stats_json", "TEXT", false, 0, "''", 1));
                final HashSet<g.b> _foreignKeysPdfViewer = new HashSet<g.b>(0);
                final HashSet<g.d> _indicesPdfViewer = new HashSet<g.d>(0);
                final g _infoPdfViewer = new g("pdf_viewer", _columnsPdfViewer, _foreignKeysPdfViewer, _indicesPdfViewer);
                final g _existingPdfViewer = g.a(_db, "pdf_viewer");
                if (!_infoPdfViewer.equals(_existingPdfViewer)) {
                    return new k.b(false, "pdf_viewer(com.pelvivik.model.PDFModel).\n"
                            + " Expected:\n" + _infoPdfViewer + "\n"
                            + " Found:\n" + _existingPdfViewer);
                }
                final HashMap<String, g.a_2> _columnsPdfHistory = new HashMap<String, g.a_2>(12);
                _columnsPdfHistory.put("autoId", new g.a_2("autoId", "INTEGER", true, 1, null, 1));
                _columnsPdfHistory.put("id", new g.a_2("id", "INTEGER", true, 0, null, 1));
                _columnsPdfHistory.put("title", new g.a_2("title", "TEXT", false, 0, null, 1));
                _columnsPdfHistory.put("subTitle", new g.a_2("subTitle", "TEXT", false, 0, null, 1));
                _columnsPdfHistory.put("itemType", new g.a_2("itemType", "INTEGER", true, 0, null, 1));
                _columnsPdfHistory.put("viewCount", new g.a_2("viewCount", "INTEGER", true, 0, null, 1));
                _columnsPdfHistory.put("viewCountFormatted", new g.a_2("viewCountFormatted", "TEXT", false, 0, null, 1));
                _columnsPdfHistory.put("jsonData", new g.a_2("jsonData", "TEXT", false, 0, null, 1));
                _columnsPdfHistory.put("itemState", new g.a_2("itemState", "TEXT", false, 0, null, 1));
                _columnsPdfHistory.put("catId", new g.a_2("catId", "INTEGER", true, 0, null, 1));
                _columnsPdfHistory.put("subCatId", new g.a_2("subCatId", "INTEGER", true, 0, null, 1));
                _columnsPdfHistory.put("createdAt", new g.a_2("createdAt", "TEXT", false, 0, null, 1));
                final HashSet<g.b> _foreignKeysPdfHistory = new HashSet<g.b>(0);
                final HashSet<g.d> _indicesPdfHistory = new HashSet<g.d>(0);
                final g _infoPdfHistory = new g("pdf_history", _columnsPdfHistory, _foreignKeysPdfHistory, _indicesPdfHistory);
                final g _existingPdfHistory = g.a(_db, "pdf_history");
                if (!_infoPdfHistory.equals(_existingPdfHistory)) {
                    return new k.b(false, "pdf_history(com.pelvivik.model.PDFHistoryModel).\n"
                            + " Expected:\n" + _infoPdfHistory + "\n"
                            + " Found:\n" + _existingPdfHistory);
                }
                return new k.b(true, null);
            }

            @Override
            public void onPostMigrate(androidx.k.a.b _db) {

            }
        }, "4768b8fc24a00cffa8e3632775e584e1", "537dcfb3f8160360e310fa3079b047bd");
        final androidx.k.a.c.b _sqliteConfig = androidx.k.a.c.b.a(configuration.b)
                .a(configuration.c)
                .a(_openCallback)
                .a();
        final androidx.k.a.c _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected f createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new f(this, _shadowTablesMap, _viewTables, "pdf_viewer","pdf_history");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final androidx.k.a.b _db = super.getOpenHelper().b();
        try {
            super.beginTransaction();
            _db.c("DELETE FROM `pdf_viewer`");
            _db.c("DELETE FROM `pdf_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.b("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.d()) {
                _db.c("VACUUM");
            }
        }
    }

    @Override
    public PDFViewerDAO pdfViewerDAO() {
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
