package com.config.statistics;

import android.content.Context;

import com.config.config.ConfigPreferences;
import com.config.statistics.json.StatsSerializer;
import com.config.statistics.model.StatsModel;

/**
 * This is static class help to parse the statistic from the string to model object and dealing with stats.
 */
public class StatsManager {

    /**
     * This method used to clear stats
     *
     * @param context to get context
     */
    public static void clear(Context context) {

        LastStats.clear(context);
    }

    /**
     * This method used to parse the stats to model object
     *
     * @param stats is string representing the statistics
     * @return stats in model object to easily access it
     */
    public static StatsModel parseStats(String stats) {

        return StatsSerializer.fromJson(stats);
    }

    /**
     * This method used to disable the stats in upcoming activities.
     *
     * @param context to get context
     */
    public static void disableStatsInUpcomingActivities(Context context){
        ConfigPreferences.setEnableStatsInUpcomingActivities(context, false);
    }

    public static String getAppLevelStats(Context context){
        return  ConfigPreferences.getLastStats(context);
    }
}
