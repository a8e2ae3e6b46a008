/*
 * Tracks a path of statistics levels for one screen and keeps it in step with the persisted
 * preferences and the ConfigManager singleton. onCreate loads the working model from the incoming
 * saved state or from the last persisted stats. addStatistics and removeLastStatistics edit that
 * model, and each edit is written back through updateLastStats. attachStatsModel passes the model
 * on to the next screen inside an Intent. The getStatisticsWithoutMaintainState methods work on a
 * copy of the persisted stats instead, leaving both the working model and storage untouched.
 */
package com.config.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.config.config.ConfigManager;
import com.config.config.ConfigPreferences;
import com.config.statistics.json.StatsSerializer;
import com.config.statistics.model.StatsLevel;
import com.config.statistics.model.StatsModel;
import com.config.util.ConfigUtil;
import com.config.util.CryptoUtil;
import com.config.util.EncryptData;
import com.config.util.Logger;

public class StatsSuperClass {

    private final Context context;
    /**
     * Working model for this screen; it stays null until onCreate runs, and while it is null every
     * level addition is skipped.
     */
    private StatsModel statisticsModel;
    private boolean isClearLastSavedData = false;
    private boolean isDisableOnResumeMethod = false;
    private Handler handler;

    public StatsModel getStatisticsModel() {

        // The copy has its own levels list, so adding or removing levels on it leaves this
        // instance alone, but the StatsLevel objects inside are shared.
        return statisticsModel != null ? statisticsModel.copy() : new StatsModel();
    }

    public StatsSuperClass(Context context) {
        this.context = context;
    }

    public void onCreate(Bundle savedInstanceState) {

        // A model saved under "statistics" takes precedence over storage and is persisted right
        // away; storage is read only when no model is held yet.
        if (savedInstanceState != null && savedInstanceState.getSerializable("statistics") instanceof StatsModel) {
            statisticsModel = ((StatsModel) savedInstanceState.getSerializable("statistics")).copy();
            updateLastStats();
        } else if (statisticsModel == null) {
            statisticsModel = LastStats.getLastStats(context).copy();
        }

        // Stamps the package name, the fixed version 3 and stats type 1, the uuid and the current
        // time, overwriting any values that came with the loaded model.
        addMoreDetails();
    }

    public void onResume() {

        if (!isDisableOnResumeMethod)
            updateLastStats();

        printCurrentStatsLog();
    }

    public void attachStatsModel(Intent intent) {

        if (intent != null) {
            // The live model, not a copy, goes in under the same key that onCreate reads, so the
            // next screen continues from this path.
            intent.putExtra("statistics", statisticsModel);
        }

    }

    public void onDestroy() {

        if (isClearLastSavedData)
            LastStats.clear(context);
    }

    public StatsLevel getStatisticsLevel(int id, String levelTitle) {
        StatsLevel statsLevel = new StatsLevel(id, levelTitle);

        return statsLevel;
    }


    public String getStatistics() {
        return this.getStatistics(true);
    }

    public String getStatistics(boolean isEncode) {

        // Returns null when statistics or upcoming-activity tracking is off, or when no level
        // exists; otherwise returns the JSON, passed through EncryptData.encode when isEncode is
        // true.
        if (ConfigPreferences.isEnableStatistics(context) && ConfigPreferences.isEnableStatsInUpcomingActivities(context)) {
            if (statisticsModel == null || statisticsModel.getLevels().size() == 0) {

                return null;
            } else {

                if (isEncode)
                    return EncryptData.encode(StatsSerializer.toJson(statisticsModel));
                else
                    return StatsSerializer.toJson(statisticsModel);
            }
        } else {
            return null;
        }
    }

    public String getStatisticsWithoutMaintainState(StatsLevel stats, String type) {

        return EncryptData.encode(StatsSerializer.toJson(getStatisticsWithoutMaintainStateModel(stats, type)));
    }

