/*
 * Shows receipt line items in a list, coloring and badging each row by where its product data came
 * from and by which nutrient and ingredient images it has. Each row's bind wires every click:
 * image links go to the ReceiptCallback, a whole-row tap opens a product detail screen or a
 * manual-item dialog, and the More button builds a fresh popup whose options mostly re-fire the
 * row's own buttons. Deleting runs a confirm dialog, then the repository call, then
 * removeCallback, which reads the shared pendingPosition and requestTag fields set when the
 * request started. The context must be a BaseActivity, since progress, messages, session and
 * repository are all reached through that cast.
 */
package com.selnolia.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.selnolia.R;
import com.selnolia.activities.ProductDetailActivity;
import com.selnolia.callback.ReceiptCallback;
import com.selnolia.constants.DataSources;
import com.selnolia.databinding.NutrientItemBaseBinding;
import com.selnolia.databinding.PopupMenuBinding;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.Product;
import com.selnolia.models.UserCardsResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiptItemAdapter extends RecyclerView.Adapter<ReceiptItemAdapter.ReceiptItemViewHolder> {

    private Context context;
    /**
     * Holds the most recently created popup; each More tap replaces it, so every option handler
     * dismisses whichever popup is current.
     */
    private PopupWindow popupWindow;
    /**
     * Kept by reference and changed in place on a successful remove, so the caller's list loses
     * the row too.
     */
    private List<UserCardsResponse.ProductDetail> items;
    private ReceiptCallback listener;
    /**
     * Set on each row tap to the tapped item's expiry date value and sent as the EXPIRY_DATE
     * extra.
     */
    private String selectedItemId;
    /**
     * New unique id per remove request, shared with removeCallback so the request, success,
     * failure and error log entries all carry the same tag.
     */
    private String requestTag;


    /**
     * One callback serves every row; the row to drop is not carried by the call but read from
     * pendingPosition when the response arrives.
     */
    Callback<BaseResponse> removeCallback = new Callback<BaseResponse>() {

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            ((BaseActivity) context).hideProgress();
            // Covers transport-level success only. The body's response code then decides the
            // outcome: 1 removes the row, -3 ends the session and shows the auth dialog, 0 with an
            // empty message does nothing, and any other case passes the message to showMessage.
            if (response.isSuccessful()) {
                // Code 1: log success with the server's request id, show the message only when one
                // is present, then drop the row.
                if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/removeItemFromReceiptDetail", response.body().getRequestId(), requestTag, ((BaseActivity) context).session.getUserId());

                    if (!TextUtils.isEmpty(response.body().getResponseMsg())) {
                        ((BaseActivity) context).showMessage(response.body().getResponseMsg());
                    }
                    // notifyDataSetChanged rather than a single-item notice rebinds every row,
                    // which also rewrites each row's position tag that onClick parses; with only
                    // the removed row notified, rows below would keep their old index tags.
                    items.remove(pendingPosition);
                    notifyDataSetChanged();

                } else {
                    // Code 0 with an empty message ends silently; code 0 with text, and any code
                    // other than 1, 0 or -3, falls through to showMessage below.
                    if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
                        if (TextUtils.isEmpty(response.body().getResponseMsg())) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        ((BaseActivity) context).hideProgress();
                        ((BaseActivity) context).showAuthFailDialog(context);
                        // Returning here keeps a message from showing on top of the auth dialog.
                        return;
                    }
                    ((BaseActivity) context).showMessage(response.body().getResponseMsg());
                }
            } else {
                ((BaseActivity) context).showMessage(response.message());
                // Non-2xx status: the HTTP status message is both shown and logged as a failure.
                AnalyticsLogger.logFailure("User_card/removeItemFromReceiptDetail", response.message(), requestTag, ((BaseActivity) context).session.getUserId());
            }
        }

        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            // Transport or conversion failure: the throwable's message is logged, progress is
            // hidden and the same message is shown.
            AnalyticsLogger.logError("User_card/removeItemFromReceiptDetail", t.getMessage(), requestTag, ((BaseActivity) context).session.getUserId());
            ((BaseActivity) context).hideProgress();
            ((BaseActivity) context).showMessage(t.getMessage());
        }
    };
    /**
     * Builds a new popup on every call, stores it in popupWindow and returns it unshown so the
     * caller chooses the anchor. showExtras toggles the Edit option and its divider, and the two
     * labels come from bind's View/Add choice. Every option first dismisses the popup, then acts.
     */
    private PopupWindow createPopupMenu(NutrientItemBaseBinding itemBinding, String ingredientLabel, String nutrientLabel, boolean showExtras, UserCardsResponse.ProductDetail item) {

        popupWindow = new PopupWindow(context);
        popupWindow.setFocusable(true);
        // Closes the popup window when touch outside of it - when looses focus
        popupWindow.setOutsideTouchable(true);
        // Removes default background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Inflated with no parent because the popup window, not a view group, hosts this layout.
        PopupMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup, null, false);

        if (showExtras) {
            binding.editOption.setVisibility(View.VISIBLE);
            binding.deleteDivider.setVisibility(View.VISIBLE);
        } else {
            binding.editOption.setVisibility(View.GONE);
            binding.deleteDivider.setVisibility(View.GONE);
        }

        binding.nutrientOption.setText(nutrientLabel);
        binding.ingredientOption.setText(ingredientLabel);

        binding.deleteOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Reuses the row's own delete button, so the same confirm dialog and remove
                // request run as with a direct tap.
                itemBinding.btnDelete.performClick();
            }
        });
        binding.editOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Hands the whole item to the listener for editing.
                listener.onProductSelected(item);
            }
        });
        binding.ingredientOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Fires the row's ingredient link, so onEntrySaved gets the same arguments as a
                // direct tap.
                itemBinding.tvIngredients.performClick();
            }
        });
        binding.nutrientOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Same approach for the nutrient link.
                itemBinding.tvNutrients.performClick();
            }
        });

        binding.moreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the listener to reset after dismissing; any exception raised along the way
                // is printed and swallowed.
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

    /**
     * Constructor for the Adapter class
     *
     * @param mContext
     * @param items
     * @param callback
     */
    public ReceiptItemAdapter(Context mContext, List<UserCardsResponse.ProductDetail> items, ReceiptCallback callback) {
        this.context = mContext;
        this.items = items;
        // Reads the string array resource; the result is not kept.
        mContext.getResources().getStringArray(R.array.item_keys);
        this.listener = callback;
    }

    /**
     * onBindViewHolder() is called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The item at the specified position.
     * @param position The position within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(ReceiptItemViewHolder holder, int position) {
        // Holders are recycled, so bind rewires every listener and label on each call rather than
        // once per holder.
        holder.bind(position);
    }

    /**
     * Returns the item count.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * onCreateViewHolder() is called by RecyclerView to
     * create a new view holder.
     *
     * @param parent
     * @param viewType
     * @return ReceiptItemViewHolder
     */
    @Override
    public ReceiptItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached; the RecyclerView
        // attaches it.
        NutrientItemBaseBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.row_reciept_item, parent, false);
        return new ReceiptItemViewHolder(binding);
    }

    /**
     * Index of the row whose remove request is in flight; written by the delete confirm handler
     * and read by removeCallback on code 1. Starts at 0.
     */
    private int pendingPosition = 0;

    /**
     * Inner class
     */
    class ReceiptItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        NutrientItemBaseBinding binding;
        public ReceiptItemViewHolder(NutrientItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Whole-row taps go to onClick, which finds the row through the tag string set at the
            // end of bind.
            binding.getRoot().setOnClickListener(this);
        }

        /**
         * Binds the row at the given position.
         *
         * @param position
         */
        public void bind(int position) {


            // False, with a blue name, when the source matches any of the four listed DataSources
            // constants ignoring case; otherwise true with a black name. It decides whether the
            // popup shows Edit.
            final boolean editable;
            if (!TextUtils.isEmpty(items.get(position).getInfomationSource()) && (items.get(position).getInfomationSource().equalsIgnoreCase(DataSources.AMAZON) || items.get(position).getInfomationSource().equalsIgnoreCase(DataSources.OPEN_FOOD) || items.get(position).getInfomationSource().equalsIgnoreCase(DataSources.WALMART) || items.get(position).getInfomationSource().equalsIgnoreCase(DataSources.SPOONACULAR_PRODUCT)))
            {
                editable = false;
                binding.tvItemName.setTextColor(ContextCompat.getColor(context,R.color.blue));
            }
            else
            {
                editable = true;
                binding.tvItemName.setTextColor(ContextCompat.getColor(context,R.color.black));
            }



            binding.tvItemName.setText(items.get(position).getProductName());
            final String nutrients = context.getString(R.string.view_nutrient);
            final String ingredients = context.getString(R.string.view_ingredient);

            // Badge and labels follow which images exist: both gives "N/I" and two View labels,
            // nutrient only gives "N" with View nutrient and Add ingredient, ingredient only gives
            // "I" with the reverse, neither hides the badge and uses both Add labels.
            String LBIngredients = "";
            String LBNutrients = "";


            if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getNutrientImage()) && !TextUtils.isEmpty(items.get(getAdapterPosition()).getIngredientsImage())) {
                binding.tvStatusBadge.setVisibility(View.VISIBLE);
                binding.tvStatusBadge.setText("N/I");
                LBNutrients = context.getString(R.string.view_nutrient);
                LBIngredients = context.getString(R.string.view_ingredient);
            } else if (!TextUtils.isEmpty(items.get(getAdapterPosition()).getNutrientImage()) && TextUtils.isEmpty(items.get(getAdapterPosition()).getIngredientsImage())) {
                binding.tvStatusBadge.setVisibility(View.VISIBLE);
                binding.tvStatusBadge.setText("N");
                LBNutrients = context.getString(R.string.view_nutrient);
                LBIngredients = context.getString(R.string.add_ingredient);
            } else if (TextUtils.isEmpty(items.get(getAdapterPosition()).getNutrientImage()) && !TextUtils.isEmpty(items.get(getAdapterPosition()).getIngredientsImage())) {
                binding.tvStatusBadge.setVisibility(View.VISIBLE);
                binding.tvStatusBadge.setText("I");
                LBNutrients = context.getString(R.string.add_nutrient);
                LBIngredients = context.getString(R.string.view_ingredient);
            } else {
                binding.tvStatusBadge.setVisibility(View.GONE);
                LBNutrients = context.getString(R.string.add_nutrient);
                LBIngredients = context.getString(R.string.add_ingredient);
            }


            // Final copies so the More listener below can capture the chosen labels.
            final String ingredientText = LBIngredients;
            final String nutrientText = LBNutrients;
            // Passes the image value (empty when nothing was added yet), the adapter position read
            // at tap time, true for ingredients or false for nutrients, and the detail id.
            binding.tvIngredients.setOnClickListener(v -> {

                listener.onEntrySaved(items.get(getAdapterPosition()).getIngredientsImage(), getAdapterPosition(), true, items.get(getAdapterPosition()).getUserCardDetailId());

            });
            binding.tvNutrients.setOnClickListener(v -> {
                listener.onEntrySaved(items.get(getAdapterPosition()).getNutrientImage(), getAdapterPosition(), false, items.get(getAdapterPosition()).getUserCardDetailId());

            });

            // Each tap creates a new popup and drops it below the More button, shifted 20 px up.
            binding.btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    createPopupMenu(binding, ingredientText, nutrientText, editable, items.get(getAdapterPosition())).
                            showAsDropDown(binding.btnMore, 0, -20);
                }
            });

            // Delete asks for confirmation first; only the Yes button can start a request.
            binding.btnDelete.setOnClickListener((View v) -> {
                SweetAlertDialog sweetAlertDialog =
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText(context.getString(R.string.app_name));
                sweetAlertDialog.setContentText(context.getString(R.string.are_you_sure_you_want_to_remove));
                sweetAlertDialog.setCancelText(context.getString(R.string.no));
                sweetAlertDialog.setConfirmText(context.getString(R.string.yes));

                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();

                        // Offline, no request is made and only the no-connection message is shown.
                        if (AppUtils.isNetworkAvailable(context)) {
                            ((BaseActivity) context).showProgress(context);
                            // A fresh tag is made before logging so the request entry and
                            // removeCallback's later entry match.
                            requestTag = AppUtils.getUniqueId();
                            AnalyticsLogger.logRequest("User_card/removeItemFromReceiptDetail", requestTag, ((BaseActivity) context).session.getUserId());
                            ((BaseActivity) context).repository.removeItemFromReceiptDetail(((BaseActivity) context).session.getUserId(), items.get(position).getUserCardDetailId(), removeCallback);
                            // Records the position captured at bind time for removeCallback, which
                            // reads it when the response arrives.
                            pendingPosition = position;
                        } else {

                            ((BaseActivity) context).showMessage(context.getString(R.string.internet_not_connected));
                        }
                    }
                });
                sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        // No closes the dialog without a request.
                        sweetAlertDialog.cancel();
                    }
                });
                sweetAlertDialog.show();
            });

            // Stores the bound position as a string, for example row 3 as "3", which onClick
            // parses back to 3.
            binding.getRoot().setTag("" + position);
        }

        @Override
        public void onClick(View view) {
            // Relies on bind having set the tag on this row's root view; the view here is that
            // root.
            int selectedPosition = Integer.parseInt(view.getTag() + "");

            selectedItemId = items.get(selectedPosition).getExpiryDateReceiptItem();
            Product mProduct = null;
            // Items from three sources become a Product and open the detail screen; any other
            // source, including an empty one, shows the manual-item dialog instead. This branch
            // copies name as both product name and title, plus UPC and EAN-13, only when each is
            // non-empty, with brand and ASIN blanked.
            if (!TextUtils.isEmpty(items.get(selectedPosition).getInfomationSource()) && items.get(selectedPosition).getInfomationSource().equalsIgnoreCase(DataSources.OPEN_FOOD)) {

                mProduct = new Product();
                mProduct.setDataSource(DataSources.OPEN_FOOD);
                mProduct.setBrandName("");
                mProduct.setAsin("");

                if (!TextUtils.isEmpty(items.get(selectedPosition).getProductName())) {
                    mProduct.setProductName(items.get(selectedPosition).getProductName());
                    mProduct.setTitle(items.get(selectedPosition).getProductName());
                }
                if (!TextUtils.isEmpty(items.get(selectedPosition).getUpc())) {
                    mProduct.setUpc(items.get(selectedPosition).getUpc());
                }
                if (!TextUtils.isEmpty(items.get(selectedPosition).getEan13())) {
                    mProduct.setEan13(items.get(selectedPosition).getEan13());
                }
                Intent mIntent = new Intent(context, ProductDetailActivity.class);
                mIntent.putExtra(IntentKeys.PRODUCT_DETAIL, mProduct);

                mIntent.putExtra(IntentKeys.EXPIRY_DATE, selectedItemId);
                mIntent.putExtra(IntentKeys.IS_FAV, false);

                context.startActivity(mIntent);
            } else if (!TextUtils.isEmpty(items.get(selectedPosition).getInfomationSource()) && items.get(selectedPosition).getInfomationSource().equalsIgnoreCase(DataSources.WALMART)) {
                mProduct = new Product();

                mProduct.setDataSource(DataSources.WALMART);
                mProduct.setBrandName("");
                mProduct.setAsin("");

                if (!TextUtils.isEmpty(items.get(selectedPosition).getProductName())) {
                    mProduct.setProductName(items.get(selectedPosition).getProductName());
                    mProduct.setTitle(items.get(selectedPosition).getProductName());
                }
                if (!TextUtils.isEmpty(items.get(selectedPosition).getInfomationSourceId())) {
                    mProduct.setInfomationSourceId(items.get(selectedPosition).getInfomationSourceId());
                }
                if (!TextUtils.isEmpty(items.get(selectedPosition).getUpc())) {
                    mProduct.setUpc(items.get(selectedPosition).getUpc());
                }
                if (!TextUtils.isEmpty(items.get(selectedPosition).getEan13())) {
                    mProduct.setEan13(items.get(selectedPosition).getEan13());
                }
                Intent mIntent = new Intent(context, ProductDetailActivity.class);
                mIntent.putExtra(IntentKeys.PRODUCT_DETAIL, mProduct);
                mIntent.putExtra(IntentKeys.EXPIRY_DATE, selectedItemId);
                mIntent.putExtra(IntentKeys.IS_FAV, false);
                context.startActivity(mIntent);
            } else if (!TextUtils.isEmpty(items.get(selectedPosition).getInfomationSource()) && items.get(selectedPosition).getInfomationSource().equalsIgnoreCase(DataSources.SPOONACULAR_PRODUCT)) {
                mProduct = new Product();

                // Items tagged SPOONACULAR_PRODUCT are sent on with DataSources.SPOONACULAR as
                // their data source.
                mProduct.setDataSource(DataSources.SPOONACULAR);
                mProduct.setBrandName("");
                mProduct.setAsin("");

                if (!TextUtils.isEmpty(items.get(selectedPosition).getProductName())) {
                    mProduct.setProductName(items.get(selectedPosition).getProductName());
                    mProduct.setTitle(items.get(selectedPosition).getProductName());
                }
                if (!TextUtils.isEmpty(items.get(selectedPosition).getInfomationSourceId())) {
                    mProduct.setInfomationSourceId(items.get(selectedPosition).getInfomationSourceId());
                }
                if (!TextUtils.isEmpty(items.get(selectedPosition).getUpc())) {
                    mProduct.setUpc(items.get(selectedPosition).getUpc());
                }
                if (!TextUtils.isEmpty(items.get(selectedPosition).getEan13())) {
                    mProduct.setEan13(items.get(selectedPosition).getEan13());
                }
                Intent mIntent = new Intent(context, ProductDetailActivity.class);
                mIntent.putExtra(IntentKeys.PRODUCT_DETAIL, mProduct);
                mIntent.putExtra(IntentKeys.EXPIRY_DATE, selectedItemId);
                mIntent.putExtra(IntentKeys.IS_FAV, false);
                context.startActivity(mIntent);
            } else {

                // Manual-item dialog, 90% of the screen width: a 1080 px wide screen gives (int)
                // 972.0 = 972 px.
                Dialog managerDialog = new Dialog(context, R.style.dialog_theme);
                DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
                int dialogWidth = (int) (displaymetrics.widthPixels * 0.9);
                managerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                managerDialog.setContentView(R.layout.dialog_recipe_item_manual);
                managerDialog.setCancelable(true);
                // Transparent window background so only the layout's own shape shows.
                managerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                managerDialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);

                ImageView ivCross = (ImageView) managerDialog.findViewById(R.id.iv_back);

                // The back icon is the only dismiss control besides cancel by back press or
                // outside tap.
                ivCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        managerDialog.dismiss();
                    }
                });

                com.selnolia.widgets.TextView tv_barcode = (com.selnolia.widgets.TextView) managerDialog.findViewById(R.id.tv_barcode);
                com.selnolia.widgets.TextView tv_title = (com.selnolia.widgets.TextView) managerDialog.findViewById(R.id.tv_title);
                com.selnolia.widgets.TextView tv_brand = (com.selnolia.widgets.TextView) managerDialog.findViewById(R.id.tv_brand);
                com.selnolia.widgets.TextView tv_date = (com.selnolia.widgets.TextView) managerDialog.findViewById(R.id.tv_date);

                // Fields are shown exactly as stored on the item, with no empty checks.
                tv_barcode.setText(items.get(selectedPosition).getUpc());
                tv_title.setText(items.get(selectedPosition).getProductName());
                tv_brand.setText((items.get(selectedPosition).getBrandName()));
                tv_date.setText(items.get(selectedPosition).getExpiryDateReceiptItem());

                managerDialog.show();
            }
        }
    }
}
