/*
 * Same statistics wiring as the plain base activity, but built on CountedAdActivity. Ad-enabled
 * screens get the helper built in onCreate from the intent extras, with onResume and onDestroy
 * forwarded to it. The public methods delegate to the StatsSuperClass. While it is absent they
 * return null or an empty StatsModel, or do nothing.
 */
package com.config.statistics;

import android.os.Bundle;

import com.midanix.CountedAdActivity;
import com.config.statistics.model.StatsLevel;
import com.config.statistics.model.StatsModel;

public class BaseStatsAdsActivity extends CountedAdActivity {

    private StatsSuperClass superClass;

    public StatsModel getStatisticsModel() {
        // Returns a fresh empty model when the helper is absent.
        return superClass != null ? superClass.getStatisticsModel() : new StatsModel();
    }

    public StatsSuperClass getSuperClass() {
        return superClass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after the parent onCreate has completed; the extras bundle may be null.
        superClass = new StatsSuperClass(this);
        superClass.onCreate(getIntent().getExtras());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check mirrors the other forwarders, so a missing helper just skips the call.
        if (superClass != null) {
            superClass.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Parent teardown runs before the helper's onDestroy.
        super.onDestroy();
        if (superClass != null) {
            superClass.onDestroy();
        }
    }

    public StatsLevel getStatisticsLevel(int statsLevel, String statsLevelContent) {
        // Pure factory with no dependency on the helper, usable at any point in the lifecycle.
        return new StatsLevel(statsLevel, statsLevelContent);
    }

    public String getStatistics() {
        // Shorthand for getStatistics(true), the state-maintaining variant.
        return getStatistics(true);
    }

    public String getStatistics(boolean shouldMaintainState) {
        // Returns null, not an empty string, when no helper exists.
        return superClass == null ? null : superClass.getStatistics(shouldMaintainState);
    }

    public String getStatisticsWithoutMaintainState(StatsLevel statsLevel, String statsLevelContent) {
        return superClass == null ? null : superClass.getStatisticsWithoutMaintainState(
                statsLevel, statsLevelContent);
    }

    public StatsModel getStatisticsWithoutMaintainStateModel(StatsLevel statsLevel, String statsLevelContent) {
        return superClass == null ? null : superClass.getStatisticsWithoutMaintainStateModel(
                statsLevel, statsLevelContent);
    }

    public StatsModel getStatisticsWithoutMaintainStateModel(StatsLevel statsLevel, String statsLevelContent,
                                                             StatsLevel... multipleStatsLevels) {
        // Passes the extra levels through untouched; omitting them yields an empty array.
        return superClass == null ? null : superClass.getStatisticsWithoutMaintainStateModel(
                statsLevel, statsLevelContent, multipleStatsLevels);
    }

    public void addNewStatistics(StatsLevel statsLevel) {
        if (superClass != null) {
            superClass.addNewStatistics(statsLevel);
        }
    }

    public void addStatistics(StatsLevel statsLevel) {
        if (superClass != null) {
            superClass.addStatistics(statsLevel);
        }
    }

    public void addStatisticsContent(StatsLevel statsLevel) {
        if (superClass != null) {
            superClass.addStatisticsContent(statsLevel);
        }
    }

    public void addStatistics(StatsLevel statsLevel, String statsContent) {
        if (superClass != null) {
            superClass.addStatistics(statsLevel, statsContent);
        }
    }

    public void disableStatsInUpcomingActivities(boolean shouldDisableMaintainState) {
        if (superClass != null) {
            // Has no effect until onCreate has created the helper.
            superClass.disableStatsInUpcomingActivities(shouldDisableMaintainState);
        }
    }

    public void setEnableOnDestroyMethod() {
        if (superClass != null) {
            superClass.setEnableOnDestroyMethod();
        }
    }

    public void setDisableOnResumeMethod() {
        if (superClass != null) {
            superClass.setDisableOnResumeMethod();
        }
    }
}
