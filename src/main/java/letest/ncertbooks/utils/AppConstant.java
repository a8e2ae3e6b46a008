/*
 * Holds shared compile-time constants: intent and bundle keys, preference keys, display labels,
 * host and package names, numeric type codes and limits. Every field of an interface is implicitly
 * public, static and final, so classes read them by name or by implementing the interface.
 * Primitive and string constants are inlined into the classes that use them at compile time, so
 * changing a value here takes a rebuild of every such class.
 */
package letest.ncertbooks.utils;

public interface AppConstant {

    int BOOKSACTIVITY = 3;
    int SUBJECTACTIVITY = 2;

    String DATA = "data";
    String ID = "id";
    /**
     * Same text as downloadDirectory further down, so both names give one folder name.
     */
    String DIR_NCERT = "NCERTBOOKS_DOWNLOADS";
    String DIR_PDF_VIEWER = "PDFViewer";
    String INETRNETISSUE = "Check Internet connection to Download Files";
    String DOWNLOAD_ERROR_MESSAGE = "Download files not found.";
    String Download_Separate = "->";
    String FRAGMENT_NAME = "fragment_name";
    String URL = "url";
    String TYPE = "type";
    String TITLE_SUB_CAT = "title_sub_cat";
    String NO_DATA = "No data";
    String NOTIFICATION = "notification";
    String IMAGE_URL = "image_url";
    String HOST_TYPE = "host_type";
    String HOST_MAIN = "translater_host";
    /**
     * Same text as TRANSLATER_HOST_2 further down, so a value stored under either name is read
     * back under the other.
     */
    String HOST_TRANSLATOR_2 = "translater_host_2";
    String HOST_COMMON = "common_host";
    String QUERY = "query";
    String POSITION = "position";
    String TITLE = "title";
    String MCQ_TYPE = "mcq_type";
    String RESULT_DATA = "result_data";
    String MOCK_DATA = "mock_data";
    String LOAD_MORE_FALSE = "load_more_false";
    String IS_DATA_DYNAMIC = "is_data_dynamic";
    /**
     * The test defaults are strings, not numbers, so a caller must parse them before doing
     * arithmetic.
     */
    String DEFAULT_TEST_TIME = "0";
    String DEFAULT_QUEST_MARKS = "1";
    String DEFAULT_TEST_MARKS = "0";
    String DEFAULT_NEGATIVE_MARKS = "0";
    int ID_RATING_APP = -10;
    String WEB_VIEW = "web_view";
    String SOLUTION = "solution";
    String FROM_NOTIFICATION = "from_notification";
    String IsDailyUpdateShow = "daily_update";

    String BACK_BUTTON = "back_button";

    String TABS_SHOW = "tabs_show";
    String TAB_SELECTED = "tab_selected";

    /*intent & Bundle data*/
    String BOOKTYPE = "booktype";
    String classId = "classid";
    String imageName = "imagename";
    String isbookmark = "isbookmark";
    String ismiscellaneous = "miscellaneous";
    String BOOKID = "bookid";
    String isAdvanced = "isadvanced";
    String SUBJECTID = "subjectId";
    String SUBJECTNAME = "subjectName";
    String CHAPTER_ID = "chapter_id";
    String CHAPTER_TITLE = "chapter_title";
    String CLASS_TITLE = "class_title";
    String SUBJECT_ID = "subject_id";
    String CLASS_ID = "class_id";
    String FILE_PATH = "file_path";
    /**
     * Same key text as CATID further down, so an extra put under one name is read back under the
     * other.
     */
    String CAT_ID = "cat_id";
    String NUM_QUE = "num_que";
    String CORRECT_ANS = "correct_ans";
    String WRONG_ANS = "wrong_ans";
    String COUNT_QUE = "que";
    String IS_SUB_CATEGORY = "is_sub_category";
    String IS_CONTENT_ARTICLE = "IS_CONTENT_ARTICLE";
    String DISABLE_FIRST_ROW = "isDisableFirstRow";
    String IS_PYP_TYPE = "is_pyp_type";
    String IS_GRID_VIEW = "is_grid_view";
    String IS_SUBJECT_AGAIN_OPEN = "isSubjectAgainOpen";
    String IS_MOCK_WITH_DIRECTION = "isMockWithDirection";

