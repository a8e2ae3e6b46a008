package com.config.statistics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.config.config.ConfigPreferences;
import com.config.statistics.model.StatsLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With statistics on, a screen's chain of levels is kept and saved; a one-off chain made without
 * keeping state, or a change to a copy, leaves the kept chain and the saved one as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    @Test
    public void oneOffChainAndCopiesLeaveTheKeptChain() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigPreferences.setEnableStatistics(app, true);
        StatsSuperClass stats = new StatsSuperClass(app);
        stats.onCreate(null);
        stats.addStatistics(new StatsLevel(5, "Class 10"));
        stats.addStatisticsContent(new StatsLevel(19201, "Physics"));

        stats.getStatisticsWithoutMaintainStateModel(new StatsLevel(19202, "Chemistry"), "content");
        stats.getStatisticsModel().getLevels().clear();

        assertEquals(2, stats.getStatisticsModel().getLevels().size());
        assertEquals(2, LastStats.getLastStats(app).getLevels().size());
    }
}
