/*
 * Lists recipe ingredients, each with an image, a name, an amount with its unit, and an add button
 * that sends the ingredient name to the user's purchase list on the server. The context is cast to
 * BaseActivity for session, repository and dialog calls, and to RecipeDetailActivity for the
 * recipe id, so it must be that activity. A successful add marks the ingredient checked, which
 * hides its add button on the next bind. listId carries the request id of the latest add so its
 * analytics entries can be matched.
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
import com.selnolia.activities.RecipeDetailActivity;
import com.selnolia.constants.DataSources;
import com.selnolia.databinding.LoadingBaseBinding;
import com.selnolia.models.FavouritesResponse;
import com.selnolia.models.ingredients.RecipeIngredient;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IngredientAdapter extends RecyclerView.Adapter<IngredientAdapter.IngredientViewHolder> {
  private Context context;
  private List<RecipeIngredient> ingredients;

  /**
   * One field for the whole adapter, overwritten on every tap, so a callback logs with the id of
   * the most recent request, not necessarily its own.
   */
  private String listId;

  public IngredientAdapter(Context context, List<RecipeIngredient> ingredients) {
    this.context = context;
    this.ingredients = ingredients;
  }

  @Override
  public void onBindViewHolder(@NonNull IngredientViewHolder holder, int position) {
      holder.bind(position);
  }

  @Override
  public int getItemCount() {
    // The ingredient list must be non-null.
    return ingredients.size();
  }

  @NonNull
  @Override
  public IngredientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LoadingBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_ingredients, parent, false);
    return new IngredientViewHolder(binding);
  }

  class IngredientViewHolder extends RecyclerView.ViewHolder {
    LoadingBaseBinding binding;

    public IngredientViewHolder(@NonNull LoadingBaseBinding binding) {
      super(binding.getRoot());

      this.binding = binding;
    }

    public void bind(int position) {
      // The loading spinner shows only when there is an image name; the Picasso callback hides it
      // on success or error.
      if(ingredients.get(position).getImage() != null && !ingredients.get(position).getImage().equals("")) {
        binding.loadingIndicator.smoothToShow();
      }else {
        binding.loadingIndicator.smoothToHide();
      }
      if(ingredients.get(position).getImage() != null && !ingredients.get(position).getImage().equals("")) {
        // The ingredient's image value is appended to a fixed base path, so it must be a bare file
        // name.
        RequestCreator requestCreator = Picasso.get().load("https://spoonacular.com/cdn/ingredients_100x100/" + ingredients.get(position).getImage());
        requestCreator.placeholder(R.drawable.ic_placeholder);
        requestCreator.into(binding.ivIcon, new com.squareup.picasso.Callback() {
          @Override
          public void onError(Exception e) {
            binding.loadingIndicator.smoothToHide();
          }

          @Override
          public void onSuccess() {
            binding.loadingIndicator.smoothToHide();
          }
        });
      }else{
        // Cancels any pending load on this recycled view, so an older request cannot overwrite the
        // placeholder.
        Picasso.get().cancelRequest(binding.ivIcon);
        binding.ivIcon.setImageResource(R.drawable.ic_placeholder);
      }

      // Ingredients already added hide the add button.
      if (ingredients.get(position).isChecked()) {
        binding.tvAction.setVisibility(View.GONE);
      } else binding.tvAction.setVisibility(View.VISIBLE);

      binding.tvMessage.setText(ingredients.get(position).getName());

      // Formatted amount, a space, then the unit.
      binding.tvTitle.setText(AppUtils.formatDecimal(ingredients.get(position).getAmount()) + " " + ingredients.get(position).getUnit());

      // The listener is replaced on every bind and captures the bound position.
      binding.tvAction.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // A guest user is sent to login and no request is made.
          if (!((BaseActivity) context).session.isLoggedIn()) {
            ((BaseActivity) context).goToLogin();
            return;
          }
          if (AppUtils.isNetworkAvailable(context)) {

            ((BaseActivity) context).showProgress(context);
            // A new id for each tap, logged with the request and later with its outcome.
            listId = AppUtils.getUniqueId();

            AnalyticsLogger.logRequest("Product/addItemToPurchaseList", listId, ((BaseActivity) context).session.getUserId());

            // The request body is {"product_title": [name]}; a JSONException is only printed,
            // leaving the key out.
            String[] productTitle = {ingredients.get(position).getName()};
            JSONArray jsonArray = new JSONArray(Arrays.asList(productTitle));
            JSONObject jsonObject = new JSONObject();
            try {
              jsonObject.put("product_title", jsonArray);
            } catch (JSONException e) {
              e.printStackTrace();
            }

            ((BaseActivity) context).repository.addProductToFavouriteAndMylist(((BaseActivity) context).session.getUserId(), "my_list",
                "", jsonObject.toString(), ingredients.get(position).getImage(), "", DataSources.SPOONACULAR_RECIPE.toLowerCase(), "",
                "", "", "", ((RecipeDetailActivity) context).recipeId,
                new Callback<FavouritesResponse>() {
                  @Override
                  public void onFailure(Call<FavouritesResponse> call, Throwable t) {
                    // A network or conversion failure hides the progress indicator and shows the
                    // exception message.
                    AnalyticsLogger.logError("Product/addProductToFavouriteAndMylist", t.getMessage(), listId, ((BaseActivity) context).session.getUserId());
                    ((BaseActivity) context).hideProgress();
                    ((BaseActivity) context).showMessage(t.getMessage());
                  }

                  @Override
                  public void onResponse(Call<FavouritesResponse> call, Response<FavouritesResponse> response) {
                    ((BaseActivity) context).hideProgress();
                    // On an HTTP success, responseCode decides the outcome: 1 marks the item
                    // added, 0 stays silent, -3 shows the auth dialog, and any other code shows
                    // the server's message. Codes 1 and 0 also show the message when it is
                    // non-empty.
                    if (response.isSuccessful()) {
                      if (response != null && response.body() != null
                          && response.body().getResponseCode() != null
                          && response.body().getResponseCode() == 1) {
                        AnalyticsLogger.logSuccess("Product/addProductToFavouriteAndMylist", response.body().getRequestId(), listId, ((BaseActivity) context).session.getUserId());
                        // Marking the item checked and refreshing hides its add button.
                        ingredients.get(position).setChecked(true);
                        notifyDataSetChanged();
                        // Success or code 0 with no message returns silently; a non-empty message
                        // falls through to showMessage below.
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                          return;
                        }
                      } else if (response != null && response.body() != null
                          && response.body().getResponseCode() != null
                          && response.body().getResponseCode() == 0) {
                        // Code 0 with no message ends without feedback to the user.
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                          return;
                        }
                      } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        // Unauthorized call
                        ((BaseActivity) context).hideProgress();
                        ((BaseActivity) context).showAuthFailDialog(context);
                        // Returns so the generic message below is not shown on top of the auth
                        // dialog.
                        return;
                      }

                      ((BaseActivity) context).showMessage(response.body().getResponseMsg());
                    } else {
                      ((BaseActivity) context).showMessage(response.message());

                      // A non-2xx response shows the HTTP status message and logs it as a failure
                      // under the same listId.
                      AnalyticsLogger.logFailure("Product/addProductToFavouriteAndMylist", response.message(), listId, ((BaseActivity) context).session.getUserId());
                    }
                  }

                });
          } else {
            ((BaseActivity) context).showMessage(context.getResources().getString(R.string.internet_not_connected));
          }
        }
      });
    }
  }
}
