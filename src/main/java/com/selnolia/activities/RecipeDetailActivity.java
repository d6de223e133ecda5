/*
 * Shows a recipe fetched by two independent network requests, one for the full information (image,
 * title, nutrients, ingredients, steps) and one for the summary, and lets a signed-in user
 * favourite it or log its calories for a chosen date. Each reply stores its part in reportParams
 * under "title", "about" or "steps", and buildSpeechText joins them into speechText once all three
 * keys exist, whichever reply comes first. A text-to-speech engine reads speechText when the speak
 * control is pressed, and onPause and onDestroy stop it. Calorie logging runs from the dialog
 * through validation and the date picker to onDateSet and calorieCallback, which sets calorieAdded
 * so that a read-only launch returns RESULT_OK on back.
 */
package com.selnolia.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.R;
import com.selnolia.adapters.IngredientAdapter;
import com.selnolia.constants.DataSources;
import com.selnolia.constants.NutritionLabels;
import com.selnolia.databinding.ActRecipeDetailBinding;
import com.selnolia.databinding.ChatQuadTextBinding;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.CalorieTrackingResponse;
import com.selnolia.models.RecipeSummary;
import com.selnolia.models.consumption.NutrientAmount;
import com.selnolia.models.ingredients.InstructionGroup;
import com.selnolia.models.ingredients.RecipeInformation;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.DecimalDigitsInputFilter;
import com.selnolia.utility.InputValidator;
import com.selnolia.utility.IntentKeys;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipeDetailActivity extends BaseActivity implements TextToSpeech.OnInitListener, DatePickerDialog.OnDateSetListener {

    private ActRecipeDetailBinding binding;
    private Context context;
    /**
     * Starts from the IS_FAV extra and is set true by favouriteCallback; while it is true, tapping
     * the favourite control sends nothing.
     */
    private boolean isFavourite = false;
    private TextToSpeech textToSpeech;
    /**
     * Flipped by every press of the speak control and reset to false in onPause, so it tracks the
     * icon rather than the engine's real state.
     */
    private boolean isSpeaking = false;
    /**
     * recipeId stays empty if the intent has no RECIPE_ID, and both requests are still sent with
     * it. calories is first taken from the nutrient titled "calories", prefilled into the dialog
     * and then replaced by what the user enters; recipeName and imageUrl come from the information
     * reply and go into the calorie request.
     */
    public String recipeId = "", recipeName, imageUrl, calories;
    /**
     * sessionToken is replaced before every request, so callbacks log with the token of the latest
     * request. setupListeners starts two requests in a row, so both replies log with the second
     * token.
     */
    public String speechText = "", sessionToken;
    /**
     * Nutrient list sent as JSON with a calorie log. Index 0 is overwritten with the user's
     * calorie figure before the date picker opens.
     */
    List<NutrientAmount> calorieItems = new ArrayList<>();

    /**
     * Reply handler for the add-to-favourite request. A network failure logs the error, hides
     * progress and shows the throwable's message.
     */
    Callback<BaseResponse> favouriteCallback = new Callback<BaseResponse>() {
        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {

            AnalyticsLogger.logError("Recipe/addRecipeToFavourite", t.getMessage(), sessionToken, session.getUserId());

            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

            hideProgress();
            // Set for every reply, successful or not, so later taps on the favourite control send
            // no further request.
            isFavourite = true;
            if (response.isSuccessful()) {
                // Code 1 is logged as a success and code 0 is not. For both, an empty message ends
                // here and any other message is shown. Code -3 hides the progress dialog and shows the
                // auth dialog instead.
                if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Recipe/addRecipeToFavourite", response.body().getRequestId(), sessionToken, session.getUserId());
                    if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                        return;
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
                    if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                        return;
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                    hideProgress();
                    showAuthFailDialog(context);
                    return;
                }
                // Reached by code 1 or 0 with a non-empty message, and by any other or null code.
                showMessage(response.body().getResponseMsg());
            } else {
                // A non-2xx HTTP status shows and logs the status message instead of reading the
                // body.
                showMessage(response.message());
                AnalyticsLogger.logFailure("Recipe/addRecipeToFavourite", response.message(), sessionToken, session.getUserId());

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.act_recipe_detail);
        context = this;
        // Gives calorieItems a value from scaleNutrients before the recipe reply arrives, which
        // replaces it when nutrients are present.
        calorieItems = AppUtils.scaleNutrients(new ArrayList<>(), context);
        setupListeners();
    }

    /**
     * Reads the intent extras, wires every control and starts both network requests, so it needs
     * binding to be set first. The engine reports readiness through onInit on this activity.
     */
    private void setupListeners() {
        textToSpeech = new TextToSpeech(this, this);

        binding.ivBack.setOnClickListener(v -> onBackPressed());


        // A true IS_FROM_CALORIES_TRACK extra means read-only: favourite and add-calories are
        // hidden, and onBackPressed may report RESULT_OK. Without the extra, isReadOnly stays
        // false and both layouts keep their layout defaults.
        if (getIntent() != null && getIntent().hasExtra(IntentKeys.IS_FROM_CALORIES_TRACK)) {

            isReadOnly = getIntent().getBooleanExtra(IntentKeys.IS_FROM_CALORIES_TRACK, false);
            if (isReadOnly) {

                binding.layoutFavourite.setVisibility(View.GONE);
                binding.layoutAddCalories.setVisibility(View.GONE);
            } else {

                binding.layoutFavourite.setVisibility(View.VISIBLE);
                binding.layoutAddCalories.setVisibility(View.VISIBLE);
            }
        }


        if (getIntent() != null && getIntent().hasExtra(IntentKeys.RECIPE_ID)) {
            recipeId = getIntent().getStringExtra(IntentKeys.RECIPE_ID);
        }


        if (getIntent() != null && getIntent().hasExtra(IntentKeys.IS_FAV)) {
            isFavourite = getIntent().getBooleanExtra(IntentKeys.IS_FAV, false);
            // ic_dislike marks an existing favourite, and the favourite click handler shows the
            // same icon after it sends its request.
            if (isFavourite) {
                binding.ivFavourite.setImageResource(R.drawable.ic_dislike);
            }
        }

        // Each tab header paints itself with top_green_rect and the other two white, then shows
        // only its own content layout.
        binding.tvFirstTab.setOnClickListener(v -> {
            binding.tvFirstTab.setBackground(getDrawable(R.drawable.top_green_rect));
            binding.tvSecondTab.setBackground(getDrawable(R.drawable.white_rect));
            binding.tvThirdTab.setBackground(getDrawable(R.drawable.white_rect));

            binding.layoutFirstTab.setVisibility(View.VISIBLE);
            binding.layoutSecondTab.setVisibility(View.GONE);
            binding.layoutThirdTab.setVisibility(View.GONE);
        });

        binding.tvSecondTab.setOnClickListener(v -> {
            binding.tvSecondTab.setBackground(getDrawable(R.drawable.top_green_rect));
            binding.tvFirstTab.setBackground(getDrawable(R.drawable.white_rect));
            binding.tvThirdTab.setBackground(getDrawable(R.drawable.white_rect));

            binding.layoutFirstTab.setVisibility(View.GONE);
            binding.layoutSecondTab.setVisibility(View.VISIBLE);
            binding.layoutThirdTab.setVisibility(View.GONE);
        });

        binding.tvThirdTab.setOnClickListener(v -> {
            binding.tvFirstTab.setBackground(getDrawable(R.drawable.white_rect));
            binding.tvSecondTab.setBackground(getDrawable(R.drawable.white_rect));
            binding.tvThirdTab.setBackground(getDrawable(R.drawable.top_green_rect));

            binding.layoutFirstTab.setVisibility(View.GONE);
            binding.layoutSecondTab.setVisibility(View.GONE);
            binding.layoutThirdTab.setVisibility(View.VISIBLE);
        });

        binding.layoutFirstTab.callOnClick();


        // Each request checks the network on its own, so offline the message is shown twice. The
        // information reply hides the progress dialog on success; a successful summary reply does
        // not hide it.
        if (AppUtils.isNetworkAvailable(this)) {
            showProgress(this);

            sessionToken = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes", sessionToken, session.getUserId());
            repository.getRecipeInformation(recipeId, recipeCallback);
        } else {
            showMessage(getResources().getString(R.string.internet_not_connected));
        }

        if (AppUtils.isNetworkAvailable(this)) {
            showProgress(this);

            sessionToken = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes/", sessionToken, session.getUserId());
            repository.getRecipeSummary(recipeId, recipeInfoCallback);
        } else {
            showMessage(getResources().getString(R.string.internet_not_connected));
        }

        // When speaking, a press stops the engine and shows play; otherwise it queues text and
        // shows pause. Either way isSpeaking flips, even when speechText is empty. For 5000
        // characters, the first call queues characters 0 to 3998 and the second queues
        // substring(3999), the remaining 1001.
        binding.layoutSpeak.setOnClickListener(v -> {
            if (isSpeaking) {
                textToSpeech.stop();
                binding.ivSpeak.setImageResource(R.drawable.ic_play);
            } else {
                if (speechText.length() > 0) {
                    // The text is queued in chunks because a single speak call accepts at most 4000 characters
                    textToSpeech.speak(speechText.length() > 4000 ? speechText.substring(0, 3999) : speechText, TextToSpeech.QUEUE_ADD, null);
                    if (speechText.length() > 4000) {
                        textToSpeech.speak(speechText.length() > 8000 ? speechText.substring(3999, 7999) : speechText.substring(3999), TextToSpeech.QUEUE_ADD, null);
                    } else {
                        if (speechText.length() > 8000) {
                            textToSpeech.speak(speechText.length() > 12000 ? speechText.substring(7999, 11999) : speechText.substring(7999), TextToSpeech.QUEUE_ADD, null);
                        } else {
                            if (speechText.length() > 12000) {
                                textToSpeech.speak(speechText.length() > 16000 ? speechText.substring(11999, 16999) : speechText.substring(11999), TextToSpeech.QUEUE_ADD, null);
                            }
                        }
                    }
                }
                binding.ivSpeak.setImageResource(R.drawable.ic_pause);
            }
            isSpeaking = !isSpeaking;
        });

        // Signed-in users get the calorie dialog; everyone else is sent to login.
        binding.layoutAddCalories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.isLoggedIn()) {
                    showCalorieDialog();

                } else {
                    goToLogin();
                }
            }
        });
    }

    /**
     * Builds the add-calories dialog, prefilled with the recipe's calorie amount. Add checks, in
     * order, for empty input, isValidCalories and isWithinCalorieLimit. The first failure shows
     * its message and keeps the dialog open. Success stores the value, writes it into calorieItems
     * and opens the date picker, whose onDateSet sends the request.
     */
    private void showCalorieDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_calories_track, null);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dilog_forgot_pass).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Resources res = this.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Both sizes are 90% of the matching screen dimension, e.g. 972 and 2106 pixels on a
        // 1080×2340 display.
        int width = (int) (dm.widthPixels * 0.9);
        int height = (int) (dm.heightPixels * 0.9);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setLayout(height, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dialog.dismiss());
        EditText edtCalories = dialogView.findViewById(R.id.edt_cal);
        edtCalories.setText(calories);
        edtCalories.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilter()});
        TextView tvAdd = dialogView.findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(v -> {
            String message = "";

            // Every check runs on the trimmed text, so input of only spaces counts as empty.
            if (TextUtils.isEmpty(edtCalories.getText().toString().trim())) {
                message = "Please enter Calories";
                showMessage(message);
                return;
            } else {

                if (!InputValidator.isValidCalories(edtCalories.getText().toString().trim())) {
                    message = getString(R.string.please_enter_valid_calories);
                    showMessage(message);
                    return;
                } else {

                    if (!InputValidator.isWithinCalorieLimit(edtCalories.getText().toString().trim())) {
                        message = getString(R.string.calories_limitation);
                        showMessage(message);
                        return;
                    }

                }
            }

            dialog.dismiss();
            // Trimmed value kept for onDateSet, which sends it and rejects it if empty.
            calories = edtCalories.getText().toString().trim();


            // Appends the unit AppUtils gives for calories to the number. The JSON sent in
            // onDateSet then carries the user's figure rather than the recipe's.
            calorieItems.get(0).setAmount(calories+ AppUtils.getUnitForNutrient(NutritionLabels.CALORIES));
            // A picker already held under the "Datepickerdialog" tag is reused and re-initialised
            // with today and this listener; otherwise a new one is created.
            DatePickerDialog datepickerdialog = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
            Calendar now = Calendar.getInstance();
            if (datepickerdialog == null) {
                datepickerdialog = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            } else {
                datepickerdialog.initialize(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            }
            // The same Calendar is moved twice: plus one month gives the latest date, then minus
            // seven gives the earliest. From the 15th of month M, the range runs from the 15th of
            // M-6 to the 15th of M+1.
            now.add(Calendar.MONTH, 1);
            datepickerdialog.setMaxDate(now);
            now.add(Calendar.MONTH, -7);
            datepickerdialog.setMinDate(now);

            datepickerdialog.show(getFragmentManager(), "Datepickerdialog");
        });

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Reply handler for the calorie-log request; it follows the same code rules as
     * favouriteCallback.
     */
    Callback<CalorieTrackingResponse> calorieCallback = new Callback<CalorieTrackingResponse>() {
        @Override
        public void onFailure(Call<CalorieTrackingResponse> call, Throwable t) {

            AnalyticsLogger.logError("Product/addProductForCalorieTracking", t.getMessage(), sessionToken, session.getUserId());


            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<CalorieTrackingResponse> call, Response<CalorieTrackingResponse> response) {

            hideProgress();

            if (response.isSuccessful()) {

                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Product/addProductForCalorieTracking", response.body().getRequestId(), sessionToken, session.getUserId());
                    // Read by onBackPressed, which reports RESULT_OK to a read-only caller only
                    // after this success.
                    calorieAdded = true;
                    if (TextUtils.isEmpty(response.body().getResponseMsg())) {
                        return;
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                    if (TextUtils.isEmpty(response.body().getResponseMsg())) {
                        return;
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                    hideProgress();
                    showAuthFailDialog(context);
                    return;
                }
                showMessage(response.body().getResponseMsg());
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("Product/addProductForCalorieTracking", response.message(), sessionToken, session.getUserId());

            }
        }
    };
    /**
     * Only the keys "title", "about" and "steps" are put here. Writing a key again overwrites it,
     * so the size reaches 3 only when all three parts have been stored at least once.
     */
    private HashMap<String, String> reportParams = new HashMap<>();


    /**
     * Reply handler for the summary request. Success, HTTP error and failure all store "about" and
     * call buildSpeechText, so speech text can still be assembled. When no summary arrives,
     * "about" is whatever tvSummary already shows.
     */
    Callback<RecipeSummary> recipeInfoCallback = new Callback<RecipeSummary>() {
        @Override
        public void onFailure(Call<RecipeSummary> call, Throwable t) {
            hideProgress();


            AnalyticsLogger.logError("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes/", t.getMessage(), sessionToken, session.getUserId());

            hideProgress();
            showMessage(t.getMessage());

            reportParams.put("about", binding.tvSummary.getText().toString().trim());

            buildSpeechText();
        }

        @Override
        public void onResponse(Call<RecipeSummary> call, Response<RecipeSummary> response) {


            if (response.isSuccessful()) {

                AnalyticsLogger.logSuccess("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes/", "", sessionToken, session.getUserId());

                if (!TextUtils.isEmpty(response.body().getSummary())) {

                    // From Android N the compact HTML mode keeps formatting spans; older versions
                    // get the HTML reduced to a plain String.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.tvSummary.setText(Html.fromHtml(response.body().getSummary(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        binding.tvSummary.setText(Html.fromHtml(response.body().getSummary()).toString());
                    }
                }
                // An empty summary leaves tvSummary as it was, and its current text is stored
                // instead.
                reportParams.put("about", binding.tvSummary.getText().toString());


            } else {
                hideProgress();
                showMessage(response.message());
                AnalyticsLogger.logFailure("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes/", response.message(), sessionToken, session.getUserId());

                reportParams.put("about", binding.tvSummary.getText().toString().trim());

            }

            buildSpeechText();

        }
    };
    /**
     * Plain numbered steps from the first instruction group, cleared before each successful
     * information reply is parsed and stored as "steps".
     */
    private String stepsText = "";
    private boolean isReadOnly = false;
    private boolean calorieAdded=false;

    /**
     * Reply handler for the full recipe information. Failures still store "title" from the visible
     * title and ready-in text, and "steps" from stepsText, then call buildSpeechText.
     */
    Callback<RecipeInformation> recipeCallback = new Callback<RecipeInformation>() {
        @Override
        public void onFailure(Call<RecipeInformation> call, Throwable t) {
            hideProgress();


            AnalyticsLogger.logError("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes", t.getMessage(), sessionToken, session.getUserId());

            showMessage(t.getMessage());

            reportParams.put("title", binding.tvTitle.getText().toString().trim() + "\n" + binding.tvReadyIn.getText().toString().trim());
            reportParams.put("steps", stepsText);

            buildSpeechText();
        }

        @Override
        public void onResponse(Call<RecipeInformation> call, Response<RecipeInformation> response) {


            if (response.isSuccessful()) {

                AnalyticsLogger.logSuccess("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes", "", sessionToken, session.getUserId());
                // Picasso shows the placeholder if loading fails; imageUrl is kept for the calorie
                // request.
                if (response.body().getImage() != null && !response.body().getImage().equals("")) {
                    RequestCreator requestCreator = Picasso.get().load(response.body().getImage());
                    requestCreator.error(R.drawable.ic_product_image_placeholder);
                    requestCreator.into(binding.ivRecipeImage);
                    imageUrl = response.body().getImage().toString();
                }
                if (response.body().getTitle() != null && !response.body().getTitle().equals("")) {
                    binding.tvTitle.setText(response.body().getTitle());
                    recipeName = response.body().getTitle().toString();
                }
                if (response.body().getReadyInMinutes() != null && !response.body().getReadyInMinutes().equals("")) {
                    binding.tvCookTime.setText(response.body().getReadyInMinutes() + " mins");

                }
                // Installed only after a successful reply, because the request needs the reply's
                // title, id and image. The icon switches as soon as the request is sent, before
                // any reply.
                binding.layoutFavourite.setOnClickListener(v -> {
                    if (session.isLoggedIn()) {
                        if (!isFavourite) {
                            if (AppUtils.isNetworkAvailable(RecipeDetailActivity.this)) {
                                showProgress(RecipeDetailActivity.this);

                                sessionToken = AppUtils.getUniqueId();
                                AnalyticsLogger.logRequest("Recipe/addRecipeToFavourite", sessionToken, session.getUserId());

                                repository.addRecipeToFavourite(session.getUserId(), response.body().getTitle(), response.body().getRecipeId() + "", response.body().getImage(), favouriteCallback);
                                binding.ivFavourite.setImageResource(R.drawable.ic_dislike);
                            } else {
                                showMessage(getResources().getString(R.string.internet_not_connected));
                            }
                        }
                    } else {
                        goToLogin();
                    }
                });


                // A serving-size row, when present, goes above the nutrient rows, with unit and
                // amount but no daily percentage.
                if (response.body().getNutrition().getWeightPerServing() != null) {
                    ChatQuadTextBinding chatQuadTextBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.row_report_item, null, false);
                    chatQuadTextBinding.labelR.setText(getString(R.string.serving_size));
                    chatQuadTextBinding.labelT.setText(response.body().getNutrition().getWeightPerServing().getUnit());
                    chatQuadTextBinding.labelU.setText(response.body().getNutrition().getWeightPerServing().getAmount() + "");
                    binding.llNutrients.addView(chatQuadTextBinding.getRoot());
                }

                // One row per nutrient. Rows with an even index (0, 2, 4, …) get a white
                // background and the rest keep the layout's, which alternates the rows. Titles are
                // matched to "calories" ignoring case, and a later match overwrites an earlier
                // one.
                if (response.body().getNutrition().getNutrients() != null) {
                    for (int i = 0; i < response.body().getNutrition().getNutrients().size(); i++) {
                        ChatQuadTextBinding chatQuadTextBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.row_report_item, null, false);
                        if (i % 2 == 0) {
                            chatQuadTextBinding.rootRow.setBackgroundColor(ContextCompat.getColor(RecipeDetailActivity.this, R.color.white));
                        }
                        chatQuadTextBinding.labelR.setText(response.body().getNutrition().getNutrients().get(i).getTitle());
                        chatQuadTextBinding.labelT.setText(response.body().getNutrition().getNutrients().get(i).getUnit());
                        chatQuadTextBinding.labelS.setText(response.body().getNutrition().getNutrients().get(i).getPercentOfDailyNeeds() + "");
                        chatQuadTextBinding.labelU.setText(response.body().getNutrition().getNutrients().get(i).getAmount() + "");
                        if (response.body().getNutrition().getNutrients().get(i).getTitle().equalsIgnoreCase("calories")) {
                            calories = response.body().getNutrition().getNutrients().get(i).getAmount() + "";
                        }

                        binding.llNutrients.addView(chatQuadTextBinding.getRoot());
                    }
                    // Replaces calorieItems with the scaled list of these nutrients, which the
                    // dialog later edits at index 0.
                    calorieItems = AppUtils.scaleNutrients(response.body().getNutrition().getNutrients(), context);
                }


                binding.rvIngredients.setLayoutManager(new LinearLayoutManager(RecipeDetailActivity.this));
                binding.rvIngredients.setAdapter(new IngredientAdapter(RecipeDetailActivity.this, response.body().getExtendedIngredients()));

                // The same image is also loaded into the secondary view.
                if (response.body().getImage() != null && !response.body().getImage().equals("")) {
                    RequestCreator requestCreator = Picasso.get().load(response.body().getImage());
                    requestCreator.error(R.drawable.ic_product_image_placeholder);
                    requestCreator.into(binding.ivRecipeImageSecondary);
                }
                // Appends to whatever speechText holds. From empty, title "Soup" and 20 minutes
                // give "\nSoup\nReady in 20 minutes", which is stored as "title".
                speechText = speechText + "\n" + binding.tvTitle.getText().toString().trim();
                binding.tvReadyIn.setText("Ready in " + response.body().getReadyInMinutes() + " minutes");
                speechText = speechText + "\n" + binding.tvReadyIn.getText().toString().trim();
                reportParams.put("title", speechText);
                String html = "";
                // Only the first instruction group is used. Each step adds "<br><br>N.  text" to
                // the HTML and "N.  text" to stepsText with no separator, so steps 1 "Boil" and 2
                // "Serve" give "1.  Boil2.  Serve".
                List<InstructionGroup> instructionGroups = new ArrayList<>();
                if(response.body().getAnalyzedInstructions()!=null) {
                    instructionGroups = response.body().getAnalyzedInstructions();
                }
                stepsText = "";
                if (instructionGroups.size() > 0) {
                    for (int i = 0; i < instructionGroups.get(0).getSteps().size(); i++) {
                        html += "<br><br>" + instructionGroups.get(0).getSteps().get(i).getNumber() + ".  " + instructionGroups.get(0).getSteps().get(i).getStep();
                        stepsText = stepsText + instructionGroups.get(0).getSteps().get(i).getNumber() + ".  " + instructionGroups.get(0).getSteps().get(i).getStep();
                    }
                    // The steps section becomes visible only when at least one instruction group
                    // exists.
                    binding.wvSteps.loadData(html.trim(), "text/html; charset=utf-8", "UTF-8");
                    binding.layoutSteps.setVisibility(View.VISIBLE);
                }
                // Until buildSpeechText finds all three keys, speechText keeps this interim join
                // of title, ready-in and steps.
                speechText = speechText + "\n" + stepsText;
                reportParams.put("steps", stepsText);


                buildSpeechText();
                hideProgress();
            } else {
                hideProgress();
                showMessage(response.message());
                AnalyticsLogger.logFailure("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes", response.message(), sessionToken, session.getUserId());

                // An HTTP error still fills both keys from the current views so that assembly can
                // complete.
                reportParams.put("title", binding.tvTitle.getText().toString().trim() + "\n" + binding.tvReadyIn.getText().toString().trim());
                reportParams.put("steps", stepsText);


                buildSpeechText();
            }
        }
    };

    // Combines the parts only once title, summary and steps have all arrived
    private void buildSpeechText() {
        // If the information reply comes first, the size is 2 and speechText keeps its interim
        // text. When the summary arrives the size becomes 3, and speechText is replaced by title,
        // about and steps joined by newlines.
        if (reportParams.size() == 3) {
            speechText = reportParams.get("title") + "\n" + reportParams.get("about") + "\n" + reportParams.get("steps");
        }
    }

    /**
     * Sends the calorie log for the chosen date, using calories, recipeName, imageUrl, recipeId
     * and calorieItems gathered earlier.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {

        // The picker's month is zero-based. Parts are not zero-padded, so year Y, month index 2
        // and day 5 become "Y-3-5".
        month = month + 1;
        String date = year + "-" + month + "-" + day;

        String message = "";
        if (!TextUtils.isEmpty(calories)) {
            if (AppUtils.isNetworkAvailable(context)) {
                showProgress(context);

                sessionToken = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("Product/addProductForCalorieTracking", sessionToken, session.getUserId());

                Log.e("list", AppUtils.toJson2(calorieItems));

                // Besides user id, name, calories, date, the lower-cased data source, image,
                // recipe id and nutrient JSON, the remaining arguments are empty strings.
                repository.addProductForCalorieTracking(session.getUserId(), recipeName, calories, date, DataSources.SPOONACULAR_RECIPE.toLowerCase(), imageUrl, "", "", "", recipeId, "", AppUtils.toJson2(calorieItems), "", calorieCallback);


            } else {
                message = getString(R.string.internet_not_connected);
                showMessage(message);
            }
        } else {
            message = "Please enter Calories";
            showMessage(message);
        }
    }

    /**
     * A result is set only for a read-only launch after a successful calorie log; otherwise the
     * caller receives the default RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {

        if (isReadOnly && calorieAdded) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Stops and shuts the engine down so it is released with the activity.
     */
    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Runs once the engine is ready. An unsupported or missing US English voice is only logged. If
     * speechText is already filled, its first chunk is queued, though isSpeaking and the icon are
     * not updated.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }
            if (speechText.length() > 0) {
                textToSpeech.speak(speechText.length() > 4000 ? speechText.substring(0, 3999) : speechText, TextToSpeech.QUEUE_ADD, null);
            }
        } else {
            Log.e("TTS", "Initilization Failed");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Stopping speech here and resetting the icon and flag means the next press of the speak
     * control queues the text again from the start.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (textToSpeech != null) {
            binding.ivSpeak.setImageResource(R.drawable.ic_play);
            isSpeaking = false;
            textToSpeech.stop();
        }
    }
}
