/*
 * Declares the Retrofit endpoints the app calls; each method returns a Call that sends nothing
 * until it is executed or enqueued, and that can run only once unless cloned. Methods whose
 * annotation holds a full URL go straight to that outside service and ignore the base URL. The
 * rest use relative paths resolved against the base URL of the Retrofit instance that builds this
 * interface. Most backend calls post form fields, mostly keyed by user_master_id, while the
 * multipart ones wrap each text value in a RequestBody beside image parts. Replies are mapped into
 * the model classes by whichever converter that Retrofit instance is configured with.
 */
package com.selnolia.api;

import com.selnolia.models.AnswerResponse;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.CalorieTrackingResponse;
import com.selnolia.models.CalorieTrackingResponse2;
import com.selnolia.models.CategoryResponse;
import com.selnolia.models.ComparableProductsResponse;
import com.selnolia.models.DataListResponse;
import com.selnolia.models.FavouriteRecipesResponse;
import com.selnolia.models.FavouritesResponse;
import com.selnolia.models.FoodSearchResponse;
import com.selnolia.models.GetRecallModel;
import com.selnolia.models.ImageInfoResponse;
import com.selnolia.models.IngredientAddResponse;
import com.selnolia.models.ItemsResponse;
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
import com.selnolia.models.SingleItemResponse;
import com.selnolia.models.StoreCardResponse;
import com.selnolia.models.SubscriptionResponse;
import com.selnolia.models.TextResponse;
import com.selnolia.models.UserCardResponse;
import com.selnolia.models.UserCardsResponse;
import com.selnolia.models.UserCardsResponse2;
import com.selnolia.models.UserProfileResponse;
import com.selnolia.models.UserResponse;
import com.selnolia.models.VisionUsageResponse;
import com.selnolia.models.WeightSummaryResponse;
import com.selnolia.models.foodsafety.FoodSafetyTipsResponse;
import com.selnolia.models.ingredients.RecipeInformation;
import com.selnolia.models.recipe.SearchResponse;
import com.selnolia.models.usda.FoodReportResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import org.json.JSONObject;

public interface ApiService {

    /**
     * The barcode is URL-encoded into the path segment before .json, and a null barcode makes
     * Retrofit throw. The fields parameter limits the returned product to the listed keys, so a
     * key the model reads must also be named in this list or it will come back absent.
     */
    @GET("https://ssl-api.openfoodfacts.org/api/v0/product/{barcode}.json?fields=image_small_url,vitamins_tags,minerals_tags,amino_acids_tags,other_nutritional_substances_tags,image_front_url,image_ingredients_url,image_nutrition_url,url,code,traces_tags,ingredients_that_may_be_from_palm_oil_tags,additives_tags,allergens_hierarchy,manufacturing_places,nutriments,ingredients_from_palm_oil_tags,brands_tags,traces,categories_tags,ingredients_text,product_name,generic_name,ingredients_from_or_that_may_be_from_palm_oil_n,serving_size,allergens,origins,stores,nutrition_grade_fr,nutrient_levels,countries,countries_tags,brands,packaging,labels_tags,labels_hierarchy,cities_tags,quantity,ingredients_from_palm_oil_n,image_url,link,emb_codes_tags,states_tags,creator,created_t,last_modified_t,last_modified_by,editors_tags")
    Call<ProductResponse2> lookupOpenFoodFactsProduct(@Path("barcode") String barcode);

    /**
     * Uses the same field list as the barcode lookup above, so the two lists need to be edited
     * together. search_terms and page are appended after the fixed query. Because page is a
     * primitive int, it is always sent, even as 0.
     */
    @GET("https://ssl-api.openfoodfacts.org/cgi/search.pl?search_simple=1&json=1&action=process&fields=image_small_url,vitamins_tags,minerals_tags,amino_acids_tags,other_nutritional_substances_tags,image_front_url,image_ingredients_url,image_nutrition_url,url,code,traces_tags,ingredients_that_may_be_from_palm_oil_tags,additives_tags,allergens_hierarchy,manufacturing_places,nutriments,ingredients_from_palm_oil_tags,brands_tags,traces,categories_tags,ingredients_text,product_name,generic_name,ingredients_from_or_that_may_be_from_palm_oil_n,serving_size,allergens,origins,stores,nutrition_grade_fr,nutrient_levels,countries,countries_tags,brands,packaging,labels_tags,labels_hierarchy,cities_tags,quantity,ingredients_from_palm_oil_n,image_url,link,emb_codes_tags,states_tags,creator,created_t,last_modified_t,last_modified_by,editors_tags")
    Call<ProductSearchResponse> searchOpenFoodFacts(@Query("search_terms") String query, @Query("page") int pageNumber);

