/*
 * Lists recipe search results with an image, title and ready time, and passes the tapped Recipe to
 * the SearchCallback. addProducts appends further results in place. Images load through Picasso
 * from imageBaseUrl joined to each recipe's image path, with a loading indicator shown until the
 * load ends. Each row's root view is tagged with its position as a string, and the click handler
 * parses that tag back to index the list.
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
import com.selnolia.callback.SearchCallback;
import com.selnolia.databinding.LoadingBinding;
import com.selnolia.models.RecipeSearchResponse.Recipe;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private SearchCallback listener;
    private List<Recipe> products = new ArrayList<>();
    /**
     * Must be set before rows bind. If it is still null, string concatenation puts "null" in front
     * of the image path.
     */
    private String imageBaseUrl;

    public ProductListAdapter(Context context, List<Recipe> products, SearchCallback listener) {
        this.context = context;
        // Kept by reference, so addProducts appends into the caller's list, and that list must
        // support addAll.
        this.products = products;
        this.listener = listener;
    }

    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    public void addProducts(List<Recipe> products) {
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder builds a holder only for type 0 and returns null for anything else,
        // so this value and that switch must stay in step.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            productViewHolder.bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                LoadingBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.item_scan_product_list,
                        parent, false);
                viewHolder = new ProductViewHolder(binding);
                break;
        }
        return viewHolder;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LoadingBinding binding;

        public ProductViewHolder(LoadingBinding rowBinding) {
            super(rowBinding.getRoot());
            this.binding = rowBinding;
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(int pos) {
            // The indicator is shown only when there is an image to load. The Picasso callbacks
            // below hide it again on both success and error.
            if ((products.get(pos).getImage() == null || products.get(pos).getImage().equals(""))) {
                binding.loadingIndicator.hide();
            } else {
                binding.loadingIndicator.show();
            }
            if (products.get(pos).getImage() != null && !products.get(pos).getImage().equals("")) {

                // The image path is appended to the base with no separator added, so one of the
                // two must supply it.
                RequestCreator requestCreator = Picasso.get().load(imageBaseUrl + products.get(pos).getImage());

                requestCreator.placeholder(R.drawable.ic_product_image_placeholder);
                requestCreator.into(binding.iconImage, new Callback() {

                    @Override
                    public void onSuccess() {
                        binding.loadingIndicator.hide();
                    }

                    @Override
                    public void onError(Exception ex) {
                        binding.loadingIndicator.hide();
                    }
                });
            } else {
                // Cancelling stops a load started for the previous item of this recycled view from
                // replacing the placeholder.
                Picasso.get().cancelRequest(binding.iconImage);
                binding.iconImage.setImageResource(R.drawable.ic_product_image_placeholder);
            }
            if (products.get(pos).getTitle() != null && !products.get(pos).getTitle().equals("")) {
                binding.tertiaryText.setText(products.get(pos).getTitle());
            }

            if (products.get(pos).getReadyInMinutes() != null && !products.get(pos).getReadyInMinutes().equals("")) {
                // For example, a value of "25" shows as "25 mins".
                binding.secondaryText.setText(products.get(pos).getReadyInMinutes() + " mins");
            }
            // onClick reads this tag, so it always holds the position from the last bind.
            binding.getRoot().setTag("" + pos);
        }

        @Override
        public void onClick(View v) {
            // The index comes from the bind-time tag, so rows that shift without a rebind can map
            // to a different recipe.
            int pos = Integer.parseInt("" + v.getTag());
            listener.onRecipeSelected(products.get(pos));
        }

    }
}
