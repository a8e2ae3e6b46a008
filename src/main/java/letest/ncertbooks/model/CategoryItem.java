/*
 * Value object with an id, a title, two ints named imageRes and backgroundRes, and a tabsShow
 * flag. All of them are set only in the constructor and have no setters. It is Serializable so it
 * can travel in an Intent or Bundle.
 */
package letest.ncertbooks.model;

import java.io.Serializable;

public class CategoryItem implements Serializable {

    private int id;
    private String title;
    private int imageRes;
    private int backgroundRes;
    private boolean tabsShow;

    public CategoryItem(int id, String title, int imageRes, int backgroundRes, boolean tabsShow) {
        this.id = id;
        this.title = title;
        this.imageRes = imageRes;
        this.backgroundRes = backgroundRes;
        this.tabsShow = tabsShow;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public boolean getTabsShow() {
        return tabsShow;
    }
}
