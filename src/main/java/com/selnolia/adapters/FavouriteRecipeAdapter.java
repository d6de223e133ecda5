/*
 * Shows the user's favourite recipes in a RecyclerView and lets them open or remove one. Rows show
 * an image loaded by Picasso, an HTML title, an optional label and a check icon. A tap on a row
 * opens RecipeDetailActivity. A tap on the heart icon asks for confirmation. If the network is up,
 * the removal is sent through the hosting BaseActivity's repository, and the row is removed at
 * once, before the server replies. removeFavouriteCallback, shared by every row, then reports the
 * outcome. Every cast assumes the context is a BaseActivity, and the requestId field links the
 * logged request to its logged result.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.selnolia.R;
import com.selnolia.activities.RecipeDetailActivity;
import com.selnolia.databinding.ProductItemBaseBinding;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.FavouriteRecipesResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouriteRecipeAdapter extends RecyclerView.Adapter<FavouriteRecipeAdapter.RecipeViewHolder> {

    private Context context;
    private List<FavouriteRecipesResponse.FavouriteRecipe> items;
    /**
     * Set just before each remove call and read by removeFavouriteCallback for analytics, so it
     * only ever holds the id of the latest request.
     */
    private String requestId;

    /**
     * Keeps a reference to the caller's list, not a copy, so addItems, clear and row removal all
     * change that same list.
     */
    public FavouriteRecipeAdapter(Context context, ArrayList<FavouriteRecipesResponse.FavouriteRecipe> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecipeViewHolder holder, int position) {
        holder.bind(position);
    }

    public void addItems(List<FavouriteRecipesResponse.FavouriteRecipe> recipes) {
        items.addAll(recipes);
        notifyDataSetChanged();
    }

    /**
     * Sets each recipe's visible flag, which decides in bind whether the check icon is shown at
     * all. The selected state is left as it is.
     */
    public void setAllSelected(boolean isSelected) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setVisible(isSelected);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Stops at the first selected recipe. An empty list returns false.
     */
    public boolean hasSelectedItems() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected())
                return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, since the constructor stores whatever it is given.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecipeViewHolder holder = null;
        // The parent is passed so the layout params resolve, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        ProductItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fav_n_my_list, parent, false);
        holder = new RecipeViewHolder(binding);
        return holder;
    }

    class RecipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProductItemBaseBinding binding;


        public RecipeViewHolder(ProductItemBaseBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            // A tap anywhere on the row goes to onClick below.
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(int position) {
            // The position passed in is used for binding; the delete listener below finds the row's
            // recipe again when the user confirms.
            if (items.get(position).getRecipeImageUrl() != null && !items.get(position).getRecipeImageUrl().equals("")) {
                RequestCreator requestCreator = Picasso.get().load(items.get(position).getRecipeImageUrl());
                // The same placeholder is shown if the download fails.
                requestCreator.error(R.drawable.ic_placeholder);
                requestCreator.into(binding.imgProduct);
            } else {
                Picasso.get().cancelRequest(binding.imgProduct);
                binding.imgProduct.setImageResource(R.drawable.ic_placeholder);
            }
            binding.dateText.setVisibility(View.GONE);
            // The title may hold HTML markup, so it is parsed rather than set as plain text.
            binding.tvTitle.setText(Html.fromHtml(items.get(position).getRecipeTitle()));
            binding.ivFavourite.setImageResource(R.drawable.ic_dislike);
            binding.btnAddToList.setVisibility(View.GONE);
            // Two separate flags apply here: selected picks the checked or unchecked icon, and
            // visible (see setAllSelected) decides whether the icon appears.
            if (items.get(position).isSelected()) {
                binding.ivCheck.setImageResource(R.drawable.ic_check);
            } else {
                binding.ivCheck.setImageResource(R.drawable.ic_uncheck);
            }

            if (items.get(position).isVisible()) {
                binding.ivCheck.setVisibility(View.VISIBLE);
            } else {
                binding.ivCheck.setVisibility(View.GONE);
            }

            if (items.get(position).getLabelTitle() != null && !items.get(position).getLabelTitle().equals("")) {
                binding.tvLabel.setText(items.get(position).getLabelTitle());
                binding.tvLabel.setVisibility(View.VISIBLE);
            } else {
                binding.tvLabel.setVisibility(View.GONE);
            }
            // The recipe object is captured rather than the position, because positions shift once
            // earlier rows are removed.
            final FavouriteRecipesResponse.FavouriteRecipe recipe = items.get(position);
            binding.ivFavourite.setOnClickListener(view -> {
                SweetAlertDialog pDialog = new SweetAlertDialog(context, 0);
                pDialog.setTitleText(context.getResources().getString(R.string.app_name));
                pDialog.setContentText(context.getString(R.string.delete_fav_item));
                pDialog.setCancelText(context.getString(R.string.no));
                pDialog.setConfirmText(context.getString(R.string.yes));
                pDialog.setConfirmClickListener(sDialog -> {
                    sDialog.cancel();
                    // indexOf finds the recipe's current index. It gives -1 if the recipe is
                    // already gone, for example after a second confirm on the same row, and then
                    // nothing happens.
                    int adapterPosition = items.indexOf(recipe);
                    if (adapterPosition == -1) {
                        return;
                    }
                    // When offline, only a message is shown and the list is left unchanged.
                    if (AppUtils.isNetworkAvailable(context)) {
                        ((BaseActivity) context).showProgress(context);
                        requestId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("Recipe/removeFavouriteRecipe", requestId,
                                ((BaseActivity) context).session.getUserId());
                        ((BaseActivity) context).repository.removeFavouriteRecipe(((BaseActivity) context).session.getUserId(),
                                items.get(adapterPosition).getFavouriteRecipeId(), removeFavouriteCallback);
                        // The row is dropped as soon as the request is sent. The callback never
                        // puts it back, even if the server rejects the removal.
                        items.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                    } else {
                        ((BaseActivity) context).showMessage(context.getResources().getString(R.string.internet_not_connected));
                    }
                });
                pDialog.setCancelClickListener(SweetAlertDialog::cancel);
                pDialog.show();
            });

            // Stores the bind position as text. onClick here does not read it and uses
            // getAdapterPosition instead.
            binding.getRoot().setTag("" + position);
        }

        @Override
        public void onClick(View view) {

            Intent intent = new Intent(context, RecipeDetailActivity.class);
            // getAdapterPosition returns NO_POSITION, -1, while a layout change is pending, so the
            // tap is ignored then.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The detail screen receives the recipe's Spoonacular id, and IS_FAV marks it as
            // already a favourite.
            intent.putExtra(IntentKeys.RECIPE_ID, items.get(adapterPosition).getSpoonacularId());
            intent.putExtra(IntentKeys.IS_FAV, true);
            context.startActivity(intent);
        }
    }


    /**
     * One callback shared by all rows. It reads requestId, so its analytics entries belong to the
     * most recent removal.
     */
    private Callback<BaseResponse> removeFavouriteCallback = new Callback<BaseResponse>() {
        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            // Network or parse failure: logs the error, hides the progress indicator and shows the
            // throwable's message.
            AnalyticsLogger.logError("Recipe/removeFavouriteRecipe", t.getMessage(), requestId,
                    ((BaseActivity) context).session.getUserId());
            ((BaseActivity) context).hideProgress();
            ((BaseActivity) context).showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            ((BaseActivity) context).hideProgress();
            if (response.isSuccessful()) {
                // Response code 1 is success and refreshes every row. Any other code, including
                // null and 0, shows the server message. Only -3 reaches the auth-failure dialog.
                if (response.isSuccessful() && Integer.valueOf(1).equals(response.body().getResponseCode())) {
                    AnalyticsLogger.logSuccess("Recipe/removeFavouriteRecipe", response.body().getResponseMsg()
                            , requestId,
                            ((BaseActivity) context).session.getUserId());
                    notifyDataSetChanged();
                } else if ((response.isSuccessful() && Integer.valueOf(0).equals(response.body().getResponseCode()))
                        || (!response.isSuccessful() || response.body().getResponseCode() == null
                        || (response.body().getResponseCode() != -3))) {
                    ((BaseActivity) context).showMessage(response.body().getResponseMsg());
                } else {
                    ((BaseActivity) context).hideProgress();
                    ((BaseActivity) context).showAuthFailDialog(context);
                }
            } else {
                ((BaseActivity) context).showMessage(response.message());
                // A non-2xx HTTP status is shown and logged as a failure using the HTTP status
                // message.
                AnalyticsLogger.logFailure("Recipe/removeFavouriteRecipe", response.message(),
                        requestId,
                        ((BaseActivity) context).session.getUserId());
            }
        }
    };
}
