/*
 * Room database singleton built with double-checked locking on a volatile field, from the
 * application context.
 */
package com.pelvivik.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The PDF library's database: downloaded PDFs (pdf_viewer) and what was opened (pdf_history).
 */
public abstract class PDFDatabase extends RoomDatabase {

    private static volatile PDFDatabase instance;

    public static PDFDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (PDFDatabase.class) {
                // allowMainThreadQueries lets openPdf and PDFListActivity query on the UI thread.
                // fallbackToDestructiveMigration rebuilds the tables, losing their data, when a
                // schema change has no migration.
                if (instance == null)
                    instance = Room.databaseBuilder(context.getApplicationContext(), PDFDatabase.class, "pdf_viewer.db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
            }
        }
        return instance;
    }

    public abstract PDFViewerDAO pdfViewerDAO();

    public abstract PDFHistoryDAO pdfHistoryDAO();
}
