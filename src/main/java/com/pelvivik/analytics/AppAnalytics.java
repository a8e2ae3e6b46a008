/*
 * Turns user actions into analytics calls on one shared instance. The home-page handlers store the
 * chosen mode as a user property. The content-click handlers each build a fresh Bundle from only
 * their non-null arguments and pass it to sendEvent with a fixed event name. Several of them also
 * attach the current value of getTags() under the "tag" key. Callers reach the instance through
 * getInstance, which creates it on first use.
 */
package com.pelvivik.analytics;

import android.content.Context;
import android.os.Bundle;

public class AppAnalytics extends AnalyticsUtil {
    /**
     * Volatile so that the double-checked locking in getInstance gives every thread a fully
     * constructed instance.
     */
    private static volatile AppAnalytics sSoleInstance;
    /**
     * Static bundle shared by every caller and written only by pushTags; it is separate from the
     * per-event bundles built below.
     */
    static Bundle bundle = new Bundle();
    private AppAnalytics(Context context) {
        super(context);
    }

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each creating one. Only the context of the first
     * call reaches the constructor; later contexts are ignored.
     */
    public static AppAnalytics getInstance(Context context) {
        if (sSoleInstance == null) {
            synchronized (AppAnalytics.class) {
                if (sSoleInstance == null) {
                    sSoleInstance = new AppAnalytics(context);
                }
            }
        }
        return sSoleInstance;
    }

    /**
     * Each home-page handler overwrites one user property, so only the latest mode is kept:
     * calling with "grid" then "list" leaves "list".
     */
    public void onHomePageDrawerClick(String mode) {
        setUserProperty("home_page_drawer_click", mode);
    }
    public void onHomePageTabsClick(String mode) {
        setUserProperty("home_page_tabs_click", mode);
    }
    public void onHomePageMenuClick(String mode) {
        setUserProperty("home_page_menu_click", mode);
    }
    public void onHomePagePositionChangeClick(String mode) {
        setUserProperty("home_page_position_change_click", mode);
    }

    public void onLogEventClick(String event, String mode) {


    }

    /**
     * A null argument just leaves out its key, so onUpdatePageArticleClick(null, "Intro") sends
     * the event with only article_title.
     */
    public void onUpdatePageArticleClick(String id, String title) {
        Bundle params = new Bundle();
        if (id != null) params.putString("article_id", id);
        if (title != null) params.putString("article_title", title);
        sendEvent("update_page_article_click", params);
    }
    public void onHomePageCategoryClick(String id, String name) {
        Bundle params = new Bundle();
        if (id != null) params.putString("category_id", id);
        if (name != null) params.putString("category_name", name);
        sendEvent("home_page_category_click", params);
    }
    public void onClassLangTabClick(String categoryName, String title) {
        Bundle params = new Bundle();
        if (categoryName != null) params.putString("category_name", categoryName);
        if (title != null) params.putString("tabs_title", title);
        // getTags() is read twice; the tag is added only when the first read is non-null.
        if (getTags() != null) params.putString("tag", getTags());
        sendEvent("class_lang_tab", params);
    }

    public void onClassItemClick(String categoryName, String tabsTitle, String classId, String  className) {
        Bundle params = new Bundle();
        if (categoryName != null) params.putString("category_name", categoryName);
        if (tabsTitle != null) params.putString("tabs_title", tabsTitle);
        if (classId != null) params.putString("class_id", classId);
        if (className != null) params.putString("class_name", className);
        if (getTags() != null) params.putString("tag", getTags());

        sendEvent("class_clicked", params);
    }
    public void onSubjectClicked(String subjectId, String subjectName) {
        Bundle params = new Bundle();
        if (subjectId != null) params.putString("subject_id", subjectId);
        if (subjectName != null) params.putString("subject_name", subjectName);
        if (getTags() != null) params.putString("tag", getTags());
        sendEvent("subject_clicked", params);
    }
    public void onSubjectSearchClicked(String subjectId) {
        Bundle params = new Bundle();
        if (subjectId != null) params.putString("subject_id", subjectId);
        sendEvent("subject_search_click", params);
    }
    public void onChapterClicked(String chapterId, String chapterName) {
        Bundle params = new Bundle();
        if (chapterId != null) params.putString("chapter_id", chapterId);
        if (chapterName != null) params.putString("chapter_name", chapterName);
        if (getTags() != null) params.putString("tag", getTags());
        sendEvent("chapter_clicked", params);
    }
    public void onChapterButtonClicked(String type) {
        Bundle params = new Bundle();
        if (type != null) params.putString("type", type);
        sendEvent("chapter_button_click", params);
    }
    public void onPDFDownloadClick(String title) {
        Bundle params = new Bundle();
        if (title != null) params.putString("pdf_title", title);
        if (getTags() != null) params.putString("tag", getTags());
        sendEvent("pdf_download_click", params);
    }


    /**
     * Writes into the shared static bundle; a repeated key replaces its earlier value.
     */
    public static void pushTags(String key, String value) {
        bundle.putString(key, value);
    }

}
