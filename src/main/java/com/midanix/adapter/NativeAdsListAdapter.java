/*
 * Splits rows by model id: getItemViewType returns 1 for ad items and 0 otherwise.
 * onCreateViewHolder inflates adLayoutRes for type 1 and asks the subclass for the rest, and
 * onBindViewHolder fills ad rows from the cached native ad through NativeAdsUIUtil. The adCallback
 * hears each time a visible ad row is bound.
 */
package com.midanix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.helper.model.base.BaseModel;
import com.midanix.AdCallback;
import com.midanix.NativeAdViewHolder;
import com.midanix.nativead.NativeAdsUIUtil;

import java.util.List;

/**
 * A list whose items with model id 1 are native ad rows; every other row is made and bound by the
 * subclass.
 */
public abstract class NativeAdsListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_AD = 1;
    private final Context context;
    /**
     * Held by reference, not copied, so changes made outside show up once the adapter is notified.
     */
    private final List<? extends BaseModel> list;
    private final int adLayoutRes;
    private final AdCallback adCallback;

    public NativeAdsListAdapter(Context context, List<? extends BaseModel> list, int adLayoutRes, AdCallback adCallback) {
        this.context = context;
        this.list = list;
        this.adLayoutRes = adLayoutRes;
        this.adCallback = adCallback;
    }

    protected abstract RecyclerView.ViewHolder onAbstractCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void onAbstractBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getModelId() == TYPE_AD ? TYPE_AD : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD)
            return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(adLayoutRes, parent, false));
        // viewType here is always 0, since getItemViewType returns only 0 or 1.
        return onAbstractCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NativeAdViewHolder) {
            // A context that is not an Activity passes null, so the bound ad is not tracked for
            // release by invalidateNativeAds.
            NativeAdsUIUtil.bindUnifiedNativeAd(context instanceof Activity ? (Activity) context : null, (NativeAdViewHolder) holder, true);
            boolean shown = holder.itemView.getVisibility() == android.view.View.VISIBLE;
            // a row whose ad did not load is hidden, and takes no room in the list
            holder.itemView.getLayoutParams().height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            // Runs on every bind of a shown ad row, so scrolling back to it calls onComplete
            // again.
            if (adCallback != null && shown)
                adCallback.onComplete();
        } else {
            onAbstractBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return list != null ? list.size() : 0;
    }
}
