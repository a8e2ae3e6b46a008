/*
 * Collects the path segments of server endpoints as string constants. Interface fields are
 * implicitly public static final, so callers use them directly without an instance or
 * implementation. Each value is a bare segment with no host and no leading slash. It forms a full
 * URL only once it is joined to a base URL, such as the ones ConfigPreferences stores.
 */
package com.config.config;

public interface ApiEndPoint {

    String GET_HOME_PAGE_EXTRA_DATA = "get-home-page-extra-data";
    String GET_HOME_DATA = "get-home-data";
    String GET_SUB_CAT_TREE = "get-subcategories-tree";
    String GET_CONTENT_BY_ID = "get-content-by-id";
    String GET_SUB_CATS_TITLES_WITH_IDS = "get-sub-cats-titles-with-ids";
    String GET_CONTENT_FOR_DATE_BY_SUB_CAT_ID = "get-content-for-date-by-sub-cat-id";
    String GET_PREVIOUS_CONTENT_BY_CAT_ID = "get-previous-content-by-cat-id";

    String GET_CONTENT_AND_SUB_CAT_IDS_BY_CAT_ID = "get-content-and-subcat-ids-by-cat-id";
    String GET_CONTENT_BY_PRODUCT_IDS_ARRAY = "get-content-by-product-ids-array";
    String GET_UNIQUE_TITLE_BY_CAT_ID = "get-unique-title-by-cat-id";


    /**
     * Versioned sibling of GET_UNIQUE_TITLE_BY_CAT_ID. Both constants remain, so each caller
     * chooses which path it hits.
     */
    String GET_UNIQUE_TITLE_BY_CAT_ID_V2 = "get-unique-title-by-cat-id-v2";
    String GET_IMP_UPDATES_IDS = "get-important-update-ids";



    String GET_FAQ_CAT = "get-faq-categories";
    String GET_FAQ_BY_CAT_ID = "get-faq-by-category-id";

    String GET_LATEST_MOCK_TEST = "get-latest-mock-test";
    String GET_MOCK_TEST_BY_MIN_ID = "get-mock-test-by-min-id";
    String SAVE_GAME_RESULT = "save-game-result";

    String GET_NCRT_CONTENT = "get-ncrt-content";

    String SEND_ERROR = "send-error";
    String SEND_FEEDBACK = "send-feedback";

    String GET_USER_RANK = "get-user-rank";
    String GET_USER_LEADER_BOARD_RANKING = "get-user-leaderboard-rankingrank";

    String GK_MOCK_LIST = "gk-mock-list";
    String GK_MOCK_DATA = "gk-mock-data";
    String SYNC_MULTI_VIEW_STATS = "sync-multi-view-stats";

    String POINTS_PLAN = "points-plan";


    /**
     * Plain paths grouped by feature; the comparison with other constants shows nothing beyond the
     * literal value.
     */
    String STORE_FCM_TOKEN = "store-fcm-token";

    String ADS_FREE_SLAB_CONFIG = "ads-free-slab-config";
    String POST_USER_PAID_CATEGORIES = "post-user-paid-categories";

}
