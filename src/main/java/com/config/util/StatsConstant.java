/*
 * Constants for statistics: the log tag, level keys, a stats format version, type codes and a user
 * message.
 */
package com.config.util;

public interface StatsConstant {

    String APP_STATISTICS = "AppStatistics";

    String STATISTICS = "statistics";
    String LEVEL_CATEGORY = "category";
    String LEVEL_CONTENT = "content";

    int STATS_VERSION_CODE = 3;

    /**
     * The three type codes are distinct values from 1 to 3 for default, article and offline stats.
     */
    int STATS_TYPE_DEFAULT = 1;
    int STATS_TYPE_ARTICLE = 2;
    int STATS_TYPE_OFFLINE = 3;

    interface Message {
        String MESSAGE_STATISTICS_DISABLE_IN_API = "Statistics disable in this API";
    }
}
