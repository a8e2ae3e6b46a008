/*
 * Stores and reads the app's offline catalogue in one SQLite file: subjects, books with their PDF
 * download state, daily updates, notifications, quotes, important info and sub-category lists.
 * Callers get the one shared helper through getInstance. Most methods then read or write through
 * the static database handle, which runInTransaction fills, so that handle must be set before most
 * other methods are called. Most save methods upsert server lists by trying an update on the row
 * id and inserting when no row changed. Load methods turn cursor rows into model objects with a
 * formatted view count and copy them into a list the caller owns; the subject, book and
 * daily-update loaders can also splice in a single ad placeholder row.
 */
package letest.ncertbooks.database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.helper.util.BaseDatabaseHelper;
import com.pelvivik.util.PDFFileUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import letest.ncertbooks.MyApplication;
import letest.ncertbooks.model.Category;
import letest.ncertbooks.model.InfoItem;
import letest.ncertbooks.model.ItemIdentifier;
import letest.ncertbooks.model.PdfContent;
import letest.ncertbooks.model.SubjectItem;
import letest.ncertbooks.model.ViewState;
import letest.ncertbooks.utils.Logger;
import letest.ncertbooks.utils.SupportUtil;

/**
 * Table and column names live in fields rather than inside the query text, so a rename must be
 * made both here and in the matching CREATE TABLE string, or queries will name a column the schema
 * lacks.
 */
public class NcertDatabaseHelper extends BaseDatabaseHelper {

    /**
     * Public so other classes can build queries on the same column names; mock_test_id appears in
     * the result table schema below.
     */
    public static String mockTestIdColumn;
    public static String catIdColumn;
    private static String idColumn;
    private static String titleColumn;
    private static String imagePathColumn;
    private static String categoryTypeColumn;
    private static String rankingColumn;
    private static String languageIdColumn;
    private static String videoPlaylistIdsColumn;
    private static String otherPropertiesColumn;
    private static String subCatIdColumn;
    private static String isReadColumn;
    private static String dailyUpdatesTable;
    private static String desColumn;
    private static String updateAtColumn;
    private static String favColumn;
    private static String statusColumn;
    /**
     * The single helper handed out by getInstance; openWritableDatabase and
     * getWritableDatabaseSafe replace it with a new helper on the application context when no
     * writable database comes back.
     */
    private static NcertDatabaseHelper ourInstance;
    /**
     * Shared handle used by nearly every method. Within this class only runInTransaction assigns
     * it without first calling isOpen on it, so it must have run before the methods that begin
     * with that isOpen check; countUnreadNotifications returns 0 while it is still null.
     */
    static SQLiteDatabase database;
    private static String downloadTimeColumn;
    private static String baseUrlPrefixColumn;
    private static String downloadPathColumn;
    /**
     * Value stored in is_dwonload that marks a finished download; loadBooksList queries by it in
     * the search case with no subject, and also compares the stored status against the literal 3.
     */
    public static int downloadedFlag;

    static {
        downloadedFlag = 3;
        idColumn = "id";
        catIdColumn = "cat_id";
        titleColumn = "title";
        mockTestIdColumn = "mock_test_id";
        categoryTypeColumn = "category_type";
        rankingColumn = "ranking";
        languageIdColumn = "language_id";
        videoPlaylistIdsColumn = "video_playlist_ids";
        otherPropertiesColumn = "other_properties";
        subCatIdColumn = "sub_cat_id";
        isReadColumn = "is_read";
        dailyUpdatesTable = "daily_updates";
        desColumn = "des";
        updateAtColumn = "update_at";
        favColumn = "fav";
        statusColumn = "status";
        imagePathColumn = "image_path";
        downloadTimeColumn = "download_time";
        downloadPathColumn = "download_path";
        baseUrlPrefixColumn = "base_url_prefix";
    }

    private final String logTag;
    public String instructionColumn;
    public String testTimeColumn;
    public String testMarksColumn;
    public String questMarksColumn;
    public String negativeMarkingColumn;
    public String isSyncColumn;
    private Context context;
    private String emptyValue;
    private String subjectsTable;
    private String primaryKeyColumn;
    private String classIdColumn;
    private String subjectTitleColumn;
    private String booksTable;
    private String pdfColumn;
    private String updatedAtColumn;
    private String isDownloadedColumn;
    private String subjectIdColumn;
    private String viewCountColumn;
    private String mainQuoteTable;
    private String hindiColumn;
    private String englishColumn;
    private String modifyTimeColumn;
    private final String updatedAtName;
    private String notificationTable;
    private String notificationNewTable;
    public int maxItems;
    private String booksTableSql;
    private String dailyUpdatesSql;
    private String mainQuoteSql;
    private String notificationNewSql;
    private String subjectsSql;
    private String totalQueColumn;
    private String skipQueColumn;
    private String correctAnsColumn;
    private String wrongAnsColumn;
    private String timeInitColumn;
    private String timeFinishColumn;
    private String descKeyColumn;
    private String categorySql;
    private String importantInfoTable;
    private String descriptionColumn;
    private String importantInfoSql;
    private String resultSql;
    private String categoryListTable;
    private String subCatNameColumn;
    private String categoryListSql;
    private String subCategoryListTable;
    private String isLeafCategoryColumn;
    private String isContentColumn;
    private String subCategoryListSql;

