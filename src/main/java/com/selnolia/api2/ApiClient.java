/*
 * The constructor builds one OkHttp client whose interceptor adds the backend's key and token
 * headers to requests for the backend host, then passes every URL through route. Retrofit turns
 * ApiService's declarations into calls on that client. Each public method only adds the constants
 * a call needs, wraps text and files into multipart parts where an endpoint takes a form, and
 * enqueues. route reads the server property at each request, so a change takes effect on the next
 * call without building a new client. Apart from the service, an instance holds no state.
 */
package com.selnolia.api2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.selnolia.api.ApiService;
import com.selnolia.models.AnswerResponse;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.CalorieTrackingResponse;
import com.selnolia.models.CalorieTrackingResponse2;
import com.selnolia.models.CategoryResponse;
import com.selnolia.models.ComparableProductsResponse;
import com.selnolia.models.FavouriteRecipesResponse;
import com.selnolia.models.FavouritesResponse;
import com.selnolia.models.FoodSearchResponse;
import com.selnolia.models.GetRecallModel;
import com.selnolia.models.ImageInfoResponse;
import com.selnolia.models.IngredientAddResponse;
import com.selnolia.models.LabelListResponse;
import com.selnolia.models.ListItem;
import com.selnolia.models.MonthlyCaloriesResponse;
import com.selnolia.models.NewsResponse;
import com.selnolia.models.NotificationResponse;
import com.selnolia.models.ProductListResponse;
import com.selnolia.models.RecallResponse;
import com.selnolia.models.ProductResponse2;
import com.selnolia.models.ProductSearchResponse;
import com.selnolia.models.ProductSearchResponse2;
import com.selnolia.models.ProductSearchResult;
import com.selnolia.models.PurchaseListResponse;
import com.selnolia.models.RecipeSearchResponse;
import com.selnolia.models.RecipeSummary;
import com.selnolia.models.ReceiptResponse;
import com.selnolia.models.ReportResponse;
import com.selnolia.models.SearchResult;
import com.selnolia.models.StoreCardResponse;
import com.selnolia.models.SubscriptionResponse;
import com.selnolia.models.UserCardResponse;
import com.selnolia.models.UserCardsResponse;
import com.selnolia.models.UserCardsResponse2;
import com.selnolia.models.UserResponse;
import com.selnolia.models.VisionUsageResponse;
import com.selnolia.models.WeightSummaryResponse;
import com.selnolia.models.foodsafety.FoodSafetyTipsResponse;
import com.selnolia.models.ingredients.RecipeInformation;
import com.selnolia.models.recipe.SearchResponse;
import com.selnolia.models.usda.FoodReportResponse;
import com.selnolia.utility.AppPreferences;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one way to the network: each method turns the screen's arguments into the ApiService
 * call and enqueues the screen's callback, which runs on the main thread. Requests go to the own
 * backend at BASE_URL and to the web APIs at the full URLs ApiService names, unless the system
 * property selnolia.server holds another base URL when a request is sent: then every request, the
 * full-URL APIs and the chatbot's address included, goes there, with the original host as the
 * first path segment.
 */
public class ApiClient {

    /**
     * Relative ApiService paths resolve against this base, and its host decides which requests
     * receive the key and token headers.
     */
    public static final String BASE_URL = "https://tech.bclapp.com/WebAPI/";
    /**
     * Name of the system property that route reads on every request.
     */
    public static final String SERVER_PROPERTY = "selnolia.server";
    /**
     * Sent both as the backend's key header and as the key argument of the recipe, Spoonacular
     * product and news calls.
     */
    static final String API_KEY = "YOUR_API_KEY";
    /**
     * Passed as the full URL of the chatbot call, so route applies to it like any other request.
     */
    static final String CHATBOT_URL = "http://203.0.113.10:5000/";
    /**
     * Added by both subscription calls as their last argument; callers never pass it.
     */
    static final String APP_TYPE = "lite";

