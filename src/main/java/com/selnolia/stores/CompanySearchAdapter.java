/*
 * Autocomplete presenter for company names that merges remote suggestions with the user's saved
 * stores. onQuery saves the text, makes a new request id, logs the request and asks the activity's
 * repository to search. searchCallback then clears the popup rows, appends saved stores whose
 * names contain the query but match no suggestion, and hands the merged list to
 * CompanyListAdapter. query and requestId are shared between onQuery and the callback, and each
 * request overwrites them.
 */
package com.selnolia.stores;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.models.ListItem;
import com.selnolia.models.StoreCardResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import com.otaliastudios.autocomplete.AutocompletePresenter;
import com.otaliastudios.autocomplete.RecyclerViewPresenter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanySearchAdapter extends RecyclerViewPresenter<ListItem> {

    /**
     * Set only by instantiateAdapter; searchCallback uses it directly, so it must exist before any
     * response arrives.
     */
    protected CompanyListAdapter listAdapter;
    private Context context;

    /**
     * Text of the latest request, which the callback uses to filter saved stores; it starts empty.
     */
    private String query = "";
    /**
     * Id of the latest request; the callback logs under this field, so an earlier response that
     * arrives after a newer request is logged with the newer id.
     */
    private String requestId;


    /**
     * context must be a BaseActivity, because it is cast on every request and response to reach
     * the session, repository, progress and message methods.
     */
    public CompanySearchAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Odd lengths of 3 or more trigger a request; a null constraint triggers none.
     */
    @Override
    protected void onQuery(CharSequence constraint) {
        if (constraint != null) {
            Log.e("" + constraint, "" + (constraint.length() - 1) % 2);
        }
        // Search only at odd lengths of three characters or more
        if (constraint != null && constraint.length() >= 3 && ((constraint.length() - 1) % 2 == 0)) {
            // Saved before the request so that the callback compares stores against this exact
            // text.
            query = constraint.toString();

            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("https://autocomplete.clearbit.com/v1/companies/suggest", requestId, ((BaseActivity) context).session.getUserId());

            ((BaseActivity) context).repository.searchCompanies(constraint.toString(), searchCallback);
        }
    }

    /**
     * Retrofit calls onFailure for network or conversion errors and onResponse for any HTTP reply,
     * including error codes.
     */
    Callback<List<ListItem>> searchCallback = new Callback<List<ListItem>>() {
        @Override
        public void onFailure(Call<List<ListItem>> call, Throwable t) {
            // Logs the error under the current requestId, hides progress and shows the throwable's
            // message, leaving the rows as they were.
            AnalyticsLogger.logError("https://autocomplete.clearbit.com/v1/companies/suggest", t.getMessage(), requestId, ((BaseActivity) context).session.getUserId());
            ((BaseActivity) context).hideProgress();
            ((BaseActivity) context).showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<List<ListItem>> call, Response<List<ListItem>> response) {
            // Clearing first means a non-success or empty reply leaves the popup empty instead of
            // showing results for earlier text.
            listAdapter.clearCompanies();
            // isSuccessful() is the success check and body() the parsed list; a null list throws.
            if (response.isSuccessful() && response.body().size() > 0) {
                AnalyticsLogger.logSuccess("https://autocomplete.clearbit.com/v1/companies/suggest", "123", requestId, ((BaseActivity) context).session.getUserId());

                // The session must already hold the card store list, since it is read here without
                // a check.
                List<StoreCardResponse.StoreCard> storePoints = ((BaseActivity) context).session.getCardStore().getCardStores();
                List<ListItem> finalList = new ArrayList<>();
                // Suggestions keep their order at the front, and matching stores are appended
                // after them.
                finalList.addAll(response.body());
                // Append matching stores that are not already among the suggestions
                for (int i = 0; i < storePoints.size(); i++) {
                    // Example with query fre, suggestions Fresh Mart and Free Foods, and stores
                    // fresh mart and Corner Fresh: fresh mart equals the first suggestion ignoring
                    // case, so the loop breaks and it is skipped; Corner Fresh matches neither,
                    // reaches the last index and is appended with only a name.
                    if (storePoints.get(i).getStoreName().toLowerCase().contains(query.toLowerCase())) {
                        for (int j = 0; j < response.body().size(); j++) {
                            if (response.body().get(j).getName().toLowerCase().equals(storePoints.get(i).getStoreName().toLowerCase())) {
                                break;
                            }
                            // The add happens only when the loop reaches the last index with no
                            // match; a match at any index, the last one included, breaks out
                            // first.
                            if (j == response.body().size() - 1) {
                                finalList.add(new ListItem(storePoints.get(i).getStoreName(), null, null));
                            }
                        }
                    }
                }
                // The adapter now holds finalList itself, so the next clearCompanies empties this
                // same list.
                listAdapter.setCompanies(finalList);
                listAdapter.notifyDataSetChanged();

            } else {
                // message() gives the response message that is logged on a non-success response.
                AnalyticsLogger.logFailure("https://autocomplete.clearbit.com/v1/companies/suggest", response.message(), requestId, ((BaseActivity) context).session.getUserId());
            }
        }
    };

    @Override
    protected AutocompletePresenter.PopupDimensions getPopupDimensions() {
        AutocompletePresenter.PopupDimensions settings = new AutocompletePresenter.PopupDimensions();
        // The width is fixed at 600, and height -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the
        // popup grows with its rows.
        settings.width = 600;
        settings.height = -2;
        return settings;
    }

    @Override
    protected RecyclerView.Adapter instantiateAdapter() {
        // Keeping this reference lets the callback replace the rows after each response.
        listAdapter = new CompanyListAdapter();
        return listAdapter;
    }

    class CompanyListAdapter extends RecyclerView.Adapter<CompanyListAdapter.CompanyViewHolder> {

        private List<ListItem> companies = new ArrayList<>();

        private boolean isCompaniesEmpty() {
            return this.companies == null || this.companies.isEmpty();
        }

        @Override
        public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CompanyViewHolder(LayoutInflater.from(CompanySearchAdapter.this.getContext()).inflate(R.layout.row_extra_store, parent, false));
        }

        @Override
        public void onBindViewHolder(CompanyViewHolder holder, int position) {
            // Returns early when the list is null or empty, so no row is filled.
            if (isCompaniesEmpty())
                return;
            final ListItem company = companies.get(position);
            holder.nameView.setText(company.getName());
            // A tap passes the bound company to the presenter's dispatchClick, which reports the
            // selection to the autocomplete.
            holder.itemView.setOnClickListener(view -> CompanySearchAdapter.this.dispatchClick(company));
        }

        public void setCompanies(List<ListItem> companies) {
            this.companies = companies;
        }

        /**
         * Empties the current list in place, so a list that was passed to setCompanies is cleared
         * too, then redraws the rows.
         */
        public void clearCompanies() {
            if (this.companies != null && this.companies.size() > 0) {
                this.companies.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // setCompanies is only ever passed a new non-null list here, which keeps this size
            // call from failing.
            return companies.size();
        }

        public class CompanyViewHolder extends RecyclerView.ViewHolder {
            private View itemView;
            private TextView nameView;

            public CompanyViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                // Looks up the fullname TextView once, so binding only has to set its text.
                nameView = (TextView) itemView.findViewById(R.id.fullname);
            }
        }
    }
}
