/*
 * Feeds a RecyclerView with the user's list products, binding each row's image, coupon count,
 * quantity stepper, label count and purchased checkbox, and handling taps on the row and its
 * controls. Rows work in two modes: normally a tap opens the product detail screen, but after an
 * owner's long press every row shows a check icon and taps toggle each item's locked flag, which
 * hasSelection and getSelectedIds read. Ticking the checkbox marks an item purchased and sends an
 * add-to-purchase-list request whose reply arrives in cartCallback, which reads the
 * selectedPosition and requestId fields set just before the call. The context is cast to
 * BaseActivity throughout and to MyListNFavActivity when the quantity changes.
 */
package com.selnolia.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.activities.CoupenCardListActivity;
import com.selnolia.activities.MyListNFavActivity;
import com.selnolia.activities.ProductDetailActivity;
import com.selnolia.callback.ProductCallback;
import com.selnolia.constants.DataSources;
import com.selnolia.databinding.FilterBinding;
import com.selnolia.databinding.SingleTextBinding;
import com.selnolia.models.FavouritesResponse;
import com.selnolia.models.Product;
import com.selnolia.models.PurchaseListResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.WishListViewHolder> {

    /**
     * The constructor keeps the caller's list itself, so addItems, clearItems and the selection
     * methods change that same list in place.
     */
    private List<FavouritesResponse.MyListProduct> items;
    private ProductCallback listener;
    private Context context;
    /**
     * Row of the latest purchase request, read by cartCallback to refresh that row; a second
     * checkbox tap before the first reply overwrites it.
     */
    private int selectedPosition;
    /**
     * Id of the latest purchase request, passed to the analytics request, success, failure and
     * error log calls for that endpoint.
     */
    private String requestId;

    public WishListAdapter(Context context, List<FavouritesResponse.MyListProduct> list, ProductCallback listener) {
        this.context = context;
        this.items = list;
        this.listener = listener;
    }

    @Override
    public WishListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because the RecyclerView adds the row view
        // itself.
        FilterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_my_list, parent, false);
        return new WishListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(WishListViewHolder holder, int position) {

        holder.bind(position);
    }

    /**
     * New items go after the existing ones, then every row is rebound.
     */
    public void addItems(List<FavouritesResponse.MyListProduct> list) {
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The checked flag only decides whether bind shows the check icon, so setting it on every item
     * switches the whole list into or out of selection mode without touching the locked flags.
     */
    public void setAllSelected(boolean selected) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(selected);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears both flags on every item, which leaves selection mode and drops all chosen items at
     * once.
     */
    public void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setLocked(false);
            items.get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }

    public List<FavouritesResponse.MyListProduct> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows here, but the other methods index the list directly and
        // expect it to be non-null.
        return items != null ? items.size() : 0;
    }

    /**
     * Joins the ids of locked items with commas; for example, locked items with ids 4 and 9 give
     * "4,9", and no locked items give "".
     */
    public String getSelectedIds() {
        String ids = "";
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isLocked()) {
                ids += items.get(i).getFavouriteProductsMylistId() + ",";
            }
        }
        // Removes the trailing comma left by the loop, and only when at least one id was added.
        if (!ids.equals(""))
            ids = ids.substring(0, ids.length() - 1);

        return ids;
    }

    /**
     * Returns true at the first locked item; onClick uses this to decide whether a tap toggles
     * selection or opens the detail screen.
     */
    public boolean hasSelection() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isLocked())
                return true;
        }
        return false;
    }

    class WishListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        FilterBinding binding;

        public WishListViewHolder(FilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
            binding.getRoot().setOnLongClickListener(this);

            // This visibility is set once when the holder is created, not on each bind, so it
            // holds for every item this holder later shows.
            if (((BaseActivity) context).session.isUs()) {
                ((View) binding.ivIcon6.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) binding.ivIcon6.getParent()).setVisibility(View.GONE);
            }
        }

        public void bind(final int position) {

            RequestCreator request;
            // A null or empty image URL loads the placeholder directly, and error() below also
            // falls back to the placeholder if the URL fails to load.
            if (!(TextUtils.isEmpty(items.get(position).getProductImageUrl())))
                request = Picasso.get().load(items.get(position).getProductImageUrl());
            else
                request = Picasso.get().load(R.drawable.ic_placeholder);

            request.error(R.drawable.ic_placeholder);
            request.into(binding.ivIcon1);

            // For example, "3" shows "3 Coupon"; null or "0" hides the label.
            if (items.get(position).getNumberOfCoupon() != null && !items.get(position).getNumberOfCoupon().equals("0")) {
                binding.tvLabel1.setVisibility(View.VISIBLE);
                binding.tvLabel1.setText(items.get(position).getNumberOfCoupon() + " Coupon");
            } else {
                binding.tvLabel1.setVisibility(View.GONE);
            }

            // The title color uses the bound position, like the rest of bind.
            if (!TextUtils.isEmpty(items.get(position).getInfomationSource()) && (items.get(position).getInfomationSource().equalsIgnoreCase(DataSources.WALMART) || items.get(position).getInfomationSource().equalsIgnoreCase(DataSources.OPEN_FOOD)
                    || items.get(position).getInfomationSource().equalsIgnoreCase(DataSources.SPOONACULAR_PRODUCT))) {
                binding.tvLabel4.setTextColor(ContextCompat.getColor(context, R.color.blue));
            } else {
                binding.tvLabel4.setTextColor(ContextCompat.getColor(context, R.color.black));

            }

            // A missing quantity is filled from the default quantity on the model itself, so later
            // binds and readers see the filled value and titleView always receives a quantity.
            if (TextUtils.isEmpty(items.get(position).getQuantity())) {
                items.get(position).setQuantity(items.get(position).getDefaultQuantity());
            } else {
                Log.e("log","log");
            }
            binding.titleView.setText(items.get(position).getQuantity());
            binding.tvLabel3.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(items.get(position).getProductTitle())) {
                binding.tvLabel4.setText(Html.fromHtml(items.get(position).getProductTitle()));
            }

            if (items.get(position).getIsFavourite() != null && items.get(position).getIsFavourite().equals("1")) {
                binding.ivIcon4.setImageResource(R.drawable.ic_dislike);
            } else {
                binding.ivIcon4.setImageResource(R.drawable.ic_like);
            }

            ((View) binding.ivIcon4.getParent()).setVisibility(View.GONE);
            binding.ivIcon1.setVisibility(View.GONE);


            // The locked flag picks the ticked or empty icon, and the checked flag below decides
            // whether that icon is shown at all, so the icon appears only in selection mode.
            if (items.get(position).isLocked()) {
                binding.ivIcon3.setImageResource(R.drawable.ic_check);
            } else {
                binding.ivIcon3.setImageResource(R.drawable.ic_uncheck);
            }

            if (items.get(position).isChecked()) {
                binding.ivIcon3.setVisibility(View.VISIBLE);
            } else {
                binding.ivIcon3.setVisibility(View.GONE);
            }
            // Both branches set every property because holders are recycled; without the else, a
            // row reused from a purchased item would stay ticked, disabled and dimmed.
            if (items.get(position).getRecentlyPurchased() != null && items.get(position).getRecentlyPurchased().equals("1")) {
                binding.checkBox.setChecked(true);
                binding.checkBox.setEnabled(false);
                binding.llContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.light_transparent_black));
            } else {
                binding.checkBox.setChecked(false);
                binding.checkBox.setEnabled(true);
                binding.llContainer.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            }

            // The badge shows how many labels the item has; for example, three labels show "3" and
            // no labels hide the badge.
            if (items.get(position).getLabels() != null && items.get(position).getLabels().size() > 0) {
                binding.frame.setVisibility(View.VISIBLE);
                binding.tvLabel2.setText("" + items.get(position).getLabels().size());
            } else {
                binding.frame.setVisibility(View.GONE);
            }

            // Shows all labels of the product in a dialog
            binding.frame.setOnClickListener((v) -> {
                // A new dialog and layout are built on every tap, so label rows never pile up
                // between openings.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_label, null);
                AlertDialog dialog = new AlertDialog.Builder(context, R.style.dilog_forgot_pass).create();
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // Dimensions are 90 percent of the screen's pixel size; for example, a
                // 1080-pixel-wide screen gives 972.
                int width = (int) (displayMetrics.widthPixels * 0.9);
                int height = (int) (displayMetrics.heightPixels * 0.9);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setLayout(height, WindowManager.LayoutParams.WRAP_CONTENT);

                ImageView iv_close = dialogView.findViewById(R.id.iv_close);
                iv_close.setOnClickListener((v1) -> {
                    dialog.dismiss();
                });

                LinearLayout llLabel = dialogView.findViewById(R.id.ll_label);
                // The container is emptied before filling so only this item's labels appear.
                llLabel.removeAllViews();

                if (items.get(position).getLabels() != null && items.get(position).getLabels().size() > 0) {
                    for (int i = 0; i < items.get(position).getLabels().size(); i++) {
                        // One row_tag view is inflated per label without a parent and added to the
                        // container in list order.
                        SingleTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_tag, null, false);
                        binding.textView.setText(items.get(position).getLabels().get(i).getLabelTitle());
                        llLabel.addView(binding.getRoot());
                    }
                } else {
                    llLabel.removeAllViews();
                }

                dialog.setView(dialogView);
                dialog.show();
            });

            binding.checkBox.setOnClickListener((v1) -> {
                // Only the value "0" starts a purchase; any other value, including null, falls to
                // the else branch and is set to "0". The box is disabled at once so a second tap
                // cannot send another request before the rebind.
                if (items.get(position).getRecentlyPurchased() != null && items.get(position).getRecentlyPurchased().equals("0")) {
                    binding.checkBox.setEnabled(false);
                    items.get(position).setRecentlyPurchased("1");

                    // Current time in seconds
                    Long tsLong = System.currentTimeMillis() / 1000;

                    // The model already holds "1" at this point, so offline the row still shows as
                    // purchased after the rebind, while the user sees only the no-connection
                    // message.
                    if (AppUtils.isNetworkAvailable(context)) {
                        // Both fields are read by cartCallback when the reply arrives, so they
                        // must be set before the request is sent.
                        selectedPosition = position;
                        requestId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("Product/addItemToPurchaseList", requestId, ((BaseActivity) context).session.getUserId());
                        ((BaseActivity) context).repository.addItemToPurchaseList(((BaseActivity) context).session.getUserId(), items.get(position).getFavouriteProductsMylistId(), tsLong.toString(), cartCallback);
                    } else {
                        ((BaseActivity) context).showMessage(context.getResources().getString(R.string.internet_not_connected));

                    }

                } else {
                    items.get(position).setRecentlyPurchased("0");
                }
                // Rebinding applies the new state: "1" shows the box ticked, disabled and dimmed,
                // while "0" re-enables it.
                notifyItemChanged(position);
            });
            binding.ivIcon6.setOnClickListener((v1) -> {
                // Hands the whole model item to the listener, which decides what the cart button
                // does.
                listener.onCartLoaded(items.get(position));
            });

            binding.tvLabel1.setOnClickListener((v1) -> {
                String ids = "";
                // Builds one comma-separated string of the item's user card ids; for example, [12,
                // 30] gives "12,30". The id list must not be null.
                for (int i = 0; i < items.get(position).getUserCardIds().size(); i++) {
                    ids += items.get(position).getUserCardIds().get(i) + ",";
                }
                if (!ids.equals(""))
                    ids = ids.substring(0, ids.length() - 1);

                context.startActivity(new Intent(context, CoupenCardListActivity.class)
                        .putExtra(IntentKeys.SEARCH_USER_CARD_IDS, ids));
            });

            binding.ivIcon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The displayed quantity must be a whole number, or parseInt throws
                    // NumberFormatException; for example, "2" becomes 3. The new text is written
                    // to the model through setNote.
                    int count = Integer.parseInt(binding.titleView.getText().toString().trim());
                    count++;
                    binding.titleView.setText(String.valueOf(count));
                    // The new value is stored in the model as the updated quantity, and the
                    // activity is asked to show the update bar when it differs from the stored
                    // quantity. The context must be a MyListNFavActivity.
                    items.get(position).setNote(binding.titleView.getText().toString().trim());
                    ((MyListNFavActivity) context).updateSelectionVisibility();
                }
            });

            binding.ivIcon5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count = Integer.parseInt(binding.titleView.getText().toString().trim());
                    // The count never drops below 1: "2" becomes 1, and a tap at "1" changes
                    // nothing and does not notify the activity.
                    if (count != 1) {
                        count--;
                        binding.titleView.setText(String.valueOf(count));
                        items.get(position).setNote(binding.titleView.getText().toString().trim());
                        ((MyListNFavActivity) context).updateSelectionVisibility();
                    }
                }
            });

            // The position is stored as a string so onLongClick can parse it back from the tapped
            // view.
            binding.getRoot().setTag(position + "");
        }

        @Override
        public void onClick(View v) {

            // In selection mode any locked item can be unlocked, but only an item whose owner flag
            // is "1" can be locked; otherwise a message is shown.
            if (hasSelection()) {
                if (items.get(getAdapterPosition()).isLocked()) {
                    items.get(getAdapterPosition()).setLocked(false);
                } else {
                    if (items.get(getAdapterPosition()).getIsOwner()!=null && !items.get(getAdapterPosition()).getIsOwner().equals("") && items.get(getAdapterPosition()).getIsOwner().equals("1"))
                        items.get(getAdapterPosition()).setLocked(true);
                    else
                        ((BaseActivity) context).showMessage(context.getString(R.string.you_have_no_right_to_delete_this_product));

                }
                notifyItemChanged(getAdapterPosition());

                // When the last locked item is unlocked, every check icon is hidden, which ends
                // selection mode.
                if (!hasSelection()) {
                    setAllSelected(false);
                    notifyDataSetChanged();
                }
            } else {

                // Outside selection mode, a Product is built from the item for one of three
                // recognised sources; an empty or other source returns without opening anything.
                Product product;
                Intent intent;
                // This branch copies no source id. In every branch the detail URL goes into the
                // description, the ISBN into the category, and price and brand are set to empty
                // strings.
                if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getInfomationSource()) && items.get(getAdapterPosition()).getInfomationSource().equalsIgnoreCase(DataSources.OPEN_FOOD)) {
                    product = new Product();
                    product.setSource(DataSources.OPEN_FOOD);

                    product.setPrice("");
                    product.setBrand("");
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getProductTitle())) {
                        product.setProductName(items.get(getAdapterPosition()).getProductTitle());
                        product.setTitle(items.get(getAdapterPosition()).getProductTitle());
                    }
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getProductImageUrl()))
                        product.setImageUrl(items.get(getAdapterPosition()).getProductImageUrl());
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getEan13()))
                        product.setEan13(items.get(getAdapterPosition()).getEan13());
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getProductDetailUrl()))
                        product.setDescription(items.get(getAdapterPosition()).getProductDetailUrl());
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getIsbn()))
                        product.setCategory(items.get(getAdapterPosition()).getIsbn());

                    intent = new Intent(context, ProductDetailActivity.class);
                } else if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getInfomationSource()) && items.get(getAdapterPosition()).getInfomationSource().equalsIgnoreCase(DataSources.WALMART)) {
                    product = new Product();
                    product.setSource(DataSources.WALMART);

                    product.setPrice("");
                    product.setBrand("");
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getInfomationSourceId()))
                        product.setId(items.get(getAdapterPosition()).getInfomationSourceId());
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getProductTitle())) {
                        product.setProductName(items.get(getAdapterPosition()).getProductTitle());
                        product.setTitle(items.get(getAdapterPosition()).getProductTitle());
                    }
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getProductImageUrl()))
                        product.setImageUrl(items.get(getAdapterPosition()).getProductImageUrl());
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getEan13()))
                        product.setEan13(items.get(getAdapterPosition()).getEan13());
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getProductDetailUrl()))
                        product.setDescription(items.get(getAdapterPosition()).getProductDetailUrl());
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getIsbn()))
                        product.setCategory(items.get(getAdapterPosition()).getIsbn());

                    intent = new Intent(context, ProductDetailActivity.class);

                } else if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getInfomationSource()) && items.get(getAdapterPosition()).getInfomationSource().equalsIgnoreCase(DataSources.SPOONACULAR_PRODUCT)) {
                    product = new Product();
                    // Items tagged SPOONACULAR_PRODUCT are sent on with the source constant
                    // SPOONACULAR.
                    product.setSource(DataSources.SPOONACULAR);

                    product.setBrand("");
                    product.setPrice("");
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getInfomationSourceId()))
                        product.setId(items.get(getAdapterPosition()).getInfomationSourceId());
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getProductTitle())) {
                        product.setProductName(items.get(getAdapterPosition()).getProductTitle());
                        product.setTitle(items.get(getAdapterPosition()).getProductTitle());
                    }
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getProductImageUrl()))
                        product.setImageUrl(items.get(getAdapterPosition()).getProductImageUrl());
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getEan13()))
                        product.setEan13(items.get(getAdapterPosition()).getEan13());
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getProductDetailUrl()))
                        product.setDescription(items.get(getAdapterPosition()).getProductDetailUrl());
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getIsbn()))
                        product.setCategory(items.get(getAdapterPosition()).getIsbn());

                    intent = new Intent(context, ProductDetailActivity.class);
                } else
                    return;


                // Both flags have the same values for every product opened from this adapter.
                intent.putExtra(IntentKeys.PRODUCT_DETAIL, product);
                intent.putExtra(IntentKeys.IS_FAV, false);
                intent.putExtra(IntentKeys.IS_MYLIST, true);
                context.startActivity(intent);

            }
        }

        @Override
        public boolean onLongClick(View v) {

            // The position comes from the tag set in bind rather than from getAdapterPosition.
            int pos = Integer.parseInt("" + v.getTag());
            // Only an item whose owner flag is "1" starts selection mode: every row gets its check
            // icon, then the pressed item's locked flag is toggled.
            if (items.get(pos).getIsOwner() != null && !items.get(pos).getIsOwner().equals("") && items.get(pos).getIsOwner().equals("1")) {

                setAllSelected(true);
                if (items.get(pos).isLocked()) {
                    items.get(pos).setLocked(false);
                } else {
                    items.get(pos).setLocked(true);
                }
                notifyDataSetChanged();
            } else {
                ((BaseActivity) context).showMessage("You have no rights to delete this product!");
            }

            // Returning true consumes the long press, so the normal click handler does not also
            // run.
            return true;
        }
    }

    /**
     * One callback serves every row, so it finds the row and request through the adapter fields
     * rather than through the call.
     */
    Callback<PurchaseListResponse> cartCallback = new Callback<PurchaseListResponse>() {
        @Override
        public void onFailure(Call<PurchaseListResponse> call, Throwable t) {
            // On a network or parsing failure the error is logged with the stored request id, the
            // progress indicator is hidden and the throwable's message is shown.
            AnalyticsLogger.logError("Product/addItemToPurchaseList", t.getMessage(), requestId, ((BaseActivity) context).session.getUserId());
            ((BaseActivity) context).hideProgress();
            ((BaseActivity) context).showMessage(t.getMessage());

        }

        @Override
        public void onResponse(Call<PurchaseListResponse> call, Response<PurchaseListResponse> response) {
            ((BaseActivity) context).hideProgress();
            // For a successful HTTP reply, code 1 refreshes the row and passes the body to the
            // listener, code 0 with an empty message ends silently, -3 opens the auth failure
            // dialog, and any other case shows the body's message.
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Product/addItemToPurchaseList", response.body().getRequestId(), requestId, ((BaseActivity) context).session.getUserId());
                    notifyItemChanged(selectedPosition);
                    listener.onPurchasesLoaded(response.body());
                    return;
                } else if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                    if (TextUtils.isEmpty(response.body().getResponseMsg())) {
                        return;
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                    ((BaseActivity) context).hideProgress();
                    ((BaseActivity) context).showAuthFailDialog(context);
                    return;
                }
                ((BaseActivity) context).showMessage(response.body().getResponseMsg());
                return;
            }
            ((BaseActivity) context).showMessage(response.message());
            // A non-successful HTTP reply shows the HTTP status message and logs it as a failure
            // with the stored request id.
            AnalyticsLogger.logFailure("Product/addItemToPurchaseList", response.message(), requestId, ((BaseActivity) context).session.getUserId());
        }
    };
}
