/*
 * JSON holder for one id, kept as a String rather than an int.
 */
package letest.ncertbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemIdentifier{
    @SerializedName(value="id")
    @Expose
    private String itemId;

    public String getItemId(){
        return itemId;
    }
}
