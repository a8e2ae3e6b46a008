package com.config.statistics;

import android.content.Context;

import com.config.config.ConfigManager;
import com.config.config.ConfigPreferences;
import com.config.statistics.json.StatsSerializer;
import com.config.statistics.model.StatsModel;

/**
 * Static helpers to clear, fetch and save the last application statistics.
 */
public class LastStats {

    /**
     * The method used to clear Application stats Data.
     *
     * @param context of the caller activity
     */
    public static void clear(Context context) {
        ConfigPreferences.setLastStats(context, "");
        ConfigPreferences.setConfigLevelStats(context, "");
        ConfigPreferences.setEnableStatsInUpcomingActivities(context, true);
        if (ConfigManager.getInstance() != null)
        {
            ConfigManager.getInstance().clearAppLevelStatsBuffer();
        }
    }

    /**
     * The method used to fetch last statistics level.
     *
     * @param context of the caller activity
     * @return last application statistics level model
     */
    public static StatsModel getLastStats(Context context) {
        StatsModel lastStats = StatsSerializer.fromJson(ConfigPreferences.getLastStats(context));
        if (lastStats == null) {
            return new StatsModel();
        } else {
            return lastStats;
        }
    }

    /**
     * The method used to save the application statistics level.
     *
     * @param context of the caller activity
     * @param stats   model to store at last statistics level.
     */
    public static void setLastStats(Context context, StatsModel stats) {
        ConfigPreferences.setLastStats(context, StatsSerializer.toJson(stats));
    }

}
