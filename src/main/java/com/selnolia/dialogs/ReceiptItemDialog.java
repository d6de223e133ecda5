/*
 * Shows the products of one receipt card in a list and lets the user edit, add and re-image them.
 * The items list is the one the adapter draws from, so each change clears or edits it in place and
 * then notifies the adapter. Tapping an item opens AddReceiptItemDialog; its update is sent
 * through repository, and the reply replaces the list. A barcode scan (request 1044) and an image
 * screen (request 1026) return their results through onActivityResult. The card comes in through
 * the constructor, views are built in onCreateView, and context is set in onActivityCreated. The
 * list goes back to ItemsCallback on back and on dismiss.
 */
package com.selnolia.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.R;
import com.selnolia.activities.ScanBarcodeDigimarcActivity;
import com.selnolia.activities.ViewImageActivity;
import com.selnolia.activities.ViewRecieptItemImageActivity;
import com.selnolia.adapters.ReceiptItemAdapter;
import com.selnolia.callback.ItemsCallback;
import com.selnolia.callback.ReceiptCallback;
import com.selnolia.callback.ScanResultCallback;
import com.selnolia.databinding.ReceiptListBaseBinding;
import com.selnolia.models.CalorieTrackingResponse2;
import com.selnolia.models.ReceiptResponse;
import com.selnolia.models.UserCardsResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.AuthDialogFragment;
import com.selnolia.utility.IntentKeys;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiptItemDialog extends AuthDialogFragment implements ReceiptCallback {
    /**
     * The card being shown. onCreateView and onActivityCreated both check it for null, and the
     * handlers set up in setupViews read it.
     */
    private UserCardsResponse.UserCardDetail receiptDetail;
    private ItemsCallback listener;
    private ReceiptListBaseBinding binding;
    /**
     * Shared with the adapter from setupViews onward and never reassigned, so it is refilled in
     * place.
     */
    private ArrayList<UserCardsResponse.ProductDetail> items = new ArrayList<>();
    private ReceiptItemAdapter adapter;
    /**
     * Set to the host activity in onActivityCreated. The network check, the progress dialog, the
     * auth-fail dialog and the image screen all use it.
     */
    private Context context;
    /**
     * A fresh id for each edit request, so the request log and the later success, failure or error
     * log in responseCallback carry the same value.
     */
    private String userToken;

    public ReceiptItemDialog() {
    }

    /**
     * A null card, or one without receipt details, leaves the list empty; a null card builds no
     * views and closes the dialog.
     */
    public ReceiptItemDialog(UserCardsResponse.UserCardDetail receiptDetail) {
        this.receiptDetail = receiptDetail;
        if (receiptDetail != null && receiptDetail.getReceiptDetails() != null) {
            items.addAll(receiptDetail.getReceiptDetails());
        }
    }

    /**
     * Handles the reply to an item edit. The progress dialog is hidden on every path before anything
     * else, so each request opened by showProgress is closed once.
     */
    Callback<ReceiptResponse> responseCallback = new Callback<ReceiptResponse>() {
        @Override
        public void onFailure(Call<ReceiptResponse> call, Throwable t) {
            // A network or conversion failure is logged with the request's token, then the
            // progress is hidden and the error text shown.
            AnalyticsLogger.logError("User_card/editItemToReceiptDetail", t.getMessage(), userToken, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<ReceiptResponse> call, Response<ReceiptResponse> response) {
            hideProgress();
            // Only an HTTP success with responseCode 1 can change the list. Other codes show the
            // server message or, for -3, the sign-in failure dialog.
            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/editItemToReceiptDetail", response.body().getRequestId(), userToken, session.getUserId());

                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals(""))
                        showMessage(response.body().getResponseMsg());

                    // An empty or missing detail list leaves the current items as they are.
                    if (response.body().getReceiptDetails() != null && response.body().getReceiptDetails().size()>0){

                        ReceiptResponse receiptResponse = response.body();
                        if (receiptResponse != null) {
                            // The list is cleared and refilled in the reply's order. Each detail
                            // is turned into a ProductDetail with the same fields that
                            // onActivityResult copies for a scan.
                            items.clear();
                            for (int i = 0; i < receiptResponse.getReceiptDetails().size(); i++) {
                                UserCardsResponse.ProductDetail productDetail = new UserCardsResponse().createProductDetail(receiptResponse.getReceiptDetails().get(i).getUpc(),
                                        receiptResponse.getReceiptDetails().get(i).getProductName(),
                                        receiptResponse.getReceiptDetails().get(i).getBrandName(),
                                        receiptResponse.getReceiptDetails().get(i).getEan13(),
                                        receiptResponse.getReceiptDetails().get(i).getAsin(),
                                        receiptResponse.getReceiptDetails().get(i).getInfomationSource(),
                                        receiptResponse.getReceiptDetails().get(i).getInfomationSourceId(),
                                        receiptResponse.getReceiptDetails().get(i).getNutrientImage(),
                                        receiptResponse.getReceiptDetails().get(i).getIngredientsImage(),
                                        receiptResponse.getReceiptDetails().get(i).getUserCardDetailId(),
                                        receiptResponse.getReceiptDetails().get(i).getExpiryDateReceiptItem());

                                items.add(productDetail);
                            }
                            // The adapter holds this same list, so a notify is enough for it to
                            // redraw.
                            adapter.notifyDataSetChanged();
                        }

                    }

                } else {
                    if (response != null && response.body() != null && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                            showMessage(response.body().getResponseMsg());
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                    } else {
                        showMessage(response.body().getResponseMsg());
                    }
                }
            } else {
                // For a non-2xx status, the status message is shown and logged as a failure.
                showMessage(response.message());
                AnalyticsLogger.logFailure("User_card/editItemToReceiptDetail", response.message(), userToken, session.getUserId());
            }
        }
    };


    /**
     * Sends one item edit for this card, and the reply comes back to responseCallback.
     */
    private void updateReceiptItem(String barcode, String productName, String brandName, String ean13, String asin, String source, String storeName, String expiryDate, String userCardDetailId) {
        // When offline, only a message is shown and no progress dialog is opened, so nothing needs
        // hiding.
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);

            userToken = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/editItemToReceiptDetail", userToken, session.getUserId());
            // A missing product name falls back to the brand: productName "" with brandName "Oat
            // Bar" is sent with "Oat Bar" in both fields.
            if (productName == null || productName.length() <= 0) {
                productName = brandName;
            }

            repository.editItemToReceiptDetail(session.getUserId() ,receiptDetail.getUserCardId(), barcode, productName, brandName, ean13, asin, source, expiryDate, userCardDetailId, responseCallback);


        } else {

            showMessage(getString(R.string.internet_not_connected));
        }
    }

    /**
     * Opens the edit form for one item. The callback below keeps userCardDetailId, since the
     * form's update does not report it.
     */
    private void showEditDialog(String code, String brandName, String productName, String ean13, String asin, String source, String storeAddressName, String expiryDate, String userCardDetailId) {

        AddReceiptItemDialog dialog = new AddReceiptItemDialog(code, brandName, productName, ean13, asin, source, storeAddressName, true, expiryDate);
        dialog.setListener(new ScanResultCallback() {
            @Override
            public void onProductFound(String code, String productName, String productBrand, String ean13, String asin, String source, String storeAddressName, String expiryDate) {

            }

            @Override
            public void onProductUpdated(String barcode, String brandName, String productName, String ean13, String asin, String source, String storeName, String expiryDate) {
                // The form reports the brand before the product name, while updateReceiptItem
                // takes the product name first, so the two change places in this call.
                updateReceiptItem(barcode, productName, brandName, ean13, asin, source, storeName, expiryDate, userCardDetailId);
            }

            @Override
            public void onCleared() {

            }
        });
        dialog.setStyle(STYLE_NORMAL, R.style.CustomDialogActivityTheme);
        // Shown through the child fragment manager, so the form belongs to this dialog rather than
        // to the activity.
        dialog.show(getChildFragmentManager().beginTransaction(), "dialog");

    }

    /**
     * Needs receiptDetail and binding to be set; onCreateView calls it only when the card is not
     * null.
     */
    private void setupViews() {

        binding.ivBack.setOnClickListener(view -> {
            listener.onItemsLoaded(items);
            dismiss();
        });
        // The parent of icBill is visible only when getIsOwner is exactly "1".
        if (receiptDetail.getIsOwner() != null && receiptDetail.getIsOwner().equals("1"))
            ((View) binding.icBill.getParent()).setVisibility(View.VISIBLE);
        else
            ((View) binding.icBill.getParent()).setVisibility(View.GONE);

        // The amount is hidden when missing or when its text is exactly "0.00"; any other text,
        // such as "0", is still shown.
        if (receiptDetail.getAmount() != null && !receiptDetail.getAmount().equals("0.00"))
            binding.tvBalance.setText(getResources().getString(R.string.amount_f, receiptDetail.getAmount()));
        else
            binding.tvBalance.setVisibility(View.GONE);

        if (receiptDetail.getExpiryDate() != null && !receiptDetail.getPurchaseDate().equals("0000-00-00"))
            binding.tvExpDate.setText(getResources().getString(R.string.purchase_date_s, receiptDetail.getPurchaseDate()));
        else
            binding.tvExpDate.setVisibility(View.GONE);
        // The card number row is hidden when the number is null or empty.
        if (!TextUtils.isEmpty(receiptDetail.getCardNumber()))
            binding.tvCardNumber.setText(getResources().getString(R.string.number_code_s, receiptDetail.getCardNumber()));
        else
            binding.tvCardNumber.setVisibility(View.GONE);
        binding.tvStoreName.setText(receiptDetail.getStoreName());

        // Opens the first receipt image in the viewer, and does nothing when that entry is null or
        // empty.
        binding.rlViewReceipt.setOnClickListener(view -> {
            if (receiptDetail.getImages().get(0) != null && !receiptDetail.getImages().get(0).equals("")) {
                Intent intent = new Intent(getActivity(), ViewImageActivity.class);
                intent.putExtra(IntentKeys.IMAGE_URI, receiptDetail.getImages().get(0));
                intent.putExtra(IntentKeys.IS_RECEIPT, true);
                startActivity(intent);
            }
       });
        // Forwards to rlViewReceipt, so both views open the same image.
        binding.icBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlViewReceipt.performClick();
            }
        });
        // Forwards to rlAdd, which starts the scan.
        binding.icScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rlAdd.performClick();
            }
        });
        binding.rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the scanner for this card. Its result arrives in onActivityResult under
                // request 1044 and replaces the whole list.
                Intent intent = new Intent(getActivity(), ScanBarcodeDigimarcActivity.class);
                intent.putExtra(IntentKeys.FROM, IntentKeys.FROM_ADD_RECEIPT_ITEM);
                intent.putExtra(IntentKeys.CARD_ID, "" + receiptDetail.getUserCardId());
                startActivityForResult(intent, 1044);
            }
        });
        binding.rvItem.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter gets this list and this dialog as its ReceiptCallback, so its callbacks land
        // in the methods below.
        adapter = new ReceiptItemAdapter(getActivity(), items, this);
        binding.rvItem.setAdapter(adapter);

    }
    public void setListener(ItemsCallback listener) {
        this.listener = listener;
    }

    /**
     * Source and store address go to the form as empty strings; the other fields come from the
     * tapped item.
     */
    @Override
    public void onProductSelected(UserCardsResponse.ProductDetail item) {

        showEditDialog(item.getUpc(), item.getBrandName(), item.getProductName(),
                item.getEan13(), item.getAsin(), "", "",
                item.getExpiryDateReceiptItem(), item.getUserCardDetailId());

    }

    @Override
    public void onReceiptLoaded(CalorieTrackingResponse2.CalorieTrackingProduct item) {

    }

    /**
     * Opens the image screen for one item. The position is sent along so the result for request
     * 1026 can find the same entry. The cardId argument travels under RECEIPT_ITEM_ID.
     */
    @Override
    public void onEntrySaved(String imagePath, int position, boolean isIngrediant, String cardId) {
        Intent intent = new Intent(context, ViewRecieptItemImageActivity.class);
        intent.putExtra(IntentKeys.IMAGE_URI, imagePath);
        intent.putExtra(IntentKeys.RECEIPT_ITEM_ID, cardId);
        intent.putExtra(IntentKeys.IS_INGREDIENT, isIngrediant);
        intent.putExtra(IntentKeys.POSITION, position);
        startActivityForResult(intent, 1026);
    }

    @Override
    public void onReceiptRemoved(CalorieTrackingResponse2.CalorieTrackingProduct item) {

    }

    /**
     * Restarts the scan flow through the same click handler as the add row.
     */
    @Override
    public void onReset() {
        binding.rlAdd.performClick();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a card there is nothing to show, and onCreateView has already skipped setupViews
        // in this case.
        if (receiptDetail == null) {
            dismiss();
            return;
        }
        // context is assigned only here, so the edit request and image screen work only after this
        // call.
        context = getActivity();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result replaces the whole list with the receipt it carries. A missing extra or a
        // null receipt returns before the adapter is notified.
        if (requestCode == 1044 && resultCode == Activity.RESULT_OK){
            if (data == null || !data.hasExtra(IntentKeys.RECEIPT_DETAIL))
                return;
            ReceiptResponse receiptResponse = (ReceiptResponse) data.getSerializableExtra(IntentKeys.RECEIPT_DETAIL);
            if (receiptResponse == null)
                return;


                items.clear();

                for (int i = 0; i < receiptResponse.getReceiptDetails().size(); i++) {
                    UserCardsResponse.ProductDetail productDetail = new UserCardsResponse().createProductDetail(receiptResponse.getReceiptDetails().get(i).getUpc(),
                            receiptResponse.getReceiptDetails().get(i).getProductName(),
                            receiptResponse.getReceiptDetails().get(i).getBrandName(),
                            receiptResponse.getReceiptDetails().get(i).getEan13(),
                            receiptResponse.getReceiptDetails().get(i).getAsin(),
                            receiptResponse.getReceiptDetails().get(i).getInfomationSource(),
                            receiptResponse.getReceiptDetails().get(i).getInfomationSourceId(),
                            receiptResponse.getReceiptDetails().get(i).getNutrientImage(),
                            receiptResponse.getReceiptDetails().get(i).getIngredientsImage(),
                            receiptResponse.getReceiptDetails().get(i).getUserCardDetailId(),
                            receiptResponse.getReceiptDetails().get(i).getExpiryDateReceiptItem());

                    items.add(productDetail);

                }


        }else if (requestCode == 1026 && resultCode == Activity.RESULT_OK){

            if (data == null)
                return;

            // Position defaults to 0 when the extra is absent.
            int pos = data.getIntExtra(IntentKeys.POSITION, 0);

            // The flag picks which image URL to read. Position 2 with IS_INGREDIENT true and an
            // INGREDIENT_URL sets the ingredients image of items.get(2). Without the URL extra
            // nothing changes, but the adapter is still notified.
            if (data.getBooleanExtra(IntentKeys.IS_INGREDIENT, false)) {
                if (data.hasExtra(IntentKeys.INGREDIENT_URL)) {
                    String url = data.getStringExtra(IntentKeys.INGREDIENT_URL);
                    items.get(pos).setIngredientsImage(url);

                }
            } else {
                if (data.hasExtra(IntentKeys.NUTRIENT_URL)) {
                    String url = data.getStringExtra(IntentKeys.NUTRIENT_URL);
                    items.get(pos).setNutrientImage(url);

                }
            }


        } else {
            // Any other request code, or a result that is not RESULT_OK, returns here, so only
            // handled results reach the notify below.
            return;
        }
        adapter.notifyDataSetChanged();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // Detach a previously inflated root before inflating again
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            // If inflation throws, the exception is printed and view keeps its previous value.
            binding = DataBindingUtil.inflate(inflater, R.layout.act_view_item_receipt, container, false);
            view = binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // setupViews runs only when there is a card. A null card leaves the views unset, and
        // onActivityCreated then dismisses the dialog.
        if (receiptDetail != null)
            setupViews();
        return view;
    }

    /**
     * Every close with a listener set hands the current items back to it.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null)
            listener.onItemsLoaded(items);
    }

}
