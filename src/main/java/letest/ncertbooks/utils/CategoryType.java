package letest.ncertbooks.utils;

public interface CategoryType {
    int CATEGORY_TYPE_ARTICLE = 8;
    int CATEGORY_TYPE_MOCK = 7;
    int CATEGORY_TYPE_MOCK_ARTICLE = 9;
    int CATEGORY_TYPE_PDF = 10;
    int CATEGORY_TYPE_MOCK_ARTICLE_PDF = 11;
    int CATEGORY_TYPE_CALENDER = 12;
    int CATEGORY_TYPE_NCERT_CLASS = 13;
    int CATEGORY_TYPE_NEWS = 14;
    int CATEGORY_TYPE_CATEGORY_GRID = 15;
    int CATEGORY_TYPE_MOCK_ARTICLE_ONLY = 16;
    int CATEGORY_TYPE_CATEGORY_LIST = 17;
    int CATEGORY_TYPE_IMPORTANT_UPDATES = 18;
    int CATEGORY_TYPE_MOCK_HEADER = 19;
    int CATEGORY_TYPE_ARTICLE_HEADER = 20;
    int CATEGORY_TYPE_SUB_CATEGORY = 21;
    int CATEGORY_TYPE_PAID = 31;
    int CATEGORY_TYPE_UNKNOWN = -1;

    // Give access to Dictionary Activity
    int CATEGORY_TYPE_TOOL_DICTIONARY = 32;

    // Give access to Translator Activity
    int CATEGORY_TYPE_TOOL_TRANSLATOR = 33;

    // Give access to Spell Checker Activity
    int CATEGORY_TYPE_TOOL_SPELL_CHECKER = 34;

    // Give access to Pronunciation
    int CATEGORY_TYPE_TOOL_PRONUNCIATION = 35;

    // Give access to Word Power
    int CATEGORY_TYPE_WORD_POWER = 36;

    // Give access to Quotes
    int CATEGORY_TYPE_QUOTES = 37;

    // Give access to PDF Books
    int CATEGORY_TYPE_PDF_BOOKS_LIST = 38;

    int CATEGORY_TYPE_NCERT_MOCK = 39;

    int CATEGORY_TYPE_NOTES_PRACTICE_TEST = 1002;

    int CATEGORY_TYPE_NOTES_PRACTICE_OTHER_TEST = 1003;
    int CATEGORY_TYPE_NOTES_SUBJECT = 1004;

    int CATEGORY_TYPE_SUBJECT = 1005;

    int CATEGORY_TYPE_PRACTICE_TEST = 1006;

    int CATEGORY_TYPE_VIDEO_LIST = 1007;

    // Slider click type

    int SLIDER_PACKAGE_OR_DEFAULT = 1;
    int SLIDER_SUBSCRIPTION_PLAN_ALL = 2;
    int SLIDER_SUBSCRIPTION_PLAN_SINGLE = 3;
    int SLIDER_EXAM_PAGE = 4;
    int SLIDER_PLAY_STORE = 5;
    int SLIDER_WEB_URL = 6;
}
