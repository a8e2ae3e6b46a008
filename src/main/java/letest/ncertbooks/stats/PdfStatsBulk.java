/*
 * Stats envelope that places a batch of PDFStatsModel entries under the JSON key pdf_stats_bulk
 * alongside the common StatsBase fields, and serializes itself through GsonParser.
 */
package letest.ncertbooks.stats;

import com.config.statistics.model.StatsBase;
import com.config.statistics.model.StatsContent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.helper.util.GsonParser;
import com.pelvivik.stats.PDFStatsModel;

import java.io.Serializable;

public class PdfStatsBulk extends StatsBase implements Serializable, Cloneable {

    public PdfStatsBulk() {

    }

    @SerializedName(value = "pdf_stats_bulk")
    @Expose
    private StatsContent<PDFStatsModel> pdfStatsBulk;

    public StatsContent<PDFStatsModel> getPdfStatsBulk() {
        return pdfStatsBulk;
    }

    public void setPdfStatsBulk(StatsContent<PDFStatsModel> pdfStatsBulk) {
        this.pdfStatsBulk = pdfStatsBulk;
    }

    /**
     * Passes a TypeToken of PdfStatsBulk so the output is built for this exact type.
     */
    public String toJson() {
        return GsonParser.toJson(this, new TypeToken<PdfStatsBulk>(){});
    }

    /**
     * Shallow copy: the clone shares the same pdfStatsBulk object.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
