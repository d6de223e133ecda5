/*
 * Shows purchase items in a RecyclerView, each row with a Picasso-loaded image, an HTML-rendered
 * title and the purchase date, while the add-to-list button and the favourite icon's container are
 * hidden. Two lists are kept: displayedItems feeds the rows, and allItems is the pool that
 * filter() searches and copies back from. Tapping a row builds a Product from that item, copying
 * fields according to its information source, and opens ProductDetailActivity with it in my-list
 * mode.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.activities.ProductDetailActivity;
import com.selnolia.constants.DataSources;
import com.selnolia.databinding.ProductItemBaseBinding;
import com.selnolia.models.Product;
import com.selnolia.models.PurchaseListResponse;
import com.selnolia.utility.IntentKeys;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.FavoriteHolder> {

    /**
     * Rows are drawn from this list, and filter() and clear() empty it in place, so whatever list
     * object it holds is changed directly.
     */
    private List<PurchaseListResponse.PurchaseItem> displayedItems = new ArrayList<>();
    /**
     * Search pool for filter(). It is filled only by addItems(): the constructor's list is not
     * copied in, and clear() leaves it untouched, so a later filter() call refills the rows from
     * it.
     */
    private List<PurchaseListResponse.PurchaseItem> allItems = new ArrayList<>();
    private Context context;


    /**
     * Keeps the caller's list itself as displayedItems rather than a copy, so later clear() and
     * filter() calls change that same list object.
     */
    public FavoriteListAdapter(Context context, List<PurchaseListResponse.PurchaseItem> items) {
        this.context = context;
        this.displayedItems = items;
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteHolder holder, int position) {
        // Binding is handed to the holder, which reads displayedItems at this position.
        holder.bindData(position);
    }


    /**
     * Rebuilds displayedItems from allItems with a case-insensitive substring match on the product
     * title; for example, key "MILK" keeps "Oat milk" and drops "Bread". A null or empty key
     * copies every item of allItems back, and each call redraws the whole list.
     */
    public void filter(String key) {
        displayedItems.clear();

        if (key != null && key.length() > 0) {

            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i).getProductTitle().toLowerCase().contains(key.toLowerCase())) {
                    displayedItems.add(allItems.get(i));
                }
            }

        } else {
            displayedItems.addAll(allItems);
        }
        notifyDataSetChanged();

    }

    /**
     * Appends the batch to both lists so it is shown now and can also be found by later filter()
     * calls; an active filter is not reapplied to the new items.
     */
    public void addItems(List<PurchaseListResponse.PurchaseItem> list) {
        displayedItems.addAll(list);
        allItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties only the shown rows; allItems keeps its contents.
     */
    public void clear() {
        displayedItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The null check covers a constructor call that was given a null list.
        return displayedItems != null ? displayedItems.size() : 0;
    }

    @NonNull
    @Override
    public FavoriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row uses the item_fav_n_my_list layout through ProductItemBaseBinding and is not
        // attached to the parent, because RecyclerView adds the view itself.
        ProductItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fav_n_my_list, parent, false);
        return new FavoriteHolder(binding);
    }


    /**
     * Fills one row from displayedItems and, as the row's click listener, opens the detail screen
     * for that row's item.
     */
    class FavoriteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProductItemBaseBinding binding;

        public FavoriteHolder(ProductItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Clicks anywhere on the row go to onClick below.
            binding.getRoot().setOnClickListener(this);
        }

        public void bindData(int pos) {

            RequestCreator request;
            // A missing or empty URL loads the local product placeholder instead; a URL that fails
            // to load falls back to ic_placeholder through error().
            if (displayedItems.get(pos).getProductImageUrl() != null && !displayedItems.get(pos).getProductImageUrl().equals("")) {
                request = Picasso.get().load(displayedItems.get(pos).getProductImageUrl());
                request.error(R.drawable.ic_placeholder);
            } else {
                request = Picasso.get().load(R.drawable.ic_product_image_placeholder);
            }
            request.into(binding.imgProduct);
            binding.tvLabel.setVisibility(View.GONE);

            if (displayedItems.get(pos).getProductTitle() != null && !displayedItems.get(pos).getProductTitle().equals("")) {
                // The title is parsed as HTML, so entities and tags in it are rendered rather than
                // shown as raw text.
                binding.tvTitle.setText(Html.fromHtml(displayedItems.get(pos).getProductTitle()));
            }

            // getIsFavourite() must not be null here; "1" selects the dislike icon and any other
            // value selects the like icon.
            if (displayedItems.get(pos).getIsFavourite().equals("1")) {
                binding.ivFavourite.setImageResource(R.drawable.ic_dislike);
            } else {
                binding.ivFavourite.setImageResource(R.drawable.ic_like);
            }

            // Every row in this list hides the add-to-list button and the favourite icon's parent
            // view, and shows the date text instead.
            binding.btnAddToList.setVisibility(View.GONE);
            ((View) binding.ivFavourite.getParent()).setVisibility(View.GONE);
            binding.dateText.setVisibility(View.VISIBLE);
            if (displayedItems.get(pos).getPurchaseDate() != null && !displayedItems.get(pos).getPurchaseDate().equals("")) {
                binding.dateText.setText(displayedItems.get(pos).getPurchaseDate());
            }

            binding.getRoot().setTag("" + pos);

        }


        @Override
        public void onClick(View v) {
            int position = Integer.parseInt("" + v.getTag());
            Intent intent = null;

            Product product;
            // Only three sources lead to the detail screen: OPEN_FOOD, WALMART and
            // SPOONACULAR_PRODUCT, each compared ignoring case. An empty or other source falls
            // through to the final else, and the tap does nothing.
            if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getInfomationSource()) && displayedItems.get(getAdapterPosition()).getInfomationSource().equalsIgnoreCase(DataSources.OPEN_FOOD)) {
                // ASIN and ISBN are set to empty strings, and title, image URL, EAN-13 and UPC are
                // copied only when non-empty; open-food products get no source id or detail URL.
                product = new Product();
                product.setInfomationSource(DataSources.OPEN_FOOD);
                product.setAsin("");
                product.setIsbn("");


                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getProductTitle())) {
                    product.setProductTitle(displayedItems.get(getAdapterPosition()).getProductTitle());
                    product.setDisplayName(displayedItems.get(getAdapterPosition()).getProductTitle());
                }

                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getProductImageUrl())) {
                    product.setImageUrl(displayedItems.get(getAdapterPosition()).getProductImageUrl());
                }


                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getEan13())) {
                    product.setEan13(displayedItems.get(getAdapterPosition()).getEan13());
                }

                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getUpc())) {
                    product.setUpc(displayedItems.get(getAdapterPosition()).getUpc());
                }
                intent = new Intent(context, ProductDetailActivity.class);

            } else if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getInfomationSource()) && displayedItems.get(getAdapterPosition()).getInfomationSource().equalsIgnoreCase(DataSources.WALMART)) {
                // Besides the same fields as the open-food branch, a Walmart product also gets its
                // source id and detail URL when they are present.
                product = new Product();
                product.setInfomationSource(DataSources.WALMART);
                product.setAsin("");
                product.setIsbn("");

                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getInfomationSourceId())) {
                    product.setInfomationSourceId(displayedItems.get(getAdapterPosition()).getInfomationSourceId());
                }


                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getProductTitle())) {
                    product.setProductTitle(displayedItems.get(getAdapterPosition()).getProductTitle());
                    product.setDisplayName(displayedItems.get(getAdapterPosition()).getProductTitle());
                }

                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getProductImageUrl())) {
                    product.setImageUrl(displayedItems.get(getAdapterPosition()).getProductImageUrl());
                }


                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getEan13())) {
                    product.setEan13(displayedItems.get(getAdapterPosition()).getEan13());
                }

                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getUpc())) {
                    product.setUpc(displayedItems.get(getAdapterPosition()).getUpc());
                }


                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getProductDetailUrl())) {
                    product.setProductDetailUrl(displayedItems.get(getAdapterPosition()).getProductDetailUrl());
                }
                intent = new Intent(context, ProductDetailActivity.class);

            } else if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getInfomationSource()) && displayedItems.get(getAdapterPosition()).getInfomationSource().equalsIgnoreCase(DataSources.SPOONACULAR_PRODUCT)) {
                // The item matched SPOONACULAR_PRODUCT, but the product is handed on tagged with
                // the SPOONACULAR source; it copies the same fields as the Walmart branch.
                product = new Product();
                product.setInfomationSource(DataSources.SPOONACULAR);
                product.setIsbn("");
                product.setAsin("");

                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getInfomationSourceId())) {
                    product.setInfomationSourceId(displayedItems.get(getAdapterPosition()).getInfomationSourceId());
                }

                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getProductTitle())) {
                    product.setProductTitle(displayedItems.get(getAdapterPosition()).getProductTitle());
                    product.setDisplayName(displayedItems.get(getAdapterPosition()).getProductTitle());
                }

                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getProductImageUrl())) {
                    product.setImageUrl(displayedItems.get(getAdapterPosition()).getProductImageUrl());
                }


                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getEan13())) {
                    product.setEan13(displayedItems.get(getAdapterPosition()).getEan13());
                }

                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getUpc())) {
                    product.setUpc(displayedItems.get(getAdapterPosition()).getUpc());
                }

                if (!TextUtils.isEmpty(displayedItems.get(getAdapterPosition()).getProductDetailUrl())) {
                    product.setProductDetailUrl(displayedItems.get(getAdapterPosition()).getProductDetailUrl());
                }

                intent = new Intent(context, ProductDetailActivity.class);
            } else {
                // Unknown source: no product is built and no activity is started.
                return;
            }


            // The product is passed as an extra and flagged as opened from my list, not from
            // favourites.
            intent.putExtra(IntentKeys.PRODUCT_DETAIL, product);
            intent.putExtra(IntentKeys.IS_FAV, false);
            intent.putExtra(IntentKeys.IS_MYLIST, true);
            context.startActivity(intent);

        }


    }


}