    String IMAGE = "image";
    String HINDI = "HINDI";
    String ENGLISH = "ENGLISH";
    String URDU = "URDU";
    String MARATHI = "MARATHI";
    String CLASS10 = "X Class";
    String CLASS12 = "XII Class";
    String IMPORTANT_QUESTION = "Important Question";
    String PREVIOUS_PAPER = "Previous Paper";
    String SAMPLE_PAPER = "Sample Paper";
    String NOTES = "Notes";
    String MISCELLANEOUS = "Miscellaneous";
    int MISCELLANEOUSID = 1466;
    String BOOKS_AND_SOLUTIONS = "Books & Solutions";
    String OLD_BOOKS = "OLD BOOKS";
    String NEW_BOOKS = "NEW BOOKS";
    String CHAPTER_WISE = "Chapter Wise";
    String YEAR_PAPER = "Year Wise";
    String YEAR_2019_2015 = "2019-2014";
    String YEAR_2015_2007 = "2013-2007";
    String VIDEO_COURSES_SELFSTUDY = "Video Courses";
    String BOOKS = "BOOKS";
    String NAME = "name";
    String CLICK_ITEM_ARTICLE = "_Click_Article";
    String CATEGORY = "Category";
    String DES = "des";
    String LANG = "langids";
    String CATID = "cat_id";

    String PRIVACY_POLICY_URL = "https://studyportal.example/privacy-policy";
    String LEADER_BOARD_POLICY = "https://studyportal.example/lederboard-privacy-policy";
    String SUBCATID = "sub_cat_id";

    String PROPERTY = "property";

    String TAG_DOWNLOAD = "tag_download";
    String downloadDirectory = "NCERTBOOKS_DOWNLOADS";

    String NO_INTERNET_CONNECTION = "No internet connection. ";

    String MCQ = "MCQ";

    /**
     * Eight titles at indexes 0 to 7; inserting or reordering an entry changes the title found at
     * every later index.
     */
    String HOME_TITLE_ARRAY[] = {"NCERT Books & Solutions",
            "Books & Solutions", "CBSE", "6th - 12th Test", "Scholarship & Olympiad",
            "Competitive Exam", "JEE", "NEET"};


    /**
     * The rules text repeats the defaults above: the timer starts at 0, each question is 1 mark,
     * and there is no negative marking. A change to DEFAULT_TEST_TIME, DEFAULT_QUEST_MARKS or
     * DEFAULT_NEGATIVE_MARKS leaves this text unchanged unless it is edited too.
     */
    String DEFAULT_INSTRUCTION = "1. Unlimited Test Time. Test Timer starts from 0\n\n2. Each question is of 1 marks.\n\n3. No Negative Marking\n\n4. You can view your Score & Rank after submitting the test.\n\n5. Rank is calculated on the basis of Marks Scored & Time";

    /**
     * Members of a nested interface are implicitly public and static, so these keys are read as
     * AppConstant.Notification.WEB_URL and so on.
     */
    public interface Notification {
        String WEB_URL = "web_url";
        String WEB_OUTER_URL = "web_outer_url";
        String BOARD_CATEGORY_ID = "board_category_id";
        String APP_ID = "app_id";
    }

    /**
     * The notification type codes are 0, 1, 2 and 5; values 3 and 4 are not defined here.
     */
    int NOTIFICATION_TYPE_DEFAULT = 0;
    int NOTIFICATION_TYPE_MCQ = 1;
    int NOTIFICATION_TYPE_DAILY_UPDATE = 2;
    int NOTIFICATION_TYPE_MCQ_VERSION_1 = 5;

    String PACKAGE_TAMIL_NADU_STATE_BOARD_BOOKS = "tamilnadu.Board.textbooks";

    String PACKAGE_KERALA_STATE_BOARD_BOOKS = "kerala.board.textbooks";

    String PACKAGE_NIOS_BOOKS = "nios.books";

    String PACKAGE_TELANGANA_STATE_BOARD_BOOKS = "telangana.board.textbooks";

    String PACKAGE_LATEST_RD_SHARMA_SOLUTION = "latest.rdsharmasolution";

    String PACKAGE_GUJRAT_STATE_BOARD_BOOKS = "gujarat.board.textbook";
    String PACKAGE_CHHATTISGARH_STATE_BOARD_BOOKS = "chhattisgarh.board.textbook";
    String PACKAGE_KARNATAKA_STATE_BOARD_BOOKS = "karnataka.board.textbooks";
    String PACKAGE_MAHARASHTRA_STATE_BOARD_BOOKS = "maharashtra.state.board.textbooks";
    String PACKAGE_WEST_BENGAL_STATE_BOARD_BOOKS = "westbengalboard.books";
    String PACKAGE_RAJASTHAN_BOARD = "rajasthan.board.textbooks";
    String PACKAGE_ANDHRA_STATE_BOARD_BOOKS = "andhrapradesh.board.textbook";
    String PACKAGE_ODISHA_STATE_BOARD_BOOKS = "odishaboard.textbook";
    String PACKAGE_MADHYA_PRADESH_STATE_BOARD_BOOKS = "madhyapradesh.board.textbooks";


