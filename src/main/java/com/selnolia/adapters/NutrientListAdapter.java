/*
 * Lists calorie-tracking entries, each showing a title, an optional category and a rounded calorie
 * count. Tapping a row opens a detail screen, and tapping its icon opens a popup menu. Every popup
 * option first closes the popup and then passes the entry, or its URL, position and master id, to
 * the ReceiptCallback, which does the actual work. Row taps send product sources to
 * ProductDetailActivity with a Product built from the entry, and recipes to RecipeDetailActivity
 * with the source id. setItemValue lets the caller write a new ingredient or nutrient URL back
 * into a row.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.activities.ProductDetailActivity;
import com.selnolia.activities.RecipeDetailActivity;
import com.selnolia.callback.ReceiptCallback;
import com.selnolia.constants.DataSources;
import com.selnolia.databinding.PopupMenuBinding;
import com.selnolia.databinding.ProductCardBinding;
import com.selnolia.models.CalorieTrackingResponse2.CalorieTrackingProduct;
import com.selnolia.models.Product;
import com.selnolia.utility.IntentKeys;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NutrientListAdapter extends RecyclerView.Adapter<NutrientListAdapter.NutrientViewHolder> {
    private List<CalorieTrackingProduct> items = new ArrayList<>();
    private Context context;
    private ReceiptCallback listener;
    /**
     * Holds the most recently created popup; each option's click handler closes the popup through
     * this field before calling the listener.
     */
    private PopupWindow popupWindow;

    public NutrientListAdapter(Context context, ReceiptCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<CalorieTrackingProduct> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Builds a new popup for each icon tap. Every caller in this class passes isDelete as true.
     */
    private PopupWindow createPopup(ProductCardBinding parent, String ingredientName, String nutrientName, boolean isDelete,
                                    CalorieTrackingProduct product, int position) {

        popupWindow = new PopupWindow(context);
        // Because the popup is both focusable and outside-touchable, a tap elsewhere or the back
        // key closes it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        PopupMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup, null, false);

        // The delete option and its divider are switched together, so no stray divider is left
        // behind.
        if (isDelete) {
            binding.deleteOption.setVisibility(View.VISIBLE);
            binding.deleteDivider.setVisibility(View.VISIBLE);
        } else {
            binding.deleteOption.setVisibility(View.GONE);
            binding.deleteDivider.setVisibility(View.GONE);
        }

        // The labels come from onBindViewHolder and read as view or add, depending on whether the
        // matching URL is set.
        binding.nutrientOption.setText(nutrientName);
        binding.ingredientOption.setText(ingredientName);

        binding.editOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                // Edit hands the whole entry to the callback; the adapter itself changes nothing.
                listener.onReceiptLoaded(product);

            }
        });

        binding.deleteOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                listener.onReceiptRemoved(product);

            }
        });

        binding.ingredientOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // The true flag marks the ingredient URL, mirroring the isIngredientUrl flag of
                // setItemValue. The URL may be empty, in which case the label reads add.
                listener.onEntrySaved(product.getIngredientUrl(), position, true,product.getCalorieTrackingMasterId());
            }
        });

        binding.nutrientOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // false marks the nutrient URL; the position and master id let the caller find
                // this row and this entry again.
                listener.onEntrySaved(product.getNutrientUrl(), position, false,product.getCalorieTrackingMasterId());
            }
        });

        binding.moreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions from dismissing or from onReset are printed and swallowed, so this
                // tap cannot crash the list.
                try {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    listener.onReset();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        popupWindow.setContentView(binding.getRoot());
        return popupWindow;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NutrientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductCardBinding holder = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_list_cal_item, parent, false);
        return new NutrientViewHolder(holder);
    }

    /**
     * Chooses the screen by matching the entry's information source, ignoring case. Any other
     * source, AMAZON included, does nothing on tap. Product sources get a Product with an empty
     * brand and description, and every screen opened here is flagged as coming from calorie
     * tracking.
     */
    private void openItemDetail(CalorieTrackingProduct calorieTrackingProduct) {

        Intent intent;
        if (!TextUtils.isEmpty(calorieTrackingProduct.getInfomationSource()) &&
                calorieTrackingProduct.getInfomationSource().equalsIgnoreCase(DataSources.OPEN_FOOD)) {

            Product product = new Product();
            product.setSource(DataSources.OPEN_FOOD);
            product.setBrand("");
            product.setDescription("");

            if (!TextUtils.isEmpty(calorieTrackingProduct.getProductTitle())) {
                product.setTitle(calorieTrackingProduct.getProductTitle());
                product.setProductName(calorieTrackingProduct.getProductTitle());
            }

            // For this source the UPC fills both upc and barcode, and the image URL is copied when
            // present.
            if (!TextUtils.isEmpty(calorieTrackingProduct.getUpc())) {
                product.setUpc(calorieTrackingProduct.getUpc());
                product.setBarcode(calorieTrackingProduct.getUpc());
            }

            if (!TextUtils.isEmpty(calorieTrackingProduct.getProductImageUrl())) {
                product.setImageUrl(calorieTrackingProduct.getProductImageUrl());
            }
            intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra(IntentKeys.PRODUCT_DETAIL, product);
            intent.putExtra(IntentKeys.IS_FROM_CALORIES_TRACK, true);
            context.startActivity(intent);

        } else if (!TextUtils.isEmpty(calorieTrackingProduct.getInfomationSource()) &&
                calorieTrackingProduct.getInfomationSource().equalsIgnoreCase(DataSources.WALMART)) {

            Product product = new Product();
            product.setSource(DataSources.WALMART);
            product.setBrand("");
            product.setDescription("");

            if (!TextUtils.isEmpty(calorieTrackingProduct.getProductTitle())) {
                product.setTitle(calorieTrackingProduct.getProductTitle());
                product.setProductName(calorieTrackingProduct.getProductTitle());
            }

            // This branch copies the source id but no image URL.
            if (!TextUtils.isEmpty(calorieTrackingProduct.getInfomationSourceId())) {
                product.setSourceId(calorieTrackingProduct.getInfomationSourceId());
            }

            if (!TextUtils.isEmpty(calorieTrackingProduct.getUpc())) {
                product.setUpc(calorieTrackingProduct.getUpc());
            }

            if (!TextUtils.isEmpty(calorieTrackingProduct.getUpc())) {
                product.setBarcode(calorieTrackingProduct.getUpc());
            }
            intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra(IntentKeys.PRODUCT_DETAIL, product);
            intent.putExtra(IntentKeys.IS_FROM_CALORIES_TRACK, true);
            context.startActivity(intent);

        } else if (!TextUtils.isEmpty(calorieTrackingProduct.getInfomationSource()) &&
                calorieTrackingProduct.getInfomationSource().equalsIgnoreCase(DataSources.SPOONACULAR_PRODUCT)) {

            Product product = new Product();
            // The Product is tagged with the general SPOONACULAR source, not the entry's
            // SPOONACULAR_PRODUCT value.
            product.setSource(DataSources.SPOONACULAR);
            product.setBrand("");
            product.setDescription("");
            product.setSourceId(calorieTrackingProduct.getInfomationSourceId());
            if (!TextUtils.isEmpty(calorieTrackingProduct.getProductTitle())) {
                product.setTitle(calorieTrackingProduct.getProductTitle());
                product.setProductName(calorieTrackingProduct.getProductTitle());
            }

            if (!TextUtils.isEmpty(calorieTrackingProduct.getInfomationSourceId())) {
                product.setSourceId(calorieTrackingProduct.getInfomationSourceId());
            }

            if (!TextUtils.isEmpty(calorieTrackingProduct.getUpc())) {
                product.setUpc(calorieTrackingProduct.getUpc());
            }

            if (!TextUtils.isEmpty(calorieTrackingProduct.getUpc())) {
                product.setBarcode(calorieTrackingProduct.getUpc());
            }
            intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra(IntentKeys.PRODUCT_DETAIL, product);
            intent.putExtra(IntentKeys.IS_FROM_CALORIES_TRACK, true);
            context.startActivity(intent);

        }else if (!TextUtils.isEmpty(calorieTrackingProduct.getInfomationSource()) &&
                calorieTrackingProduct.getInfomationSource().equalsIgnoreCase(DataSources.SPOONACULAR_RECIPE)) {

            // Recipes open RecipeDetailActivity with only the source id, which concatenation turns
            // into a String extra.
            Intent intent2 = new Intent(context, RecipeDetailActivity.class);
            intent2.putExtra(IntentKeys.RECIPE_ID, "" + calorieTrackingProduct.getInfomationSourceId());
            intent2.putExtra(IntentKeys.IS_FROM_CALORIES_TRACK, true);
            context.startActivity(intent2);
        }


    }

    @Override
    public void onBindViewHolder(NutrientViewHolder holder, int position) {
        CalorieTrackingProduct product = items.get(position);
        holder.binding.customTextView.setText(product.getProductTitle());
        // An empty category hides both the text and its divider; rows are recycled, so both
        // branches set visibility explicitly.
        if (TextUtils.isEmpty(product.getCategory())) {
            holder.binding.divider.setVisibility(View.GONE);
            holder.binding.priceText.setVisibility(View.GONE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
            holder.binding.priceText.setVisibility(View.VISIBLE);
            holder.binding.priceText.setText(product.getCategory());
        }
        try {
            // The # pattern rounds to a whole number using DecimalFormat's default half-even
            // rounding: "123.6" shows as "124 cal" and "12.5" as "12 cal".
            DecimalFormat decimalFormat = new DecimalFormat("#");
            holder.binding.titleText.setText(decimalFormat.format(Float.parseFloat(product.getCalories())) + " cal");
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.titleText.setText(product.getCalories() + " cal");
        }


        // Entries from the five listed sources are drawn in blue; anything else, including an
        // empty source, is drawn in black.
        if (!TextUtils.isEmpty((items.get(position).getInfomationSource())) && (items.get(position).getInfomationSource().equalsIgnoreCase(DataSources.AMAZON) || items.get(position).getInfomationSource().equalsIgnoreCase(DataSources.OPEN_FOOD) ||
                items.get(position).getInfomationSource().equalsIgnoreCase(DataSources.WALMART) || items.get(position).getInfomationSource().equalsIgnoreCase(DataSources.SPOONACULAR_RECIPE)
                || items.get(position).getInfomationSource().equalsIgnoreCase(DataSources.SPOONACULAR_PRODUCT))) {
            holder.binding.customTextView.setTextColor(ContextCompat.getColor(context, R.color.blue));
        } else {
            holder.binding.customTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        // Each menu label shows a view string when its URL is set and an add string when it is
        // empty. For example, a set nutrient URL with an empty ingredient URL gives view_nutrient
        // and add_ingredient. The four branches cover every combination, and the first one only
        // repeats the defaults.
        String nutrientName = context.getString(R.string.view_nutrient);
        String ingredientName = context.getString(R.string.view_ingredient);
        if (!TextUtils.isEmpty(items.get(position).getNutrientUrl()) && !TextUtils.isEmpty(items.get(position).getIngredientUrl())) {
            nutrientName = context.getString(R.string.view_nutrient);
            ingredientName = context.getString(R.string.view_ingredient);
        } else if (!TextUtils.isEmpty(items.get(position).getNutrientUrl()) && TextUtils.isEmpty(items.get(position).getIngredientUrl())) {
            nutrientName = context.getString(R.string.view_nutrient);
            ingredientName = context.getString(R.string.add_ingredient);
        } else if (TextUtils.isEmpty(items.get(position).getNutrientUrl()) && !TextUtils.isEmpty(items.get(position).getIngredientUrl())) {
            nutrientName = context.getString(R.string.add_nutrient);
            ingredientName = context.getString(R.string.view_ingredient);
        } else if (TextUtils.isEmpty(items.get(position).getNutrientUrl()) && TextUtils.isEmpty(items.get(position).getIngredientUrl())) {
            nutrientName = context.getString(R.string.add_nutrient);
            ingredientName = context.getString(R.string.add_ingredient);
        }

        // Effectively final copies, so the anonymous listener below can capture them.
        String finalNutrientName = nutrientName;
        String finalIngredientName = ingredientName;
        // The listeners capture the position at bind time; setItems and setItemValue call
        // notifyDataSetChanged, which rebinds the rows and refreshes it.
        holder.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The last row opens its popup further up than the other rows
                    if (position == items.size() - 1) {
                        PopupWindow popupWindow = createPopup(holder.binding,
                                finalIngredientName,
                                finalNutrientName,
                                true,
                                items.get(position), position);
                        // The offsets are in pixels: the last row's popup is raised 350 relative
                        // to the icon, and other rows' popups 20.
                        popupWindow.showAsDropDown(holder.binding.imageView, 0, -350);
                    } else {
                        PopupWindow popupWindow = createPopup(holder.binding,
                                finalIngredientName,
                                finalNutrientName,
                                true,
                                items.get(position), position);
                        popupWindow.showAsDropDown(holder.binding.imageView, 0, -20);
                    }
                } catch (Exception e) {
                    // If anything in the try block throws, the popup is built again and shown with
                    // the regular offset.
                    PopupWindow popupWindow = createPopup(holder.binding,
                            finalIngredientName,
                            finalNutrientName,
                            true,
                            items.get(position), position);
                    popupWindow.showAsDropDown(holder.binding.imageView, 0, -20);
                }

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openItemDetail(items.get(position));

            }
        });
    }


    class NutrientViewHolder extends RecyclerView.ViewHolder {
        ProductCardBinding binding;

        public NutrientViewHolder(ProductCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Writes a URL the caller obtained back into one entry; position must be a valid index. The
     * rebind then switches that row's menu label from add to view, so a new ingredient URL turns
     * add_ingredient into view_ingredient.
     */
    public void setItemValue(String url, boolean isIngredientUrl, int position) {
        if (isIngredientUrl) {
            items.get(position).setIngredientUrl(url);
        } else {
            items.get(position).setNutrientUrl(url);
        }
        notifyDataSetChanged();
    }
}
