/*
 * Shows the user's purchased items as a paged list in a RecyclerView. The first page is requested
 * at open with offset "0". Later pages are requested when the list is scrolled to its end, using
 * the adapter's item count as the offset. purchaseCallback appends each non-empty page and clears
 * hasMore on an empty one. isLoading stops a scroll request from starting while another scroll
 * request is still waiting, and every response or failure resets it.
 */
package com.selnolia.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.adapters.FavoriteListAdapter;
import com.selnolia.databinding.PurchaseListBinding;
import com.selnolia.models.PurchaseListResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.AuthDialogFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseListDialog extends AuthDialogFragment {
    protected PurchaseListBinding binding;
    /**
     * Built in onActivityCreated with an empty list and filled only by purchaseCallback.
     */
    private FavoriteListAdapter adapter;
    /**
     * Replaced on each page request, so analytics for a response use the id of the most recent
     * request.
     */
    private String requestId;
    /**
     * Cleared only when a successful page comes back empty; no later scroll requests are made
     * after that.
     */
    private boolean hasMore = true;
    private boolean isLoading = false;
    /**
     * Handles the first page and every scroll page alike. A page's position in the list comes only
     * from the order in which responses arrive.
     */
    Callback<PurchaseListResponse> purchaseCallback = new Callback<PurchaseListResponse>() {
        @Override
        public void onFailure(Call<PurchaseListResponse> call, final Throwable t) {
            // Reset on failure too, so a later scroll can retry the same offset.
            isLoading = false;
            AnalyticsLogger.logError("Product/getItemPurchaseList", t.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<PurchaseListResponse> call, Response<PurchaseListResponse> response) {
            isLoading = false;
            hideProgress();
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Product/getItemPurchaseList", response.body().getRequestId(), requestId, session.getUserId());
                    if (response.body().getPurchaseList() != null && response.body().getPurchaseList().size() > 0) {
                        // Appends to the existing rows, which moves the next offset forward by the
                        // page size.
                        adapter.addItems(response.body().getPurchaseList());
                    } else {
                        // An empty or null page ends paging for this dialog.
                        hasMore = false;
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                    hideProgress();
                    // Code -3 opens the auth-fail dialog. Paging flags stay as they are.
                    showAuthFailDialog(getActivity());
                } else {
                    // Any other response code shows the body's message without a null check.
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("Product/getItemPurchaseList", response.message(), requestId, session.getUserId());
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.ivBack.setOnClickListener(view -> dismiss());

        binding.rvPurchaseProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with an empty list, so the first scroll offset equals the size of the first page.
        adapter = new FavoriteListAdapter(getActivity(), new ArrayList<>());
        binding.rvPurchaseProduct.setAdapter(adapter);

        if (AppUtils.isNetworkAvailable(getActivity())) {
            showProgress(getActivity());
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("Product/getItemPurchaseList", requestId, session.getUserId());
            // Offset "0" loads the first page.
            repository.getItemPurchaseList(session.getUserId(), "0", purchaseCallback);
        } else {
            showMessage(getResources().getString(R.string.internet_not_connected));
        }

        binding.rvPurchaseProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Only defers to the superclass; paging is driven from onScrolled.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page once the list is scrolled to its end
                if (hasMore && !isLoading && AppUtils.isScrolledToEnd(recyclerView)) {
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        showProgress(getActivity());

                        requestId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("Product/getItemPurchaseList", requestId, session.getUserId());
                        // Set before the call, so the further scroll events that follow cannot
                        // start a second request for the same offset.
                        isLoading = true;
                        // The offset is the number of rows already shown. With 20 rows loaded, the
                        // request sends "20".
                        repository.getItemPurchaseList(session.getUserId(), adapter.getItemCount() + "", purchaseCallback);
                    } else {
                        showMessage(getResources().getString(R.string.internet_not_connected));
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Detach the cached root view from its previous parent before reusing it
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        try {
            // An inflate failure is only printed, and the previously held view, possibly null, is
            // returned.
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_purchase_product, container, false);
            view = binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }
}
