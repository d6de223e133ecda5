/*
 * Loads the user's ingredients into a filterable, tickable list and saves the ticked ids. The
 * search box narrows the adapter on every edit. The toolbar's subtitle acts as Save: it clears the
 * search, then sends adapter.getSelectedIds(). Both requests write the same requestId and pass
 * their responses through handle. handle hides progress, logs the outcome, stores returned
 * ingredients in the session and returns the body only for code 1. listCallback then fills the
 * adapter, while saveCallback shows the server's message and closes the screen.
 */
package com.selnolia.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.R;
import com.selnolia.adapters.IngredientAdapter2;
import com.selnolia.databinding.IngredientSearchBinding;
import com.selnolia.models.IngredientAddResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's ingredients: every known ingredient with a tick for those the user has, searchable by
 * name; Save sends the ticked ids and keeps the answer in the session.
 */
public class IngredientsActivity extends BaseActivity {

    private IngredientSearchBinding binding;
    /**
     * The activity itself, used for progress, the auth dialog and network checks inside listeners
     * and callbacks.
     */
    private Context context;
    private IngredientAdapter2 ingredientAdapter;
    /**
     * Both the load and the save overwrite this, so each callback logs with the id of whichever
     * request was started last.
     */
    private String requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ingredients);
        context = this;

        binding.toolbarBack.ivLeft.setOnClickListener(view -> finish());
        binding.toolbarBack.tvTitle.setText(getResources().getString(R.string.my_ingredients));
        // Save is the one toolbar action of this screen; the shared toolbar hides it elsewhere
        binding.toolbarBack.tvSubtitle.setVisibility(View.VISIBLE);

        binding.recyclerIngredients.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive only through listCallback.
        ingredientAdapter = new IngredientAdapter2(context, new ArrayList<>());
        binding.recyclerIngredients.setAdapter(ingredientAdapter);

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters with the whole current text after each change; clearing the text, as
                // Save does, shows every row again.
                ingredientAdapter.filter(s.toString());
            }
        });

        binding.toolbarBack.tvSubtitle.setOnClickListener(view -> {
            // the selected ids are read from the shown rows, so the search is cleared first
            binding.edtSearch.setText("");
            // Offline, Save only shows a message, but the search has already been cleared.
            if (AppUtils.isNetworkAvailable(context)) {
                showProgress(context);
                requestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("Ingredient/addUserIngredient", requestId, session.getUserId());
                // The adapter supplies the ids of the ticked ingredients.
                repository.addUserIngredient(session.getUserId(), ingredientAdapter.getSelectedIds(), saveCallback);
            } else {
                showMessage(getString(R.string.internet_not_connected));
            }
        });

        // The first load runs on creation; offline, the list stays empty until the screen is
        // opened again.
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("Ingredient/getUserIngredient", requestId, session.getUserId());
            repository.getUserIngredients(session.getUserId(), listCallback);
        } else {
            showMessage(getString(R.string.internet_not_connected));
        }
    }

    /**
     * Code 1 keeps the list in the session and returns it; -3 shows the auth-failure dialog; any other
     * answer shows the server's message.
     */
    private IngredientAddResponse handle(String action, Response<IngredientAddResponse> response) {
        // Progress is hidden first, whatever the outcome. The branches run in order: a failed HTTP
        // call or missing body shows the transport message; code 1 stores and returns the body; -3
        // shows the auth dialog; anything else, including a null code or for example 0, shows the
        // body's responseMsg. Every path except code 1 returns null.
        hideProgress();
        if (!response.isSuccessful() || response.body() == null) {
            showMessage(response.message());
            AnalyticsLogger.logError(action, response.message(), requestId, session.getUserId());
        } else if (response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {
            AnalyticsLogger.logSuccess(action, response.body().getRequestId(), requestId, session.getUserId());
            if (response.body().getIngredients() != null) {
                // The list load and the save both refresh the session copy, and only when the body
                // carries ingredients.
                session.saveUserIngredients(response.body().getIngredients());
            }
            return response.body();
        } else if (response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
            showAuthFailDialog(context);
        } else {
            showMessage(response.body().getResponseMsg());
        }
        // Callers treat null as "nothing more to do".
        return null;
    }

    /**
     * On failure it shows a fixed message instead of the throwable's text and leaves the list as
     * it is.
     */
    Callback<IngredientAddResponse> listCallback = new Callback<IngredientAddResponse>() {
        @Override
        public void onFailure(Call<IngredientAddResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("Ingredient/getUserIngredient", t.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(getString(R.string.something_went_wrong));
        }

        @Override
        public void onResponse(Call<IngredientAddResponse> call, Response<IngredientAddResponse> response) {
            IngredientAddResponse body = handle("Ingredient/getUserIngredient", response);
            // A non-null body means code 1, so only a successful answer adds rows.
            if (body != null && body.getIngredients() != null) {
                ingredientAdapter.addItems(body.getIngredients());
            }
        }
    };

    /**
     * The screen closes only on code 1; on any other answer it stays open with the ticks kept, so
     * Save can be tapped again.
     */
    Callback<IngredientAddResponse> saveCallback = new Callback<IngredientAddResponse>() {
        @Override
        public void onFailure(Call<IngredientAddResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("Ingredient/addUserIngredient", t.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(getString(R.string.something_went_wrong));
        }

        @Override
        public void onResponse(Call<IngredientAddResponse> call, Response<IngredientAddResponse> response) {
            IngredientAddResponse body = handle("Ingredient/addUserIngredient", response);
            if (body != null) {
                showMessage(body.getResponseMsg());
                finish();
            }
        }
    };
}