    /**
     * The upc parameter is appended after the apiKey already written into the annotation, so the
     * request carries both.
     */
    @GET("http://api.lanletra.com/v1/items?apiKey=YOUR_WALMART_API_KEY")
    Call<ProductSearchResult> lookupWalmartItem(@Query("upc") String barcode);

    /**
     * Caller map entries are appended after the fixed format, numItems and apiKey parameters. The
     * map may not hold null keys or values, which Retrofit rejects. Each call asks for 25 results,
     * since numItems is fixed here.
     */
    @GET("http://api.lanletra.com/v1/search?format=json&numItems=25&apiKey=YOUR_WALMART_API_KEY")
    Call<SearchResult> searchWalmartProducts(@QueryMap Map<String, String> queryParams);

    /**
     * Hits the same items endpoint with the same upc parameter as lookupWalmartItem, but maps the
     * reply into ItemsResponse instead of ProductSearchResult.
     */
    @GET("http://api.lanletra.com/v1/items?apiKey=YOUR_WALMART_API_KEY")
    Call<ItemsResponse> lookupWalmartItemByUpc(@Query("upc") String upcCode);

    /**
     * The reply is kept as an untyped map rather than a model, so callers must read each value by
     * key and cast it themselves.
     */
    @GET("http://api.lanletra.com/v1/items/{id}?format=json&apiKey=YOUR_WALMART_API_KEY")
    Call<HashMap<String, Object>> getWalmartItemById(@Path("id") String productId);

    /**
     * Takes no arguments; the whole request is fixed by the annotation.
     */
    @GET("http://api.lanletra.com/v1/taxonomy?format=json&apiKey=YOUR_WALMART_API_KEY")
    Call<CategoryResponse> getTaxonomy();

    /**
     * The key travels in the X-Mashape-Key header on every call rather than in the URL. If apiKey
     * is null, the header is omitted. The reply is an untyped map.
     */
    @GET("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/{productId}")
    Call<java.util.HashMap<String, Object>> getSpoonacularProductById(@Header("X-Mashape-Key") String apiKey, @Path("productId") String productId);

    /**
     * The UPC fills the path segment before comparable; a null value makes Retrofit throw.
     */
    @GET("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/upc/{upcNo}/comparable")
    Call<ComparableProductsResponse> getComparableProducts(@Header("X-Mashape-Key") String apiKey, @Path("upcNo") String upcCode);

    /**
     * offset and number are primitives, so both are always sent. Compare searchSpoonacularRecipes,
     * whose String paging values can be left out by passing null.
     */
    @GET("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/search")
    Call<ProductSearchResponse2> searchSpoonacularProducts(@Header("X-Mashape-Key") String apiKey, @Query("query") String searchQuery, @Query("offset") int offset, @Query("number") int limit);

    /**
     * The map form lets the caller choose which of query, offset and number to send. As with any
     * QueryMap, null keys or values are rejected.
     */
    @GET("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/search")
    Call<ProductSearchResponse2> searchSpoonacularProductsByMap(@Header("X-Mashape-Key") String apiKey, @QueryMap Map<String, String> queryParams);

    /**
     * includeNutrition=true is fixed in the URL, so every reply carries nutrition data along with
     * the recipe.
     */
    @GET("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes/{id}/information?includeNutrition=true")
    Call<RecipeInformation> getSpoonacularRecipeInformation(@Header("X-Mashape-Key") String apiKey, @Path("id") String recipeId);

    /**
     * All search filters come from the map and are added as query parameters next to the key
     * header.
     */
    @GET("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes/searchComplex")
    Call<SearchResponse> searchRecipesComplex(@Header("X-Mashape-Key") String apiKey, @QueryMap Map<String, String> queryParams);

