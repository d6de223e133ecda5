/*
 * Shows recalls as row_recall rows, each with a date and a title, and filters them by recall type.
 * allRecalls holds every loaded item and recalls holds the visible subset; applyFilter rebuilds
 * recalls from allRecalls whenever the filter or the data changes. Tapping a row that has a URL
 * opens RecallDetailActivity for it.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.activities.RecallDetailActivity;
import com.selnolia.databinding.TwoTextBindingBase;
import com.selnolia.models.GetRecallModel;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.IntentKeys;

import java.util.ArrayList;
import java.util.List;

public class RecallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GetRecallModel> recalls = new ArrayList<>();
    /**
     * The master list; applyFilter refills recalls from it.
     */
    private List<GetRecallModel> allRecalls = new ArrayList<>();
    private String filter = "";
    private Context context;

    public RecallAdapter(Context context, List<GetRecallModel> recalls) {
        this.context = context;
        // recalls keeps the caller's list itself, so applyFilter's clear and refill change that
        // list too, while allRecalls gets a separate copy of its contents.
        this.recalls = recalls;
        allRecalls.addAll(recalls);
    }

    public void setFilter(String filter) {
        // Must be non-null because applyFilter calls equals on it; any text other than the two
        // recall labels shows every recall.
        this.filter = filter;
        applyFilter();
    }

    public void addRecalls(List<GetRecallModel> recalls) {
        this.allRecalls.addAll(recalls);
        // Appends to the master list, then refilters, so new items become visible only if they
        // match the current filter.
        applyFilter();
    }

    public void clearAll() {
        // Clears contents in place rather than replacing the lists, so the list passed to the
        // constructor is emptied as well.
        if (this.allRecalls != null) {
            this.allRecalls.clear();
        }
        if (this.recalls != null) {
            this.recalls.clear();
        }
        notifyDataSetChanged();
    }

    public void applyFilter() {
        this.recalls.clear();
        // recall type 1 is FDA, 0 is CPSC
        if (filter.equals(context.getString(R.string.fda_recall))) {
            // Example: with recall types [1, 0, 1] and the FDA label selected, two items remain
            // visible.
            for (int i = 0; i < allRecalls.size(); i++) {
                if (allRecalls.get(i).getRecallType() == 1) {
                    this.recalls.add(allRecalls.get(i));
                }
            }
        } else if (filter.equals(context.getString(R.string.cpsc_recall))) {
            for (int i = 0; i < allRecalls.size(); i++) {
                if (allRecalls.get(i).getRecallType() == 0) {
                    this.recalls.add(allRecalls.get(i));
                }
            }
        } else {
            this.recalls.addAll(allRecalls);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return recalls != null ? recalls.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists, so onCreateViewHolder and onBindViewHolder handle only case 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ((RecallViewHolder) holder).bind(position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                TwoTextBindingBase bindingBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_recall, parent, false);
                viewHolder = new RecallViewHolder(bindingBase);
                break;
        }
        // Would be null for any type other than 0, which getItemViewType never returns.
        return viewHolder;
    }

    class RecallViewHolder extends RecyclerView.ViewHolder {
        TwoTextBindingBase binding;

        public RecallViewHolder(TwoTextBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final int position) {
            // Cleared first so the fallback check below sees only this item's result.
            binding.primaryText.setText("");
            if (recalls.get(position).getDate() != null && !recalls.get(position).getDate().equals("")) {
                String formatedDate = AppUtils.reformatDate(recalls.get(position).getDate(), "yyyy-MM-dd'T'hh:mm:ss", "dd MMM, yyyy");
                binding.primaryText.setText(formatedDate);
            }
            // If the first pattern produced no text, the date is retried as a plain year-month-day
            // string; this also runs when the date is null or empty.
            if(TextUtils.isEmpty(binding.primaryText.getText().toString())){
                binding.primaryText.setText(AppUtils.reformatDate(recalls.get(position).getDate(), "yyyy-MM-dd", "dd MMM, yyyy"));
            }
            if (recalls.get(position).getTitle() != null && !recalls.get(position).getTitle().equals("")) {
                binding.secondaryText.setText(recalls.get(position).getTitle());
            } else {
                binding.secondaryText.setText("");
            }
            binding.container.setOnClickListener(view -> {
                // Rows without a URL ignore taps; the URL is passed under the IMAGE_URI key.
                if (!TextUtils.isEmpty(recalls.get(position).getUrl()))
                    context.startActivity(new Intent(context, RecallDetailActivity.class).putExtra(IntentKeys.IMAGE_URI, recalls.get(position).getUrl()));
            });

            // The tag holds the position as text for code that reads the row's tag.
            binding.getRoot().setTag("" + position);
        }
    }
}
