/*
 * Draws one row per nutrient, showing a title, the percentage from getNote(), a formatted amount
 * with a unit from AppUtils, and a set of horizontal bars. setItems() replaces the whole list and
 * redraws it. On each bind, fresh ConstraintLayout parameters are built in code for the bar,
 * secondary bar, spacer, value bar and value spacer.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.databinding.ProductRowBinding;
import com.selnolia.models.consumption.NutrientAmount;
import com.selnolia.utility.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductHolder> {


    private Context context;
    /**
     * Starts empty, so getItemCount() returns 0 before setItems() is called.
     */
    private List<NutrientAmount> items = new ArrayList<>();

    public ProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        NutrientAmount amount = items.get(position);

        // Reference width, converted from the dimension resource to pixels and truncated to int;
        // it is used to scale and cap the value bar.
        int totalValue = (int) context.getResources().getDimension(R.dimen._120sdp);
        // The bar and secondary bar get fixed raw pixel widths of 136 and 151 rather than
        // dimension resources, so their size does not follow screen density.
        int dynamicValue = 136;
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(dynamicValue, (int) context.getResources().getDimension(R.dimen._10sdp));
        holder.binding.bar.setLayoutParams(params);


        dynamicValue = 151;
        params = new ConstraintLayout.LayoutParams(dynamicValue, (int) context.getResources().getDimension(R.dimen._10sdp));
        holder.binding.secondaryBar.setLayoutParams(params);

        params = new ConstraintLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.margin8), (int) context.getResources().getDimension(R.dimen._10sdp));
        // The spacer is constrained from the end of lnrTemp1 to the end of lnrTemp2.
        params.startToEnd = R.id.lnrTemp1;
        params.endToEnd = R.id.lnrTemp2;
        holder.binding.spacer.setLayoutParams(params);



            // getNote() must be non-null, and unless it is "0" it must parse as a number; the
            // value is truncated, so "45.7" is scaled as 45.
            if (!amount.getNote().equalsIgnoreCase("0")) {
                // The width comes from AppUtils.scaleValue with the reference width and 300; a
                // result above totalValue is reduced to totalValue minus margin8.
                dynamicValue = AppUtils.scaleValue(totalValue, 300, (int) Double.parseDouble(amount.getNote()));
                Log.e(">>>",String.valueOf(136));
                Log.e(">>>",String.valueOf(151));
                if (dynamicValue > totalValue)
                    dynamicValue =(totalValue - (int) context.getResources().getDimension(R.dimen.margin8));
                params = new ConstraintLayout.LayoutParams(dynamicValue, (int) context.getResources().getDimension(R.dimen._10sdp));
                holder.binding.valueBar.setLayoutParams(params);
                params = new ConstraintLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.margin8), (int) context.getResources().getDimension(R.dimen._10sdp));
                params.startToEnd = R.id.lnrTemp;
            }else {
                // For a note of "0", the value bar keeps the layout parameters it already had, and
                // the value spacer gets parameters with no constraint.
                params = new ConstraintLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.margin8), (int) context.getResources().getDimension(R.dimen._10sdp));

            }

        holder.binding.valueSpacer.setLayoutParams(params);


        holder.binding.percentText.setText(amount.getNote() + "%");

        // An empty amount shows "0 Unit". Otherwise up to two decimals are kept, so "12.3456"
        // shows as 12.35 and "5.0" as 5, and text that is not a number is shown unchanged with the
        // unit.
        if (TextUtils.isEmpty(amount.getAmount())) {
            holder.binding.amountText.setText("0" + " " + "Unit");
        } else {
            try {
                DecimalFormat df = new DecimalFormat("#.##");
                holder.binding.amountText.setText(df.format(Double.parseDouble(amount.getAmount())) + " " + AppUtils.getUnitForNutrient(amount.getTitle()));
            } catch (Exception ex) {
                holder.binding.amountText.setText(amount.getAmount() + " " + AppUtils.getUnitForNutrient(amount.getTitle()));
            }

        }

        holder.binding.titleText.setText(amount.getTitle());

    }

    public void setItems(List<NutrientAmount> items) {
        // The given list is kept itself, not copied.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProductRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_product, parent, false);
        return new ProductHolder(binding);
    }



    class ProductHolder extends RecyclerView.ViewHolder {
        ProductRowBinding binding;

        public ProductHolder(ProductRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