    /**
     * Content type of every text part that text builds.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain");
    private static final MediaType IMAGE = MediaType.parse("image/*");

    private final ApiService service;

    public ApiClient(Context context) {
        // Parsed once; only its host is compared in the interceptor.
        final HttpUrl backend = HttpUrl.get(BASE_URL);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // The host is checked before rerouting, so only requests addressed to the backend get
            // the headers, and calls to the web APIs go without key and token.
            if (request.url().host().equals(backend.host())) {
                // header() replaces any header of the same name; without a context the token
                // header is an empty string.
                request = request.newBuilder().header("key", API_KEY).header("token", context == null ? "" : AppPreferences.getInstance(context).getToken()).build();
            }
            // Every request, with or without the headers, is sent to route's address; with the
            // property unset that is the URL it already had.
            return chain.proceed(request.newBuilder().url(route(request.url().toString())).build());
        }).build();
        Handler main = new Handler(Looper.getMainLooper());
        // Callbacks are posted to the main looper, and Gson turns each JSON body into the
        // callback's type.
        service = new Retrofit.Builder().baseUrl(BASE_URL).client(client)
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
    }

    /** The address a request for url goes to under the current setting (for clients outside Retrofit). */
    public static String route(String url) {
        // Read on each call, so setting or clearing the property changes the next request.
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null ? url : route(url, server);
    }

    private static String route(String url, String server) {
        // With the property set to a server whose path is /p, a request for host h with path /a/b
        // and query x=1 goes to that server's scheme, host and port with path /p/h/a/b and query
        // x=1; the original scheme and port are dropped. HttpUrl.get throws
        // IllegalArgumentException when either string is not an http or https URL.
        HttpUrl original = HttpUrl.get(url);
        HttpUrl.Builder target = HttpUrl.get(server).newBuilder().addPathSegment(original.host());
        for (String segment : original.pathSegments()) {
            target.addPathSegment(segment);
        }
        // The query is copied in its encoded form, so it is not encoded twice; a URL without a
        // query gets none.
        return target.encodedQuery(original.encodedQuery()).build().toString();
    }

    private static RequestBody text(String value) {
        // A null value stays null, and Retrofit leaves a null part out of the form.
        return value == null ? null : RequestBody.create(value, TEXT);
    }