    @GET("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes/{id}/summary")
    Call<RecipeSummary> getRecipeSummary(@Header("X-Mashape-Key") String apiKey, @Path("id") String recipeId);

    /**
     * Here offset and number are Strings rather than ints, so a null value drops that parameter
     * from the request instead of sending 0.
     */
    @GET("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes/search")
    Call<RecipeSearchResponse> searchSpoonacularRecipes(@Header("X-Mashape-Key") String apiKey, @Query("query") String searchQuery, @Query("offset") String offset, @Query("number") String limit);

    /**
     * Uses the X-RapidAPI-Key header name instead of the X-Mashape-Key header that the recipe and
     * product calls use.
     */
    @GET("https://vegan-news.p.rapidapi.com/getnews")
    Call<NewsResponse> getVeganNews(@Header("X-RapidAPI-Key") String apiKey);

    /**
     * Only ndbno varies; the report type, format and key are fixed in the annotation.
     */
    @GET("https://api.nal.usda.gov/ndb/reports/?type=f&format=json&api_key=YOUR_USDA_API_KEY")
    Call<FoodReportResponse> getNutrientReport(@Query("ndbno") String ndbNumber);

    /**
     * Sorting, max=25 and offset=0 are fixed, and no paging parameter is exposed, so each search
     * returns at most the first 25 matches.
     */
    @GET("https://api.nal.usda.gov/ndb/search/?format=json&sort=n&max=25&offset=0&api_key=YOUR_USDA_API_KEY")
    Call<FoodSearchResponse> searchNutritionDatabase(@Query("q") String searchQuery);

    /**
     * The reply is a bare JSON array mapped straight into a list, and no key or header is sent.
     */
    @GET("https://autocomplete.clearbit.com/v1/companies/suggest")
    Call<List<ListItem>> suggestCompanies(@Query("query") String companyName);

    /**
     * A null recallTitle is dropped by Retrofit, which makes the request identical to
     * searchRecallsByDate with the same dates.
     */
    @GET("https://www.saferproducts.gov/RestWebServices/Recall?format=json")
    Call<List<GetRecallModel>> searchRecalls(@Query("RecallDateStart") String startDate, @Query("RecallDateEnd") String endDate, @Query("RecallTitle") String recallTitle);

    @GET("https://www.saferproducts.gov/RestWebServices/Recall?format=json")
    Call<List<GetRecallModel>> searchRecallsByDate(@Query("RecallDateStart") String startDate, @Query("RecallDateEnd") String endDate);

    /**
     * The annotation has no path, so the full target comes from the url argument. Retrofit uses
     * the Content-Type header argument as the media type of the body, and the body object is
     * serialized by the configured converter.
     */
    @POST
    Call<AnswerResponse> postRawRequest(@Url String url, @Header("Content-Type") String contentType, @Body Object body);

    /**
     * The caller builds the RequestBody, so its media type decides the Content-Type header. The
     * fixed absolute URL means the base URL plays no part in this call.
     */
    @POST("http://203.0.113.15:9090/")
    Call<TextResponse<String[]>> sendServerRequest(@Body RequestBody body);

    /**
     * A relative url is resolved against the base URL, while an absolute one is fetched as is.
     */
    @GET
    Call<TextResponse<String>> fetchUrl(@Url String url);

    /**
     * The JSONObject is sent as a single form value in its string form, produced by Retrofit's
     * string conversion, which falls back to toString.
     */
    @POST("ChatBot/addChatSession")
    @FormUrlEncoded
    Call<BaseResponse> addChatSession(@Field("user_master_id") String userId, @Field("user_chat") JSONObject userChatJson);

    /**
     * Form keys are sent exactly as written in each Field annotation, so renaming a Java parameter
     * has no effect on the request. Any argument passed as null is left out of the form rather
     * than sent empty.
     */
    @POST("User/userSignup")
    @FormUrlEncoded
    Call<UserResponse> signUpUser(@Field("push_token") String pushToken, @Field("device_type") String deviceType, @Field("first_name") String firstName, @Field("last_name") String lastName, @Field("email") String email, @Field("password") String userPassword, @Field("timezone") String timeZone, @Field("membership_id") String membershipId, @Field("mobile") String mobile);

