/*
 * Holds static, hard-coded catalogue data for the home screen in three collections. They are the
 * ordered list of category ids, a map from each id to its display item, and a map from each
 * category id to an ordered table of class ids and labels. All three live in static fields, so
 * every caller receives the same instances, and a change one caller makes to a returned map is
 * seen by the others. getHomeIdsArrayList rebuilds its list on each call, while getFullHomedata
 * and getHomeAllData build their maps only when they are empty. Category ids must match across the
 * list and both maps for lookups to succeed.
 */
package letest.ncertbooks.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import letest.ncertbooks.model.CategoryItem;

public class HomeListData {

    /**
     * Filled by addHomeIdsArrayList; the order of its entries is the order in which
     * getHomeIdsArrayList hands them out.
     */
    private static ArrayList<Integer> homeIdsArrayList = new ArrayList<>();
    /**
     * Starts null and is created lazily by getFullHomedata.
     */
    private static HashMap<Integer, CategoryItem> hashMaps;
    private static HashMap<Integer, Boolean> isSubjectshow = new HashMap<>();

    /**
     * Key of the solutions class table added in addAllClassesData.
     */
    public static final int SOLUTION_ID = 16519;

    public static int BOARD_10_CAT_ID = 57;
    public static int BOARD_12_CAT_ID = 24;

    /**
     * Category ids used both as list entries and as map keys; the SYLLABUS and MODEL_PAPER values
     * also reappear as class ids inside their own tables.
     */
    private static int Kannada = 2275, English_Medium_Books = 2264, TAMIL_BOOK_ID = 2363, Telugu = 2374,
                       English_NCERT_Books = 387, Hindi_NCERT_Books = 388, Urdu_NCERT_Books = 389,
                       QUESTION_BANK = 28039, SYLLABUS = 13972, MODEL_PAPER = 14106;

    /**
     * Maps each category id to its class table; each inner LinkedHashMap keeps insertion order, so
     * classes come back highest first, as they are put.
     */
    private static HashMap<Integer, LinkedHashMap<Integer, String>> textBooksData = new HashMap<>();

    /**
     * Returns a new, empty map on every call, so callers never share any stored chapter data.
     */
    public static HashMap<Integer, ArrayList<CategoryItem>> getChapterWiseData() {
        HashMap<Integer, ArrayList<CategoryItem>> hashMapArrayList = new HashMap<>();
        return hashMapArrayList;
    }

    /**
     * Rebuilds the list before returning it, so edits a caller made to an earlier result are
     * discarded and the same eleven ids come back each time.
     */
    public static ArrayList<Integer> getHomeIdsArrayList() {
        HomeListData.addHomeIdsArrayList();
        return homeIdsArrayList;
    }

    public static void addHomeIdsArrayList() {
        // Clearing first stops repeated calls from appending duplicate ids.
        homeIdsArrayList.clear();
        homeIdsArrayList.add(Kannada);
        homeIdsArrayList.add(TAMIL_BOOK_ID);
        homeIdsArrayList.add(English_Medium_Books);
        homeIdsArrayList.add(Telugu);
        // Constants.PYP_KARNATAKA is also a key in the item map built by
        // addInitHomeListDataHasMap, so its lookup succeeds.
        homeIdsArrayList.add(Constants.PYP_KARNATAKA);
        homeIdsArrayList.add(QUESTION_BANK);
        homeIdsArrayList.add(SYLLABUS);
        homeIdsArrayList.add(MODEL_PAPER);

        // The three NCERT categories come last, after the state-board mediums and the paper
        // categories.
        homeIdsArrayList.add(English_NCERT_Books);
        homeIdsArrayList.add(Hindi_NCERT_Books);
        homeIdsArrayList.add(Urdu_NCERT_Books);
    }

    /**
     * Builds the item map on first use or when it has been emptied, so the returned map is never
     * null.
     */
    public static HashMap<Integer, CategoryItem> getFullHomedata() {
        if (hashMaps == null || hashMaps.size() == 0) {
            HomeListData.addInitHomeListDataHasMap();
        }
        return hashMaps;
    }

