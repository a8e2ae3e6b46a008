/*
 * Lays out RecyclerView items like its parent LinearLayoutManager, which is vertical and not
 * reversed when built from a context alone, but turns off predictive item animations and lets a
 * failing layout pass end quietly.
 */
package letest.ncertbooks.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false means RecyclerView skips the pre-layout pass that predictive animations
        // need.
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // inconsistent adapter data during layout is ignored
        }
    }
}