    /**
     * The password is sent as a plain form field in the POST body, with the same push token and
     * device type fields as sign-up.
     */
    @POST("User/userLogin")
    @FormUrlEncoded
    Call<UserResponse> loginUser(@Field("push_token") String pushToken, @Field("device_type") String deviceType, @Field("email") String email, @Field("password") String userPassword, @Field("timezone") String timeZone);

    @POST("User/changePassword")
    @FormUrlEncoded
    Call<BaseResponse> changePassword(@Field("user_master_id") String userId, @Field("old_password") String oldPassword, @Field("new_password") String newPassword);

    /**
     * Needs only the email and no user_master_id, so it can be called before any login.
     */
    @POST("User/forgotPassword")
    @FormUrlEncoded
    Call<BaseResponse> requestPasswordReset(@Field("email") String email);

    @POST("User/updateUserProfile")
    @FormUrlEncoded
    Call<UserProfileResponse> updateUserProfile(@Field("user_master_id") String userId, @Field("first_name") String firstName, @Field("last_name") String lastName, @Field("mobile") String phone);

    @POST("User/resendVerificationMail")
    @FormUrlEncoded
    Call<BaseResponse> resendVerificationMail(@Field("user_master_id") String userId);

    /**
     * target is a primitive int and is always sent; the other two fields are dropped when null.
     */
    @POST("User/setTrackerTarget")
    @FormUrlEncoded
    Call<BaseResponse> setTrackerTarget(@Field("user_master_id") String userId, @Field("target_type") String targetType, @Field("target") int targetValue);

    /**
     * Keys such as infomation_source and the favourite_products_mylist_id value are passed to the
     * server verbatim. Editing an annotation string changes what the server receives, so it must
     * match the backend. Nulls are omitted.
     */
    @POST("Product/addProductToFavouriteAndMylist")
    @FormUrlEncoded
    Call<FavouritesResponse> addProductToFavouriteMylist(@Field("user_master_id") String userId, @Field("operation") String operationType, @Field("asin") String productAsin, @Field("product_title") String productTitle, @Field("product_image_url") String imageUrl, @Field("product_detail_url") String productUrl, @Field("infomation_source") String infoSource, @Field("upc") String upcCode, @Field("ean13") String eanCode, @Field("isbn") String isbnCode, @Field("favourite_products_mylist_id") String listId, @Field("infomation_source_id") String sourceId);

    /**
     * Every value, including calories, nutrients and quantity, goes as a String. Formatting
     * numbers and dates is therefore left to the caller.
     */
    @POST("Product/addProductForCalorieTracking")
    @FormUrlEncoded
    Call<CalorieTrackingResponse> addProductForCalorieTracking(@Field("user_master_id") String userId, @Field("product_title") String productTitle, @Field("calories") String calories, @Field("calories_consumed_on") String consumedDate, @Field("infomation_source") String infoSource, @Field("product_image_url") String imageUrl, @Field("product_detail_url") String productUrl, @Field("upc") String upcCode, @Field("ean13") String eanCode, @Field("infomation_source_id") String sourceId, @Field("category") String category, @Field("nutrients") String nutrients, @Field("quantity") String quantity);

    /**
     * offset is a String here; passing null leaves it out of the form.
     */
    @POST("Product/getItemPurchaseList")
    @FormUrlEncoded
    Call<PurchaseListResponse> getItemPurchaseList(@Field("user_master_id") String userId, @Field("offset") String offsetPage);

    /**
     * The date range travels as from_date and to_date strings, in whatever format the caller
     * supplies.
     */
    @POST("Product/getProductsForCalorieTracking")
    @FormUrlEncoded
    Call<CalorieTrackingResponse2> getProductsForCalorieTracking(@Field("user_master_id") String userId, @Field("from_date") String startDate, @Field("to_date") String endDate);

    /**
     * All five fields are Strings, so any filter the caller does not need can be passed as null
     * and is omitted.
     */
    @POST("Product/getProductFavouriteMylist")
    @FormUrlEncoded
    Call<FavouritesResponse> getFavouriteProductsMylist(@Field("user_master_id") String userId, @Field("data_prefrence") String filterType, @Field("offset") String offsetPage, @Field("label_mylist_id") String labelId, @Field("search_text") String searchQuery);