    public static void addInitHomeListDataHasMap() {
        // A fresh map replaces the old one, so references obtained earlier keep pointing at the
        // previous map.
        hashMaps = new HashMap<>();
        // Each item takes its category id, a display label, an icon drawable, a background
        // drawable and a false flag; the id passed in matches the key it is stored under.
        CategoryItem categoryItem = new CategoryItem(Kannada, "Kannada ( ಕನ್ನಡ ) Medium", karnataka.board.textbooks.R.drawable.kannada,
                karnataka.board.textbooks.R.drawable.kannada_textbook_list_background, false);
        hashMaps.put(Kannada, categoryItem);

        categoryItem = new CategoryItem(English_Medium_Books, "English Medium", karnataka.board.textbooks.R.drawable.english,
                karnataka.board.textbooks.R.drawable.english_textbook_list_background, false);
        hashMaps.put(English_Medium_Books, categoryItem);

        categoryItem = new CategoryItem(Telugu, "Telugu ( తెలుగు ) Medium", karnataka.board.textbooks.R.drawable.telugu,
                karnataka.board.textbooks.R.drawable.telugu_textbook_list_background, false);
        hashMaps.put(Telugu, categoryItem);

        categoryItem = new CategoryItem(TAMIL_BOOK_ID, "Tamil ( தமிழ் ) Medium", karnataka.board.textbooks.R.drawable.tamil,
                karnataka.board.textbooks.R.drawable.tamil_textbook_list_background, false);
        hashMaps.put(TAMIL_BOOK_ID, categoryItem);

        categoryItem = new CategoryItem(English_NCERT_Books, "English NCERT Books",
                karnataka.board.textbooks.R.drawable.ncert_english,
                karnataka.board.textbooks.R.drawable.ncert_english_textbook, false);
        hashMaps.put(English_NCERT_Books, categoryItem);

        categoryItem = new CategoryItem(Hindi_NCERT_Books, "Hindi NCERT Books",
                karnataka.board.textbooks.R.drawable.ncert_hindi, karnataka.board.textbooks.R.drawable.ncert_hindi_textbook, false);
        hashMaps.put(Hindi_NCERT_Books, categoryItem);

        categoryItem = new CategoryItem(Urdu_NCERT_Books, "Urdu NCERT Books",
                karnataka.board.textbooks.R.drawable.ncert_urdu, karnataka.board.textbooks.R.drawable.ncert_urdu_textbook, false);
        hashMaps.put(Urdu_NCERT_Books, categoryItem);

        categoryItem = new CategoryItem(Constants.PYP_KARNATAKA, "Previous Year Paper", karnataka.board.textbooks.R.drawable.pyp,
                karnataka.board.textbooks.R.drawable.tamil_textbook_list_background, false);
        hashMaps.put(Constants.PYP_KARNATAKA, categoryItem);

        categoryItem = new CategoryItem(MODEL_PAPER, "Model Papers", karnataka.board.textbooks.R.drawable.model_paper,
                karnataka.board.textbooks.R.drawable.telugu_textbook_list_background, false);
        hashMaps.put(MODEL_PAPER, categoryItem);

        categoryItem = new CategoryItem(SYLLABUS, "Syllabus", karnataka.board.textbooks.R.drawable.syllabus,
                karnataka.board.textbooks.R.drawable.hindi_textbook_list_background, false);
        hashMaps.put(SYLLABUS, categoryItem);

        // Question Bank reuses the English NCERT icon and background drawables.
        categoryItem = new CategoryItem(QUESTION_BANK, "Question Bank",
                karnataka.board.textbooks.R.drawable.ncert_english,
                karnataka.board.textbooks.R.drawable.ncert_english_textbook, false);
        hashMaps.put(QUESTION_BANK, categoryItem);
    }

