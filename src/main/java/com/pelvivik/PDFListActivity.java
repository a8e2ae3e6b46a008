/*
 * Builds its screen in code. It reads the bookmarks extra, loads bookmarked or all rows from
 * pdf_viewer on the main thread, and keeps only rows whose file exists. It then shows either a "No
 * PDF" text or a list of titles.
 */
package com.pelvivik;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvivik.database.PDFDatabase;
import com.pelvivik.model.PDFModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the downloaded PDFs, or those with bookmarks, and opens the one that is tapped.
 */
public class PDFListActivity extends Activity {

    static final String BOOKMARKS = "bookmarks";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to the full list.
        boolean bookmarks = getIntent().getBooleanExtra(BOOKMARKS, false);
        setTitle(bookmarks ? "PDF Bookmarks" : "Downloaded Books");
        List<PDFModel> list = new ArrayList<>();
        // Rows whose files were removed outside the app stay in the database but are hidden here.
        for (PDFModel model : bookmarks ? PDFDatabase.getInstance(this).pdfViewerDAO().getBookmarkedPdf()
                : PDFDatabase.getInstance(this).pdfViewerDAO().getAllPdf()) {
            if (new File(model.getFilePath()).exists())
                list.add(model);
        }
        if (list.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("No PDF");
            setContentView(empty);
            return;
        }
        List<String> titles = new ArrayList<>();
        for (PDFModel model : list)
            titles.add(model.getTitle());
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // list and titles are in the same order, so the tapped position picks the matching model;
        // openPdf records a view and launches the viewer.
        listView.setOnItemClickListener((parent, view, position, id) -> PDFDatabaseManager.openPdf(this, list.get(position)));
        setContentView(listView);
    }
}