    /**
     * Sends the same two fields as deleteCalorieTrackedProduct but to a different backend path.
     */
    @POST("Product/deleteTrackCalorieTracking")
    @FormUrlEncoded
    Call<BaseResponse> deleteTrackedCalorie(@Field("user_master_id") String userId, @Field("calorie_tracking_master_id") String trackingId);

    /**
     * Several list entries go in one string field, favourite_products_mylist_ids. The caller must
     * join them in the format the backend reads.
     */
    @POST("Product/removeProductFromMylistLabelFavourite")
    @FormUrlEncoded
    Call<FavouritesResponse> removeProductFromMylist(@Field("user_master_id") String userId, @Field("meta_key") String metaKey, @Field("favourite_products_mylist_ids") String productIds, @Field("label_mylist_id") String labelId);

    /**
     * Posts the same date range as getProductsForCalorieTracking, plus a type field that the
     * server reads.
     */
    @POST("Product/getAvgForCalorieTracking")
    @FormUrlEncoded
    Call<WeightSummaryResponse> getAverageCalorieTracking(@Field("user_master_id") String userId, @Field("from_date") String startDate, @Field("to_date") String endDate, @Field("type") String avgType);

    /**
     * Text parts must be wrapped in RequestBody objects. The file part has no name in the
     * annotation because a MultipartBody.Part carries its own form name and file name.
     */
    @POST("Product/addNutriIngredForProduct")
    @Multipart
    Call<ImageInfoResponse> addNutriIngredientForProduct(@Part("user_master_id") RequestBody userId, @Part("type") RequestBody nutriType, @Part MultipartBody.Part imageFile, @Part("calorie_tracking_master_id") RequestBody trackingId);

    @POST("Product/updateProductQuantity")
    @FormUrlEncoded
    Call<BaseResponse> updateProductQuantity(@Field("text") String quantityText, @Field("user_master_id") String userId);

    /**
     * Has no fields or body parameter, so Retrofit sends the POST with an empty body.
     */
    @POST("Product/getMasterProduct")
    Call<ProductListResponse> getMasterProduct();

    @POST("Product/addItemToPurchaseList")
    @FormUrlEncoded
    Call<PurchaseListResponse> addItemToPurchaseList(@Field("user_master_id") String userId, @Field("favourite_products_mylist_id") String mylistId, @Field("purchase_date") String purchaseDate);

    /**
     * Sends OCR output alongside its classified form for an existing nutrition record named by its
     * id.
     */
    @POST("ProductNutrition/updateProductNutrition")
    @FormUrlEncoded
    Call<BaseResponse> updateProductNutrition(@Field("product_nutrition_master_id") String nutritionId, @Field("ocr_raw_text") String ocrText, @Field("classified_text") String classifiedText);

    @POST("ProductNutrition/getProductNutrition")
    @FormUrlEncoded
    Call<DataListResponse> getProductNutrition(@Field("upc") String upcCode, @Field("country") String country, @Field("user_master_id") String userId);

    /**
     * Takes the same product fields as addProductForCalorieTracking, minus the date, source and
     * codes, plus the tracking id that selects the row to change.
     */
    @POST("ProductTracker/editProduct")
    @FormUrlEncoded
    Call<CalorieTrackingResponse> editProduct(@Field("user_master_id") String userId, @Field("product_title") String productTitle, @Field("calories") String calories, @Field("category") String category, @Field("nutrients") String nutrients, @Field("quantity") String quantity, @Field("calorie_tracking_master_id") String trackingId);

    /**
     * Sends the same two fields as deleteTrackedCalorie but to the ProductTracker path.
     */
    @POST("ProductTracker/deleteProduct")
    @FormUrlEncoded
    Call<BaseResponse> deleteCalorieTrackedProduct(@Field("user_master_id") String userId, @Field("calorie_tracking_master_id") String trackingId);

    @POST("ProductTracker/addBurnCalorie")
    @FormUrlEncoded
    Call<BaseResponse> addBurnCalorie(@Field("user_master_id") String userId, @Field("calorie") String calorieAmount, @Field("date") String date);