    private static MultipartBody.Part file(String name, File file) {
        // The form field takes the given name and the file name is the file's own; a null file
        // gives no part.
        return file == null ? null : MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(file, IMAGE));
    }

    // ---- users ----

    public void signUp(String pushToken, String deviceType, String firstName, String lastName, String email, String md5Password, String timeZone, String membershipId, String mobile, Callback<UserResponse> cb) {
        // The arguments reach ApiService in the order received; the password string is forwarded
        // as given, with no hashing here.
        service.signUpUser(pushToken, deviceType, firstName, lastName, email, md5Password, timeZone, membershipId, mobile).enqueue(cb);
    }

    public void userLogin(String pushToken, String deviceType, String email, String md5Password, String timeZone, Callback<UserResponse> cb) {
        // md5Password goes out exactly as the caller passed it.
        service.loginUser(pushToken, deviceType, email, md5Password, timeZone).enqueue(cb);
    }

    public void changePassword(String userId, String md5Old, String md5New, Callback<BaseResponse> cb) {
        // Both password strings are forwarded unchanged.
        service.changePassword(userId, md5Old, md5New).enqueue(cb);
    }

    public void forgotPassword(String email, Callback<BaseResponse> cb) {
        service.requestPasswordReset(email).enqueue(cb);
    }

    public void resendVerificationMail(String userId, Callback<BaseResponse> cb) {
        service.resendVerificationMail(userId).enqueue(cb);
    }

    public void setTrackerTarget(String userId, String type, int value, Callback<BaseResponse> cb) {
        // value stays an int all the way to the service call.
        service.setTrackerTarget(userId, type, value).enqueue(cb);
    }

    public void getUserIngredients(String userId, Callback<IngredientAddResponse> cb) {
        service.getUserIngredients(userId).enqueue(cb);
    }

    public void addUserIngredient(String userId, String ingredientIds, Callback<IngredientAddResponse> cb) {
        service.addUserIngredient(userId, ingredientIds).enqueue(cb);
    }

    public void getSubscriptionStatus(String userId, String productId, String deviceType, Callback<SubscriptionResponse> cb) {
        // APP_TYPE is appended after the caller's arguments.
        service.getSubscriptionStatus(userId, productId, deviceType, APP_TYPE).enqueue(cb);
    }

    public void createSubscription(String userId, String productId, String duration, String startAt, String endAt, String deviceType, String detail, String orderId, String purchaseToken, Callback<SubscriptionResponse> cb) {
        // Nine caller values in order, then APP_TYPE.
        service.createSubscription(userId, productId, duration, startAt, endAt, deviceType, detail, orderId, purchaseToken, APP_TYPE).enqueue(cb);
    }

    public void getNotificationList(String userId, String search, int offset, Callback<NotificationResponse> cb) {
        // offset is an int here, unlike the String offsets of the card and list calls.
        service.getNotifications(userId, search, offset).enqueue(cb);
    }

    public void getVisionApiUsageAmount(String userId, Callback<VisionUsageResponse> cb) {
        service.getVisionApiUsageAmount(userId).enqueue(cb);
    }

    public void updateVisionApiUsage(String userId, String usedFor, int count, Callback<VisionUsageResponse> cb) {
        // count is passed as an int.
        service.updateVisionApiUsage(userId, usedFor, count).enqueue(cb);
    }

    public void postPayload(String userId, JSONObject chat, Callback<BaseResponse> cb) {
        service.addChatSession(userId, chat).enqueue(cb);
    }

    public void postJson(JsonObject question, Callback<AnswerResponse> cb) {
        // The chatbot's address is handed over as the call's URL with an explicit JSON content
        // type. Its host is not the backend's, so no key or token headers are added.
        service.postRawRequest(CHATBOT_URL, "application/json", question).enqueue(cb);
    }

    // ---- cards and receipts ----

    public void getCardStore(String userId, Callback<StoreCardResponse> cb) {
        service.getCardStore(userId).enqueue(cb);
    }

    public void addUserCard(String userId, String cardType, String storeCardId, String storeName, String nickName, String cardNumber, String notes, String balance, String purchaseDate, String details, String amount, String productName, String expiryDate, String storeImage, String expenseType, File[] images, Callback<UserCardResponse> cb) {
        // A null array gives no parts; each file becomes one part named images[], so two files
        // give two parts under that name.
        MultipartBody.Part[] parts = new MultipartBody.Part[images == null ? 0 : images.length];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = file("images[]", images[i]);
        }
        // Every text argument goes through text, so a null field is left out of the form rather
        // than sent empty.
        service.addUserCardWithImages(text(userId), text(cardType), text(storeCardId), text(storeName), text(nickName), text(cardNumber), text(notes), text(balance), text(purchaseDate), text(details), text(amount), text(productName), text(expiryDate), text(storeImage), text(expenseType), parts).enqueue(cb);
    }

    public void getUserCards(String userId, String cardType, String storeId, String search, String userCardIds, String offset, Callback<UserCardsResponse> cb) {
        // offset is a String in the card calls.
        service.getUserCards(userId, cardType, storeId, search, userCardIds, offset).enqueue(cb);
    }

    public void getUserStoreCard(String userId, String cardType, String storeId, String search, String offset, Callback<UserCardsResponse2> cb) {
        service.getUserStoreCards(userId, cardType, storeId, search, offset).enqueue(cb);
    }

    public void deleteCards(String userId, String cardType, String cardIds, Callback<BaseResponse> cb) {
        service.deleteUserCards(userId, cardType, cardIds).enqueue(cb);
    }

    public void shareCards(String userId, String shareWith, String cardType, String cardIds, String storeId, Callback<UserCardsResponse> cb) {
        service.shareCards(userId, shareWith, cardType, cardIds, storeId).enqueue(cb);
    }

    public void unshareUserCard(String userId, String shareCardId, Callback<BaseResponse> cb) {
        service.unshareUserCard(userId, shareCardId).enqueue(cb);
    }

    public void updateGiftCardBalance(String userId, String userCardId, String balance, Callback<BaseResponse> cb) {
        service.updateGiftCardBalance(userId, userCardId, balance).enqueue(cb);
    }

    public void addItemToReceiptDetail(String userId, String cardId, String upc, String brand, String name, String ean13, String asin, String infoSource, String sourceId, String expiry, Callback<ReceiptResponse> cb) {
        // Adding takes a sourceId; editing has none and instead identifies the row by
        // cardDetailId.
        service.addItemToReceiptDetail(userId, cardId, upc, brand, name, ean13, asin, infoSource, sourceId, expiry).enqueue(cb);
    }

    public void editItemToReceiptDetail(String userId, String cardId, String upc, String brand, String name, String ean13, String asin, String infoSource, String expiry, String cardDetailId, Callback<ReceiptResponse> cb) {
        service.editItemToReceiptDetail(userId, cardId, upc, brand, name, ean13, asin, infoSource, expiry, cardDetailId).enqueue(cb);
    }

    public void removeItemFromReceiptDetail(String userId, String cardDetailId, Callback<BaseResponse> cb) {
        service.removeItemFromReceiptDetail(userId, cardDetailId).enqueue(cb);
    }

    public void addNutriIngredForReciptItem(String userId, String type, String cardDetailId, File image, Callback<ImageInfoResponse> cb) {
        // The photo part comes last here, after the text parts; a null image sends the form
        // without a file.
        service.addNutriIngredientForReceiptItem(text(userId), text(type), text(cardDetailId), file("image", image)).enqueue(cb);
    }

    public void getYearMonthExpense(String userId, String from, String to, String type, Callback<ReportResponse> cb) {
        service.getYearMonthExpense(userId, from, to, type).enqueue(cb);
    }

    public void getTotalCaloriesAndReceiptAmount(String userId, Callback<MonthlyCaloriesResponse> cb) {
        service.getTotalCaloriesAndReceiptAmount(userId).enqueue(cb);
    }

    // ---- labels, lists, favourites ----

    public void getLabel(String userId, Callback<LabelListResponse> cb) {
        service.getLabel(userId).enqueue(cb);
    }

    public void addLabel(String userId, String title, Callback<LabelListResponse> cb) {
        service.addLabel(userId, title).enqueue(cb);
    }

    public void assignLabel(String userId, String labelId, String productIds, String type, Callback<BaseResponse> cb) {
        service.assignLabel(userId, labelId, productIds, type).enqueue(cb);
    }

    public void removeLabel(String userId, String labelId, Callback<BaseResponse> cb) {
        service.removeLabel(userId, labelId).enqueue(cb);
    }

    public void shareProductLabel(String userId, String shareType, String shareWith, String labelId, String productIds, Callback<LabelListResponse> cb) {
        service.shareProductLabel(userId, shareType, shareWith, labelId, productIds).enqueue(cb);
    }

    public void unshareLabelProduct(String userId, String shareType, String sharingId, Callback<LabelListResponse> cb) {
        service.unshareLabelProduct(userId, shareType, sharingId).enqueue(cb);
    }

    public void getProductFavouriteMylist(String userId, String type, String offset, String labelId, String search, Callback<FavouritesResponse> cb) {
        service.getFavouriteProductsMylist(userId, type, offset, labelId, search).enqueue(cb);
    }

    public void addProductToFavouriteAndMylist(String userId, String operation, String asin, String title, String imageUrl, String detailUrl, String infoSource, String upc, String ean13, String isbn, String listId, String sourceId, Callback<FavouritesResponse> cb) {
        // All twelve values pass through unchanged, nulls included.
        service.addProductToFavouriteMylist(userId, operation, asin, title, imageUrl, detailUrl, infoSource, upc, ean13, isbn, listId, sourceId).enqueue(cb);
    }

    public void removeProductFromMylistLabelFavourite(String userId, String metaKey, String ids, String labelId, Callback<FavouritesResponse> cb) {
        service.removeProductFromMylist(userId, metaKey, ids, labelId).enqueue(cb);
    }

    public void updateProductQuantity(String quantityText, String userId, Callback<BaseResponse> cb) {
        // quantityText comes before userId, the reverse of the other calls, and keeps that order
        // in the service call.
        service.updateProductQuantity(quantityText, userId).enqueue(cb);
    }

    public void getItemPurchaseList(String userId, String offset, Callback<PurchaseListResponse> cb) {
        service.getItemPurchaseList(userId, offset).enqueue(cb);
    }

    public void addItemToPurchaseList(String userId, String mylistId, String purchaseDate, Callback<PurchaseListResponse> cb) {
        service.addItemToPurchaseList(userId, mylistId, purchaseDate).enqueue(cb);
    }

    public void getMasterProduct(Callback<ProductListResponse> cb) {
        // Takes no user id; the request carries only the headers the interceptor adds.
        service.getMasterProduct().enqueue(cb);
    }

    public void getFoodSafetyTips(Callback<FoodSafetyTipsResponse> cb) {
        service.getFoodSafetyTips().enqueue(cb);
    }

    public void getFDARecallList(Callback<RecallResponse> cb) {
        service.getFDARecallList().enqueue(cb);
    }

    // ---- recipes ----

    public void getFavouriteRecipes(String userId, String search, String offset, Callback<FavouriteRecipesResponse> cb) {
        service.getFavouriteRecipes(userId, search, offset).enqueue(cb);
    }

    public void addRecipeToFavourite(String userId, String title, String spoonacularId, String imageUrl, Callback<BaseResponse> cb) {
        service.addRecipeToFavourite(userId, title, spoonacularId, imageUrl).enqueue(cb);
    }

    public void removeFavouriteRecipe(String userId, String favouriteRecipeId, Callback<BaseResponse> cb) {
        service.removeFavouriteRecipe(userId, favouriteRecipeId).enqueue(cb);
    }

    public void searchRecipes(String query, String offset, String number, Callback<RecipeSearchResponse> cb) {
        // API_KEY is the first argument of each recipe call; query, offset and number follow as
        // strings.
        service.searchSpoonacularRecipes(API_KEY, query, offset, number).enqueue(cb);
    }

    public void searchRecipesComplex(Map<String, String> params, Callback<SearchResponse> cb) {
        // The map is handed over as built.
        service.searchRecipesComplex(API_KEY, params).enqueue(cb);
    }

    public void getRecipeInformation(String recipeId, Callback<RecipeInformation> cb) {
        service.getSpoonacularRecipeInformation(API_KEY, recipeId).enqueue(cb);
    }

    public void getRecipeSummary(String recipeId, Callback<RecipeSummary> cb) {
        service.getRecipeSummary(API_KEY, recipeId).enqueue(cb);
    }

    // ---- calorie, weight and expense tracking ----

    public void addProductForCalorieTracking(String userId, String title, String calories, String consumedOn, String infoSource, String imageUrl, String detailUrl, String upc, String ean13, String sourceId, String category, String nutrients, String quantity, Callback<CalorieTrackingResponse> cb) {
        // Thirteen string values forwarded in order, with calories and quantity as text.
        service.addProductForCalorieTracking(userId, title, calories, consumedOn, infoSource, imageUrl, detailUrl, upc, ean13, sourceId, category, nutrients, quantity).enqueue(cb);
    }

    public void editProduct(String userId, String title, String calories, String category, String nutrients, String quantity, String trackingId, Callback<CalorieTrackingResponse> cb) {
        service.editProduct(userId, title, calories, category, nutrients, quantity, trackingId).enqueue(cb);
    }

    public void deleteProduct(String userId, String trackingId, Callback<BaseResponse> cb) {
        // deleteProduct and deleteTrackCalorieTracking call two different service methods with the
        // same arguments.
        service.deleteCalorieTrackedProduct(userId, trackingId).enqueue(cb);
    }

    public void deleteTrackCalorieTracking(String userId, String trackingId, Callback<BaseResponse> cb) {
        service.deleteTrackedCalorie(userId, trackingId).enqueue(cb);
    }

    public void getProductsForCalorieTracking(String userId, String from, String to, Callback<CalorieTrackingResponse2> cb) {
        service.getProductsForCalorieTracking(userId, from, to).enqueue(cb);
    }

    public void getAvgForCalorieTracking(String userId, String from, String to, String type, Callback<WeightSummaryResponse> cb) {
        service.getAverageCalorieTracking(userId, from, to, type).enqueue(cb);
    }

    public void addNutriIngredForProduct(String userId, String type, File image, String trackingId, Callback<ImageInfoResponse> cb) {
        // Unlike addNutriIngredForReciptItem, the image part comes before the tracking id,
        // matching this service method's order.
        service.addNutriIngredientForProduct(text(userId), text(type), file("image", image), text(trackingId)).enqueue(cb);
    }

    public void addWeight(String userId, String weight, String date, Callback<BaseResponse> cb) {
        service.addWeight(userId, weight, date).enqueue(cb);
    }

    public void addBurnCalorie(String userId, String calories, String date, Callback<BaseResponse> cb) {
        service.addBurnCalorie(userId, calories, date).enqueue(cb);
    }

    // ---- web APIs ----

    public void getOpenFoodFactsProduct(String barcode, Callback<ProductResponse2> cb) {
        service.lookupOpenFoodFactsProduct(barcode).enqueue(cb);
    }

    public void searchOpenFoodFacts(String query, int page, Callback<ProductSearchResponse> cb) {
        service.searchOpenFoodFacts(query, page).enqueue(cb);
    }

    public void getWalmartItems(String upc, Callback<ProductSearchResult> cb) {
        // Looks the store's items up by UPC; the host is not the backend's, so no key or token
        // headers go with it.
        service.lookupWalmartItem(upc).enqueue(cb);
    }

    public void searchWalmartProducts(String query, int start, String categoryId, Callback<SearchResult> cb) {
        // The map always holds query and start, with start written in decimal, so 20 becomes "20";
        // categoryId is added only when it is neither null nor empty.
        Map<String, String> params = new HashMap<>();
        params.put("query", query);
        params.put("start", String.valueOf(start));
        if (categoryId != null && !categoryId.isEmpty()) {
            params.put("categoryId", categoryId);
        }
        service.searchWalmartProducts(params).enqueue(cb);
    }

    public void fetchTaxonomy(Callback<CategoryResponse> cb) {
        service.getTaxonomy().enqueue(cb);
    }

    public void getSpoonacularProduct(String productId, Callback<HashMap<String, Object>> cb) {
        // The reply is read into a plain map rather than a model, so callers read fields by key.
        service.getSpoonacularProductById(API_KEY, productId).enqueue(cb);
    }

    public void getSpoonacularProductByUpc(String upc, Callback<ComparableProductsResponse> cb) {
        // Looks products up by UPC through the comparable-products service method.
        service.getComparableProducts(API_KEY, upc).enqueue(cb);
    }

    public void searchSpoonacularProducts(String query, int offset, int number, Callback<ProductSearchResponse2> cb) {
        // offset and number are ints here, while the recipe search takes them as strings.
        service.searchSpoonacularProducts(API_KEY, query, offset, number).enqueue(cb);
    }

    public void searchSpoonacularProductsByQuery(Map<String, String> params, Callback<ProductSearchResponse2> cb) {
        service.searchSpoonacularProductsByMap(API_KEY, params).enqueue(cb);
    }

    public void getUsdaReport(String ndbno, Callback<FoodReportResponse> cb) {
        service.getNutrientReport(ndbno).enqueue(cb);
    }

    public void searchUsdaFood(String query, Callback<FoodSearchResponse> cb) {
        service.searchNutritionDatabase(query).enqueue(cb);
    }

    public void searchCompanies(String query, Callback<List<ListItem>> cb) {
        service.suggestCompanies(query).enqueue(cb);
    }

    public void getConsumerNews(Callback<NewsResponse> cb) {
        // Calls getVeganNews with API_KEY.
        service.getVeganNews(API_KEY).enqueue(cb);
    }

    public void searchRecalls(String startDate, String endDate, String title, Callback<List<GetRecallModel>> cb) {
        // title carries the keyword; either date may be null, as RecallListActivity passes for an
        // open range.
        service.searchRecalls(startDate, endDate, title).enqueue(cb);
    }

    public void searchRecallsByDate(String startDate, String endDate, Callback<List<GetRecallModel>> cb) {
        // The date-only search, without a title.
        service.searchRecallsByDate(startDate, endDate).enqueue(cb);
    }
}
