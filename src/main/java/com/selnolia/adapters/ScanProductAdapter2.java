/*
 * Shows scanned products in a list where each row has a Picasso-loaded image with a loading
 * indicator, a name, a price and a store label. Rows come from items, while allItems holds every
 * product added through the constructor or addItems(), so getAllItemCount() can report it; clear()
 * empties both lists. Every position uses view type 0 and the single ScanProductHolder, and a tap
 * hands that row's Product to the UpdateCallback given at construction.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.callback.UpdateCallback;
import com.selnolia.databinding.LoadingBinding;
import com.selnolia.models.Product;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class ScanProductAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shown rows. The constructor keeps the caller's list itself here, so addItems() and clear()
     * also change that list.
     */
    private List<Product> items = new ArrayList<>();
    /**
     * A separate list: the constructor copies the given products into it, so it is not the
     * caller's list object.
     */
    private List<Product> allItems = new ArrayList<>();
    private Context context;
    private UpdateCallback listener;

    public ScanProductAdapter2(Context context, List<Product> items, UpdateCallback listener) {
        this.context = context;
        this.items = items;
        this.allItems.addAll(items);
        this.listener = listener;

    }

    public void addItems(List<Product> list) {

        items.addAll(list);
        allItems.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        allItems.clear();
        notifyDataSetChanged();

    }

    /**
     * Reports the size of allItems rather than the number of shown rows.
     */
    public int getAllItemCount() {
        return allItems.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches return 0, so every row is a ScanProductHolder.
        if (position == 0) {
            return 0;
        } else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            ((ScanProductHolder) holder).bindData(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // A holder is made only for view type 0, which is the only value getItemViewType()
        // returns.
        if (viewType == 0) {
            LoadingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_scan_product_list, parent, false);
            holder = new ScanProductHolder(binding);
        }


        return holder;
    }

    class ScanProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LoadingBinding binding;

        public ScanProductHolder(LoadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bindData(int position) {


            // The indicator is shown only when a remote image will be loaded, and the Picasso
            // callback hides it on either success or error.
            if (items.get(position).getImageUrl() != null && !items.get(position).getImageUrl().equals(""))
                binding.loadingIndicator.show();
            else
                binding.loadingIndicator.hide();

            if (items.get(position).getImageUrl() != null && !items.get(position).getImageUrl().equals("")) {
                RequestCreator request = Picasso.get().load(items.get(position).getImageUrl());
                request.placeholder(R.drawable.ic_product_image_placeholder);
                // Images are decoded at 150 by 150 pixels, and the placeholder shows until the
                // load ends.
                request.resize(150, 150);
                request.into(binding.iconImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        binding.loadingIndicator.hide();
                    }

                    @Override
                    public void onError(Exception e) {
                        binding.loadingIndicator.hide();
                    }
                });


            } else {
                // Cancelling any pending load on this recycled ImageView stops an earlier row's
                // image from arriving over the placeholder.
                Picasso.get().cancelRequest(binding.iconImage);
                binding.iconImage.setImageResource(R.drawable.ic_product_image_placeholder);
            }

            if (items.get(position).getProductName() != null && !items.get(position).getProductName().equals("")) {

                binding.tertiaryText.setText(items.get(position).getProductName());
            }
            // A null price clears the text, while a null or empty name leaves the old one in
            // place.
            binding.primaryText.setText(items.get(position).getPrice() != null ? items.get(position).getPrice() : "");


            if (items.get(position).getStoreName() != null && !items.get(position).getStoreName().equals("")) {

                // For example, a store named Green Grocer shows as "Store : Green Grocer"; a
                // missing store name clears the text.
                binding.secondaryText.setText("Store : " + items.get(position).getStoreName());
            } else {
                binding.secondaryText.setText("");
            }


            // The bound position is kept as a string tag; onClick parses it back to pick the item.
            binding.getRoot().setTag("" + position);

        }


        @Override
        public void onClick(View v) {
            // The tag holds the position from the last bind, so a tag of "3" selects items.get(3),
            // which is passed to the listener.
            int position = Integer.parseInt("" + v.getTag());
            listener.onUpdateAvailable(items.get(position));

        }

    }


}
