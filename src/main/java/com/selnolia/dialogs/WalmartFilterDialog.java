/*
 * Lets the user pick one category from a list and returns its id and name to a StringPairCallback.
 * Categories come from a session cache while it is fresh, otherwise from repository.fetchTaxonomy.
 * The fetch callback drops a fixed set of category names, stores the remaining list and the fetch
 * time in the session, and fills the CategoryAdapter. The Done button reports the adapter's
 * current selection and closes the dialog.
 */
package com.selnolia.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.R;
import com.selnolia.adapters.CategoryAdapter;
import com.selnolia.callback.StringPairCallback;
import com.selnolia.databinding.SearchListBinding;
import com.selnolia.models.CategoryResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.AuthDialogFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalmartFilterDialog extends AuthDialogFragment {

    protected SearchListBinding binding;
    private Context context = null;
    /**
     * Created empty in onActivityCreated and then filled from the cache or the network reply. It
     * is also where the Done button reads the selection.
     */
    public CategoryAdapter adapter = null;
    public String categoryFilter = null;
    public String subcategoryFilter = null;
    private WalmartFilterDialog fragment = null;
    /**
     * A new value is generated for each fetch and passed to every AnalyticsLogger call for that
     * fetch, so its request, failure, success and error entries can be matched.
     */
    private String requestId = "";
    private StringPairCallback listener;

    public void setListener(StringPairCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();
        fragment = this;

        binding.ivClose.setOnClickListener(v -> dismiss());

        binding.rvCategories.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CategoryAdapter(context, new ArrayList<>(), 1, fragment);
        binding.rvCategories.setAdapter(adapter);

        // The cache check and the fetch run 100 ms later on this thread's looper, after the
        // adapter above is in place.
        new Handler().postDelayed(() -> {

            Date date1 = new Date(new Date().getTime());
            Date date2 = new Date(session.getWalmartFilterTimeStamp());

            long diff = date1.getTime() - date2.getTime();

            long daysInMilli = 1000 * 60 * 60 * 24;
            // Integer division rounds down to whole days. A cache saved 6 days 23 hours ago gives
            // 6 and is used, while one saved exactly 7 days ago gives 7 and triggers a fetch. A
            // timestamp of 0 means nothing was cached, so a fetch is attempted.
            long diffDays = diff / daysInMilli;
            // Use the cached categories while they are less than 7 days old
            if (diffDays < 7 && session.getWalmartFilterTimeStamp() != 0)
                adapter.addItems(session.getWalmartFilterData());
            else if (AppUtils.isNetworkAvailable(context)) {
                // The progress dialog is shown only on the network path.
                showProgress(context);
                requestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("http://api.lanletra.com/v1/taxonomy?format=json&apiKey=YOUR_API_KEY", requestId, session.getUserId());
                repository.fetchTaxonomy(taxonomyCallback);
            } else {
                showMessage(getString(R.string.internet_not_connected));
            }
        }, 100);

        binding.btnDone.setOnClickListener(v -> {
            // Done does nothing until the adapter has both a non-empty selected id and a non-empty
            // name.
            if (!TextUtils.isEmpty(adapter.getSelectedId()) && !TextUtils.isEmpty(adapter.getSelectedName())) {
                // listener must have been set through setListener before Done is pressed.
                listener.onStringPair(adapter.getSelectedId(), adapter.getSelectedName());
                dismiss();
            }
        });
    }

    Callback<CategoryResponse> taxonomyCallback = new Callback<CategoryResponse>() {
        @Override
        public void onFailure(Call<CategoryResponse> apiCall, Throwable th) {
            AnalyticsLogger.logFailure("http://api.lanletra.com/v1/taxonomy?format=json&apiKey=YOUR_API_KEY", th.getMessage(), requestId, session.getUserId());
            // The progress dialog is hidden on both failure and response, so each fetch releases it
            // whatever the outcome.
            hideProgress();
            showMessage(th.getMessage());
        }

        @Override
        public void onResponse(Call<CategoryResponse> apiCall, Response<CategoryResponse> apiResponse) {
            hideProgress();
            List<CategoryResponse.Category> categoryList = new ArrayList<>();
            if (apiResponse.isSuccessful()) {
                // A successful reply without categories shows the no-data message and leaves the
                // cache and its timestamp untouched, so the next opening fetches again.
                if (apiResponse.isSuccessful() && apiResponse.body().getCategories() != null && apiResponse.body().getCategories().size() > 0) {
                    // The timestamp is saved before filtering, so a reply in which every category
                    // is excluded still caches an empty list as fresh.
                    session.setWalmartFilterTimeStamp(System.currentTimeMillis());
                    AnalyticsLogger.logSuccess("http://api.lanletra.com/v1/taxonomy?format=json&apiKey=YOUR_API_KEY", "", requestId, session.getUserId());
                    List<CategoryResponse.Category> categoryResponseList = apiResponse.body().getCategories();
                    for (int i = 0; i < categoryResponseList.size(); i++) {
                        // Names are matched case-insensitively against this exclusion list, and
                        // only categories not on it reach the cache and the adapter.
                        if (!categoryResponseList.get(i).getName().equalsIgnoreCase("Auto & Tires") && !categoryResponseList.get(i).getName().equalsIgnoreCase("Books") &&
                                !categoryResponseList.get(i).getName().equalsIgnoreCase("Industrial & Scientific") && !categoryResponseList.get(i).getName().equalsIgnoreCase("Jewelry") &&
                                !categoryResponseList.get(i).getName().equalsIgnoreCase("Movies & TV shows") && !categoryResponseList.get(i).getName().equalsIgnoreCase("Music on CD or Vinyl") &&
                                !categoryResponseList.get(i).getName().equalsIgnoreCase("Musical Instruments") && !categoryResponseList.get(i).getName().equalsIgnoreCase("Party & Occasions") &&
                                !categoryResponseList.get(i).getName().equalsIgnoreCase("Party & Occasions") && !categoryResponseList.get(i).getName().equalsIgnoreCase("Seasonal") &&
                                !categoryResponseList.get(i).getName().equalsIgnoreCase("Services") && !categoryResponseList.get(i).getName().equalsIgnoreCase("Video Games") &&
                                !categoryResponseList.get(i).getName().equalsIgnoreCase("Walmart for Business")) {
                            categoryList.add(categoryResponseList.get(i));
                        }
                    }
                    // The filtered list is what gets cached, so later cache hits show the same set
                    // as this fetch.
                    session.saveWalmartFilterData(categoryList);
                    adapter.addItems(categoryList);
                } else {
                    showMessage(getResources().getString(R.string.no_data_found));
                }
            } else {
                // An HTTP error shows and logs the response's status message and leaves the cache
                // as it was.
                showMessage(apiResponse.message());
                AnalyticsLogger.logError("http://api.lanletra.com/v1/taxonomy?format=json&apiKey=YOUR_API_KEY", apiResponse.message(), requestId, session.getUserId());
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.dialog_walmart_filter, container, false);
            view = binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
