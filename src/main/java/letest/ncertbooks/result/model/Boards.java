/*
 * Carries one board's id, title, image and description, all set by the constructor; the getters
 * return id, title and image exactly as stored.
 */
package letest.ncertbooks.result.model;

import com.helper.model.base.BaseModel;

/**
 * A board (sub-category) in the results list, as get-sub-categories-by-category-id returns it.
 */
public class Boards extends BaseModel {

    private int id;
    private String title;
    private String image;
    private String description;

    /**
     * Stores the four arguments as given, nulls included; nothing is checked.
     */
    public Boards(int id, String title, String image, String description) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
