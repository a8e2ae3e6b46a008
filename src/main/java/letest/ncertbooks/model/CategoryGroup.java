/*
 * Titled group of SubCategory entries read from JSON; it can be cloned and has selected and
 * expanded flags that start false.
 */
package letest.ncertbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryGroup implements Cloneable {

    @SerializedName(value="title")
    @Expose
    private String title;

    @SerializedName(value="sub_category")
    private ArrayList<SubCategory> subCategories;

    private boolean selected = false;
    private boolean expanded = false;

    public CategoryGroup() {

    }

    public ArrayList<SubCategory> getSubCategories() {
        return subCategories;
    }

    public String getTitle() {
        return title;
    }

    /**
     * super.clone() is shallow, so the copy shares the same subCategories list.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
