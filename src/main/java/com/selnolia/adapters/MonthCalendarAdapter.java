/*
 * Shows a list of LabeledCounter entries as data-bound rows, each with the entry's label and an
 * icon tinted by the entry's count. Binding a row also writes a flag back into its model, true
 * only for the entry at selectedIndex. selectedIndex is set only by the constructor, while
 * setItems swaps the list and redraws every row against that same index.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.databinding.ItemHeaderBaseBinding;
import com.selnolia.callback.BaseCallback;
import com.selnolia.models.LabeledCounter;

import java.util.List;

public class MonthCalendarAdapter extends RecyclerView.Adapter<MonthCalendarAdapter.MonthViewHolder> {

    private Context context;
    private List<LabeledCounter> items;
    /**
     * Row position compared in bind; stays fixed for the adapter's lifetime, so after setItems the
     * same position is marked in the new list.
     */
    private  int selectedIndex = 0;

    public MonthCalendarAdapter(Context context, List<LabeledCounter> items, int selectedIndex, BaseCallback callback) {
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHeaderBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_month_calendar , parent, false);
        return new MonthViewHolder(binding);
    }

    public void setItems(List<LabeledCounter> items) {
        this.items = items;
        // Rebinding all visible rows recomputes their flags, e.g. with selectedIndex 2 the third
        // entry of the new list becomes flagged.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class  MonthViewHolder extends  RecyclerView.ViewHolder {
        ItemHeaderBaseBinding binding;
        public  MonthViewHolder(ItemHeaderBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            LabeledCounter item = items.get(position);

            // Only the item at the selected index is flagged
            boolean flag = selectedIndex == position;
            // Flags change only for entries that get bound, so an entry never scrolled into view
            // keeps whatever flag it already had; e.g. with selectedIndex 0, binding position 3
            // sets its flag to false.
            item.setFlag(flag);
            items.get(position).setFlag(flag);
            binding.tvTitle.setText(item.getLabel());
            // The count is passed as a colour int, and SRC_IN keeps the icon's shape while
            // replacing its pixels with that colour.
            binding.ivIcon.setColorFilter(item.getCount(), PorterDuff.Mode.SRC_IN);
            binding.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
