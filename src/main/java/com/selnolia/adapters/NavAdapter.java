/*
 * Builds a navigation menu from parallel arrays of titles and drawable ids, one row per title. A
 * tapped row reports its index to the ProgressCallback. icons must be at least as long as titles,
 * since bind reads icons at every title index.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.callback.ProgressCallback;
import com.selnolia.databinding.NavHeaderBinding;

public class NavAdapter extends RecyclerView.Adapter<NavAdapter.NavViewHolder> {

    private Context context;
    private ProgressCallback listener;
    private String[] titles;
    private int[] icons;
    /**
     * Read only when binding row 1, and nothing here changes it from 0.
     */
    private int badgeCount = 0;

    public NavAdapter(Context context, String[] titles, int[] icons, ProgressCallback listener) {
        this.titles = titles;
        this.icons = icons;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final NavViewHolder holder, final int position) {
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        // The row count comes from titles alone.
        return titles.length;
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NavHeaderBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.nav_item, parent, false);
        return new NavViewHolder(binding);
    }

    class NavViewHolder extends RecyclerView.ViewHolder {
        NavHeaderBinding binding;

        NavViewHolder(NavHeaderBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(int pos) {
            binding.navHeaderTvTitle.setText(titles[pos]);
            // getDrawable throws if the id in icons is not a drawable resource.
            binding.navHeaderImgLogo.setImageDrawable(context.getResources().getDrawable(icons[pos]));

            // The listener captures the bind-time position, so a row that moves without being
            // rebound reports its old index.
            binding.navHeaderRoot.setOnClickListener(v -> {
                listener.onProgress(pos);
            });

            // Only the row at index 1 touches the count view: it is set GONE, and its text is set
            // to badgeCount when badgeCount is 0 or more.
            if (pos == 1) {
                binding.navHeaderTvCount.setVisibility(View.GONE);
                if (badgeCount >= 0) {
                    binding.navHeaderTvCount.setText(String.valueOf(badgeCount));
                }
            }
        }
    }
}
