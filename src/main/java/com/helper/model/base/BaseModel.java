package com.helper.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base of the content models: the item's file name ("pdf"), the list view type (modelId), and the
 * url prefix of its file, which a subclass that keeps one overrides.
 */
public class BaseModel {

    @SerializedName("pdf")
    @Expose
    private String pdf;

    private transient int modelId;

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getPdfPath() {
        return null;
    }

    public void setPdfPath(String pdfPath) {
    }
}