    private NcertDatabaseHelper(Context context) {
        // The file name and schema version 13 go to the base helper; raising the version makes the
        // framework call onUpgrade with the stored old version, so every step needed to reach the
        // new schema must be added as a case there.
        super(context, "ncertdb.sqlite", null, 13);
        this.logTag = "DatabaseHelper";
        this.context = null;
        this.emptyValue = "";
        this.subjectsTable = "subjects";
        this.primaryKeyColumn = "id";
        this.classIdColumn = "class_id";
        this.subjectTitleColumn = "title";
        this.booksTable = "books";
        this.pdfColumn = "pdf";
        this.updatedAtColumn = "updated_at";
        // Spelled exactly as the column in booksTableSql; changing either one alone makes every
        // query on this column fail.
        this.isDownloadedColumn = "is_dwonload";
        this.subjectIdColumn = "subject_id";
        this.viewCountColumn = "view_count";
        this.mainQuoteTable = "main_quote";
        this.hindiColumn = "hindi";
        this.englishColumn = "english";
        this.modifyTimeColumn = "modify_time";
        this.updatedAtName = "updated_at";
        this.notificationTable = "notification";
        this.notificationNewTable = "notification_new";
        this.maxItems = 20;
        // Full current books schema; the ALTER statements in onUpgrade add the same columns with
        // the same defaults, so upgraded and fresh installs end with matching tables.
        this.booksTableSql = "CREATE TABLE IF NOT EXISTS books (  id          INTEGER PRIMARY KEY  NOT NULL ,  subject_id  INTEGER,  download_time  INTEGER DEFAULT 0,  title       VARCHAR,  pdf         VARCHAR,  download_path  VARCHAR,  updated_at  VARCHAR,  is_dwonload INTEGER DEFAULT 0,  status      INTEGER DEFAULT 0,  view_count      INTEGER DEFAULT 0,  base_url_prefix  VARCHAR DEFAULT (null));";
        this.dailyUpdatesSql = "CREATE TABLE IF NOT EXISTS daily_updates (   id          INTEGER PRIMARY KEY  NOT NULL ,   title       VARCHAR,   des         TEXT,   update_at   VARCHAR,   fav         INTEGER DEFAULT 0,   status      INTEGER DEFAULT 0,   view_count  INTEGER DEFAULT 0,   image_path  VARCHAR);";
        this.mainQuoteSql = "CREATE TABLE IF NOT EXISTS main_quote (   id           INTEGER PRIMARY KEY  NOT NULL ,   hindi        VARCHAR,   english      VARCHAR,   modify_time  VARCHAR DEFAULT (null) ,   status       INTEGER);";
        // The date column holds milliseconds written by insertNotification and compared by
        // countUnreadNotifications; is_read defaults to 0, so every new row starts as unread.
        this.notificationNewSql = "CREATE TABLE IF NOT EXISTS " + this.notificationNewTable + " (   id          INTEGER PRIMARY KEY  NOT NULL ,   cat_id      INTEGER DEFAULT (null) ,   title       VARCHAR,   is_read     INTEGER DEFAULT (0) ,   updated_at  VARCHAR DEFAULT (null) ,   status      INTEGER,   date        INTEGER,   sub_cat_id  INTEGER);";
        this.subjectsSql = "CREATE TABLE IF NOT EXISTS subjects (   id INTEGER   PRIMARY KEY  NOT NULL ,   class_id     INTEGER,   title        VARCHAR DEFAULT (null) ,   view_count   INTEGER DEFAULT 0,   status       INTEGER DEFAULT (0) );";
        this.totalQueColumn = "total_que";
        this.skipQueColumn = "skip_que";
        this.correctAnsColumn = "correct_ans";
        this.wrongAnsColumn = "wrong_ans";
        this.timeInitColumn = "time_init";
        this.timeFinishColumn = "time_finish";
        this.descKeyColumn = "desc";
        this.categorySql = "CREATE TABLE IF NOT EXISTS category (   id INTEGER   PRIMARY KEY  NOT NULL ,   cat_id INTEGER,   status INTEGER DEFAULT (0) ,   view_count  INTEGER DEFAULT (0) ,   title VARCHAR );";
        this.importantInfoTable = "important_info";
        this.descriptionColumn = "description";
        this.importantInfoSql = "CREATE TABLE IF NOT EXISTS important_info (   id INTEGER   PRIMARY KEY  NOT NULL ,   cat_id INTEGER,   title VARCHAR,    description VARCHAR,    updated_at VARCHAR,    fav         INTEGER DEFAULT 0,   status INTEGER);";
        this.resultSql = "CREATE TABLE IF NOT EXISTS result (    id           INTEGER PRIMARY KEY AUTOINCREMENT,    title        VARCHAR,    data         VARCHAR,    cat_id       INTEGER,    total_que    INTEGER,    skip_que     INTEGER,    correct_ans  INTEGER,    wrong_ans    INTEGER,    time_init    VARCHAR,    time_finish  VARCHAR DEFAULT (0),    mock_test_id INTEGER);";
        this.instructionColumn = "instruction";
        this.testTimeColumn = "test_time";
        this.testMarksColumn = "test_marks";
        this.questMarksColumn = "quest_marks";
        this.negativeMarkingColumn = "negative_marking";
        this.isSyncColumn = "is_sync";
        this.categoryListTable = "category_list";
        this.subCatNameColumn = "sub_cat_name";
        // category_list has no primary key, so the schema itself does not prevent duplicate rows
        // for the same category pair.
        this.categoryListSql = "CREATE TABLE IF NOT EXISTS category_list (    cat_id       INTEGER,    sub_cat_id   INTEGER,    sub_cat_name VARCHAR,    order_id     INTEGER);";
        this.subCategoryListTable = "sub_category_list";
        this.isLeafCategoryColumn = "is_leaf_category";
        this.isContentColumn = "is_content";
        // sub_category_list has no primary key or unique constraint, which is why
        // upsertSubCategory looks up the cat_id and sub_cat_id pair itself before choosing insert
        // or update.
        this.subCategoryListSql = "CREATE TABLE IF NOT EXISTS sub_category_list (    cat_id       INTEGER,    sub_cat_id   INTEGER,    title VARCHAR,    image_path VARCHAR,    category_type   INTEGER DEFAULT 0,    ranking   INTEGER DEFAULT 0,    is_content   INTEGER DEFAULT 0,    is_leaf_category   INTEGER DEFAULT 0,    is_active   INTEGER DEFAULT 0,    language_id   INTEGER DEFAULT 0,    video_playlist_ids VARCHAR,    other_properties VARCHAR,    view_count   INTEGER DEFAULT 0,    updated_at VARCHAR);";
        this.context = context;
    }

