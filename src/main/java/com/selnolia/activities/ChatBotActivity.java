/*
 * Runs a question-and-answer chat. Each non-empty question in searchEditText is posted as JSON,
 * and each answer adds a question bubble and an answer bubble to chatAdapter. Leaving with
 * messages uploads the whole conversation through postPayload, and sessionCallback finishes the
 * activity once a reply arrives; an empty conversation finishes at once. sessionId is replaced
 * before each request, so the analytics logs of a request and its outcome share one id.
 */
package com.selnolia.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.R;
import com.selnolia.adapters.ChatAdapter;
import com.selnolia.databinding.SearchListBinding2;
import com.selnolia.models.AnswerResponse;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.TokenHolder;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.DebugLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatBotActivity extends BaseActivity {

    private SearchListBinding2 binding;
    private Context context;
    private ChatAdapter chatAdapter;
    private String sessionId;

    /**
     * The body has a single "question" property holding the trimmed input.
     */
    private JsonObject buildQuestionJson() {
        JsonObject object = new JsonObject();
        object.addProperty("question", binding.searchEditText.getText().toString().trim());
        return object;
    }

    @Override
    public void onBackPressed() {
        // a non-empty conversation is saved before the screen closes
        if (chatAdapter.getItemCount() > 0) {
            // Without a network, the screen stays open with a message, so the conversation remains
            // in the adapter.
            if (AppUtils.isNetworkAvailable(context)) {
                showProgress(context);
                sessionId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("ChatBot/addChatSession", sessionId, session.getUserId());

                // Finishing is left to sessionCallback, which runs after the upload replies.
                repository.postPayload(session.getUserId(), chatAdapter.toJson(), sessionCallback);
                DebugLog.logDebug("TAG", new Gson().toJson(chatAdapter.toJson()));
            } else {
                showMessage(getString(R.string.internet_not_connected));
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.act_chatbot);

        context = this;
        // This icon acts as back, so it follows the same save-then-close path.
        binding.searchIcon.setOnClickListener(v -> {
            onBackPressed();
        });

        binding.resultsList.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatAdapter(context, new ArrayList<>());
        binding.resultsList.setAdapter(chatAdapter);

        binding.headerLayout.setOnClickListener(v -> {
            // The length check uses the untrimmed text, while buildQuestionJson trims it.
            if (binding.searchEditText.getText().toString().length() > 0) {
                if (AppUtils.isNetworkAvailable(context)) {
                    showProgress(context);
                    sessionId = AppUtils.getUniqueId();
                    AnalyticsLogger.logRequest("http://203.0.113.10:5000", sessionId, session.getUserId());
                    repository.postJson(buildQuestionJson(), chatCallback);
                } else {
                    showMessage(getString(R.string.internet_not_connected));
                }
            }
        });
    }

    /**
     * Every onResponse path ends in finish, whatever the code. onFailure only shows the error, so
     * the screen stays open and back can be pressed again.
     */
    Callback<BaseResponse> sessionCallback = new Callback<BaseResponse>() {
        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("ChatBot/addChatSession", t.getMessage(), sessionId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                // Code 1 only logs success, code 0 shows a non-empty message, -3 opens the
                // auth-failure dialog, and any other code shows the server message.
                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("ChatBot/addChatSession", response.body().getRequestId(), sessionId, session.getUserId());
                } else if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                    if (!TextUtils.isEmpty(response.body().getResponseMsg())) {
                        showMessage(response.body().getResponseMsg());
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() != null
                        && response.body().getResponseCode() == -3) {
                    hideProgress();
                    showAuthFailDialog(context);
                } else {
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logError("ChatBot/addChatSession", response.message(), sessionId, session.getUserId());
            }
            finish();
        }
    };

    /**
     * On a non-null answer, two messages are appended: first the question, then the answer. A null
     * answer adds nothing and keeps the input text.
     */
    Callback<AnswerResponse> chatCallback = new Callback<AnswerResponse>() {
        @Override
        public void onFailure(Call<AnswerResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("http://203.0.113.10:5000", t.getMessage(), sessionId, session.getUserId());
            hideProgress();
            t.printStackTrace();
            showMessage(getString(R.string.something_went_wrong));
        }

        @Override
        public void onResponse(Call<AnswerResponse> call, Response<AnswerResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body().getAnswer() != null) {
                    AnalyticsLogger.logSuccess("http://203.0.113.10:5000", "12", sessionId, session.getUserId());
                    TokenHolder holder = new TokenHolder();
                    // The question bubble takes the input text as it is when the reply arrives,
                    // before the input is cleared below.
                    holder.setValue(binding.searchEditText.getText().toString().trim());
                    // Both messages get the current time through setExpiryTime.
                    holder.setExpiryTime(Calendar.getInstance().getTimeInMillis());
                    holder.setLabel("You");
                    chatAdapter.addMessage(holder);

                    holder = new TokenHolder();
                    holder.setValue(response.body().getAnswer());
                    holder.setExpiryTime(Calendar.getInstance().getTimeInMillis());
                    holder.setLabel("ChatBot");
                    chatAdapter.addMessage(holder);

                    // Scrolls to the last index after both messages are added; for example, 4
                    // messages scroll to position 3.
                    binding.resultsList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);

                    // Clearing the input means the next question starts from an empty field.
                    binding.searchEditText.setText("");
                }
            } else {
                // A non-successful HTTP reply shows a generic message, and the server's message
                // goes only to the error log.
                showMessage(getString(R.string.something_went_wrong));
                AnalyticsLogger.logError("http://203.0.113.10:5000", response.message(), sessionId, session.getUserId());
            }
        }
    };
}