    /**
     * Appends stats to a copy of the persisted path and returns that copy without storing it;
     * returns null when statistics are off or nothing is persisted. With two persisted levels, the
     * new level becomes 3. The stats object passed in has its level and type set.
     */
    public StatsModel getStatisticsWithoutMaintainStateModel(StatsLevel stats, String type) {

        if (!ConfigPreferences.isEnableStatistics(context))
            return null;

        StatsModel statsModel = LastStats.getLastStats(context).copy();
        if (statsModel == null || statsModel.getLevels().size() == 0) {
            return null;
        } else {
            // For a content type on a path that already has a content level, the copy's levels are
            // emptied, and the emptied copy is still returned.
            if (isValidData(statsModel, stats, type)) {
                stats.setLevel(statsModel.getLevels() != null ? statsModel.getLevels().size() + 1 : 0);
                stats.setLevelType(type);
                statsModel.getLevels().add(stats);

                if (TextUtils.isEmpty(statsModel.getApplicationId()))
                    addMoreDetails(statsModel);
            }

            return statsModel;
        }
    }

    /**
     * Works like the two-argument form, but first appends each advanceStats entry in order under
     * the level type it already has. On two persisted levels, two valid extras become levels 3 and
     * 4, and stats becomes level 5.
     */
    public StatsModel getStatisticsWithoutMaintainStateModel(StatsLevel stats, String type, StatsLevel... advanceStats) {

        if (!ConfigPreferences.isEnableStatistics(context))
            return null;

        StatsModel statsModel = LastStats.getLastStats(context).copy();
        if (statsModel == null || statsModel.getLevels().size() == 0) {
            return null;
        } else {

            for (StatsLevel advanceStat : advanceStats) {

                if (isValidData(statsModel, advanceStat, advanceStat.getLevelType())) {
                    advanceStat.setLevel(statsModel.getLevels() != null ? statsModel.getLevels().size() + 1 : 0);
                    statsModel.getLevels().add(advanceStat);
                }
            }

            if (isValidData(statsModel, stats, type)) {
                stats.setLevel(statsModel.getLevels() != null ? statsModel.getLevels().size() + 1 : 0);
                stats.setLevelType(type);
                statsModel.getLevels().add(stats);

                if (TextUtils.isEmpty(statsModel.getApplicationId()))
                    addMoreDetails(statsModel);
            }

            return statsModel;
        }
    }

    /**
     * Starts a fresh path: LastStats.clear wipes storage and turns upcoming-activity tracking back
     * on, so the add below is not blocked. The in-memory levels are then emptied, so stats is
     * added as category level 1.
     */
    public void addNewStatistics(StatsLevel stats) {

        //Clear the last data to create new one.
        LastStats.clear(context);
        if (statisticsModel != null && statisticsModel.getLevels() != null)
            statisticsModel.getLevels().clear();

        addStatistics(stats, "category");
    }

    /**
     * This method used to add Category stats
     * Use this option when not use the content stats and default.
     *
     * @param stats is object to add the statistics of current activity called.
     */
    public void addStatistics(StatsLevel stats) {

        addStatistics(stats, "category");
    }

    public void addStatisticsContent(StatsLevel stats) {

        addStatistics(stats, "content");
    }

    public void addStatistics(StatsLevel stats, String type) {

        // When the model is missing or tracking is off, the add is skipped, but updateLastStats
        // below still runs.
        if (statisticsModel == null || !ConfigPreferences.isEnableStatsInUpcomingActivities(context))//No statistics to track or track is off
        {
        } else {
            if (isValidData(statisticsModel, stats, type)) {
                // Level numbers are 1-based positions: with 3 levels held, the new one becomes
                // level 4.
                stats.setLevel(statisticsModel.getLevels() != null ? statisticsModel.getLevels().size() + 1 : 0);
                stats.setLevelType(type);
                statisticsModel.getLevels().add(stats);
            }
        }

        updateLastStats();
    }

    /**
     * Passing true turns the upcoming-activities preference off; passing false turns it back on.
     */
    public void disableStatsInUpcomingActivities(boolean isDisable) {

        if (isDisable)
            StatsManager.disableStatsInUpcomingActivities(context);
        else ConfigPreferences.setEnableStatsInUpcomingActivities(context, true);

    }

    private void addMoreDetails() {
        addMoreDetails(statisticsModel);
    }