    /**
     * Creates the helper on first use; later calls return the same instance and ignore the context
     * passed in.
     */
    public static NcertDatabaseHelper getInstance(Context appContext) {
        if (ourInstance == null) {
            ourInstance = new NcertDatabaseHelper(appContext);
        }
        return ourInstance;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(this.booksTableSql);
        db.execSQL(this.dailyUpdatesSql);
        db.execSQL(this.mainQuoteSql);
        db.execSQL(this.notificationNewSql);
        db.execSQL(this.subjectsSql);
        db.execSQL(this.categorySql);
        db.execSQL(this.resultSql);
        db.execSQL(this.importantInfoSql);
        db.execSQL(this.categoryListSql);
        db.execSQL(this.subCategoryListSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (oldVersion) {
            // Cases 1 to 3 repeat the same statements; each uses CREATE TABLE IF NOT EXISTS, so
            // running them again during the fall-through leaves existing tables and rows
            // untouched.
            case 1: {
                db.execSQL(this.booksTableSql);
                db.execSQL(this.dailyUpdatesSql);
                db.execSQL(this.mainQuoteSql);
                db.execSQL(this.notificationNewSql);
                db.execSQL(this.subjectsSql);
                db.execSQL(this.categorySql);
                db.execSQL(this.resultSql);
                db.execSQL(this.importantInfoSql);
            }
            case 2: {
                db.execSQL(this.booksTableSql);
                db.execSQL(this.dailyUpdatesSql);
                db.execSQL(this.mainQuoteSql);
                db.execSQL(this.notificationNewSql);
                db.execSQL(this.subjectsSql);
                db.execSQL(this.categorySql);
                db.execSQL(this.resultSql);
                db.execSQL(this.importantInfoSql);
            }
            case 3: {
                db.execSQL(this.booksTableSql);
                db.execSQL(this.dailyUpdatesSql);
                db.execSQL(this.mainQuoteSql);
                db.execSQL(this.notificationNewSql);
                db.execSQL(this.subjectsSql);
                db.execSQL(this.categorySql);
                db.execSQL(this.resultSql);
                db.execSQL(this.importantInfoSql);
            }
            case 4: {
                // Version 4 brings in the category_list table and the data column of result.
                db.execSQL(this.categoryListSql);
                db.execSQL("ALTER TABLE result ADD COLUMN data VARCHAR");
            }
            case 5: {
                // Existing books get download_time 0 from the default until updatePdfDownloadTime
                // writes a value.
                db.execSQL("ALTER TABLE books ADD COLUMN download_time INTEGER DEFAULT 0");
            }
            // Versions 6 and 7 share one step, creating sub_category_list.
            case 6:
            case 7: {
                // From here on each statement has its own try block, so a failing ALTER is logged
                // and the remaining steps still run. For instance, when the CREATE TABLE text
                // earlier in the fall-through already made download_path or video_playlist_ids,
                // adding that column again fails harmlessly.
                try {
                    db.execSQL(this.subCategoryListSql);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            case 8: {
                try {
                    db.execSQL("ALTER TABLE books ADD COLUMN download_path VARCHAR");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            case 9: {
                try {
                    db.execSQL("ALTER TABLE sub_category_list ADD COLUMN video_playlist_ids VARCHAR");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    db.execSQL("ALTER TABLE sub_category_list ADD COLUMN other_properties VARCHAR");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            case 10: {
                try {
                    db.execSQL("ALTER TABLE books ADD COLUMN base_url_prefix VARCHAR DEFAULT (null)");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // view_count is added to each table in its own try block, so a table that already has
            // the column, or does not exist, does not block the others.
            case 11: {
                try {
                    db.execSQL("ALTER TABLE books ADD COLUMN view_count INTEGER DEFAULT 0");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    db.execSQL("ALTER TABLE subjects ADD COLUMN view_count INTEGER DEFAULT 0");
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                try {
                    db.execSQL("ALTER TABLE daily_updates ADD COLUMN view_count INTEGER DEFAULT 0");
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                try {
                    db.execSQL("ALTER TABLE sub_category_list ADD COLUMN view_count INTEGER DEFAULT 0");
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                try {
                    db.execSQL("ALTER TABLE category ADD COLUMN view_count INTEGER DEFAULT 0");
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            // Replaces the old notification table with notification_new; the DROP has no IF
            // EXISTS, so on a database without that table it throws and is logged, and the create
            // still runs.
            case 12: {
                try {
                    db.execSQL("DROP TABLE " + this.notificationTable);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                try {
                    db.execSQL(this.notificationNewSql);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Supplies a writable handle to the load and save methods when their isOpen check fails. When
     * getWritableDatabase gives null, the singleton is replaced by a new helper on the application
     * context, and the returned handle comes from a second getWritableDatabase call on this
     * object.
     */
    private SQLiteDatabase openWritableDatabase() {
        if (this.getWritableDatabase() == null) {
            NcertDatabaseHelper.ourInstance = new NcertDatabaseHelper(MyApplication.getInstance());
        }
        return this.getWritableDatabase();
    }

    /**
     * Runs the callable inside one transaction on the shared handle, which is stored in the static
     * field so the callable's own queries, such as those of saveSubCategories, use it. Success is
     * marked only after call returns; on any exception the transaction is ended unmarked, so
     * SQLite rolls back every write made inside it, and the exception is not passed on.
     */
    public void runInTransaction(Callable<?> callable) {
        try {
            database = this.getWritableDatabaseSafe();
            database.beginTransaction();
            callable.call();
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            database = this.getWritableDatabaseSafe();
            // Checked first because the failure may have come before beginTransaction opened a
            // transaction, and ending one that is not open throws.
            if (database.inTransaction())
                database.endTransaction();
        }
    }

    /**
     * Same null handling as openWritableDatabase, but returns the first handle it obtained, which
     * is null in that case.
     */
    private SQLiteDatabase getWritableDatabaseSafe() {
        SQLiteDatabase db = this.getWritableDatabase();
        if (db == null) {
            NcertDatabaseHelper.ourInstance = new NcertDatabaseHelper(MyApplication.getInstance());
        }
        return db;
    }

    /**
     * Writes each sub-category under the parent catId one at a time through upsertSubCategory,
     * which uses the shared handle without any open check, so the handle must already be set, for
     * example by calling this from the callable given to runInTransaction.
     */
    public void saveSubCategories(int catId, List<Category> categories) {
        for (Category category : categories) {
            this.upsertSubCategory(catId, category);
        }
    }

    private void upsertSubCategory(int catId, Category subCategory) {
        // Matches on the pair of ids because the table has no key. For catId 5 and sub-category id
        // 12 the clause reads cat_id=5 AND sub_cat_id=12.
        String whereClause = NcertDatabaseHelper.catIdColumn + "=" + catId + " AND "
                + NcertDatabaseHelper.subCatIdColumn + "=" + subCategory.getCategoryId();
        // The lookup only decides between insert and update; the values below are built the same
        // way for both.
        Cursor cursor = database.query(this.subCategoryListTable, null, whereClause, null, null, null, null);
        ContentValues values = new ContentValues();
        values.put(NcertDatabaseHelper.catIdColumn, catId);
        values.put(NcertDatabaseHelper.subCatIdColumn, subCategory.getCategoryId());
        values.put(NcertDatabaseHelper.titleColumn, subCategory.getTitle());
        values.put(NcertDatabaseHelper.imagePathColumn, subCategory.getImage());
        values.put(NcertDatabaseHelper.categoryTypeColumn, subCategory.getCategoryType());
        values.put(NcertDatabaseHelper.rankingColumn, subCategory.getRanking());
        values.put(this.isLeafCategoryColumn, subCategory.isLeafCategory());
        values.put(this.isContentColumn, subCategory.getContentFlag());
        values.put(NcertDatabaseHelper.languageIdColumn, subCategory.getLanguageId());
        values.put(NcertDatabaseHelper.videoPlaylistIdsColumn, subCategory.getVideoPlaylistIds());
        values.put(NcertDatabaseHelper.otherPropertiesColumn, subCategory.getOtherProperties());

        values.put(viewCountColumn, subCategory.getViewCount());
        // No matching row, or a cursor that cannot move to its first row, leads to an insert;
        // otherwise every row with that id pair is updated.
        if (cursor == null || cursor.getCount() <= 0 || !cursor.moveToFirst()) {

            try {
                database.insertOrThrow(this.subCategoryListTable, null, values);
            } catch (Exception e) {
            }
        } else {
            try {
                database.update(this.subCategoryListTable, values, whereClause, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Builds Category objects for all children of catId, lowest ranking first, and returns an
     * empty list when nothing matches. The shared handle is reopened when closed, which requires
     * it to be non-null. The view count is kept both as a number and as the text from
     * getFormattedViews.
     */
    public ArrayList<Category> getSubCategories(int catId) {
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        Cursor subCatCursor = database.query(this.subCategoryListTable, null, NcertDatabaseHelper.catIdColumn + " = " + catId, null, null, null, NcertDatabaseHelper.rankingColumn + " ASC");
        ArrayList<Category> categories = new ArrayList<Category>();
        if (subCatCursor != null && subCatCursor.getCount() > 0) {
            subCatCursor.moveToFirst();
            do {
                Category category = new Category();
                category.setCategoryId(subCatCursor.getInt(subCatCursor.getColumnIndex(NcertDatabaseHelper.subCatIdColumn)));
                category.setTitle(subCatCursor.getString(subCatCursor.getColumnIndex(NcertDatabaseHelper.titleColumn)));
                category.setImage(subCatCursor.getString(subCatCursor.getColumnIndex(NcertDatabaseHelper.imagePathColumn)));
                category.setCategoryType(subCatCursor.getInt(subCatCursor.getColumnIndex(NcertDatabaseHelper.categoryTypeColumn)));
                category.setRanking(subCatCursor.getInt(subCatCursor.getColumnIndex(NcertDatabaseHelper.rankingColumn)));
                category.setLeafCategory(subCatCursor.getInt(subCatCursor.getColumnIndex(this.isLeafCategoryColumn)));
                category.setContentFlag(subCatCursor.getInt(subCatCursor.getColumnIndex(this.isContentColumn)));
                category.setLanguageId(subCatCursor.getInt(subCatCursor.getColumnIndex(NcertDatabaseHelper.languageIdColumn)));
                category.setVideoPlaylistIds(subCatCursor.getString(subCatCursor.getColumnIndex(NcertDatabaseHelper.videoPlaylistIdsColumn)));
                category.setOtherProperties(subCatCursor.getString(subCatCursor.getColumnIndex(NcertDatabaseHelper.otherPropertiesColumn)));

                category.setViewCount(subCatCursor.getInt(subCatCursor.getColumnIndex(viewCountColumn)));
                category.setExtraInfo(getFormattedViews(subCatCursor.getInt(subCatCursor.getColumnIndex(viewCountColumn))));

                categories.add(category);
            } while (subCatCursor.moveToNext());
        }
        if (subCatCursor != null) {
            subCatCursor.close();
        }
        return categories;
    }

    @Override
    public String removePadding(String content) {
        if (content != null) {
            if (content.contains("\r\n")) {
                content = content.replaceAll("\r\n", "");
            }
            if (content.contains("<p>")) {
                content = content.replaceAll("<p>", "").replaceAll("</p>", "");
            }
        }
        return content;
    }

    @Override
    public String timeTaken(long ms) {
        return String.format("%02d min, %02d sec",
                TimeUnit.MILLISECONDS.toMinutes(ms),
                TimeUnit.MILLISECONDS.toSeconds(ms) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ms))
        );
    }

    /**
     * Fills items with the subjects of classId, optionally plus one ad placeholder, then flags
     * downloaded subjects through markDownloadedItems and returns its result. With withSavedItems
     * the list is cleared and only subjects with a book whose pdf name is in the device's file
     * list are kept; that list is read only when isDownloaded is true, so withSavedItems without
     * isDownloaded yields an empty list. Otherwise every subject of the class is appended, in id
     * order, to whatever items already holds.
     */
    public boolean loadSubjectItems(Activity activity, boolean isShowAD, ArrayList<PdfContent> items, int classId, Boolean withSavedItems, Boolean isDownloaded) {
        ArrayList<String> titles = new ArrayList<String>();
        List<String> pdfFiles = null;
        if (isDownloaded) {
            // Names of the PDF files on device storage, compared below against each book's pdf
            // column.
            pdfFiles = PDFFileUtil.getStorageFileList(activity);
        }
        if (withSavedItems) {
            items.clear();
            // The inner join yields one row per book, so a subject with several books appears
            // several times; the titles list keeps only the first downloaded match for each
            // subject title.
            String nativeSQL = "SELECT a.*,b." + this.pdfColumn + " FROM " + this.subjectsTable + " a INNER JOIN " + this.booksTable + " b ON a." + this.primaryKeyColumn + "=b." + this.subjectIdColumn + " WHERE a." + this.classIdColumn + "=?";
            Cursor diffCursor = database.rawQuery(nativeSQL, new String[]{String.valueOf(classId)});
            if (diffCursor != null && diffCursor.getCount() > 0) {
                int count = 0;
                int adPosition = 0;
                int adCount = 0;
                diffCursor.moveToFirst();
                do {
                    // A row is kept only when its pdf name is among the stored files and its
                    // subject title has not been added yet.
                    if (pdfFiles != null && pdfFiles.size() > 0 && pdfFiles.contains(diffCursor.getString(diffCursor.getColumnIndex(this.pdfColumn))) && !titles.contains(diffCursor.getString(diffCursor.getColumnIndex(this.subjectTitleColumn)))) {
                        PdfContent content = new PdfContent();
                        content.setContentId(diffCursor.getInt(diffCursor.getColumnIndex(this.primaryKeyColumn)));
                        content.setViewCount(diffCursor.getInt(diffCursor.getColumnIndex(this.viewCountColumn)));
                        content.setNote(getFormattedViews(diffCursor.getInt(diffCursor.getColumnIndex(this.viewCountColumn))));
                        // Remark holds a 1-based running number over kept rows only, so skipped
                        // join rows leave no gaps in the numbering.
                        content.setRemark(++count + "");
                        content.setTitle(diffCursor.getString(diffCursor.getColumnIndex(this.subjectTitleColumn)));
                        content.setContentFlag(diffCursor.getInt(diffCursor.getColumnIndex(statusColumn)));
                        titles.add(diffCursor.getString(diffCursor.getColumnIndex(this.subjectTitleColumn)));
                        items.add(content);
                        // Ad row slot every 8 items
                        if (adPosition % 8 == 0 && canShowAd(isShowAD, adCount)) {
                            // Reached only for the first kept subject: adPosition starts at 0, and
                            // canShowAd refuses once adCount is 1. With ads on and subjects A, B,
                            // C the list becomes A, ad, B, C.
                            ++adCount;
                            content = new PdfContent();
                            // Model id 1 marks the placeholder as an ad row; it copies the id of
                            // the subject it follows.
                            content.setModelId(1);
                            content.setContentId(diffCursor.getInt(diffCursor.getColumnIndex(this.primaryKeyColumn)));
                            items.add(content);
                            adPosition = 1;
                        } else {
                            ++adPosition;
                        }
                    }
                } while (diffCursor.moveToNext());
            }
            if (diffCursor != null) {
                diffCursor.close();
            }
        } else {
            String[] whereArgs = null;

            // classId is joined straight into the clause while whereArgs stays null; rows come
            // back in ascending id order.
            Cursor cursor = database.query(this.subjectsTable, null, this.classIdColumn + " = "
                    + classId, whereArgs, null, null, this.primaryKeyColumn);
            if (cursor != null && cursor.getCount() > 0) {
                int count = 0;
                int adPosition = 0;
                int adCount = 0;
                cursor.moveToFirst();
                do {
                    PdfContent content = new PdfContent();
                    content.setRemark(++count + "");
                    content.setContentId(cursor.getInt(cursor.getColumnIndex(this.primaryKeyColumn)));
                    content.setViewCount(cursor.getInt(cursor.getColumnIndex(this.viewCountColumn)));
                    content.setNote(getFormattedViews(cursor.getInt(cursor.getColumnIndex(this.viewCountColumn))));
                    content.setTitle(cursor.getString(cursor.getColumnIndex(this.subjectTitleColumn)));
                    content.setContentFlag(cursor.getInt(cursor.getColumnIndex(statusColumn)));
                    items.add(content);
                    // Same single-ad rule as the saved branch: with ads on, the placeholder
                    // follows the first subject.
                    if (adPosition % 8 == 0 && canShowAd(isShowAD, adCount)) {
                        ++adCount;
                        content = new PdfContent();
                        content.setModelId(1);
                        content.setContentId(cursor.getInt(cursor.getColumnIndex(this.primaryKeyColumn)));
                        items.add(content);
                        adPosition = 1;
                    } else {
                        ++adPosition;
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        // Both branches end here, so the return value says whether any subject of the class has a
        // book file on storage, not whether such a subject was added to items.
        return this.markDownloadedItems(classId, pdfFiles, items);
    }

    /**
     * Re-runs the subjects and books join, and for each subject title with a book in pdfFiles
     * marks as selected the first item whose title matches, ignoring case. Returns true when at
     * least one such title exists; a null or empty pdfFiles gives false and marks nothing.
     */
    private boolean markDownloadedItems(int classId, List<String> pdfFiles, ArrayList<PdfContent> items) {
        boolean isDownloadedPresent = false;
        ArrayList<String> titles = new ArrayList<String>();
        String nativeSQL = "SELECT a.*,b." + this.pdfColumn + " FROM " + this.subjectsTable + " a INNER JOIN " + this.booksTable + " b ON a." + this.primaryKeyColumn + "=b." + this.subjectIdColumn + " WHERE a." + this.classIdColumn + "=?";
        Cursor diffCursor = database.rawQuery(nativeSQL, new String[]{String.valueOf(classId)});
        if (diffCursor != null && diffCursor.getCount() > 0) {
            diffCursor.moveToFirst();
            do {
                if (pdfFiles != null && pdfFiles.size() > 0 && pdfFiles.contains(diffCursor.getString(diffCursor.getColumnIndex(this.pdfColumn))) && !titles.contains(diffCursor.getString(diffCursor.getColumnIndex(this.subjectTitleColumn)))) {
                    titles.add(diffCursor.getString(diffCursor.getColumnIndex(this.subjectTitleColumn)));
                    // Only the first matching item is selected, and items with empty titles are
                    // passed over.
                    for (PdfContent content : items) {
                        if (TextUtils.isEmpty(content.getTitle()) || !content.getTitle().equalsIgnoreCase(diffCursor.getString(diffCursor.getColumnIndex(this.subjectTitleColumn)))) {
                            continue;
                        }
                        content.setSelected(true);
                        break;
                    }
                    isDownloadedPresent = true;
                }
            } while (diffCursor.moveToNext());
        }
        if (diffCursor != null) {
            diffCursor.close();
        }
        return isDownloadedPresent;
    }

    /**
     * Upserts subjects by id: an update is tried first and, when it changes zero rows, the row is
     * inserted. The subjectId argument is stored in class_id. Each statement has its own try, so
     * one failing item does not stop the rest.
     */
    public void saveSubjects(List<PdfContent> items, int subjectId) {
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        try {
            for (PdfContent content : items) {
                ContentValues values = new ContentValues();
                values.put(this.primaryKeyColumn, content.getContentId());
                values.put(this.subjectTitleColumn, content.getTitle());
                values.put(this.classIdColumn, subjectId);
                values.put(statusColumn, content.getContentFlag());
                values.put(this.viewCountColumn, content.getViewCount());
                int updated_result = 0;
                try {
                    updated_result = database.update(this.subjectsTable, values, this.primaryKeyColumn + "=" + content.getContentId(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (updated_result != 0) continue;
                try {
                    database.insert(this.subjectsTable, null, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.i(this.logTag, e.getMessage() + "");
        }
    }

    /**
     * Upserts books in the same update-then-insert way, tying each one to subjectId. The content's
     * pdf path is stored as base_url_prefix, and loadBooksList reads it back into the same
     * property. The download columns are not in the values, so an update keeps a book's download
     * status, path and time.
     */
    public void saveBooks(List<PdfContent> items, int subjectId) {
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        try {
            for (PdfContent content : items) {
                ContentValues values = new ContentValues();
                values.put(this.primaryKeyColumn, content.getContentId());
                values.put(this.subjectTitleColumn, content.getTitle());
                values.put(this.pdfColumn, content.getPdf());
                values.put(this.updatedAtColumn, content.getUpdatedAt());
                values.put(this.viewCountColumn, content.getViewCount());
                values.put(this.subjectIdColumn, subjectId);
                values.put(NcertDatabaseHelper.baseUrlPrefixColumn, content.getPdfPath());
                int updated_result = 0;
                try {
                    updated_result = database.update(this.booksTable, values, this.primaryKeyColumn + "=" + content.getContentId(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (updated_result != 0) continue;
                try {
                    database.insertOrThrow(this.booksTable, null, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.i(this.logTag, e.getMessage() + "");
        }
    }

    /**
     * Replaces items with the books of one subject, newest id first, or, in the search case with
     * subjectId 0, with the books whose is_dwonload equals downloadedFlag. Returns true only when
     * the device file list was read, is non-empty and contains at least one book's pdf name.
     */
    public boolean loadBooksList(boolean isShowAD, ArrayList<PdfContent> items, int subjectId, boolean isSearchCase, boolean isDownloaded) {
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        Cursor cursor = null;
        ArrayList<PdfContent> pdfContentArrayList = new ArrayList();

        // The first two branches run the same query; only the search case with no subject switches
        // to the download status filter.
        if (!isSearchCase) {
            cursor = database.query(this.booksTable, null, this.subjectIdColumn + "=?", new String[]{subjectId + ""}, null, null, this.primaryKeyColumn + " DESC");
        } else if (subjectId != 0) {
            cursor = database.query(this.booksTable, null, this.subjectIdColumn + "=?", new String[]{subjectId + ""}, null, null, this.primaryKeyColumn + " DESC");
        } else {
            cursor = database.query(this.booksTable, null, this.isDownloadedColumn + "=?", new String[]{downloadedFlag + ""}, null, null, this.primaryKeyColumn + " DESC");
        }
        boolean isDownloadedAvailable = false;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            List<String> pdfFiles = null;
            if (isDownloaded) {
                // The file list is read only on request; without it, selection falls back to the
                // stored download status.
                pdfFiles = PDFFileUtil.getStorageFileList(MyApplication.getInstance());
            }
            int count = 0;
            int adPosition = 0;
            int itemNumber = 0;
            do {
                // Here the ad check comes before the book is added, so with ads on the placeholder
                // sits in front of the first book. adPosition counts ads, and setting it to 1 in
                // the search case leaves it at 1, so canShowAd still allows only one.
                if (count % 8 == 0 && canShowAd(isShowAD, adPosition)) {
                    ++adPosition;
                    PdfContent content = new PdfContent();
                    content.setModelId(1);
                    content.setContentId(cursor.getInt(cursor.getColumnIndex(this.primaryKeyColumn)));
                    pdfContentArrayList.add(content);
                    if (isSearchCase) {
                        adPosition = 1;
                    }
                    count = 1;
                } else {
                    ++count;
                }
                PdfContent content = new PdfContent();
                content.setContentId(cursor.getInt(cursor.getColumnIndex(this.primaryKeyColumn)));
                content.setViewCount(cursor.getInt(cursor.getColumnIndex(this.viewCountColumn)));
                content.setNote(getFormattedViews(cursor.getInt(cursor.getColumnIndex(this.viewCountColumn))));
                // itemNumber counts every book read, including those the search filter below
                // drops, so numbers in search results can skip values.
                content.setRemark(++itemNumber + "");
                content.setTitle(cursor.getString(cursor.getColumnIndex(this.subjectTitleColumn)));
                content.setPdf(cursor.getString(cursor.getColumnIndex(this.pdfColumn)));
                content.setPdfPath(cursor.getString(cursor.getColumnIndex(NcertDatabaseHelper.baseUrlPrefixColumn)));
                // For the downloaded-books search the title shown is the stored download path
                // instead of the book title.
                if (isSearchCase && subjectId == 0) {
                    content.setTitle(cursor.getString(cursor.getColumnIndex(NcertDatabaseHelper.downloadPathColumn)));
                }
                content.setUpdatedAt(cursor.getString(cursor.getColumnIndex(this.updatedAtColumn)));
                // With a file list, selection follows whether the pdf name is on storage; without
                // one, a stored status of 3, the value of downloadedFlag, marks the book selected.
                if (pdfFiles != null && pdfFiles.size() > 0) {
                    content.setSelected(pdfFiles.contains(content.getPdf()));
                    if (!isDownloadedAvailable && pdfFiles.contains(content.getPdf())) {
                        isDownloadedAvailable = true;
                    }
                } else {
                    content.setSelected(cursor.getInt(cursor.getColumnIndex(this.isDownloadedColumn)) == 3);
                }
                // Search results keep only selected books, but an ad placeholder added above stays
                // even when the book after it is dropped.
                if (isSearchCase) {
                    if (content.isSelected()) {
                        pdfContentArrayList.add(content);
                    }
                } else {
                    pdfContentArrayList.add(content);
                }
            } while (cursor.moveToNext());
            // items is cleared only after the whole cursor is read, so it is never left half
            // filled; with no rows it is simply emptied.
            items.clear();
            items.addAll(pdfContentArrayList);
        } else {
            items.clear();
        }
        if (cursor != null) {
            cursor.close();
        }
        return isDownloadedAvailable;
    }

    /**
     * Inserts one placeholder quote row per id with empty texts. SQLiteDatabase.insert reports a
     * conflict by returning -1 rather than throwing, so ids that already exist keep their current
     * text.
     */
    public void initMainQuotes(List<ItemIdentifier> items) {
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        try {
            for (ItemIdentifier detail : items) {
                ContentValues values = new ContentValues();
                values.put(this.primaryKeyColumn, detail.getItemId());
                values.put(this.hindiColumn, "");
                values.put(this.englishColumn, "");
                values.put(this.modifyTimeColumn, "");
                database.insert(this.mainQuoteTable, null, values);
            }
        } catch (Exception e) {
            Log.i(this.logTag, e.getMessage() + "");
        }
    }

    /**
     * Upserts quotes by id, update first and insert when nothing changed. Unlike saveSubjects, the
     * try wraps the whole loop, so an exception stops the remaining items.
     */
    public void saveMainQuotes(List<InfoItem> items) {
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        try {
            for (InfoItem detail : items) {
                ContentValues values = new ContentValues();
                values.put(this.primaryKeyColumn, detail.getId());
                values.put(this.hindiColumn, detail.getHindi());
                values.put(this.englishColumn, detail.getEnglish());
                values.put(this.modifyTimeColumn, detail.getUpdatedAt());
                int res = database.update(this.mainQuoteTable, values, this.primaryKeyColumn + "=" + detail.getId(), null);
                if (res != 0) continue;
                database.insert(this.mainQuoteTable, null, values);
            }
        } catch (Exception e) {
            Log.i(this.logTag, e.getMessage() + "");
        }
    }

    /**
     * Stores the current time in whole seconds as download_time for one book; for 5000 ms the
     * stored value would be 5. The logged count of updated rows is 0 when no book has that id.
     */
    public void updatePdfDownloadTime(int bookId) {

        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        try {
            ContentValues values = new ContentValues();
            values.put(NcertDatabaseHelper.downloadTimeColumn, ((int) (System.currentTimeMillis() / 1000)));
            int ret = database.update(this.booksTable, values, this.primaryKeyColumn + "=" + bookId, null);
            Logger.e("updatePdfDownloadTime", "id - " + ret);

        } catch (Exception e) {
            Log.i(this.logTag, e.getMessage() + "");
        }
    }


    /**
     * Writes the downloaded file path and the status code into is_dwonload. Passing downloadedFlag
     * (3) makes the book count as downloaded in loadBooksList when no file list is used, and puts
     * it in the downloaded-books search.
     */
    public void updatePdfDownloadPath(int bookId, String path, int downloadStatus) {
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        try {


            ContentValues values = new ContentValues();
            values.put(NcertDatabaseHelper.downloadPathColumn, path);
            values.put(this.isDownloadedColumn, downloadStatus);
            int ret = database.update(this.booksTable, values, this.primaryKeyColumn + "=" + bookId, null);
            Logger.e("updatePdfDownloadPath", "path-" + path + "id - %s" + ret);
        } catch (Exception e) {
            Log.i(this.logTag, e.getMessage() + "");
        }
    }

    /**
     * Adds a notification row with the caller's id; an id already present makes insert return -1
     * without throwing, so the old row stays. updated_at gets display text from
     * SupportUtil.TodayTime while date gets epoch milliseconds for the unread count. A null title
     * is stored as the text null because of the string concatenation.
     */
    public void insertNotification(int catId, int id, String title, int subCatId) {

        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        try {
            ContentValues values = new ContentValues();
            values.put(catIdColumn, catId);
            values.put(idColumn, id);
            values.put(titleColumn, title + "");
            values.put(this.updatedAtName, SupportUtil.TodayTime());
            values.put(subCatIdColumn, subCatId);
            values.put("date", System.currentTimeMillis());

            database.insert(this.notificationNewTable, null, values);
            Log.e(this.logTag, "sussfully inserted row");
        } catch (Exception e) {
            Log.e(this.logTag, e + "");
        }
    }

    /**
     * Loads every notification, highest id first, turning is_read into a boolean. items is
     * replaced only when at least one row exists; on an empty table the caller's list is left as
     * it was.
     */
    public void loadNotifications(ArrayList<ViewState> items) {
        String whereClause = null;
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        Cursor cursor = database.query(this.notificationNewTable, null, whereClause, null, null, null, idColumn + " DESC");
        ArrayList<ViewState> viewStateList = new ArrayList<ViewState>();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ViewState state = new ViewState();
                state.setId(cursor.getInt(cursor.getColumnIndex(idColumn)));
                state.setCatId(cursor.getInt(cursor.getColumnIndex(catIdColumn)));
                state.setRead(cursor.getInt(cursor.getColumnIndex(isReadColumn)) != 0);
                state.setTitle(cursor.getString(cursor.getColumnIndex(titleColumn)));
                state.setUpdatedAt(cursor.getString(cursor.getColumnIndex(this.updatedAtName)));
                viewStateList.add(state);
            } while (cursor.moveToNext());
            items.clear();
            items.addAll(viewStateList);
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Upserts daily updates. All existing ids are read once before the loop, so the choice between
     * update and insert uses that snapshot; two items with the same new id both go to insert, and
     * the second insert returns -1. The category id is stored in the status column, and appending
     * an empty string turns null text fields into the word null.
     */
    public void saveDailyUpdates(List<SubjectItem> items) {
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        List<Integer> rows = this.queryIntColumn(NcertDatabaseHelper.dailyUpdatesTable, this.primaryKeyColumn);
        for (SubjectItem subjectItem : items) {
            ContentValues values = new ContentValues();
            values.put(this.primaryKeyColumn, subjectItem.getSubjectId());
            values.put(this.viewCountColumn, subjectItem.getViewCount());
            values.put(statusColumn, subjectItem.getCategoryId());
            values.put(titleColumn, subjectItem.getTitle() + "");
            values.put(desColumn, subjectItem.getDescription() + "");
            values.put(updateAtColumn, subjectItem.getUpdatedAt() + "");
            values.put(NcertDatabaseHelper.imagePathColumn, subjectItem.getImage() + "");
            if (rows.contains(subjectItem.getSubjectId())) {
                try {
                    database.update(NcertDatabaseHelper.dailyUpdatesTable, values, this.primaryKeyColumn + "=" + subjectItem.getSubjectId(), null);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                continue;
            }
            try {
                database.insert(NcertDatabaseHelper.dailyUpdatesTable, null, values);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Replaces items with daily updates, highest id first, adding at most one ad placeholder after
     * the first entry. favouriteDaily 1 selects only rows with fav 1; any other value hides rows
     * with fav 2 and keeps rows whose status is in statuses. items is always replaced, even by an
     * empty list.
     */
    public void loadDailyUpdates(boolean isShowAD, ArrayList<SubjectItem> items, int favouriteDaily, String statuses) {
        String whereClause = null;
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        Cursor cursor = null;
        if (favouriteDaily == 1) {
            cursor = database.query(NcertDatabaseHelper.dailyUpdatesTable, null, favColumn + " = " + favouriteDaily, null, null, null, idColumn + " DESC");
        } else {
            // statuses is placed verbatim inside IN, so it must be a comma-separated list such as
            // 1,2,3. When it equals SupportUtil.getDailyUpdateIds(), ignoring case, the status
            // filter is dropped and only fav 2 rows are hidden.
            whereClause = favColumn + " != 2 AND " + statusColumn + " IN (" + statuses + ")";
            if (!TextUtils.isEmpty(statuses) && statuses.equalsIgnoreCase(SupportUtil.getDailyUpdateIds())) {
                whereClause = favColumn + " != 2";
            }
            cursor = database.query(NcertDatabaseHelper.dailyUpdatesTable, null, whereClause, null, null, null, idColumn + " DESC");
        }


        ArrayList<SubjectItem> viewStateList = new ArrayList<SubjectItem>();
        if (cursor != null && cursor.getCount() > 0) {
            int count = 0;
            int adPosition = 0;
            cursor.moveToFirst();
            do {
                SubjectItem state = new SubjectItem();
                state.setSubjectId(cursor.getInt(cursor.getColumnIndex(idColumn)));
                state.setViewCount(cursor.getInt(cursor.getColumnIndex(this.viewCountColumn)));
                state.setExtraInfo(getFormattedViews(cursor.getInt(cursor.getColumnIndex(this.viewCountColumn))));
                // Mirrors saveDailyUpdates: the status column goes back into categoryId, and fav
                // is exposed as the item's index.
                state.setCategoryId(cursor.getInt(cursor.getColumnIndex(statusColumn)));
                state.setIndex(cursor.getInt(cursor.getColumnIndex(favColumn)));
                state.setTitle(cursor.getString(cursor.getColumnIndex(titleColumn)));
                state.setDescription(cursor.getString(cursor.getColumnIndex(desColumn)));
                state.setUpdatedAt(SupportUtil.convertTime(cursor.getString(cursor.getColumnIndex(updateAtColumn)) + ""));
                state.setImage(cursor.getString(cursor.getColumnIndex(NcertDatabaseHelper.imagePathColumn)));
                viewStateList.add(state);
                // count starts at 0, so with ads on the placeholder follows the first update and
                // carries that update's id.
                if (count % 8 == 0 && canShowAd(isShowAD, adPosition)) {
                    ++adPosition;
                    state = new SubjectItem();
                    state.setModelId(1);
                    state.setSubjectId(cursor.getInt(cursor.getColumnIndex(idColumn)));
                    viewStateList.add(state);
                    count = 1;
                } else {
                    ++count;
                }
            } while (cursor.moveToNext());
        }
        items.clear();
        items.addAll(viewStateList);
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Deletes the id from both notification_new and daily_updates, so the same number is treated
     * as one item in both tables. Only the daily_updates delete decides the result: true when a
     * daily update row was removed.
     */
    public boolean deleteNotificationItem(int id) {
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        database.delete(this.notificationNewTable, this.primaryKeyColumn + "=" + id, null);
        int result = database.delete(NcertDatabaseHelper.dailyUpdatesTable, this.primaryKeyColumn + "=" + id, null);
        return result > 0;
    }

    /**
     * Marks the matching notification as read before loading, then copies the daily update with
     * the same id into viewState. The id is the primary key, so at most one row is read; if none
     * exists, viewState keeps its earlier values. Unlike loadDailyUpdates, the status column is
     * not copied.
     */
    public void loadDailyUpdate(SubjectItem viewState, int id) {
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        this.markNotificationRead(id);
        Cursor cursor = database.query(NcertDatabaseHelper.dailyUpdatesTable, null, this.primaryKeyColumn + " = " + id, null, null, null, idColumn + " DESC");

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                viewState.setSubjectId(cursor.getInt(cursor.getColumnIndex(idColumn)));
                viewState.setViewCount(cursor.getInt(cursor.getColumnIndex(this.viewCountColumn)));
                viewState.setExtraInfo(getFormattedViews(cursor.getInt(cursor.getColumnIndex(this.viewCountColumn))));
                viewState.setIndex(cursor.getInt(cursor.getColumnIndex(favColumn)));
                viewState.setTitle(cursor.getString(cursor.getColumnIndex(titleColumn)));
                viewState.setDescription(cursor.getString(cursor.getColumnIndex(desColumn)));
                viewState.setUpdatedAt(SupportUtil.convertTime(cursor.getString(cursor.getColumnIndex(updateAtColumn)) + ""));
                viewState.setImage(cursor.getString(cursor.getColumnIndex(NcertDatabaseHelper.imagePathColumn)));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Writes the fav value as given; loadDailyUpdates treats 1 as favourite and 2 as hidden.
     */
    public void setDailyUpdateFav(int favouriteDaily, int id) {
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        ContentValues values = new ContentValues();
        values.put(favColumn, favouriteDaily);
        database.update(NcertDatabaseHelper.dailyUpdatesTable, values, idColumn + "=" + id, null);
    }

    /**
     * Sets is_read to 1, which removes the row from the count in countUnreadNotifications.
     */
    private void markNotificationRead(int id) {
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        ContentValues values = new ContentValues();
        values.put(isReadColumn, 1);
        database.update(this.notificationNewTable, values, idColumn + "=" + id, null);
    }

    /**
     * Upserts important info rows by id, update first and insert when nothing changed; as in
     * saveMainQuotes, one exception ends the loop.
     */
    public void saveImportantInfo(List<InfoItem> items) {
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        try {
            for (InfoItem detail : items) {
                ContentValues values = new ContentValues();
                values.put(this.primaryKeyColumn, detail.getId());
                values.put(NcertDatabaseHelper.catIdColumn, detail.getCatId());
                values.put(titleColumn, detail.getTitle());
                values.put(this.descriptionColumn, detail.getDescription());
                values.put(this.updatedAtColumn, detail.getUpdatedAt());
                int res = database.update(this.importantInfoTable, values, this.primaryKeyColumn + "=" + detail.getId(), null);
                if (res != 0) continue;
                database.insert(this.importantInfoTable, null, values);
            }
        } catch (Exception e) {
            Log.i(this.logTag, e.getMessage() + "");
        }
    }

    /**
     * Returns the description for one id, but only when the row's title is not an empty string; a
     * NULL title also fails the != '' test in SQL. No match gives an empty string, while a stored
     * null description comes back as null.
     */
    public String getImportantInfoDescription(int id) {
        if (!database.isOpen()) {
            database = this.openWritableDatabase();
        }
        Cursor diffCursor = database.query(this.importantInfoTable, null, this.subjectTitleColumn + " != '' AND " + this.primaryKeyColumn + "=" + id, null, null, null, null);
        String description = "";
        if (diffCursor != null && diffCursor.getCount() > 0) {
            diffCursor.moveToFirst();
            description = diffCursor.getString(diffCursor.getColumnIndex(this.descriptionColumn));
        }
        if (diffCursor != null) {
            diffCursor.close();
        }
        return description;
    }

    /**
     * Reads every value of one integer column, with no filter.
     */
    protected List<Integer> queryIntColumn(String tableName, String colName) {
        return this.queryIntColumnWhere(tableName, colName, null);
    }

    /**
     * Collects one integer per row of the column, in the order the query returns them. It opens
     * its own writable handle rather than using the shared one, and on any error returns the
     * values gathered before it, which may be an empty list.
     */
    protected List<Integer> queryIntColumnWhere(String tableName, String colName, String whereCondition) {
        ArrayList<Integer> outValues = new ArrayList<Integer>();
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor c = db.query(tableName, new String[]{colName}, whereCondition, null,
                    null, null, null);
            if (c != null && c.getCount() > 0 && c.moveToFirst()) {
                do {
                    int rowVal = c.getInt(c.getColumnIndex(colName));
                    outValues.add(rowVal);
                } while (c.moveToNext());
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outValues;
    }

    /**
     * Counts unread notifications by their date column. The cutoff is now minus 604,800,000 ms,
     * which is 7 × 24 × 60 × 60 × 1000. A null shared handle or a query error gives 0.
     */
    public int countUnreadNotifications() {
        // Unread notifications from the last 7 days
        long unreadAfter = System.currentTimeMillis() - 604800000L;
        String whereClause = "date > " + unreadAfter + " AND " + NcertDatabaseHelper.isReadColumn + " = 0";
        Cursor cursor = null;
        try {
            if (database == null) {
                return 0;
            }
            cursor = database.query(this.notificationNewTable, null, whereClause, null, null, null, NcertDatabaseHelper.idColumn + " DESC");
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                int res = cursor.getCount();
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return res;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null)
            cursor.close();
        return 0;
    }

    // At most one ad row per list, and none when the caller asks for no ads.
    private boolean canShowAd(boolean isShowAD, int adCount) {
        return isShowAD && adCount < 1;
    }

}
