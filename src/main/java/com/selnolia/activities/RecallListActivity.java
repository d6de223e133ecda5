/*
 * search is the one path that fetches. It shows the range label and reads FDA recalls from the
 * local database; when online it also asks the recalls service and appends the answer before show
 * sorts the whole list into the adapter. The date range comes from two chained picker dialogs,
 * first day then last, and pickedFrom records which of them onDateSet is answering. The spinner
 * filters what the adapter already holds, with no new search. The last list shown and its range
 * are saved in the instance state, so a recreated screen shows them again without a query.
 */
package com.selnolia.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.R;
import com.selnolia.adapters.RecallAdapter;
import com.selnolia.dao.models.FDARecall;
import com.selnolia.databinding.RecallSearchBinding;
import com.selnolia.models.GetRecallModel;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;
import com.selnolia.utility.RecallDateComparator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Product recalls of a date range and a keyword, newest first: the FDA recalls kept in the
 * database and the CPSC recalls of the recalls service. The spinner shows FDA, CPSC or both.
 */
public class RecallListActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    /**
     * Only a label for the analytics log; the request itself goes through the repository.
     */
    private static final String CPSC = "https://www.saferproducts.gov/RestWebServices/Recall";

    private RecallSearchBinding binding;
    private RecallAdapter adapter;
    /**
     * The list last shown. It starts empty, so state saved before the first search still holds a
     * list.
     */
    private ArrayList<GetRecallModel> found = new ArrayList<>();
    /** The range searched, null for all dates; pickedFrom holds the first day until the last is picked. */
    private Calendar fromDate, toDate, pickedFrom;
    private String requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_recall_list);
        binding.rightIcon.setOnClickListener(v -> finish());
        adapter = new RecallAdapter(this, new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The three labels double as the filter values handed to the adapter.
        binding.spinner.setItems(getString(R.string.all_recalls), getString(R.string.fda_recall), getString(R.string.cpsc_recall));
        binding.spinner.setOnItemSelectedListener((view, position, id, item) -> {
            // Filters the loaded list only; nothing is fetched, and the empty note then follows
            // the filtered count.
            adapter.setFilter(item.toString());
            showNotFound();
        });
        // Always starts at the first-day step.
        binding.listContainer.setOnClickListener(v -> pickDate(null));
        binding.leftIcon.setOnClickListener(v -> {
            // Clearing the range searches over all dates again with the current keyword.
            fromDate = null;
            toDate = null;
            search();
        });
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Any editor action runs a search, and returning true marks the action handled.
            search();
            return true;
        });
        // a screen made again keeps the recalls it found
        if (savedInstanceState != null && savedInstanceState.containsKey(IntentKeys.RECALL_LIST)) {
            // Both dates are saved and restored together, so toDate is set whenever fromDate is.
            fromDate = (Calendar) savedInstanceState.getSerializable(IntentKeys.START_DATE);
            toDate = (Calendar) savedInstanceState.getSerializable(IntentKeys.END_DATE);
            showDates();
            // Shows the saved list without a new query; onSaveInstanceState stored an ArrayList
            // under this key.
            show((ArrayList<GetRecallModel>) savedInstanceState.getSerializable(IntentKeys.RECALL_LIST));
        } else {
            search();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole list is saved rather than the filtered view, so the restored screen can be
        // filtered again.
        outState.putSerializable(IntentKeys.RECALL_LIST, found);
        outState.putSerializable(IntentKeys.START_DATE, fromDate);
        outState.putSerializable(IntentKeys.END_DATE, toDate);
    }

    /** Asks for the first day of the range (from null), then for its last day (from that first day); neither after today. */
    private void pickDate(Calendar from) {
        // The first step opens on the current first day or on today, the second on the current
        // last day or on today.
        Calendar shown = from == null ? (fromDate == null ? Calendar.getInstance() : fromDate) : (toDate == null ? Calendar.getInstance() : toDate);
        DatePickerDialog picker = DatePickerDialog.newInstance(this, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        picker.setTitle(getString(from == null ? R.string.recall_first_day : R.string.recall_last_day));
        picker.setMaxDate(Calendar.getInstance());
        // The second step cannot go before the first day just picked.
        if (from != null) picker.setMinDate(from);
        // pickedFrom tells onDateSet which step answered. A cancelled second dialog leaves it set,
        // but the next tap on the range calls pickDate(null) and clears it.
        pickedFrom = from;
        picker.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        Calendar picked = Calendar.getInstance();
        // clear() drops the time of day, so each picked day starts at midnight; month arrives
        // zero-based, as Calendar expects.
        picked.clear();
        picked.set(year, month, day);
        if (pickedFrom == null) {
            // First day chosen: open the last-day dialog, bounded below by that day.
            pickDate(picked);
        } else {
            // The range changes only once both days are chosen, and the search then runs over it.
            fromDate = pickedFrom;
            toDate = picked;
            search();
        }
    }

    private void showDates() {
        // toDate is read only when fromDate is set, and the two are always set together.
        binding.label.setText(fromDate == null ? getString(R.string.recall_all_dates) : getString(R.string.recall_dates,
                AppUtils.monthDayYearSpacedFormat.format(fromDate.getTime()), AppUtils.monthDayYearSpacedFormat.format(toDate.getTime())));
        ((View) binding.leftIcon.getParent()).setVisibility(fromDate == null ? View.GONE : View.VISIBLE);
    }

    /** FDA recalls from the database, then the service's CPSC recalls of the same range and keyword. */
    private void search() {
        showDates();
        String keyword = binding.searchInput.getText().toString().trim();
        ArrayList<GetRecallModel> recalls = new ArrayList<>();
        database.initFdaDatabase();
        // With no range, the database is asked for everything from the epoch up to now; the
        // keyword may be empty.
        List<FDARecall> fda = database.findRecallsByDate(fromDate == null ? new Date(0) : fromDate.getTime(), toDate == null ? new Date() : toDate.getTime(), keyword);
        if (fda != null) {
            for (FDARecall recall : fda) {
                // FDA rows go in first; the sort in show decides the order on screen.
                recalls.add(new GetRecallModel(recall.getTitle(), recall.getRecallDate(), recall.getDetailLink(), 1));
            }
        }
        // Offline, only the FDA rows are shown, with no progress and no service request.
        if (!AppUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.internet_not_connected));
            show(recalls);
            return;
        }
        // The service receives ISO dates, or null for an open range.
        String start = fromDate == null ? null : AppUtils.isoDateFormat.format(fromDate.getTime());
        String end = toDate == null ? null : AppUtils.isoDateFormat.format(toDate.getTime());
        // The callback holds the local list, so the FDA rows are shown on every outcome and the
        // service's rows are added only on success.
        Callback<List<GetRecallModel>> callback = new Callback<List<GetRecallModel>>() {
            @Override
            public void onFailure(Call<List<GetRecallModel>> call, Throwable t) {
                AnalyticsLogger.logFailure(CPSC, t.getMessage(), requestId, session.getUserId());
                hideProgress();
                showMessage(t.getMessage());
                show(recalls);
            }

            @Override
            public void onResponse(Call<List<GetRecallModel>> call, Response<List<GetRecallModel>> response) {
                hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    AnalyticsLogger.logSuccess(CPSC, "", requestId, session.getUserId());
                    recalls.addAll(response.body());
                } else {
                    AnalyticsLogger.logError(CPSC, response.message(), requestId, session.getUserId());
                    showMessage(response.message());
                }
                show(recalls);
            }
        };
        // A fresh request id per search pairs this request with its logged outcome.
        showProgress(this);
        requestId = AppUtils.getUniqueId();
        AnalyticsLogger.logRequest(CPSC, requestId, session.getUserId());
        // An empty keyword uses the date-only search.
        if (TextUtils.isEmpty(keyword)) {
            repository.searchRecallsByDate(start, end, callback);
        } else {
            repository.searchRecalls(start, end, keyword, callback);
        }
    }

    private void show(ArrayList<GetRecallModel> recalls) {
        found = recalls;
        // The list is sorted in place after being stored as found, so saved state keeps it in
        // shown order.
        Collections.sort(recalls, new RecallDateComparator());
        // The adapter is emptied first, so rows from the previous search do not remain.
        adapter.clearAll();
        adapter.addRecalls(recalls);
        showNotFound();
    }

    private void showNotFound() {
        binding.spinnerContainer.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }
}