    @POST("WeightTracker/addWeight")
    @FormUrlEncoded
    Call<BaseResponse> addWeight(@Field("user_master_id") String userId, @Field("weight") String weight, @Field("date") String date);

    /**
     * target_calorie is an int and always sent; the String fields may be left out by passing null.
     */
    @POST("DietPlan/create")
    @FormUrlEncoded
    Call<BaseResponse> createDietPlan(@Field("user_master_id") String userId, @Field("time_frame") String timeFrame, @Field("target_calorie") int targetCalories, @Field("diet_type") String dietType, @Field("exclude") String exclude, @Field("infomation_source") String infoSource);

    @POST("Recipe/addRecipeToFavourite")
    @FormUrlEncoded
    Call<BaseResponse> addRecipeToFavourite(@Field("user_master_id") String userId, @Field("recipe_title") String recipeTitle, @Field("spoonacular_id") String spoonacularId, @Field("recipe_image_url") String imageUrl);

    @POST("Recipe/getFavouriteRecipes")
    @FormUrlEncoded
    Call<FavouriteRecipesResponse> getFavouriteRecipes(@Field("user_master_id") String userId, @Field("search_text") String searchQuery, @Field("offset") String offsetPage);

    @POST("Recipe/removeFavouriteRecipe")
    @FormUrlEncoded
    Call<BaseResponse> removeFavouriteRecipe(@Field("user_master_id") String userId, @Field("favourite_recipe_id") String recipeId);

    /**
     * Shares its path with addProductNutrition and adds only the product_image_url part. Each
     * array element becomes its own file part.
     */
    @POST("ProductNutrition/addProductNutrition")
    @Multipart
    Call<SingleItemResponse> addProductNutritionWithImage(@Part("user_master_id") RequestBody userId, @Part("product_name") RequestBody productName, @Part("upc") RequestBody upcCode, @Part("country") RequestBody country, @Part("brand_name") RequestBody brandName, @Part("infomation_source") RequestBody infoSource, @Part("ocr_raw_text") RequestBody ocrText, @Part("classified_text") RequestBody classifiedText, @Part("product_image_url") RequestBody imageUrl, @Part MultipartBody.Part[] imageFiles);

    /**
     * Same request as addProductNutritionWithImage without the product_image_url part.
     */
    @POST("ProductNutrition/addProductNutrition")
    @Multipart
    Call<SingleItemResponse> addProductNutrition(@Part("user_master_id") RequestBody userId, @Part("product_name") RequestBody productName, @Part("upc") RequestBody upcCode, @Part("country") RequestBody country, @Part("brand_name") RequestBody brandName, @Part("infomation_source") RequestBody infoSource, @Part("ocr_raw_text") RequestBody ocrText, @Part("classified_text") RequestBody classifiedText, @Part MultipartBody.Part[] imageFiles);

    @POST("User_card/getYearMonthExpense")
    @FormUrlEncoded
    Call<ReportResponse> getYearMonthExpense(@Field("user_master_id") String userId, @Field("from_date") String startDate, @Field("to_date") String endDate, @Field("type") String reportType);

    @POST("Ingredient/getUserIngredient")
    @FormUrlEncoded
    Call<IngredientAddResponse> getUserIngredients(@Field("user_master_id") String userId);

    /**
     * All chosen ingredient ids go in the single ingredient_master_ids string field.
     */
    @POST("Ingredient/addUserIngredient")
    @FormUrlEncoded
    Call<IngredientAddResponse> addUserIngredient(@Field("user_master_id") String userId, @Field("ingredient_master_ids") String ingredientIds);

    /**
     * Posts with an empty body, since no fields or body are declared.
     */
    @POST("Foodsafety/getFoodSafetyTips")
    Call<FoodSafetyTipsResponse> getFoodSafetyTips();

    /**
     * Like getFoodSafetyTips, this sends an empty POST body.
     */
    @POST("Cpsc_recall/getFDARecallList")
    Call<RecallResponse> getFDARecallList();

    /**
     * usage_count is an int and always sent, even when it is 0.
     */
    @POST("VisionApi/updateVisionApiUsage")
    @FormUrlEncoded
    Call<VisionUsageResponse> updateVisionApiUsage(@Field("user_master_id") String userId, @Field("used_for") String usageType, @Field("usage_count") int usageCount);