    /**
     * Rebuilds every class table from scratch: it clears the shared map, then adds one ordered
     * table per category.
     */
    public static void addAllClassesData() {
        textBooksData.clear();

        LinkedHashMap<Integer, String> linkedHashMapTypes = new LinkedHashMap<>();
        linkedHashMapTypes.put(2364, "Class X");
        linkedHashMapTypes.put(2365, "Class IX");
        linkedHashMapTypes.put(2366, "Class VIII");
        linkedHashMapTypes.put(2367, "Class VII");
        linkedHashMapTypes.put(2368, "Class VI");
        linkedHashMapTypes.put(2369, "Class V");
        linkedHashMapTypes.put(2370, "Class IV");
        linkedHashMapTypes.put(2371, "Class III");
        linkedHashMapTypes.put(2372, "Class II");
        linkedHashMapTypes.put(2373, "Class I");
        textBooksData.put(TAMIL_BOOK_ID, linkedHashMapTypes);
        // The shared map is passed to SolutionsListData.getAllClassesData when only the Tamil
        // table has been added.
        SolutionsListData.getAllClassesData(textBooksData);

        linkedHashMapTypes = new LinkedHashMap<>();
        linkedHashMapTypes.put(16520, "Class VIII");
        // Because this put follows the SolutionsListData call, it replaces any table that call
        // stored under SOLUTION_ID.
        textBooksData.put(SOLUTION_ID, linkedHashMapTypes);

        linkedHashMapTypes = new LinkedHashMap<>();
        // The English Medium and Kannada tables list the two PUC levels ahead of Class X.
        linkedHashMapTypes.put(19185, "2nd PUC");
        linkedHashMapTypes.put(19184, "1st PUC");
        linkedHashMapTypes.put(2265, "Class X");
        linkedHashMapTypes.put(2266, "Class IX");
        linkedHashMapTypes.put(2267, "Class VIII");
        linkedHashMapTypes.put(2268, "Class VII");
        linkedHashMapTypes.put(2269, "Class VI");
        linkedHashMapTypes.put(2270, "Class V");
        linkedHashMapTypes.put(2271, "Class IV");
        linkedHashMapTypes.put(2272, "Class III");
        linkedHashMapTypes.put(2273, "Class II");
        linkedHashMapTypes.put(2274, "Class I");
        textBooksData.put(English_Medium_Books, linkedHashMapTypes);

        linkedHashMapTypes = new LinkedHashMap<>();
        linkedHashMapTypes.put(2375, "Class X");
        linkedHashMapTypes.put(2376, "Class IX");
        linkedHashMapTypes.put(2377, "Class VIII");
        linkedHashMapTypes.put(2378, "Class VII");
        linkedHashMapTypes.put(2379, "Class VI");
        linkedHashMapTypes.put(2380, "Class V");
        linkedHashMapTypes.put(2381, "Class IV");
        linkedHashMapTypes.put(2382, "Class III");
        linkedHashMapTypes.put(2383, "Class II");
        linkedHashMapTypes.put(2384, "Class I");
        textBooksData.put(Telugu, linkedHashMapTypes);

        linkedHashMapTypes = new LinkedHashMap<>();
        linkedHashMapTypes.put(19128, "2nd PUC");
        linkedHashMapTypes.put(19129, "1st PUC");
        linkedHashMapTypes.put(2276, "Class X");
        linkedHashMapTypes.put(2277, "Class IX");
        linkedHashMapTypes.put(2278, "Class VIII");
        linkedHashMapTypes.put(2279, "Class VII");
        linkedHashMapTypes.put(2280, "Class VI");
        linkedHashMapTypes.put(2281, "Class V");
        linkedHashMapTypes.put(2282, "Class IV");
        linkedHashMapTypes.put(2283, "Class III");
        linkedHashMapTypes.put(2284, "Class II");
        linkedHashMapTypes.put(2285, "Class I");
        textBooksData.put(Kannada, linkedHashMapTypes);

        linkedHashMapTypes = new LinkedHashMap<>();
        linkedHashMapTypes.put(8394, "Class XII");
        linkedHashMapTypes.put(8395, "Class XI");
        linkedHashMapTypes.put(8396, "Class X");
        linkedHashMapTypes.put(8397, "Class IX");
        linkedHashMapTypes.put(8398, "Class VIII");
        linkedHashMapTypes.put(8399, "Class VII");
        linkedHashMapTypes.put(8400, "Class VI");
        linkedHashMapTypes.put(8401, "Class V");
        linkedHashMapTypes.put(8402, "Class IV");
        linkedHashMapTypes.put(8403, "Class III");
        linkedHashMapTypes.put(8404, "Class II");
        linkedHashMapTypes.put(8405, "Class I");
        textBooksData.put(English_NCERT_Books, linkedHashMapTypes);

        linkedHashMapTypes = new LinkedHashMap<>();
        linkedHashMapTypes.put(8407, "Class XII");
        linkedHashMapTypes.put(8408, "Class XI");
        linkedHashMapTypes.put(8409, "Class X");
        linkedHashMapTypes.put(8410, "Class IX");
        linkedHashMapTypes.put(8411, "Class VIII");
        linkedHashMapTypes.put(8412, "Class VII");
        linkedHashMapTypes.put(8413, "Class VI");
        linkedHashMapTypes.put(8414, "Class V");
        linkedHashMapTypes.put(8415, "Class IV");
        linkedHashMapTypes.put(8416, "Class III");
        linkedHashMapTypes.put(8417, "Class II");
        linkedHashMapTypes.put(8418, "Class I");
        textBooksData.put(Hindi_NCERT_Books, linkedHashMapTypes);

        linkedHashMapTypes = new LinkedHashMap<>();
        linkedHashMapTypes.put(8420, "Class XII");
        linkedHashMapTypes.put(8421, "Class XI");
        linkedHashMapTypes.put(8422, "Class X");
        linkedHashMapTypes.put(8423, "Class IX");
        linkedHashMapTypes.put(8424, "Class VIII");
        linkedHashMapTypes.put(8425, "Class VII");
        linkedHashMapTypes.put(8426, "Class VI");
        linkedHashMapTypes.put(8427, "Class V");
        linkedHashMapTypes.put(8428, "Class IV");
        linkedHashMapTypes.put(8429, "Class III");
        linkedHashMapTypes.put(8430, "Class II");
        linkedHashMapTypes.put(8431, "Class I");
        textBooksData.put(Urdu_NCERT_Books, linkedHashMapTypes);

        // The Question Bank, Syllabus and Model Paper tables cover only upper classes, with three,
        // three and one entries.
        linkedHashMapTypes = new LinkedHashMap<>();
        linkedHashMapTypes.put(28040, "Class XII");
        linkedHashMapTypes.put(28041, "Class XI");
        linkedHashMapTypes.put(28126, "Class X");
        textBooksData.put(QUESTION_BANK, linkedHashMapTypes);

        linkedHashMapTypes = new LinkedHashMap<>();
        linkedHashMapTypes.put(13972, "Class XII");
        linkedHashMapTypes.put(29403, "Class XI");
        linkedHashMapTypes.put(24449, "Class X");
        textBooksData.put(SYLLABUS, linkedHashMapTypes);

        linkedHashMapTypes = new LinkedHashMap<>();
        linkedHashMapTypes.put(14106, "Class XII");
        textBooksData.put(MODEL_PAPER, linkedHashMapTypes);

        linkedHashMapTypes = new LinkedHashMap<>();
        linkedHashMapTypes.put(27036, "Class 12");
        linkedHashMapTypes.put(27037, "Class 11");
        linkedHashMapTypes.put(27038, "Class 10");
        linkedHashMapTypes.put(27039, "Class 9");
        linkedHashMapTypes.put(27040, "Class 8");
        linkedHashMapTypes.put(27041, "Class 7");
        linkedHashMapTypes.put(27042, "Class 6");
        linkedHashMapTypes.put(27043, "Miscellaneous");
        // The key is parsed from SupportUtil.getDailyUpdateIds(). A value that is not a decimal
        // integer makes Integer.parseInt throw NumberFormatException, which escapes and leaves the
        // map holding only the tables added before this line.
        textBooksData.put(Integer.parseInt(SupportUtil.getDailyUpdateIds()), linkedHashMapTypes);
    }

    /**
     * Builds the tables only while the map is empty, so later calls return the same populated map.
     * If a build throws partway, the map is already non-empty and is not rebuilt.
     */
    public static HashMap<Integer, LinkedHashMap<Integer, String>> getHomeAllData() {
        if (textBooksData.size() == 0) {
            HomeListData.addAllClassesData();
        }
        return textBooksData;
    }
}
