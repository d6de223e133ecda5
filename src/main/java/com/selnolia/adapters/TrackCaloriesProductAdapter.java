/*
 * Lists tracked-calorie products in a RecyclerView, each row showing an image, title, store and
 * calories, with a badge that deletes the tracking entry on the server. A row tap passes its
 * product to the UpdateCallback, with the row's index read back from the view's tag. A badge tap
 * sends the delete request through the activity's repository, and the reply is routed to the
 * shared deleteCallback. On success, that callback notifies the CompletionCallback and drops the
 * product from the list. The context must be a BaseActivity, since progress, messages, session and
 * repository are all reached through that cast.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.callback.CompletionCallback;
import com.selnolia.callback.UpdateCallback;
import com.selnolia.databinding.LoadingDetailBaseBinding;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.Product;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackCaloriesProductAdapter extends RecyclerView.Adapter<TrackCaloriesProductAdapter.ProductViewHolder> {

    private Context context;
    /**
     * This is the caller's list itself; addItem, addItems and deletions change it in place.
     */
    private List<Product> items;
    private UpdateCallback listener;
    private CompletionCallback tracker;
    /**
     * Id of the most recent delete request, shared by all rows. Each badge tap replaces it, and
     * deleteCallback logs its outcome under whatever value the field holds when the reply arrives.
     */
    private String requestId;
    /**
     * Index to remove. Each reply's wrapper callback writes it just before deleteCallback reads
     * it.
     */
    private int position = 0;

    public TrackCaloriesProductAdapter(Context context, List<Product> items, UpdateCallback listener, CompletionCallback tracker) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.tracker = tracker;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Both add methods append to the end of items and redraw the whole list.
     */
    public void addItem(Product listObj) {
        items.add(listObj);
        notifyDataSetChanged();
    }

    public void addItems(List<Product> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Handles every delete reply. onFailure logs the error, hides progress and shows the
     * throwable's message.
     */
    Callback<BaseResponse> deleteCallback = new Callback<BaseResponse>() {
        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            AnalyticsLogger.logError("Product/deleteTrackCalorieTracking", t.getMessage(), requestId, ((BaseActivity) context).session.getUserId());
            ((BaseActivity) context).hideProgress();
            ((BaseActivity) context).showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            ((BaseActivity) context).hideProgress();
            // A reply that is not successful shows and logs the raw value from message() instead of a
            // parsed body.
            if (response.isSuccessful()) {
                // Response code 1 means the delete went through. The result is logged, any server
                // message is shown, the tracker is told, and the row is removed.
                if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Product/deleteTrackCalorieTracking", response.body().getRequestId(), requestId, ((BaseActivity) context).session.getUserId());
                    if (!TextUtils.isEmpty(response.body().getResponseMsg()))
                        ((BaseActivity) context).showMessage(response.body().getResponseMsg());

                    tracker.onComplete();
                    // position is the current index of the deleted product, looked up when this
                    // reply arrives; it is -1 when that product is no longer listed.
                    if (position >= 0)
                        items.remove(position);
                    notifyDataSetChanged();
                } else {
                    // Code 0 with an empty message ends silently, and code 0 with a message shows
                    // that message. Code -3 opens the auth failure dialog. Any other code, or a
                    // null one, falls through to showing the server message.
                    if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
                        if (TextUtils.isEmpty(response.body().getResponseMsg()))
                            return;
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        ((BaseActivity) context).hideProgress();
                        ((BaseActivity) context).showAuthFailDialog(context);
                        return;
                    }
                    ((BaseActivity) context).showMessage(response.body().getResponseMsg());
                }
            } else {
                ((BaseActivity) context).showMessage(response.message());
                AnalyticsLogger.logFailure("Product/deleteTrackCalorieTracking", response.message(), requestId, ((BaseActivity) context).session.getUserId());
            }
        }
    };

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LoadingDetailBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_track_calories_product, parent, false);
        return new ProductViewHolder(binding);
    }

    class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LoadingDetailBaseBinding binding;

        public ProductViewHolder(LoadingDetailBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        /**
         * Fills the row from items at this position. The click handlers and the root tag are set
         * again on every bind.
         */
        public void bind(final int position) {

            // A non-empty image URL shows the spinner and loads the image over a placeholder, and
            // the spinner hides on either load success or error. With no URL, the placeholder
            // drawable is drawn directly.
            String productImage = items.get(position).getProductImageUrl();
            if (!TextUtils.isEmpty(productImage)) {
                binding.loadingIndicator.show();
            } else {
                binding.loadingIndicator.hide();
            }
            if (!TextUtils.isEmpty(productImage)) {
                RequestCreator request = Picasso.get().load(items.get(position).getProductImageUrl());
                request.placeholder(R.drawable.ic_product_image_placeholder);

                request.into(binding.ivIcon, new com.squareup.picasso.Callback() {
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
                Picasso.get().load(R.drawable.ic_product_image_placeholder).into(binding.ivIcon);
            }

            // A null or empty title leaves the existing text in tvDate in place.
            if (items.get(position).getProductTitle() != null && !items.get(position).getProductTitle().equals(""))
                binding.tvDate.setText(items.get(position).getProductTitle());

            // The store and calories rows are hidden and blanked when their values are empty, so a
            // reused view shows nothing from an earlier item there.
            if (items.get(position).getStoreName() != null && !items.get(position).getStoreName().equals("")) {
                binding.tvAmount.setVisibility(View.VISIBLE);
                binding.tvAmount.setText("Store : " + items.get(position).getStoreName());
            } else {
                binding.tvAmount.setVisibility(View.GONE);
                binding.tvAmount.setText("");
            }
            if (!TextUtils.isEmpty(items.get(position).getCalories())) {
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText("Calories: " + items.get(position).getCalories());
            } else {
                binding.tvTitle.setVisibility(View.GONE);
                binding.tvTitle.setText("");
            }
            // The subtitle is hidden for every row.
            binding.tvSubtitle.setVisibility(View.GONE);
            binding.ivBadge.setOnClickListener(view -> {
                // Without a network connection, only a message is shown and no request is sent.
                if (AppUtils.isNetworkAvailable(context)) {
                    ((BaseActivity) context).showProgress(context);
                    requestId = AppUtils.getUniqueId();
                    AnalyticsLogger.logRequest("Product/deleteTrackCalorieTracking", requestId, ((BaseActivity) context).session.getUserId());
                    // Each reply looks up its own product's current index before deleteCallback
                    // runs, so overlapping deletes each remove the right row.
                    final Product product = items.get(position);
                    ((BaseActivity) context).repository.deleteTrackCalorieTracking(((BaseActivity) context).session.getUserId(), product.getCalorieTrackingMasterId(), new Callback<BaseResponse>() {
                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            deleteCallback.onFailure(call, t);
                        }

                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            TrackCaloriesProductAdapter.this.position = items.indexOf(product);
                            deleteCallback.onResponse(call, response);
                        }
                    });
                } else {
                    ((BaseActivity) context).showMessage(context.getString(R.string.internet_not_connected));
                }
            });
            // The row index is kept as a string tag, which onClick parses back.
            binding.getRoot().setTag(position + "");
        }

        @Override
        public void onClick(View v) {
            // Reads the index that bind stored as the tag and hands that product to the listener.
            int position = Integer.parseInt(v.getTag() + "");
            listener.onUpdateAvailable(items.get(position));
        }
    }
}