    /**
     * Eleven package names; Telangana, Maharashtra and Rajasthan are declared above but are not in
     * this list.
     */
    String[] directoryPDFViewer = {PACKAGE_GUJRAT_STATE_BOARD_BOOKS,
            PACKAGE_CHHATTISGARH_STATE_BOARD_BOOKS,
            PACKAGE_KERALA_STATE_BOARD_BOOKS,
            PACKAGE_KARNATAKA_STATE_BOARD_BOOKS,
            PACKAGE_ANDHRA_STATE_BOARD_BOOKS,
            PACKAGE_TAMIL_NADU_STATE_BOARD_BOOKS,
            PACKAGE_MADHYA_PRADESH_STATE_BOARD_BOOKS,
            PACKAGE_ODISHA_STATE_BOARD_BOOKS,
            PACKAGE_NIOS_BOOKS,
            PACKAGE_LATEST_RD_SHARMA_SOLUTION,
            PACKAGE_WEST_BENGAL_STATE_BOARD_BOOKS};

    /**
     * Zero length, so any search through it finds no package.
     */
    String[] statsEnabledPackages = {
    };

    /**
     * Five packages; Telangana is in this list though it is absent from directoryPDFViewer.
     */
    String[] customSplashPackages = {
            PACKAGE_ANDHRA_STATE_BOARD_BOOKS,
            PACKAGE_KERALA_STATE_BOARD_BOOKS,
            PACKAGE_WEST_BENGAL_STATE_BOARD_BOOKS,
            PACKAGE_TELANGANA_STATE_BOARD_BOOKS,
            PACKAGE_TAMIL_NADU_STATE_BOARD_BOOKS
    };

    /**
     * Keys for stored user profile values, read as AppConstant.SharedPref.USER_EMAIL and so on.
     */
    interface SharedPref {
        String MIGRATE_USER_SELF_STUDY_TO_TOP_COACHING = "MIGRATE_USER_SELF_STUDY_TO_TOP_COACHING";
        String USER_EMAIL = "userEmail";
        String USER_ID_AUTO = "auto_id";
        String USER_NAME = "userName";
        String USER_UID = "userUid";
        String USER_PHOTO_URL = "photoUrl";
    }

    String isShowRecentDownloaded = "isShowRecentDownloaded";

    /**
     * Both bounds are int; 999999999 is below the int limit of 2147483647, so it can be stored and
     * compared without overflow.
     */
    int MAX_VALUE = 999999999;
    int MIN_VALUE = 0;

    int STATS_VERSION_CODE = 1;
    int STATS_VERSION_CODE_OFFLINE = 1;

    int NATIVE_ADS_TOTAL_COUNT = 1;
    int NATIVE_ADS_COUNT_LARGE = 8;

    boolean IS_ADS_ENABLED = true;

    int MCQ_TIme = 19;


    String GET_SUB_CAT_TREE_V2 = "get-subcategories-tree-v2";
    String TRANSLATER_HOST_2 = "translater_host_2";
    String HOST_DOMAIN = "https://studyportal.example/";


    int MCQ_PLAY_MIN_MARKS = 37;

    /**
     * 0 selects the category form and 1 the subcategory form.
     */
    int MCQ_TYPE_CAT = 0;
    int MCQ_TYPE_SUB_CAT = 1;

    public static final boolean IS_RATING_ENABLED = false;
    /**
     * 7 * 24 * 60 * 60 * 1000 = 604800000 is computed in int arithmetic, which fits under
     * 2147483647, and is then widened to long. A 30-day product, 2592000000, would overflow int
     * before widening unless one factor were written as a long, such as 1000L.
     */
    public static final long MILLI_SECONDS_7_DAYS = 7 * 24 * 60 * 60 * 1000;


    public static final String IS_SUBJECT_EXIST = "is_subject_exist";


    /**
     * Integer forms of true and false, for places that store flags as numbers.
     */
    public static final int INT_TRUE = 1;
    public static final int INT_FALSE = 0;

    /**
     * Three distinct answer states. Because 0 means not attempted, a new int array, whose elements
     * default to zero, starts every question as not attempted.
     */
    int QUE_NOT_ATTEMPTED = 0;
    int QUE_ATTEMPTED_CORRECT = 1;
    int QUE_ATTEMPTED_WRONG = 2;

    /**
     * 0 removes a favourite, 1 marks one and 2 deletes; the values must stay distinct for a caller
     * to tell the actions apart.
     */
    int TYPE_UN_FAVOURITE = 0;
    int TYPE_FAVOURITE = 1;
    int TYPE_DELETE = 2;

    int ENGLISH_MOCK_TEST_ID = 6;

}