    @POST("VisionApi/getVisionApiUsageAmount")
    @FormUrlEncoded
    Call<VisionUsageResponse> getVisionApiUsageAmount(@Field("user_master_id") String userId);

    /**
     * Unlike most backend paging calls here, offset is an int, so it cannot be omitted.
     */
    @POST("Notification/getNotification")
    @FormUrlEncoded
    Call<NotificationResponse> getNotifications(@Field("user_master_id") String userId, @Field("search_text") String searchQuery, @Field("offset") int offsetPage);

    @POST("Subscription/getSubscriptionStatusFromStore")
    @FormUrlEncoded
    Call<SubscriptionResponse> getSubscriptionStatus(@Field("user_master_id") String userId, @Field("product_id") String productId, @Field("device_type") String deviceType, @Field("app_type") String appType);

    /**
     * All purchase details, including order id and purchase token, are sent as plain form strings.
     */
    @POST("Subscription/createSubscription")
    @FormUrlEncoded
    Call<SubscriptionResponse> createSubscription(@Field("user_master_id") String userId, @Field("product_id") String productId, @Field("duration") String duration, @Field("start_at") String startDate, @Field("end_at") String endDate, @Field("device_type") String deviceType, @Field("detail") String detail, @Field("order_id") String orderId, @Field("purchase_token") String purchaseToken, @Field("app_type") String appType);

    @POST("Feedback/provideFeedback")
    @FormUrlEncoded
    Call<BaseResponse> sendFeedback(@Field("user_master_id") String userId, @Field("message") String feedbackMessage);

    @POST("Label/getLabel")
    @FormUrlEncoded
    Call<LabelListResponse> getLabel(@Field("user_master_id") String userId);

    @POST("Label/addLabel")
    @FormUrlEncoded
    Call<LabelListResponse> addLabel(@Field("user_master_id") String userId, @Field("label_title") String labelTitle);

    /**
     * Several product ids go in one string field. The type field is sent along as given for the
     * server to interpret.
     */
    @POST("Label/assignLabel")
    @FormUrlEncoded
    Call<BaseResponse> assignLabel(@Field("user_master_id") String userId, @Field("label_mylist_id") String labelId, @Field("favourite_products_mylist_ids") String productIds, @Field("type") String assignType);

    @POST("Label/removeLabel")
    @FormUrlEncoded
    Call<BaseResponse> removeLabel(@Field("user_master_id") String userId, @Field("label_mylist_id") String labelId);

    /**
     * share_with and the id fields are plain strings, and any null value is left out of the form.
     */
    @POST("Label/shareProductLabel")
    @FormUrlEncoded
    Call<LabelListResponse> shareProductLabel(@Field("user_master_id") String userId, @Field("share_type") String shareType, @Field("share_with") String shareWith, @Field("label_mylist_id") String labelId, @Field("favourite_products_mylist_ids") String productIds);

    @POST("Label/unShareLabelProduct")
    @FormUrlEncoded
    Call<LabelListResponse> unshareLabelProduct(@Field("user_master_id") String userId, @Field("share_type") String shareType, @Field("product_label_sharing_id") String sharingId);

    /**
     * Retrofit skips null RequestBody parts, so one method serves every card type: the caller
     * passes null for the fields that type lacks. Each element of the image array is added as its
     * own file part.
     */
    @POST("User_card/addUserCard")
    @Multipart
    Call<UserCardResponse> addUserCardWithImages(@Part("user_master_id") RequestBody userId, @Part("card_type") RequestBody cardType, @Part("store_card_master_id") RequestBody storeCardId, @Part("store_name") RequestBody storeName, @Part("nick_name") RequestBody nickName, @Part("card_number") RequestBody cardNumber, @Part("notes") RequestBody notes, @Part("balance") RequestBody balance, @Part("purchase_date") RequestBody purchaseDate, @Part("details") RequestBody details, @Part("amount") RequestBody amount, @Part("product_name") RequestBody productName, @Part("expiry_date") RequestBody expiryDate, @Part("store_image") RequestBody storeImage, @Part("expense_type") RequestBody expenseType, @Part MultipartBody.Part[] imageFiles);

    @POST("User_card/getCardStore")
    @FormUrlEncoded
    Call<StoreCardResponse> getCardStore(@Field("user_master_id") String userId);

