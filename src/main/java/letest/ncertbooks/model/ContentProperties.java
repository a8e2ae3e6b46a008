/*
 * Flags parsed from a Category's other_properties JSON text, marking content as PDF content,
 * subject content, a bundle or a bundle item.
 */
package letest.ncertbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContentProperties implements Serializable {
    /**
     * Each flag is a primitive boolean, so a key missing from the JSON leaves it false.
     */
    @SerializedName(value="is_pdf_content")
    @Expose
    private boolean pdfContent;
    @SerializedName(value="is_subject_content")
    @Expose
    private boolean subjectContent;
    @SerializedName(value="is_bundle")
    @Expose
    private boolean bundle;
    @SerializedName(value="is_bundle_item")
    @Expose
    private boolean bundleItem;

    public boolean isPdfContent() {
        return pdfContent;
    }

    public boolean isSubjectContent() {
        return subjectContent;
    }

    public boolean isBundle() {
        return bundle;
    }

    public boolean isBundleItem() {
        return bundleItem;
    }
}
