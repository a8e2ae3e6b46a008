/*
 * Keeps a count of openings for each id in the "pdf_stats" SharedPreferences file, keyed by the
 * id's decimal string. addView adds to the counts, getStatsListData reads them as models, and
 * clear empties the file.
 */
package com.pelvivik.stats;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Counts the openings of each PDF until the counts are uploaded and cleared.
 */
public class PDFStatsCreator {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("pdf_stats", Context.MODE_PRIVATE);
    }

    public static void addView(Context context, int id) {
        SharedPreferences preferences = getPreferences(context);
        String key = String.valueOf(id);
        // A third opening of id 12 turns key "12" from 2 into 3; a missing key starts from 0.
        preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
    }

    public static List<PDFStatsModel> getStatsListData(Context context) {
        List<PDFStatsModel> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : getPreferences(context).getAll().entrySet()) {
            // Each key must parse as an int and each value must be an Integer. This holds as long
            // as only addView writes to the file.
            list.add(new PDFStatsModel(Integer.parseInt(entry.getKey()), (Integer) entry.getValue()));
        }
        return list;
    }

    public static boolean isDataAvailable(Context context) {
        return !getPreferences(context).getAll().isEmpty();
    }

    public static void clear(Context context) {
        // Reading getStatsListData before clear keeps the counts; apply() empties the in-memory
        // map at once.
        getPreferences(context).edit().clear().apply();
    }
}