    @POST("User_card/deleteCards")
    @FormUrlEncoded
    Call<BaseResponse> deleteUserCards(@Field("user_master_id") String userId, @Field("card_type") String cardType, @Field("user_card_id") String cardId);

    /**
     * search_user_card_ids and the other filters are strings, so a caller can narrow the list by
     * store, text or specific card ids at once.
     */
    @POST("User_card/getUserCard")
    @FormUrlEncoded
    Call<UserCardsResponse> getUserCards(@Field("user_master_id") String userId, @Field("data_prefrence") String filterType, @Field("store_card_master_id") String storeCardId, @Field("search_text") String searchQuery, @Field("search_user_card_ids") String userCardIds, @Field("offset") String offsetPage);

    @POST("User_card/getUserStoreCard")
    @FormUrlEncoded
    Call<UserCardsResponse2> getUserStoreCards(@Field("user_master_id") String userId, @Field("data_prefrence") String filterType, @Field("store_card_master_id") String storeCardId, @Field("search_text") String searchQuery, @Field("offset") String offsetPage);

    @POST("User_card/updateGiftCardBalance")
    @FormUrlEncoded
    Call<BaseResponse> updateGiftCardBalance(@Field("user_master_id") String userId, @Field("user_card_id") String cardId, @Field("balance") String balance);

    @POST("User_card/shareCards")
    @FormUrlEncoded
    Call<UserCardsResponse> shareCards(@Field("user_master_id") String userId, @Field("share_with") String shareWith, @Field("card_type") String cardType, @Field("user_card_id") String cardId, @Field("store_card_master_id") String storeCardId);

    @POST("User_card/unShareUserCard")
    @FormUrlEncoded
    Call<BaseResponse> unshareUserCard(@Field("user_master_id") String userId, @Field("share_card_id") String shareCardId);

    /**
     * Takes a user_card_detail_id neither here nor anywhere else in its fields; the edit call
     * below adds that id to pick the row.
     */
    @POST("User_card/addItemToReceiptDetail")
    @FormUrlEncoded
    Call<ReceiptResponse> addItemToReceiptDetail(@Field("user_master_id") String userId, @Field("user_card_id") String cardId, @Field("upc") String upcCode, @Field("brand_name") String brandName, @Field("product_name") String productName, @Field("ean13") String eanCode, @Field("asin") String asinCode, @Field("infomation_source") String infoSource, @Field("infomation_source_id") String sourceId, @Field("expiry_date_receipt_item") String expiryDate);

    /**
     * Mirrors addItemToReceiptDetail, drops infomation_source_id and adds user_card_detail_id to
     * name the item being changed.
     */
    @POST("User_card/editItemToReceiptDetail")
    @FormUrlEncoded
    Call<ReceiptResponse> editItemToReceiptDetail(@Field("user_master_id") String userId, @Field("user_card_id") String cardId, @Field("upc") String upcCode, @Field("brand_name") String brandName, @Field("product_name") String productName, @Field("ean13") String eanCode, @Field("asin") String asinCode, @Field("infomation_source") String infoSource, @Field("expiry_date_receipt_item") String expiryDate, @Field("user_card_detail_id") String cardDetailId);

    @POST("User_card/removeItemFromReceiptDetail")
    @FormUrlEncoded
    Call<BaseResponse> removeItemFromReceiptDetail(@Field("user_master_id") String userId, @Field("user_card_detail_id") String cardDetailId);

    @POST("User_card/getTotalCaloriesAndReceiptAmount")
    @FormUrlEncoded
    Call<MonthlyCaloriesResponse> getTotalCaloriesAndReceiptAmount(@Field("user_master_id") String userId);

    /**
     * Same upload shape as addNutriIngredientForProduct, but the item is named by
     * user_card_detail_id and the file part comes last.
     */
    @POST("User_card/addNutriIngredForReciptItem")
    @Multipart
    Call<ImageInfoResponse> addNutriIngredientForReceiptItem(@Part("user_master_id") RequestBody userId, @Part("type") RequestBody nutriType, @Part("user_card_detail_id") RequestBody cardDetailId, @Part MultipartBody.Part imageFile);
}