    private void addMoreDetails(StatsModel statsModel) {

        if (statsModel != null) {
            statsModel.setApplicationId(context.getPackageName());
            statsModel.setVersion(3);
            statsModel.setStatsType(1);
            statsModel.setUuid(CryptoUtil.getUuidSimple(context));
            statsModel.setTimeStamp(ConfigUtil.getCurrentTimeStamp());

        }
    }

    /**
     * Decides whether stats may be appended to statsModel; type must be non-null. Invalid input
     * (statistics off, a null model or level, or id 0) fails, and for content against the working
     * model it also wipes storage. A duplicate id always fails. Content is allowed only once and
     * only after another level: on [category 5], content 9 passes as level 2, but a second content
     * empties the levels and fails.
     */
    private boolean isValidData(StatsModel statsModel, StatsLevel stats, String type) {

        boolean isContentExsit = false;
        boolean isSameId = false;
        if (!ConfigPreferences.isEnableStatistics(context) || statsModel == null || stats == null || stats.getId() == 0) {

            if (type.equalsIgnoreCase("content") && statsModel == statisticsModel)
                LastStats.clear(context);

            return false;
        } else {
            for (StatsLevel statsLevel : statsModel.getLevels()) {
                // For content, the scan visits every level to spot any existing content level; for
                // other types it stops at the first matching id.
                if (type.equalsIgnoreCase("content")) {
                    if (statsLevel.getLevelType().equalsIgnoreCase("content"))
                        isContentExsit = true;

                    if (statsLevel.getId() == stats.getId()) {
                        isSameId = true;
                    }
                } else if (statsLevel.getId() == stats.getId()) {
                    isSameId = true;
                    break;
                }
            }

            if (type.equalsIgnoreCase("content")) {
                if (isContentExsit || statsModel.getLevels().size() == 0) {
                    statsModel.getLevels().clear();

                    // Storage is cleared only when the working model is being edited; copies from
                    // the WithoutMaintainState methods leave it alone.
                    if (statsModel == statisticsModel)
                        LastStats.clear(context);

                    return false;
                }
            }

            return !isSameId;
        }
    }

    /**
     * This method used to remove last added stats level by caller activity
     */
    public void removeLastStatistics() {

        // Drops the newest level, if there is one, then persists the shortened path.
        if (statisticsModel != null && statisticsModel.getLevels().size() > 0)
            statisticsModel.getLevels().remove(statisticsModel.getLevels().size() - 1);

        updateLastStats();
    }

    private void updateLastStats() {

        // Nothing is written when either preference is off. Otherwise a copy goes to storage, and
        // the encoded string goes to ConfigManager if it exists; that string is null when there
        // are no levels.
        if (ConfigPreferences.isEnableStatistics(context) && ConfigPreferences.isEnableStatsInUpcomingActivities(context)) {
            if (statisticsModel != null)
                LastStats.setLastStats(context, statisticsModel.copy());

            if (ConfigManager.getInstance() != null)
            {
                ConfigManager.getInstance().setAppLevelStats(getStatistics());
            }
        }
    }

    /**
     * One-way switch: from now on, onDestroy clears the persisted stats.
     */
    public void setEnableOnDestroyMethod() {

        isClearLastSavedData = true;
    }

    /**
     * One-way switch: onResume stops persisting the model but still logs it.
     */
    public void setDisableOnResumeMethod() {

        isDisableOnResumeMethod = true;
    }

    private void printCurrentStatsLog() {
        try {
            // A null ConfigManager instance throws here and is caught, so nothing is logged.
            if (ConfigManager.getInstance().isEnableDebugMode() && ConfigManager.getInstance().isEnabledStatsLog() && ConfigManager.getInstance().isEnableStatistics() && ConfigPreferences.isEnableStatsInUpcomingActivities(context)) {
                // Created once and reused; the no-argument Handler posts to the looper of the
                // thread that calls onResume.
                if (handler == null)
                    handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Read when the delayed task runs, 1.5 seconds after onResume, so changes
                        // made in that window appear in the log.
                        String stats = getStatistics(false);
                        Logger.stats(context.getClass().getSimpleName(), (stats == null ? "No levels available." : stats));
                    }
                }, 1500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*********************************************
     * Return current super Class Instance
     **********************************************/
    public StatsSuperClass getSuperClass() {

        return this;
    }
}
