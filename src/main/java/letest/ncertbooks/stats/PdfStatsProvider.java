/*
 * Supplies PDF usage statistics to the config library as a StatsDataListener. getFinalStatsData
 * packs the stored PDFStatsModel list into a PdfStatsBulk stamped with package name, uuid and
 * time, then serializes and encodes it. clear wipes the stored stats only when statistics are
 * enabled, and isDataAvailable asks PDFStatsCreator directly.
 */
package letest.ncertbooks.stats;

import android.content.Context;

import com.config.config.ConfigPreferences;
import com.config.statistics.model.StatsContent;
import com.config.util.ConfigCallback;
import com.config.util.ConfigUtil;
import com.config.util.CryptoUtil;
import com.config.util.EncryptData;
import com.pelvivik.stats.PDFStatsCreator;
import com.pelvivik.stats.PDFStatsModel;

import java.util.List;

public class PdfStatsProvider implements ConfigCallback.StatsDataListener {

    private static PdfStatsProvider instance;
    private final Context context;

    private PdfStatsProvider(Context context) {
        this.context = context;
    }

    /**
     * The first caller's Context is kept for the life of the singleton, and later arguments are
     * ignored.
     */
    public static PdfStatsProvider getInstance(Context context) {
        if(instance == null) {
            synchronized (PdfStatsProvider.class) {
                if(instance == null)
                    instance = new PdfStatsProvider(context);
            }
        }

        return instance;
    }

    @Override
    public void clear() {
        if(ConfigPreferences.isEnableStatistics(context))
            PDFStatsCreator.clear(context);
    }

    @Override
    public String getFinalStatsData() {
        try {
            PdfStatsBulk patchBulk = new PdfStatsBulk();

            patchBulk.setApplicationId(context.getPackageName());
            patchBulk.setVersion(1);
            patchBulk.setStatsType(3);
            patchBulk.setUuid(CryptoUtil.getUuidSimple(context));
            patchBulk.setTimeStamp(ConfigUtil.getCurrentTimeStamp());

            List<PDFStatsModel> list = PDFStatsCreator.getStatsListData(context);
            if (list != null && list.size() > 0)
                patchBulk.setPdfStatsBulk(new StatsContent<PDFStatsModel>(list, 1));

            // The bulk is set only for a non-empty list, so a null or empty list makes this return
            // null rather than encode an empty payload.
            if (patchBulk.getPdfStatsBulk() == null)
                return null;

            return EncryptData.encode(patchBulk.toJson());

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or encoding discards the stored stats when statistics are
            // enabled, and the method returns null.
            clear();
        }

        return null;
    }

    /**
     * Unlike clear, this check is not gated on the statistics preference.
     */
    @Override
    public boolean isDataAvailable() {
        return PDFStatsCreator.isDataAvailable(context);
    }
}
