/*
 * SQLite helper base that adds a view count formatter; subclasses supply the database setup,
 * padding removal and time text.
 */
package com.helper.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

    public BaseDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * A view count as it is shown in lists: 950 stays "950", 1500 becomes "1.5K", 2300000 "2.3M".
     */
    public String getFormattedViews(int count) {
        // Negative counts also take this branch and print as they are.
        if (count < 1000)
            return String.valueOf(count);
        if (count < 1000000)
            return String.format(Locale.ENGLISH, "%.1fK", count / 1000f);
        return String.format(Locale.ENGLISH, "%.1fM", count / 1000000f);
    }

    public abstract String removePadding(String content);

    public abstract String timeTaken(long ms);
}
