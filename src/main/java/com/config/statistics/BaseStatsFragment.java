/*
 * Forwards the fragment's create, resume and destroy steps to a StatsSuperClass built on the host
 * activity, and hands statistics levels to it.
 */
package com.config.statistics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.config.statistics.model.StatsLevel;

/**
 * A Fragment that keeps statistics levels like BaseStatsActivity, through its own StatsSuperClass.
 */
public class BaseStatsFragment extends Fragment {

    private StatsSuperClass superClass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        superClass = new StatsSuperClass(getActivity());
        // Uses the host activity's intent extras, or null when the fragment is not attached.
        superClass.onCreate(getActivity() != null ? getActivity().getIntent().getExtras() : null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null before onCreate, so calls made earlier are dropped.
        if (superClass != null) {
            superClass.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (superClass != null) {
            superClass.onDestroy();
        }
    }

    /**
     * Only builds the level; addStatistics must be called to record it.
     */
    public StatsLevel getStatisticsLevel(int statsLevel, String statsLevelContent) {
        return new StatsLevel(statsLevel, statsLevelContent);
    }

    public void addStatistics(StatsLevel statsLevel) {
        if (superClass != null) {
            superClass.addStatistics(statsLevel);
        }
    }
}
