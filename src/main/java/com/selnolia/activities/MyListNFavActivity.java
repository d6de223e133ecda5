/*
 * Shows one screen with four modes picked from a spinner: the user's list with a purchase-history
 * tab, favourite products and recipes, a master product list kept in the session, and the user's
 * list filtered by a custom label. onCreate fills the spinner, creates every adapter and then
 * posts a short delayed load that fetches the first page of each server-backed list. Each list
 * pages by sending its current row count as the offset when scrolled to the end. Retrofit
 * callbacks then append rows or stop paging. The spinner text, selectedLabelId, searchQuery and
 * the shared requestId connect the search, menu, dialog and activity-result handlers to those
 * requests.
 */
package com.selnolia.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.selnolia.R;
import com.selnolia.adapters.FavoriteListAdapter;
import com.selnolia.adapters.FavoriteSelectAdapter;
import com.selnolia.adapters.FavouriteAdapter;
import com.selnolia.adapters.FavouriteRecipeAdapter;
import com.selnolia.adapters.WishListAdapter;
import com.selnolia.callback.BooleanCallback;
import com.selnolia.callback.ProductCallback;
import com.selnolia.databinding.AddCardBinding3;
import com.selnolia.dialogs.LabelSelectDialog;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.FavouriteMylistRequest;
import com.selnolia.models.FavouriteRecipesResponse;
import com.selnolia.models.FavouritesResponse;
import com.selnolia.models.FavouritesResponse.MyListProduct;
import com.selnolia.models.LabelListResponse;
import com.selnolia.models.PurchaseListResponse;
import com.selnolia.models.foodsafety.FoodCategory;
import com.selnolia.models.foodsafety.FoodSafetyProduct;
import com.selnolia.stores.IngredientSearchAdapter;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.DebugLog;
import com.selnolia.utility.IntentKeys;
import com.selnolia.widgets.EditText;
import com.google.gson.Gson;

