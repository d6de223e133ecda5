// Stand-in for the MoPub native ads SDK (an ad service, retired and not served whole): only the
// members this app calls. It places no ads: the wrapped list shows as it is.
package com.mopub.nativeads;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards every bind, count, view type and change notice to the wrapped adapter unchanged and
 * loads no ads, so positions match it one to one; MoPub's adapter inserted ad rows at the
 * positioning's places and shifted positions.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MoPubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter original;

    public MoPubRecyclerAdapter(Activity activity, RecyclerView.Adapter original, MoPubNativeAdPositioning.MoPubClientPositioning positioning) {
        this.original = original;
        original.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }
        });
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
    }

    public void loadAds(String adUnitId) {
    }

    public void clearAds() {
    }

    public void destroy() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return original.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        original.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return original.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return original.getItemViewType(position);
    }
}
