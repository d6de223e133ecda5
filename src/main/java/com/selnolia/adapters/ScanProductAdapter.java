/*
 * Lists Recipe items from a barcode scan in a RecyclerView with a single row type. Each row shows
 * the recipe image with a loading indicator, the title and the ready time in minutes. A tap on a
 * row hands that Recipe to the ModelResultCallback. The row's position travels from bind to
 * onClick as a text tag on the row view.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.callback.ModelResultCallback;
import com.selnolia.databinding.LoadingBinding;
import com.selnolia.models.recipe.Recipe;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ScanProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Recipe> products;
    /**
     * Receives the Recipe of whichever row is tapped.
     */
    private ModelResultCallback listener;

    public ScanProductAdapter(Context context, List<Recipe> products, ModelResultCallback listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    /**
     * Appends to the list given to the constructor and redraws every row.
     */
    public void addProducts(List<Recipe> results) {
        products.addAll(results);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses type 0, the only type onCreateViewHolder and onBindViewHolder handle.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ((ScanProductViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            LoadingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_scan_product_list, parent, false);
            holder = new ScanProductViewHolder(binding);
        }
        return holder;
    }

    class ScanProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LoadingBinding binding;

        public ScanProductViewHolder(LoadingBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(int position) {
            // The spinner is shown only when there is an image to load, and one of the Picasso
            // callbacks below hides it once that load ends.
            if (products.get(position).getImage() != null && !products.get(position).getImage()
                    .equals(""))
                binding.loadingIndicator.show();
            else
                binding.loadingIndicator.hide();

            if (products.get(position).getImage() != null && !products.get(position).getImage()
                    .equals("")) {
                RequestCreator requestCreator = Picasso.get().load(products.get(position).getImage());
                // The placeholder shows while the download runs.
                requestCreator.placeholder(R.drawable.ic_product_image_placeholder);
                requestCreator.into(binding.iconImage, new Callback() {
                    @Override
                    public void onError(Exception e) {
                        binding.loadingIndicator.hide();
                    }

                    @Override
                    public void onSuccess() {
                        binding.loadingIndicator.hide();
                    }
                });
            } else {
                // Cancels any load still pending from this holder's previous row so it cannot
                // replace the placeholder.
                Picasso.get().cancelRequest(binding.iconImage);
                binding.iconImage.setImageResource(R.drawable.ic_product_image_placeholder);
            }

            // With a null or empty title, the TextView is not touched and keeps whatever it showed
            // before.
            if (products.get(position).getTitle() != null && !products.get(position).getTitle()
                    .equals("")) {
                binding.tertiaryText.setText(products.get(position).getTitle());
            }

            if (products.get(position).getReadyInMinutes() != null &&
                    !products.get(position).getReadyInMinutes().equals("")) {
                // A ready time of 45 shows as "45 mins".
                binding.secondaryText.setText(products.get(position).getReadyInMinutes() + " mins");
            }

            // Position saved as text, read back and parsed in onClick.
            binding.getRoot().setTag("" + position);
        }

        @Override
        public void onClick(View view) {
            // The "" + prefix turns the tag object into a string before parsing, so a tag of "3"
            // gives row 3.
            int position = Integer.parseInt("" + view.getTag());
            listener.onModelResult(products.get(position));
        }
    }
}