import com.shehabic.droppy.DroppyClickCallbackInterface;
import com.shehabic.droppy.DroppyMenuPopup;
import com.shehabic.droppy.animations.DroppyFadeInAnimation;
import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyListNFavActivity extends BaseActivity implements DroppyClickCallbackInterface, DroppyMenuPopup.OnDismissCallback, ProductCallback, BooleanCallback {

    /**
     * These three strings are the first three spinner entries built in loadLabelSpinner and also
     * the values every mode check compares the spinner text against, so changing one changes both
     * the shown entry and the matching.
     */
    private static String MY_LIST_LABEL = "My List";
    private static String MY_FAVORITES_LABEL = "My Favorites";
    private static String MASTER_LIST_LABEL = "Master List";
    /**
     * Set to this in onCreate and used for progress dialogs, network checks, color lookups and
     * intents throughout, including inside the callbacks.
     */
    private Context context;

    /**
     * Data binding for act_my_list; headerInclude holds the My List and purchase views,
     * sectionInclude holds the favourite product and recipe views, and the outer fields hold the
     * search box, spinner and action buttons.
     */
    private AddCardBinding3 binding;

    /**
     * Shared by the My List mode and every custom-label mode; many callbacks clear and refill it,
     * and its row count is the paging offset for my_list requests.
     */
    private WishListAdapter myListAdapter;
    /**
     * Purchase history rows; server pages are appended here, but searches only filter these rows
     * locally with filter().
     */
    private FavoriteListAdapter purchaseAdapter;
    private FavouriteAdapter favProductAdapter;
    private FavouriteRecipeAdapter favRecipeAdapter;
    /**
     * Filled from the session's master products instead of the network, so its search and its
     * reset after clearing the text are both local.
     */
    private FavoriteSelectAdapter masterListAdapter;

    /**
     * Stays null until the delayed block in loadInitialData builds it, which is why the text
     * watcher checks for null before touching it.
     */
    private Autocomplete<FoodSafetyProduct> suggestionPopup;

    /**
     * The user's labels read from the session; the label at index i is shown at spinner position i
     * + 3, and setupTabSpinner relies on that offset.
     */
    private List<LabelListResponse.Label> labels;
    /**
     * Kept as a field so the close, add and cancel handlers created inside showAddLabelDialog can
     * dismiss the same dialog.
     */
    private AlertDialog labelDialog;

    /**
     * Each list has a pair of flags: hasMore becomes false when a page comes back empty and stops
     * further paging until a reset sets it true again, while isLoading is set before a paged
     * request and cleared in both branches of that list's callback, so the scroll listeners skip
     * duplicate requests while one is pending.
     */
    private boolean hasMoreFavProducts = true;
    private boolean isLoadingFavProducts = false;
    private boolean hasMoreFavRecipes = true;
    private boolean isLoadingFavRecipes = false;
    private boolean hasMoreMyList = true;
    private boolean isLoadingMyList = false;
    private boolean hasMorePurchases = true;
    private boolean isLoadingPurchases = false;

    /**
     * Holds the id of the most recently started request for analytics logging; every new request
     * overwrites it, so a callback logs whatever id was assigned last.
     */
    private String requestId;
    /**
     * Separate id assigned whenever a favourite-recipes request is started.
     */
    private String recipeRequestId;
    /**
     * True while a custom label is selected; switching back to My List uses it to decide whether
     * the unfiltered list must be reloaded.
     */
    private boolean isCustomLabel = false;
    /**
     * Null for the three fixed lists and the chosen label's mylist id for a custom label; it is
     * passed as the label filter on every my_list request and on label deletes.
     */
    private String selectedLabelId = null;
    /**
     * Last submitted search text; it is reset to null on every spinner change and reused by
     * refresh and paging so later pages keep the same filter.
     */
    private String searchQuery = null;

    /**
     * Order matters here: the binding must exist before any view access, the spinner items are set
     * before its listener is attached, and the adapters are created before loadInitialData's
     * delayed block reads their item counts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DataBindingUtil both inflates the layout as the content view and returns the generated
        // binding, so this line must run before any binding field is read.
        binding = DataBindingUtil.setContentView(this, R.layout.act_my_list);
        context = this;

        loadLabelSpinner();
        setupRecyclerViews();
        // This only posts work to run after 100 ms, so all the listener setup calls that follow
        // finish before any of the initial network requests are started.
        loadInitialData();
        setupSearchWatcher();
        setupSearchListener();
        setupTabSpinner();
        setupScrollListeners();
        setupClickListeners();
    }

    /**
     * Gives each of the five lists its own vertical layout manager and adapter; only the master
     * list starts with rows, the other adapters start empty and are filled by the network
     * callbacks.
     */
    private void setupRecyclerViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(MyListNFavActivity.this));
        binding.headerInclude.myListRecyclerView.setLayoutManager(new LinearLayoutManager(MyListNFavActivity.this));
        binding.headerInclude.purchaseRecyclerView.setLayoutManager(new LinearLayoutManager(MyListNFavActivity.this));
        binding.sectionInclude.favoriteList.setLayoutManager(new LinearLayoutManager(MyListNFavActivity.this));
        binding.sectionInclude.favoriteReceipeList.setLayoutManager(new LinearLayoutManager(MyListNFavActivity.this));
        // The master products come straight from the session; the activity is passed both as
        // context and as the adapter's listener.
        masterListAdapter = new FavoriteSelectAdapter(this, session.getMasterProduct().getProducts(), this);
        binding.recyclerView.setAdapter(masterListAdapter);
        myListAdapter = new WishListAdapter(this, new ArrayList<>(), this);
        binding.headerInclude.myListRecyclerView.setAdapter(myListAdapter);
        purchaseAdapter = new FavoriteListAdapter(this, new ArrayList<>());
        binding.headerInclude.purchaseRecyclerView.setAdapter(purchaseAdapter);
        favProductAdapter = new FavouriteAdapter(this, new ArrayList<>());
        binding.sectionInclude.favoriteList.setAdapter(favProductAdapter);
        favRecipeAdapter = new FavouriteRecipeAdapter(this, new ArrayList<>());
        binding.sectionInclude.favoriteReceipeList.setAdapter(favRecipeAdapter);
    }

    /**
     * All four scroll listeners follow one rule: request the next page only when more pages are
     * expected, no request for that list is pending, the list is scrolled to its end and it holds
     * at least 30 rows. The offset is the current row count: after a first page of 30 rows the
     * next request asks for offset "30", after another 30 it asks for "60", and an empty page sets
     * hasMore false.
     */
    private void setupScrollListeners() {
        binding.headerInclude.myListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Only calls super; the paging decision happens in onScrolled.
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                if (hasMoreMyList && !isLoadingMyList) {
                    if (AppUtils.isScrolledToEnd(rv)) {
                        // A first page with fewer than 30 rows never triggers paging; for example
                        // a list of 12 rows sends no further request however it is scrolled.
                        if (myListAdapter.getItemCount() >= 30) {
                            // Goes through loadLabelProducts, which sets isLoadingMyList and keeps
                            // both the current label filter and the current search text for the
                            // next page.
                            loadLabelProducts("" + myListAdapter.getItemCount(), selectedLabelId, searchQuery);
                        }
                    }
                }
            }
        });

        binding.headerInclude.purchaseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                if (hasMorePurchases && !isLoadingPurchases) {
                    if (AppUtils.isScrolledToEnd(rv)) {
                        if (purchaseAdapter.getItemCount() >= 30) {
                            if (AppUtils.isNetworkAvailable(context)) {
                                showProgress(context);
                                // Overwrites the shared requestId that purchaseCallback later
                                // logs.
                                requestId = AppUtils.getUniqueId();
                                AnalyticsLogger.logRequest("Product/getItemPurchaseList", requestId, session.getToken());
                                // Set before the call so the many onScrolled events fired while
                                // the request is pending do not send the same offset again;
                                // purchaseCallback clears it on success and on failure.
                                isLoadingPurchases = true;
                                repository.getItemPurchaseList(session.getToken(), "" + purchaseAdapter.getItemCount(), purchaseCallback);
                            } else {
                                showMessage(getResources().getString(R.string.internet_not_connected));
                            }
                        }
                    }
                }
            }
        });

        binding.sectionInclude.favoriteList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                if (hasMoreFavProducts && !isLoadingFavProducts) {
                    if (AppUtils.isScrolledToEnd(rv)) {
                        if (favProductAdapter.getItemCount() >= 30) {
                            if (AppUtils.isNetworkAvailable(context)) {
                                showProgress(context);
                                requestId = AppUtils.getUniqueId();
                                AnalyticsLogger.logRequest("Product/getProductFavouriteMylist", requestId, session.getToken());
                                isLoadingFavProducts = true;
                                // Favourite paging sends a null label id and the saved
                                // searchQuery, with the current favourite row count as the offset.
                                repository.getProductFavouriteMylist(session.getToken(), "favourite", "" + favProductAdapter.getItemCount(), null, searchQuery, favProductCallback);
                            } else {
                                showMessage(getResources().getString(R.string.internet_not_connected));
                            }
                        }
                    }
                }
            }
        });

        binding.sectionInclude.favoriteReceipeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                if (hasMoreFavRecipes && !isLoadingFavRecipes) {
                    if (AppUtils.isScrolledToEnd(rv)) {
                        if (favRecipeAdapter.getItemCount() >= 30) {
                            if (AppUtils.isNetworkAvailable(context)) {
                                showProgress(context);
                                // Recipe requests use their own id field, so this does not
                                // overwrite requestId.
                                recipeRequestId = AppUtils.getUniqueId();
                                AnalyticsLogger.logRequest("Recipe/getFavouriteRecipes", recipeRequestId, session.getToken());
                                isLoadingFavRecipes = true;
                                // The recipe search text is read from the search box at scroll
                                // time rather than from searchQuery, so whatever is typed there
                                // filters the next page.
                                repository.getFavouriteRecipes(session.getToken(), binding.cardNumberEdit.getText().toString(), "" + favRecipeAdapter.getItemCount(), favRecipeCallback);
                            } else {
                                showMessage(getResources().getString(R.string.internet_not_connected));
                            }
                        }
                    }
                }
            }
        });

        // Pull-to-refresh hides the update bar and ends the swipe animation at once; the progress
        // dialog that loadLabelProducts shows takes its place while the reload runs.
        binding.headerInclude.swipeRefreshLayout.setOnRefreshListener(() -> {
            binding.headerInclude.updateLayout.setVisibility(View.GONE);
            binding.headerInclude.swipeRefreshLayout.setRefreshing(false);
            // Clearing first and resetting hasMore lets the offset-0 page replace the old rows
            // instead of being appended after them, and re-enables paging that an earlier empty
            // page may have stopped.
            myListAdapter.clearItems();
            hasMoreMyList = true;
            // Refresh reloads from offset 0 with the same search filter that later paging uses.
            loadLabelProducts("0", selectedLabelId, searchQuery);
        });
    }

    /**
     * Handles the keyboard search action by mode: the master list is filtered locally, favourites
     * restart both product and recipe searches at offset 0, and My List or a custom label
     * refetches the list from offset 0 and filters the purchase rows locally.
     */
    private void setupSearchListener() {
        binding.cardNumberEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action runs a search; other editor actions fall through to the
            // return below.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.storeSpinner.getText().toString().equals(MASTER_LIST_LABEL)) {
                    masterListAdapter.filter(binding.cardNumberEdit.getText().toString());
                } else if (binding.storeSpinner.getText().toString().equals(MY_FAVORITES_LABEL)) {
                    if (AppUtils.isNetworkAvailable(context)) {
                        // Saved so favourite paging keeps this filter on later pages.
                        searchQuery = binding.cardNumberEdit.getText().toString();
                        showProgress(context);
                        favProductAdapter.clearItems();
                        requestId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("Product/getProductFavouriteMylist", requestId, session.getToken());
                        repository.getProductFavouriteMylist(session.getToken(), "favourite",
                                "0", selectedLabelId, searchQuery, favProductCallback);

                        // The recipe offset on the next call is read right after this clear, so
                        // the search starts from the first page.
                        favRecipeAdapter.clear();
                        recipeRequestId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("Recipe/getFavouriteRecipes", recipeRequestId, session.getToken());
                        repository.getFavouriteRecipes(session.getToken(), searchQuery, "" + favRecipeAdapter.getItemCount(), favRecipeCallback);
                    } else {
                        showMessage(getResources().getString(R.string.internet_not_connected));
                    }
                } else {
                    // This branch covers My List and every custom label; selectedLabelId stays as
                    // it is, so a label's search remains limited to that label.
                    searchQuery = binding.cardNumberEdit.getText().toString();
                    myListAdapter.clearItems();
                    loadLabelProducts("0", selectedLabelId, searchQuery);
                    // Purchase rows are not refetched; the same text only narrows the rows already
                    // loaded.
                    purchaseAdapter.filter(searchQuery);
                }
            }

            // Returning true marks every editor action as handled, including ones that are not the
            // search action.
            return true;
        });
    }

    /**
     * Only the after-change hook has work: when the box becomes empty it restores the unfiltered
     * list for the current mode, and after every change it enables the suggestion popup in My List
     * mode and disables it in the favourites and master modes. Typing non-empty text never
     * searches by itself; that waits for the keyboard search action.
     */
    private void setupSearchWatcher() {
        binding.cardNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable e) {
                // True only for empty text, so this block runs when the user clears the box or
                // code calls setText("").
                if (binding.cardNumberEdit.getText().toString().length() <= 0) {
                    if (binding.storeSpinner.getText().toString().equals(MY_LIST_LABEL)) {
                        // searchQuery becomes the empty string here, not null, and later paging
                        // sends that.
                        searchQuery = binding.cardNumberEdit.getText().toString();
                        myListAdapter.clearItems();
                        if (AppUtils.isNetworkAvailable(context)) {
                            requestId = AppUtils.getUniqueId();
                            AnalyticsLogger.logRequest("Product/getProductFavouriteMylist", requestId, session.getToken());
                            // Calls the repository directly instead of loadLabelProducts, so this
                            // path shows no progress dialog of its own and leaves isLoadingMyList
                            // false while the request runs.
                            repository.getProductFavouriteMylist(session.getToken(), "my_list", "0",
                                    selectedLabelId, searchQuery, myListCallback);
                        } else {
                            showMessage(getResources().getString(R.string.internet_not_connected));
                        }
                        // An empty filter restores all loaded purchase rows.
                        purchaseAdapter.filter(searchQuery);
                    } else if (binding.storeSpinner.getText().toString().equals(MY_FAVORITES_LABEL)) {
                        // Hides any suggestion list still open, since suggestions are not used in
                        // this mode.
                        if (suggestionPopup != null) {
                            suggestionPopup.dismissPopup();
                        }

                        if (AppUtils.isNetworkAvailable(context)) {
                            searchQuery = binding.cardNumberEdit.getText().toString();
                            showProgress(context);
                            favProductAdapter.clearItems();
                            requestId = AppUtils.getUniqueId();
                            AnalyticsLogger.logRequest("Product/getProductFavouriteMylist", requestId, session.getToken());
                            repository.getProductFavouriteMylist(session.getToken(), "favourite",
                                    "0", selectedLabelId, searchQuery, favProductCallback);

                            favRecipeAdapter.clear();
                            recipeRequestId = AppUtils.getUniqueId();
                            AnalyticsLogger.logRequest("Recipe/getFavouriteRecipes", recipeRequestId, session.getToken());
                            repository.getFavouriteRecipes(session.getToken(), searchQuery, "0", favRecipeCallback);
                        } else {
                            showMessage(getResources().getString(R.string.internet_not_connected));
                        }
                    } else if (binding.storeSpinner.getText().toString().equals(MASTER_LIST_LABEL)) {
                        if (suggestionPopup != null) {
                            suggestionPopup.dismissPopup();
                        }

                        // The master list is reset from the session copy; no request is sent.
                        masterListAdapter.clear();
                        masterListAdapter.addItems(session.getMasterProduct().getProducts());

                    } else {
                        // The remaining case is a custom label; it reloads that label's rows from
                        // offset 0 with the now empty search.
                        myListAdapter.clearItems();
                        searchQuery = binding.cardNumberEdit.getText().toString();
                        loadLabelProducts("0", selectedLabelId, searchQuery);
                    }
                }

                // A custom label matches none of these branches, so the popup keeps whatever
                // enabled state it had before.
                if (binding.storeSpinner.getText().toString().equals(MY_LIST_LABEL) && suggestionPopup != null) {
                    suggestionPopup.setEnabled(true);
                } else if (binding.storeSpinner.getText().toString().equals(MY_FAVORITES_LABEL) && suggestionPopup != null) {
                    suggestionPopup.setEnabled(false);
                } else if (binding.storeSpinner.getText().toString().equals(MASTER_LIST_LABEL) && suggestionPopup != null) {
                    suggestionPopup.setEnabled(false);
                }
            }
        });
    }

    /**
     * Rebuilds the spinner entries from the session label list; it runs at start, after a label is
     * added and after returning from label management. With two labels the array has 5 entries:
     * the three fixed lists at 0 to 2 and the labels at 3 and 4.
     */
    private void loadLabelSpinner() {

        // Reassigning the field keeps the position-to-label mapping used by the spinner listener
        // in step with the entries shown.
        labels = session.getLabelList().getLabels();

        // The first three entries are fixed lists, the user's labels follow
        String[] data = new String[labels.size() + 3];
        data[0] = MY_LIST_LABEL;
        data[1] = MY_FAVORITES_LABEL;
        data[2] = MASTER_LIST_LABEL;
        for (int i = 0; i < labels.size(); i++) {
            data[i + 3] = labels.get(i).getLabelTitle();
        }
        binding.storeSpinner.setItems(data);
    }

    /**
     * On every selection the mic and add-button containers are hidden first and searchQuery is
     * cleared, then the branch for the chosen mode sets the hint, the label filter and which of
     * the header, favourites and master layouts are visible.
     */
    private void setupTabSpinner() {
        binding.storeSpinner.setOnItemSelectedListener((view, position, id, item) -> {

            ((View) binding.nickNameEdit.getParent()).setVisibility(View.GONE);
            ((View) binding.backImage.getParent()).setVisibility(View.GONE);

            // Clearing the saved search means refresh and paging in the new mode run without the
            // old filter.
            searchQuery = null;
            if (item.toString().equals(MY_LIST_LABEL)) {

                binding.cardNumberEdit.setHint(getResources().getString(R.string.search_or_add_item));
                // My List shows all rows, so no label filter is sent.
                selectedLabelId = null;

                binding.otherStoreLayout.setVisibility(View.GONE);
                binding.headerInclude.swipeRefreshLayout.setVisibility(View.VISIBLE);

                // Styles the My List tab as selected and the purchase tab as unselected, the same
                // way the myListTab click handler does.
                binding.headerInclude.myListTab.setBackgroundResource(R.drawable.white_round_rect_less_radius);
                binding.headerInclude.purchaseTab.setBackgroundResource(0);
                binding.headerInclude.myListTab.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                binding.headerInclude.purchaseTab.setTextColor(ContextCompat.getColor(context, R.color.white));
                binding.headerInclude.myListIndicator.setVisibility(View.VISIBLE);
                binding.headerInclude.purchaseIndicator.setVisibility(View.INVISIBLE);
                binding.headerInclude.myListRecyclerView.setVisibility(View.VISIBLE);
                binding.headerInclude.purchaseRecyclerView.setVisibility(View.GONE);

                binding.sectionInclude.favoriteList.setVisibility(View.GONE);
                binding.sectionInclude.favoriteReceipeList.setVisibility(View.GONE);

                binding.headerInclude.rootLayout.setVisibility(View.VISIBLE);
                binding.sectionInclude.rootLayout.setVisibility(View.GONE);

                binding.headerInclude.myListRecyclerView.setVisibility(View.VISIBLE);
                binding.headerInclude.purchaseRecyclerView.setVisibility(View.GONE);
                // The list was made visible just above, so this branch shows the mic, the add
                // button and the overflow-menu container together with the add-item hint.
                if (binding.headerInclude.myListRecyclerView.getVisibility() == View.VISIBLE) {
                    ((View) binding.nickNameEdit.getParent()).setVisibility(View.VISIBLE);
                    ((View) binding.backImage.getParent()).setVisibility(View.VISIBLE);
                    binding.cardNumberEdit.setHint(getResources().getString(R.string.search_or_add_item));
                    ((View) binding.storeNameEdit.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((View) binding.nickNameEdit.getParent()).setVisibility(View.GONE);
                    ((View) binding.backImage.getParent()).setVisibility(View.GONE);
                    binding.cardNumberEdit.setHint(getResources().getString(R.string.search));
                    ((View) binding.storeNameEdit.getParent()).setVisibility(View.GONE);
                }

                // Only when leaving a custom label: the rows are cleared and paging re-enabled, a
                // progress dialog is shown, and setText("") runs the text watcher's empty-text
                // branch for My List, which sends the my_list request from offset 0 with the now
                // null label id; myListCallback hides the dialog.
                if (isCustomLabel) {
                    isCustomLabel = false;
                    myListAdapter.clearItems();
                    hasMoreMyList = true;
                    showProgress(context);
                    binding.cardNumberEdit.setText("");
                }
            } else if (item.toString().equals(MY_FAVORITES_LABEL)) {

                binding.cardNumberEdit.setHint(getResources().getString(R.string.search));
                selectedLabelId = null;

                binding.otherStoreLayout.setVisibility(View.GONE);
                binding.sectionInclude.favoriteList.setVisibility(View.VISIBLE);
                binding.sectionInclude.favoriteReceipeList.setVisibility(View.GONE);
                binding.headerInclude.rootLayout.setVisibility(View.GONE);
                binding.sectionInclude.rootLayout.setVisibility(View.VISIBLE);
                binding.headerInclude.myListRecyclerView.setVisibility(View.GONE);
                binding.headerInclude.purchaseRecyclerView.setVisibility(View.GONE);

                ((View) binding.storeNameEdit.getParent()).setVisibility(View.GONE);

                // Simulates a tap on the products tab so favourites always opens on products,
                // which also makes productTriangle visible for the overflow menu's check.
                binding.sectionInclude.productsTabText.callOnClick();
            } else if (item.toString().equals(MASTER_LIST_LABEL)) {

                binding.cardNumberEdit.setHint(getResources().getString(R.string.search));
                selectedLabelId = null;

                // The master mode shows only otherStoreLayout and hides both included layouts, so
                // no server list is on screen.
                binding.otherStoreLayout.setVisibility(View.VISIBLE);
                binding.sectionInclude.favoriteList.setVisibility(View.GONE);
                binding.sectionInclude.favoriteReceipeList.setVisibility(View.GONE);
                binding.headerInclude.rootLayout.setVisibility(View.GONE);
                binding.sectionInclude.rootLayout.setVisibility(View.GONE);
                binding.headerInclude.myListRecyclerView.setVisibility(View.GONE);
                binding.headerInclude.purchaseRecyclerView.setVisibility(View.GONE);

                ((View) binding.storeNameEdit.getParent()).setVisibility(View.GONE);
            } else {
                // Any entry that is not one of the three fixed lists is a user label.
                isCustomLabel = true;

                binding.cardNumberEdit.setHint(getResources().getString(R.string.search));
                binding.otherStoreLayout.setVisibility(View.GONE);
                ((View) binding.storeNameEdit.getParent()).setVisibility(View.VISIBLE);

                // The header layout is rebuilt only when the My List rows are hidden, that is when
                // coming from favourites, the master list or the purchase tab; switching from one
                // label to another leaves it as it is.
                if (binding.headerInclude.myListRecyclerView.getVisibility() == View.GONE) {
                    binding.sectionInclude.favoriteList.setVisibility(View.GONE);
                    binding.sectionInclude.favoriteReceipeList.setVisibility(View.GONE);
                    binding.headerInclude.rootLayout.setVisibility(View.VISIBLE);
                    binding.sectionInclude.rootLayout.setVisibility(View.GONE);

                    binding.headerInclude.swipeRefreshLayout.setVisibility(View.VISIBLE);

                    binding.headerInclude.myListTab.setBackgroundResource(R.drawable.white_round_rect_less_radius);
                    binding.headerInclude.purchaseTab.setBackgroundResource(0);
                    binding.headerInclude.myListTab.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                    binding.headerInclude.purchaseTab.setTextColor(ContextCompat.getColor(context, R.color.white));
                    binding.headerInclude.myListIndicator.setVisibility(View.VISIBLE);
                    binding.headerInclude.purchaseIndicator.setVisibility(View.INVISIBLE);
                    binding.headerInclude.myListRecyclerView.setVisibility(View.VISIBLE);
                    binding.headerInclude.purchaseRecyclerView.setVisibility(View.GONE);
                }

                // Label entries start after the three fixed entries
                selectedLabelId = labels.get(position - 3).getLabelMylistId();

                // Clears the previous rows and re-enables paging so the label's first page starts
                // from offset 0 with no search text.
                myListAdapter.clearItems();
                hasMoreMyList = true;
                loadLabelProducts("0", selectedLabelId, "");
            }

        });
    }

    /**
     * Sends a my_list page request; a null label means the whole list and a label id limits it to
     * that label. It is the one path that sets isLoadingMyList, and it shows the progress dialog
     * that myListCallback hides. Offline it only shows a message and sends nothing.
     */
    private void loadLabelProducts(
            String offset,
            String label,
            String text) {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("Product/getProductFavouriteMylist", requestId, session.getToken());
            isLoadingMyList = true;
            repository.getProductFavouriteMylist(session.getToken(), "my_list",
                    offset, label, text, myListCallback);
        } else {
            showMessage(getResources().getString(R.string.internet_not_connected));
        }
    }

    /**
     * Chooses which menu to show: the not-selected menu by default, a selected menu for My List or
     * a custom label when rows are selected, and a menu without label entries for favourites with
     * a selection. The master list always gets the default menu. Item taps come back through
     * call(View, int).
     */
    private void showOverflowMenu(View anchor) {
        DroppyMenuPopup.Builder popup = new DroppyMenuPopup.Builder(MyListNFavActivity.this, anchor);
        int menuResId = R.menu.my_list_fav_not_selected_menu;

        if (binding.storeSpinner.getText().toString().equals(MY_LIST_LABEL)) {
            if (myListAdapter.getItemCount() > 0) {
                if (myListAdapter.hasSelection()) {
                    menuResId = R.menu.my_list_fav_selected_menu;
                }
            }
        } else if (binding.storeSpinner.getText().toString().equals(MY_FAVORITES_LABEL)) {
            // The active favourites tab is read from which triangle is visible, as set by the
            // products and recipes tab handlers.
            if (binding.sectionInclude.productTriangle.getVisibility() == View.VISIBLE) {
                if (favProductAdapter.getItemCount() > 0) {
                    if (favProductAdapter.hasSelection()) {
                        menuResId = R.menu.fav_selected_menu_without_label;
                    }
                }
            } else if (binding.sectionInclude.receipeTriangle.getVisibility() == View.VISIBLE) {
                if (favRecipeAdapter.getItemCount() > 0) {
                    if (favRecipeAdapter.hasSelectedItems()) {
                        menuResId = R.menu.fav_selected_menu_without_label;
                    }
                }
            }
        } else if (!binding.storeSpinner.getText().toString().equals(MY_LIST_LABEL)
                && !binding.storeSpinner.getText().toString().equals(MY_FAVORITES_LABEL)
                && !binding.storeSpinner.getText().toString().equals(MASTER_LIST_LABEL)) {
            if (myListAdapter.getItemCount() > 0) {
                if (myListAdapter.hasSelection()) {
                    menuResId = R.menu.my_list_other_selected_menu;
                }
            }
        }

        popup.fromMenu(menuResId);
        // The popup is opened by the show() call below on every tap of storeNameEdit, so the
        // builder is told not to open it on anchor clicks itself.
        popup.triggerOnAnchorClick(false);
        popup.setOnClick((DroppyClickCallbackInterface) MyListNFavActivity.this);
        popup.setOnDismissCallback((DroppyMenuPopup.OnDismissCallback) MyListNFavActivity.this);
        popup.setPopupAnimation(new DroppyFadeInAnimation());
        // A new popup is built each time, so the menu always reflects the selection state at the
        // moment of the tap.
        DroppyMenuPopup menu = popup.build();
        menu.show();
    }

    /**
     * Shows a progress dialog, then 100 ms later builds the suggestion popup and sends the first
     * page request for My List, purchases, favourite products and favourite recipes. The four
     * requests run at once and each callback hides the progress dialog when it finishes.
     */
    private void loadInitialData() {
        showProgress(context);
        new Handler().postDelayed(() -> {

            setupSuggestionPopup();

            // The adapter is still empty here, so this requests offset "0" for the whole list with
            // no search.
            loadLabelProducts("" + myListAdapter.getItemCount(), null, "");

            if (AppUtils.isNetworkAvailable(context)) {
                showProgress(context);
                requestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("Product/getItemPurchaseList", requestId, session.getToken());
                // The purchase request does not set isLoadingPurchases, so scroll paging is not
                // blocked while this first page loads.
                repository.getItemPurchaseList(session.getToken(), "0", purchaseCallback);
            } else {
                showMessage(getResources().getString(R.string.internet_not_connected));
            }

            if (AppUtils.isNetworkAvailable(context)) {
                showProgress(context);
                requestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("Product/getProductFavouriteMylist", requestId, session.getToken());
                // Starts at the current favourite row count, which is 0 this early, with no label
                // and an empty search.
                repository.getProductFavouriteMylist(session.getToken(), "favourite",
                        "" + favProductAdapter.getItemCount(), null, "", favProductCallback);
            } else {
                showMessage(getResources().getString(R.string.internet_not_connected));
            }

            if (AppUtils.isNetworkAvailable(context)) {
                showProgress(context);
                recipeRequestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("Recipe/getFavouriteRecipes", recipeRequestId, session.getToken());
                repository.getFavouriteRecipes(session.getToken(), "", "" + favRecipeAdapter.getItemCount(), favRecipeCallback);
            } else {
                showMessage(getResources().getString(R.string.internet_not_connected));
            }
        }, 100);
    }

    /**
     * Flattens the products of every food-safety category in the session into one list and
     * attaches an autocomplete popup to the search box that suggests from it.
     */
    private void setupSuggestionPopup() {

        List<FoodSafetyProduct> items = new ArrayList<>();

        List<FoodCategory> categories = session.getFoodSafety().getTips().getCategories();

        for (int i = 0; i < categories.size(); i++) {
            // Categories are concatenated in order, so the suggestion source holds every
            // category's products one after another, duplicates included.
            items.addAll(categories.get(i).getProducts());
        }

        final ColorDrawable background = new ColorDrawable(Color.WHITE);
        IngredientSearchAdapter mAutoCompleteAdapter1 = new IngredientSearchAdapter(context, items);
        AutocompleteCallback<FoodSafetyProduct> callback = new AutocompleteCallback<FoodSafetyProduct>() {
            @Override
            public void onPopupVisibilityChanged(boolean visible) {
            }

            @Override
            public boolean onPopupItemClicked(Editable query, FoodSafetyProduct item) {
                // Setting the text runs the text watcher, but because it is not empty only the
                // popup enabling is updated; no search runs until the keyboard search action.
                binding.cardNumberEdit.setText(item.getProductName());
                // Places the cursor after the inserted name so further typing appends to it.
                binding.cardNumberEdit.setSelection(item.getProductName().length());
                // Returning true tells the autocomplete library the click was handled here.
                return true;
            }
        };
        Autocomplete.Builder<FoodSafetyProduct> builder1 = Autocomplete.on(binding.cardNumberEdit);
        builder1.with(0.5f);
        builder1.with(background);
        builder1.with(mAutoCompleteAdapter1);
        builder1.with(callback);
        suggestionPopup = builder1.build();
    }

    private void setupClickListeners() {
        // Closes the screen without setting a result, unlike the back button, which sets RESULT_OK
        // first.
        binding.noteEdit.setOnClickListener(view -> MyListNFavActivity.this.finish());

        // Builds the quantity update from rows whose note differs from their quantity. A row with
        // quantity "2" and an empty note gets note "2" and is skipped; a row with quantity "2" and
        // note "3" is sent as its mylist id with "3".
        binding.headerInclude.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myListAdapter != null) {
                    showProgress(context);
                    ArrayList<FavouriteMylistRequest> data = new ArrayList<>();
                    List<MyListProduct> items = myListAdapter.getItems();
                    for (int i = 0; i < items.size(); i++) {
                        // An empty note is treated as unchanged by copying the quantity into it,
                        // which also changes the row object held by the adapter.
                        if (TextUtils.isEmpty(items.get(i).getNote())) {
                            items.get(i).setNote(items.get(i).getQuantity());
                        }
                        if (!items.get(i).getQuantity().equals(items.get(i).getNote())) {
                            data.add(new FavouriteMylistRequest(items.get(i).getFavouriteProductsMylistId(), items.get(i).getNote()));
                        }
                    }
                    // With no changed rows nothing is sent and only the progress dialog is hidden.
                    if (data.size() > 0) {
                        updateProductQuantities(data);
                    } else {
                        hideProgress();
                    }
                }
            }
        });

        binding.headerInclude.myListTab.setOnClickListener(view -> {

            // Shows the update bar again if any row was edited before the user switched away to
            // the purchase tab.
            updateSelectionVisibility();
            ((View) binding.nickNameEdit.getParent()).setVisibility(View.VISIBLE);
            ((View) binding.backImage.getParent()).setVisibility(View.VISIBLE);
            ((View) binding.storeNameEdit.getParent()).setVisibility(View.VISIBLE);
            binding.headerInclude.swipeRefreshLayout.setVisibility(View.VISIBLE);
            binding.cardNumberEdit.setHint(getResources().getString(R.string.search_or_add_item));
            binding.headerInclude.myListTab.setBackgroundResource(R.drawable.white_round_rect_less_radius);
            binding.headerInclude.purchaseTab.setBackgroundResource(0);
            binding.headerInclude.myListTab.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            binding.headerInclude.purchaseTab.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.headerInclude.myListIndicator.setVisibility(View.VISIBLE);
            binding.headerInclude.purchaseIndicator.setVisibility(View.INVISIBLE);
            binding.headerInclude.myListRecyclerView.setVisibility(View.VISIBLE);
            binding.headerInclude.purchaseRecyclerView.setVisibility(View.GONE);
        });

        binding.headerInclude.purchaseTab.setOnClickListener(view -> {

            // The update bar, the mic, the add button and the overflow menu apply only to My List
            // rows, so the purchase tab hides them along with pull-to-refresh.
            binding.headerInclude.updateLayout.setVisibility(View.GONE);
            ((View) binding.nickNameEdit.getParent()).setVisibility(View.GONE);
            ((View) binding.backImage.getParent()).setVisibility(View.GONE);
            ((View) binding.storeNameEdit.getParent()).setVisibility(View.GONE);
            binding.cardNumberEdit.setHint(getResources().getString(R.string.search));
            binding.headerInclude.swipeRefreshLayout.setVisibility(View.GONE);
            binding.headerInclude.purchaseTab.setBackgroundResource(R.drawable.white_round_rect_less_radius);
            binding.headerInclude.myListTab.setBackgroundResource(0);
            binding.headerInclude.myListTab.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.headerInclude.purchaseTab.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            binding.headerInclude.myListIndicator.setVisibility(View.INVISIBLE);
            binding.headerInclude.purchaseIndicator.setVisibility(View.VISIBLE);
            binding.headerInclude.myListRecyclerView.setVisibility(View.GONE);
            binding.headerInclude.purchaseRecyclerView.setVisibility(View.VISIBLE);
        });

        // Shows the favourite products list and moves the triangle under the products tab;
        // showOverflowMenu reads that triangle to know which favourites tab is open.
        binding.sectionInclude.productsTabText.setOnClickListener(view -> {
            binding.sectionInclude.productsTabText.setBackgroundResource(R.drawable.white_round_rect_less_radius);
            binding.sectionInclude.receipesTabText.setBackgroundResource(0);
            binding.sectionInclude.productsTabText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            binding.sectionInclude.receipesTabText.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.sectionInclude.productTriangle.setVisibility(View.VISIBLE);
            binding.sectionInclude.receipeTriangle.setVisibility(View.INVISIBLE);
            binding.sectionInclude.favoriteList.setVisibility(View.VISIBLE);
            binding.sectionInclude.favoriteReceipeList.setVisibility(View.GONE);
        });

        // Adds typed items to My List; an empty box shows the enter-text message and sends
        // nothing.
        binding.nickNameEdit.setOnClickListener(view -> {
            if (binding.cardNumberEdit.getText().toString().length() > 0) {
                if (AppUtils.isNetworkAvailable(context)) {
                    // Comma separated input adds several items at once
                    List<String> titles = new ArrayList<>();
                    // "milk,eggs" becomes the two titles "milk" and "eggs"; text without a comma
                    // is sent as one title.
                    if (binding.cardNumberEdit.getText().toString().contains(",")) {
                        titles.addAll(Arrays.asList(binding.cardNumberEdit.getText().toString().split(",")));
                    } else {
                        titles.add(binding.cardNumberEdit.getText().toString());
                    }
                    JSONArray myArray = new JSONArray(titles);

                    // The request body is an object with a product_title array, for example
                    // {"product_title":["milk","eggs"]}.
                    JSONObject titleObj = new JSONObject();
                    try {
                        titleObj.put("product_title", myArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    DebugLog.logDebug("product_title :=> " + titleObj.toString());
                    showProgress(context);
                    requestId = AppUtils.getUniqueId();
                    AnalyticsLogger.logRequest("Product/addProductToFavouriteAndMylist", requestId, session.getToken());
                    // "manual" marks items typed by the user; addProductCallback replaces the list
                    // with the server's copy and clears the search box.
                    repository.addProductToFavouriteAndMylist(session.getToken(), "my_list",
                            null, titleObj.toString(), null, null,
                            "manual", null, null, null,
                            null, null, addProductCallback);

                } else {
                    showMessage(getResources().getString(R.string.internet_not_connected));
                }
            } else {
                showMessage(getResources().getString(R.string.enter_search_text));
            }
        });

        // Adds the products selected in the master list, as the adapter's JSON, with source
        // "masterlist"; this button is only shown through onToggled(true).
        binding.addTextView.setOnClickListener(v -> {
            if (AppUtils.isNetworkAvailable(context)) {
                showProgress(context);
                requestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("Product/addProductToFavouriteAndMylist", requestId, session.getToken());
                repository.addProductToFavouriteAndMylist(session.getToken(), "my_list",
                        null, masterListAdapter.getSelectedProductsJson(), null, null,
                        "masterlist", null, null, null,
                        null, null, addProductCallback);

            } else {
                showMessage(getResources().getString(R.string.internet_not_connected));
            }
        });

        // Mirror of the products tab handler: shows the recipes list and moves the triangle under
        // the recipes tab.
        binding.sectionInclude.receipesTabText.setOnClickListener(view -> {
            binding.sectionInclude.receipesTabText.setBackgroundResource(R.drawable.white_round_rect_less_radius);
            binding.sectionInclude.productsTabText.setBackgroundResource(0);
            binding.sectionInclude.productsTabText.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.sectionInclude.receipesTabText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            binding.sectionInclude.productTriangle.setVisibility(View.INVISIBLE);
            binding.sectionInclude.receipeTriangle.setVisibility(View.VISIBLE);
            binding.sectionInclude.favoriteList.setVisibility(View.GONE);
            binding.sectionInclude.favoriteReceipeList.setVisibility(View.VISIBLE);
        });

        // Opens the speech recognizer with request code 1021; onActivityResult copies the first
        // result into the search box.
        binding.backImage.setOnClickListener(v -> {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
            try {
                startActivityForResult(intent, 1021);
            } catch (ActivityNotFoundException e) {
                showMessage(getString(R.string.speech_not_supported));
            }
        });

        binding.scanLayout.setOnClickListener(v -> {
            startActivity(new Intent(context, FoodSafetyTipsActivity.class));
        });

        // The overflow menu is anchored to the view that was tapped.
        binding.storeNameEdit.setOnClickListener(view -> showOverflowMenu(view));
    }

    /**
     * Handles add responses with the pattern the other callbacks share: response code 1 is
     * success; code 0 with an empty message returns silently; -3 shows the auth-failure dialog;
     * any other code shows the server message; a non-2xx response shows the HTTP message and is
     * logged as a failure.
     */
    Callback<FavouritesResponse> addProductCallback = new Callback<FavouritesResponse>() {
        @Override
        public void onFailure(Call<FavouritesResponse> call, Throwable throwable) {
            AnalyticsLogger.logError("Product/addProductToFavouriteAndMylist", throwable.getMessage(), requestId, session.getToken());
            hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<FavouritesResponse> call, Response<FavouritesResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Product/addProductToFavouriteAndMylist", response.body().getRequestId(), requestId, session.getToken());
                    if (response.body().getMyList() != null) {
                        if (response.body().getMyList().size() > 0) {
                            // The returned list replaces the rows on screen, and any master list
                            // selection is cleared so the add button can be hidden.
                            myListAdapter.clearItems();
                            masterListAdapter.deselectAll();
                            showMessage(response.body().getResponseMsg());
                            binding.addTextView.setVisibility(View.GONE);
                            hasMoreMyList = true;
                            myListAdapter.addItems(response.body().getMyList());
                            // Clearing the box runs the text watcher: in My List mode it clears
                            // these rows again and requests offset 0, and in master mode it
                            // restores the session products.
                            binding.cardNumberEdit.setText("");
                        }
                    }
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                        // A code-0 response with no message is dropped without telling the user.
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("Product/addProductToFavouriteAndMylist", response.message(), requestId, session.getToken());
            }
        }
    };

    /**
     * Appends a my_list page and clears isLoadingMyList on every outcome so paging can continue or
     * retry.
     */
    Callback<FavouritesResponse> myListCallback = new Callback<FavouritesResponse>() {
        @Override
        public void onFailure(Call<FavouritesResponse> call, Throwable throwable) {
            isLoadingMyList = false;
            AnalyticsLogger.logError("Product/getProductFavouriteMylist", throwable.getMessage(), requestId, session.getToken());
            hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<FavouritesResponse> call, Response<FavouritesResponse> response) {
            isLoadingMyList = false;
            hideProgress();
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Product/getProductFavouriteMylist", response.body().getRequestId(), requestId, session.getToken());
                    if (response.body().getMyList() != null && response.body().getMyList().size() > 0) {
                        myListAdapter.addItems(response.body().getMyList());
                        // When any row is selected after the append, every row, the new page
                        // included, is marked selected.
                        if (myListAdapter.hasSelection())
                            myListAdapter.setAllSelected(true);
                    } else {
                        // An empty page stops My List paging until a refresh, label change, reload
                        // or update resets hasMoreMyList.
                        hasMoreMyList = false;
                    }
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("Product/getProductFavouriteMylist", response.message(), requestId, session.getToken());
            }
        }
    };

    /**
     * Appends purchase pages the same way; an empty page stops purchase paging, and nothing here
     * resets hasMorePurchases.
     */
    Callback<PurchaseListResponse> purchaseCallback = new Callback<PurchaseListResponse>() {
        @Override
        public void onFailure(Call<PurchaseListResponse> call, Throwable throwable) {
            isLoadingPurchases = false;
            AnalyticsLogger.logError("Product/getItemPurchaseList", throwable.getMessage(), requestId, session.getToken());
            hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<PurchaseListResponse> call, Response<PurchaseListResponse> response) {
            // Cleared on both success and failure, otherwise the scroll listener would never
            // request another purchase page.
            isLoadingPurchases = false;
            hideProgress();
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Product/getItemPurchaseList", response.body().getRequestId(), requestId, session.getToken());
                    if (response.body().getPurchaseList() != null && response.body().getPurchaseList().size() > 0) {
                        purchaseAdapter.addItems(response.body().getPurchaseList());
                    } else {
                        hasMorePurchases = false;
                    }
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("Product/getItemPurchaseList", response.message(), requestId, session.getToken());
            }
        }
    };

    /**
     * Appends favourite product pages and clears isLoadingFavProducts on every outcome.
     */
    Callback<FavouritesResponse> favProductCallback = new Callback<FavouritesResponse>() {
        @Override
        public void onFailure(Call<FavouritesResponse> call, Throwable throwable) {
            isLoadingFavProducts = false;
            AnalyticsLogger.logError("Product/getProductFavouriteMylist", throwable.getMessage(), requestId, session.getToken());
            hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<FavouritesResponse> call, Response<FavouritesResponse> response) {
            isLoadingFavProducts = false;
            hideProgress();
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Product/getProductFavouriteMylist", response.body().getRequestId(), requestId, session.getToken());
                    if (response.body().getFavourites() != null && response.body().getFavourites().size() > 0) {
                        favProductAdapter.addItems(response.body().getFavourites());
                        // If any favourite row is selected after appending, every row is selected,
                        // new ones included.
                        if (favProductAdapter.hasSelection())
                            favProductAdapter.selectAll(true);
                    } else {
                        // Nothing in this class sets hasMoreFavProducts back to true, so once a
                        // favourites page comes back empty, scroll paging for favourite products
                        // stays off.
                        hasMoreFavProducts = false;
                    }
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("Product/getProductFavouriteMylist", response.message(), requestId, session.getToken());
            }
        }
    };

    /**
     * Appends favourite recipe pages with the same rules as the product callback; its analytics
     * entries use requestId rather than recipeRequestId.
     */
    Callback<FavouriteRecipesResponse> favRecipeCallback = new Callback<FavouriteRecipesResponse>() {
        @Override
        public void onFailure(Call<FavouriteRecipesResponse> call, Throwable throwable) {
            isLoadingFavRecipes = false;
            AnalyticsLogger.logError("Recipe/getFavouriteRecipes", throwable.getMessage(), requestId, session.getToken());
            hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<FavouriteRecipesResponse> call, Response<FavouriteRecipesResponse> response) {
            // Cleared on every outcome so the recipe scroll listener can request again.
            isLoadingFavRecipes = false;
            hideProgress();
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Recipe/getFavouriteRecipes", response.body().getRequestId(), requestId, session.getToken());
                    if (response.body().getRecipes() != null && response.body().getRecipes().size() > 0) {
                        favRecipeAdapter.addItems(response.body().getRecipes());
                        if (favRecipeAdapter.hasSelectedItems())
                            favRecipeAdapter.setAllSelected(true);
                    } else {
                        hasMoreFavRecipes = false;
                    }
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("Recipe/getFavouriteRecipes", response.message(), requestId, session.getToken());
            }
        }
    };

    /**
     * After a label is assigned, shows any server message and reloads the current list from the
     * start with the current label filter and no search text.
     */
    Callback<BaseResponse> assignLabelCallback = new Callback<BaseResponse>() {
        @Override
        public void onFailure(Call<BaseResponse> call, Throwable throwable) {
            AnalyticsLogger.logError("Label/assignLabel", throwable.getMessage(), requestId, session.getToken());
            hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Label/assignLabel", response.body().getRequestId(), requestId, session.getToken());
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }

                    myListAdapter.clearItems();
                    // The offset is the row count right after clearItems, so the reload starts
                    // from the first page; hasMoreMyList is not reset here.
                    loadLabelProducts("" + myListAdapter.getItemCount(), selectedLabelId, "");
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("Label/assignLabel", response.message(), requestId, session.getToken());
            }
        }
    };

    /**
     * After a label is created, saves the returned label list in the session and rebuilds the
     * spinner, so the new label becomes selectable.
     */
    Callback<LabelListResponse> addLabelCallback = new Callback<LabelListResponse>() {
        @Override
        public void onFailure(Call<LabelListResponse> call, Throwable throwable) {
            AnalyticsLogger.logError("Label/addLabel", throwable.getMessage(), requestId, session.getToken());
            hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<LabelListResponse> call, Response<LabelListResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Label/addLabel", response.body().getRequestId(), requestId, session.getToken());
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }

                    // Saving first matters because loadLabelSpinner reads the labels from the
                    // session, not from this response.
                    session.saveLabelList(response.body());
                    loadLabelSpinner();
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("Label/addLabel", response.message(), requestId, session.getToken());
            }
        }
    };

    /**
     * After a delete, the list is replaced by the myList the server returns instead of being
     * reloaded page by page.
     */
    Callback<FavouritesResponse> removeCallback = new Callback<FavouritesResponse>() {
        @Override
        public void onFailure(Call<FavouritesResponse> call, Throwable throwable) {
            AnalyticsLogger.logError("Product/removeProductFromMylistLabelFavourite", throwable.getMessage(), requestId, session.getToken());
            hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<FavouritesResponse> call, Response<FavouritesResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Product/removeProductFromMylistLabelFavourite", response.body().getRequestId(), requestId, session.getToken());
                    myListAdapter.clearItems();
                    myListAdapter.addItems(response.body().getMyList());
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("Product/removeProductFromMylistLabelFavourite", response.message(), requestId, session.getToken());
            }
        }
    };

    /**
     * Replaces all purchase rows with the given list rather than appending.
     */
    @Override
    public void onPurchasesLoaded(PurchaseListResponse response) {
        purchaseAdapter.clear();
        purchaseAdapter.addItems(response.getPurchaseList());
    }

    /**
     * Opens the assign screen for one list product with request code 1015; onActivityResult then
     * clears and reloads My List whatever result comes back.
     */
    @Override
    public void onCartLoaded(FavouritesResponse.MyListProduct product) {
        Intent intent = new Intent(context, AssignProductActivity.class);
        intent.putExtra(IntentKeys.MYLIST_PRODUCT, product);
        startActivityForResult(intent, 1015);
    }

    /**
     * Shows the add button while the master list reports a selection and hides it otherwise.
     */
    @Override
    public void onToggled(boolean on) {
        if (on) {
            binding.addTextView.setVisibility(View.VISIBLE);
        } else {
            binding.addTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches overflow menu taps; ids not listed here do nothing.
     */
    @Override
    public void call(View view, int menuItemId) {
        switch (menuItemId) {
            case R.id.menu_add_label:
                showAddLabelDialog();
                break;
            case R.id.menu_manage_label:
                // Request code 1022 makes onActivityResult rebuild the spinner when label
                // management returns.
                startActivityForResult(new Intent(MyListNFavActivity.this, ManageLabelActivity.class), 1022);
                break;
            case R.id.menu_add_to_label:
                showAssignLabelDialog();
                break;
            case R.id.menu_delete:
                deleteSelected();
                break;
            case R.id.menu_clear:
                clearSelection();
                break;
        }
    }

    /**
     * Shows a custom dialog for naming a new label, sized from the screen metrics with a
     * transparent window background so the layout's own shape shows.
     */
    private void showAddLabelDialog() {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_add_label, null);

        // Stored in the field before the listeners below are created, since they dismiss it
        // through that field.
        labelDialog = new AlertDialog.Builder(context, R.style.dilog_forgot_pass).create();
        labelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics metrics = MyListNFavActivity.this.getResources().getDisplayMetrics();
        int width = (int) (metrics.widthPixels * 0.90);
        int height = (int) (metrics.heightPixels * 0.90);
        labelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        labelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        labelDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        labelDialog.getWindow().setLayout(height, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view -> labelDialog.dismiss());

        EditText edtLabelName = dialogView.findViewById(R.id.edt_label_name);
        com.selnolia.widgets.TextView tvAdd = dialogView.findViewById(R.id.tv_add);
        // The dialog closes first, so an empty name only shows a message and the user must open
        // the dialog again.
        tvAdd.setOnClickListener(view -> {
            labelDialog.dismiss();
            if (edtLabelName.getText().toString() == null || edtLabelName.getText().toString().equals("")) {
                showMessage(getString(R.string.please_enter_label));
            } else {
                if (AppUtils.isNetworkAvailable(context)) {
                    showProgress(context);
                    requestId = AppUtils.getUniqueId();
                    AnalyticsLogger.logRequest("Label/addLabel", requestId, session.getToken());
                    // On success addLabelCallback saves the new label list and refreshes the
                    // spinner.
                    repository.addLabel(session.getToken(), edtLabelName.getText().toString(), addLabelCallback);
                } else {
                    showMessage(getResources().getString(R.string.internet_not_connected));
                }
            }
        });

        com.selnolia.widgets.TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(view -> labelDialog.dismiss());

        labelDialog.setView(dialogView);
        labelDialog.show();
    }

    /**
     * Opens the label picker only in My List or a custom label and only when rows are selected;
     * after a label is picked, the mode and the selection are checked again before the selected
     * ids are assigned to it as products.
     */
    private void showAssignLabelDialog() {
        if (binding.storeSpinner.getText().toString().equals(MY_LIST_LABEL)) {
            if (myListAdapter.getSelectedIds().length() > 0) {
                LabelSelectDialog dlg = new LabelSelectDialog();
                dlg.setLabels(label -> {
                    // The picker is dismissed before the request so the progress dialog is not
                    // hidden behind it.
                    dlg.dismiss();
                    if (binding.storeSpinner.getText().toString().equals(MY_LIST_LABEL)) {
                        if (myListAdapter.getSelectedIds().length() > 0) {
                            if (AppUtils.isNetworkAvailable(context)) {
                                showProgress(context);
                                requestId = AppUtils.getUniqueId();
                                AnalyticsLogger.logRequest("Label/assignLabel", requestId, session.getToken());
                                repository.assignLabel(session.getToken(), label.getLabelMylistId(),
                                        myListAdapter.getSelectedIds(), "product", assignLabelCallback);
                            } else {
                                showMessage(getResources().getString(R.string.internet_not_connected));
                            }
                        }
                    } else if (!binding.storeSpinner.getText().toString().equals(MY_LIST_LABEL)
                            && !binding.storeSpinner.getText().toString().equals(MY_FAVORITES_LABEL)
                            && !binding.storeSpinner.getText().toString().equals(MASTER_LIST_LABEL)) {
                        if (myListAdapter.getSelectedIds().length() > 0) {
                            if (AppUtils.isNetworkAvailable(context)) {
                                showProgress(context);
                                requestId = AppUtils.getUniqueId();
                                AnalyticsLogger.logRequest("Label/assignLabel", requestId, session.getToken());
                                repository.assignLabel(session.getToken(), label.getLabelMylistId(),
                                        myListAdapter.getSelectedIds(), "product", assignLabelCallback);
                            } else {
                                showMessage(getResources().getString(R.string.internet_not_connected));
                            }
                        }
                    }
                });
                dlg.setStyle(0, R.style.CustomDialogActivityTheme);
                dlg.show(getSupportFragmentManager().beginTransaction(), "dialog");
            }
        } else if (!binding.storeSpinner.getText().toString().equals(MY_LIST_LABEL)
                && !binding.storeSpinner.getText().toString().equals(MY_FAVORITES_LABEL)
                && !binding.storeSpinner.getText().toString().equals(MASTER_LIST_LABEL)) {
            if (myListAdapter.getSelectedIds().length() > 0) {
                LabelSelectDialog dlg = new LabelSelectDialog();
                dlg.setLabels(label -> {
                    dlg.dismiss();
                    if (binding.storeSpinner.getText().toString().equals(MY_LIST_LABEL)) {
                        if (myListAdapter.getSelectedIds().length() > 0) {
                            if (AppUtils.isNetworkAvailable(context)) {
                                showProgress(context);
                                requestId = AppUtils.getUniqueId();
                                AnalyticsLogger.logRequest("Label/assignLabel", requestId, session.getToken());
                                repository.assignLabel(session.getToken(), label.getLabelMylistId(),
                                        myListAdapter.getSelectedIds(), "product", assignLabelCallback);
                            } else {
                                showMessage(getResources().getString(R.string.internet_not_connected));
                            }
                        }
                    } else if (!binding.storeSpinner.getText().toString().equals(MY_LIST_LABEL)
                            && !binding.storeSpinner.getText().toString().equals(MY_FAVORITES_LABEL)
                            && !binding.storeSpinner.getText().toString().equals(MASTER_LIST_LABEL)) {
                        if (myListAdapter.getSelectedIds().length() > 0) {
                            if (AppUtils.isNetworkAvailable(context)) {
                                showProgress(context);
                                requestId = AppUtils.getUniqueId();
                                AnalyticsLogger.logRequest("Label/assignLabel", requestId, session.getToken());
                                repository.assignLabel(session.getToken(), label.getLabelMylistId(),
                                        myListAdapter.getSelectedIds(), "product", assignLabelCallback);
                            } else {
                                showMessage(getResources().getString(R.string.internet_not_connected));
                            }
                        }
                    }
                });
                dlg.setStyle(0, R.style.CustomDialogActivityTheme);
                dlg.show(getSupportFragmentManager().beginTransaction(), "dialog");
            }
        }
    }

    /**
     * Only the My List adapter's selection is cleared; favourites keep theirs.
     */
    private void clearSelection() {
        myListAdapter.clearSelection();
    }

    /**
     * In My List the selected rows are deleted from the list after a Yes in a confirmation dialog,
     * using type "my_list" and an empty label. In a custom label the request goes out at once with
     * type "label" and selectedLabelId, removing the rows from that label only. Favourites and the
     * master list do nothing here.
     */
    private void deleteSelected() {
        if (binding.storeSpinner.getText().toString().equals(MY_LIST_LABEL)) {
            if (myListAdapter.getSelectedIds().length() > 0) {
                final SweetAlertDialog materialDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                materialDialog.setTitleText(getResources().getString(R.string.app_name));
                materialDialog.setContentText("Item will be deleted from the Labels . Do you want to continue? \n");
                materialDialog.setCancelText("No");
                materialDialog.setConfirmText("Yes");
                materialDialog.setConfirmClickListener(sDialogm -> {
                    // The dialog is closed before the request starts so the progress dialog
                    // becomes visible.
                    sDialogm.cancel();

                    if (AppUtils.isNetworkAvailable(context)) {
                        showProgress(context);
                        requestId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("Product/removeProductFromMylistLabelFavourite", requestId, session.getToken());
                        repository.removeProductFromMylistLabelFavourite(session.getToken(),
                                "my_list",
                                myListAdapter.getSelectedIds(),
                                "", removeCallback);
                    } else {
                        showMessage(getResources().getString(R.string.internet_not_connected));
                    }
                });
                materialDialog.setCancelClickListener(sDialogm -> sDialogm.cancel());
                materialDialog.show();
            }
        } else if (!binding.storeSpinner.getText().toString().equals(MY_LIST_LABEL)
                && !binding.storeSpinner.getText().toString().equals(MY_FAVORITES_LABEL)
                && !binding.storeSpinner.getText().toString().equals(MASTER_LIST_LABEL)) {

            // This branch sends the request without a confirmation step and without checking the
            // selection count.
            if (AppUtils.isNetworkAvailable(context)) {
                showProgress(context);
                requestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("Product/removeProductFromMylistLabelFavourite", requestId, session.getToken());
                repository.removeProductFromMylistLabelFavourite(session.getToken(),
                        "label",
                        myListAdapter.getSelectedIds(),
                        selectedLabelId, removeCallback);
            } else {
                showMessage(getResources().getString(R.string.internet_not_connected));
            }
        }
    }

    @Override
    public void call() {

    }

    /**
     * Handles results by request code: 1015 clears My List and reloads it; 1021 puts the first
     * speech result in the search box and stops; 1022 rebuilds the spinner and reloads only on
     * RESULT_OK. Other codes are ignored. Reloads start at offset 0 with the current label and no
     * search.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1015) {
            myListAdapter.clearItems();
            hasMoreMyList = true;
        } else if (requestCode == 1021 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Setting non-empty text runs the watcher but starts no search; the user still
            // triggers it with the keyboard search action.
            binding.cardNumberEdit.setText(result.get(0));
            return;
        } else if (requestCode == 1022) {
            // The spinner is rebuilt even when label management is cancelled, because labels may
            // have been changed before leaving.
            loadLabelSpinner();
            if (resultCode != RESULT_OK) {
                return;
            }

            myListAdapter.clearItems();
            hasMoreMyList = true;
            if (binding.storeSpinner.getText().toString().equals(MY_LIST_LABEL)) {
                // My List always reloads unfiltered, even if a label id was left over.
                selectedLabelId = null;
            }
        } else {
            return;
        }

        loadLabelProducts("0", selectedLabelId, "");
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Serializes the changed rows with Gson into a JSON array of id-and-note pairs and sends them
     * as the quantity update. On success it hides the update bar, clears the list, re-enables
     * paging and reloads from offset 0; it sends the existing requestId for analytics instead of
     * creating a new one.
     */
    public void updateProductQuantities(ArrayList<FavouriteMylistRequest> data) {
        Gson gson = new Gson();
        String quantityPart = gson.toJson(data);

        AnalyticsLogger.logRequest("Product/updateProductQuantity", requestId, session.getToken());
        repository.updateProductQuantity(quantityPart, session.getToken(), new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                AnalyticsLogger.logError("Product/updateProductQuantity", throwable.getMessage(), requestId, session.getToken());
                hideProgress();
                showMessage(throwable.getMessage());
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                if (!response.isSuccessful()) {
                    showMessage(response.message());
                    AnalyticsLogger.logFailure("Product/updateProductQuantity", response.message(), requestId, session.getToken());
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                        AnalyticsLogger.logSuccess("Product/updateProductQuantity", response.body().getRequestId(), requestId, session.getToken());
                        binding.headerInclude.updateLayout.setVisibility(View.GONE);
                        myListAdapter.clearItems();
                        hasMoreMyList = true;
                        loadLabelProducts("0", selectedLabelId, "");
                    } else if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        // A -3 response only hides the progress dialog here; no auth-failure
                        // dialog is shown.
                        hideProgress();
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }
            }
        });
    }

    /**
     * Shows the update bar when at least one row's note differs from its quantity. As in the
     * update button, an empty note is first set to the quantity, so a row with quantity "1" and an
     * empty note counts as unchanged, and a row with quantity "1" and note "4" shows the bar.
     */
    public void updateSelectionVisibility() {
        ArrayList<FavouriteMylistRequest> data = new ArrayList<>();
        List<MyListProduct> items = myListAdapter.getItems();
        boolean didChange = false;
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.isEmpty(items.get(i).getNote())) {
                items.get(i).setNote(items.get(i).getQuantity());
            }
            if (!items.get(i).getQuantity().equals(items.get(i).getNote())) {
                didChange = true;
            }
        }
        // Hides the bar again when every row matches, so switching tabs never leaves a stale
        // update prompt.
        binding.headerInclude.updateLayout.setVisibility(didChange ? View.VISIBLE : View.GONE);
    }


}
