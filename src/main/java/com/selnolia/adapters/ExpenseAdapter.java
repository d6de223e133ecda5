/*
 * Shows a list of ChartLegendItem rows, each with its percentage at two decimals, its color on a
 * divider and its label. setItems replaces the whole list and refreshes every row. When fixedWidth
 * is set, every row is created at half the given column width.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.callback.ReceiptCallback;
import com.selnolia.databinding.ConstraintBaseBinding;
import com.selnolia.models.ingredients.ChartLegendItem;

import java.util.ArrayList;
import java.util.List;

public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.ExpenseViewHolder> {
    private Context context;
    private boolean fixedWidth = false;
    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private List<ChartLegendItem> items = new ArrayList<>();
    private int columnWidth;

    public ExpenseAdapter(Context context, ReceiptCallback listener, int width, boolean fixedWidth) {
        this.context = context;
        this.columnWidth = width;
        this.fixedWidth = fixedWidth;
    }

    @Override
    public void onBindViewHolder(@NonNull ExpenseViewHolder holder, int position) {
        ChartLegendItem item = items.get(position);

        // getPercentage must hold a parseable float, or parseFloat throws NumberFormatException.
        // For example, "12.5" shows as "12.50%". The format uses the default locale, so the
        // decimal separator can be a comma.
        holder.binding.tvTitle.setText(String.format("%.2f", Float.parseFloat(item.getPercentage())) + "%");
        holder.binding.divider.setBackgroundColor(item.getColor());
        holder.binding.tvDate.setText(item.getLabel());
    }

    public void setItems(List<ChartLegendItem> items) {
        // The passed list is stored by reference, so it is the list that later binds read from.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ExpenseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.row_receipt_expense,
                parent, false);
        if (fixedWidth) {
            // Integer division, so a width of 601 gives rows 300 pixels wide. This relies on the
            // inflated root having layout params, which inflating against the parent supplies.
            binding.getRoot().getLayoutParams().width = (columnWidth / 2);
        }
        return new ExpenseViewHolder(binding);
    }

    class ExpenseViewHolder extends RecyclerView.ViewHolder {
        ConstraintBaseBinding binding;

        public ExpenseViewHolder(@NonNull ConstraintBaseBinding rowFoodBinding) {
            super(rowFoodBinding.getRoot());
            this.binding = rowFoodBinding;
        }
    }
}
