/*
 * Stores and reads the app's per-user and cached values in Android shared preferences, each under
 * a fixed string key that a setter and its getter must share. Simple values go in as strings,
 * booleans, ints and longs. Response objects are written as Gson JSON and parsed back on read, so
 * such a getter returns null when its key was never written or was blanked by clear().
 * saveUserInfo stages identity fields and fills the calorie and expense targets with fallbacks.
 * clear() blanks login and usage values and leaves the other keys as they are.
 */
package com.selnolia.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;

import com.selnolia.models.CategoryResponse.Category;
import com.selnolia.models.IngredientAddResponse.IngredientItem;
import com.selnolia.models.LabelListResponse;
import com.selnolia.models.ProductListResponse;
import com.selnolia.models.StoreCardResponse;
import com.selnolia.models.UserResponse;
import com.selnolia.models.foodsafety.FoodSafetyTipsResponse;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lazy singleton over one SharedPreferences file named "SelnoLia". Every write goes through one
 * shared editor and apply(), so writes are asynchronous and not atomic across several setters.
 */
public class AppPreferences
{
    /**
     * Created by the first getInstance call and kept for the life of the process; later calls
     * reuse it whatever context they pass.
     */
    private static AppPreferences instance;
    SharedPreferences preferences;
    /**
     * One editor serves every setter, so a value staged by one method is committed by whichever
     * apply() runs next, including one inside another setter.
     */
    SharedPreferences.Editor editor;


    private AppPreferences(Context context)
    {
        // Mode 0 is Context.MODE_PRIVATE; the file name must stay the same or every previously
        // saved value becomes unreachable.
        preferences = context.getSharedPreferences("SelnoLia", 0);
        editor = preferences.edit();
    }

    //get instance of shared preferences
    public static AppPreferences getInstance(Context context)
    {
        if(instance == null)
        {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    //set Token
    public void setToken(String token)
    {
        editor.putString("token", token);
        editor.apply();
    }

    //set user id
    public void setUserId(String id)
    {
        editor.putString("userid", id);
        editor.apply();
    }

    //set days left of the subscription
    public void setSubscriptionDaysLeft(String days)
    {
        editor.putString("subscriptionDaysLeft", days);
        editor.apply();
    }

    //set user email
    public void setUserEmail(String email)
    {
        editor.putString("userEmail", email);
        editor.apply();
    }

    //set firebase token
    public void setFcmToken(String token)
    {
        editor.putString("fcmToken", token);
        editor.apply();
    }

    //save user data
    public void saveUserInfo(UserResponse userResponse)
    {
        // getData() must be non-null here; the id, email and token are applied before any target
        // parsing, so they stay saved even if a parse below throws.
        setUserId(userResponse.getData().getUserMasterId());
        setUserEmail(userResponse.getData().getEmail());
        setToken(userResponse.getData().getToken());
        // The three checks pick one branch for most inputs: empty gives the fallback 50000, a
        // number at or below zero also gives 50000, and a positive number is stored as sent, so
        // "0" becomes "50000" and "1200.5" stays "1200.5". A non-numeric value makes
        // Double.parseDouble throw NumberFormatException, and "NaN" passes neither comparison,
        // leaving the earlier target untouched.
        if (TextUtils.isEmpty(userResponse.getData().getExpenseTarget()))
        {
            setExpenseTarget("50000");
        }
        if(!TextUtils.isEmpty(userResponse.getData().getExpenseTarget()) && Double.parseDouble(userResponse.getData().getExpenseTarget()) <= 0)
        {
            setExpenseTarget("50000");
        }
        if(!TextUtils.isEmpty(userResponse.getData().getExpenseTarget()) && Double.parseDouble(userResponse.getData().getExpenseTarget()) > 0)
        {
            setExpenseTarget(userResponse.getData().getExpenseTarget());
        }
        // Same selection for the calorie target with fallback 2000, which matches
        // getCalorieTarget's default; instance is the object getInstance returned, so these calls
        // reach the same editor.
        if (TextUtils.isEmpty(userResponse.getData().getCalorieTarget()))
        {
            instance.setCalorieTarget("2000");
        }
        if (!TextUtils.isEmpty(userResponse.getData().getCalorieTarget()) && Double.parseDouble(userResponse.getData().getCalorieTarget()) <= 0)
        {
            instance.setCalorieTarget("2000");
        }
        if (!TextUtils.isEmpty(userResponse.getData().getCalorieTarget()) && Double.parseDouble(userResponse.getData().getCalorieTarget()) > 0)
        {
            setCalorieTarget(userResponse.getData().getCalorieTarget());
        }
        // The whole response, token included, is kept as JSON so getUserInfo can rebuild it; the
        // fields set above are also stored under their own keys.
        editor.putString("userInfo", new Gson().toJson(userResponse));
        editor.apply();
    }

    //save food safety tips data
    public void saveFoodSafety(FoodSafetyTipsResponse foodSafetyTipsResponse)
    {
        editor.putString("foodSafety", new Gson().toJson(foodSafetyTipsResponse));
        editor.apply();
    }

    //save store cards
    public void saveCardStore(StoreCardResponse storeCards)
    {
        editor.putString("cardStore", new Gson().toJson(storeCards));
        editor.apply();
    }

    //save label list
    public void saveLabelList(LabelListResponse labelItems)
    {
        editor.putString("labelList", new Gson().toJson(labelItems));
        editor.apply();
    }

    //save master product
    public void saveMasterProduct(ProductListResponse products)
    {
        editor.putString("masterProduct", new Gson().toJson(products));
        editor.apply();
    }

    //set calorie target
    public void setCalorieTarget(String target)
    {
        editor.putString("CALORY_TARGET", target);
        editor.apply();
    }

    //save user ingredients locally
    public void saveUserIngredients(List<IngredientItem> ingredients)
    {
        // An anonymous Guava TypeToken subclass captures the full List<IngredientItem> type, which
        // Gson needs to write and later read each element as IngredientItem rather than a generic
        // map.
        Type listOfItems = new TypeToken<List<IngredientItem>>() {}.getType();
        Gson gson = new Gson();
        String jsonString = gson.toJson(ingredients, listOfItems);
        editor.putString("userIngredients", jsonString);
        editor.apply();
    }

    //set Cloud Printer Flag
    public void setCloudPrinterFlag(boolean flag)
    {
        editor.putBoolean("cloudPrinterFlag", flag);
        editor.apply();
    }

    //get previously store cards
    public StoreCardResponse getCardStore()
    {
        // Gson returns null for the empty default, so this is null until saveCardStore runs and
        // again after clear().
        return new Gson().fromJson(preferences.getString("cardStore", ""), StoreCardResponse.class);
    }

    //set isLogin
    public void setLoggedIn(boolean isLogin)
    {
        editor.putBoolean("isLogin", isLogin);
        editor.apply();
    }

    //set is US
    public void setUs(boolean isUs)
    {
        editor.putBoolean("isUS", isUs);
        editor.apply();
    }

    //set is First
    public void setFirstLaunch(boolean firstLaunch)
    {
        editor.putBoolean("isFirst", firstLaunch);
        editor.apply();
    }

    //set Product id
    public void setProductId(String id)
    {
        editor.putString("productId", id);
        editor.apply();
    }

    //set Subscribed
    public void setSubscribed(boolean isSubscribed)
    {
        editor.putBoolean("isSubscribed", isSubscribed);
        editor.apply();
    }

    //set Max Receipt Count
    public void setMaxReceiptCount(int count)
    {
        editor.putInt("maxReceiptCount", count);
        editor.apply();
    }

    //set Receipt Count
    public void setReceiptCount(int count)
    {
        editor.putInt("receipt_count", count);
        editor.apply();
    }

    //set Max Face Tracker Count
    public void setMaxFaceTrackerCount(int count)
    {
        editor.putInt("maxFaceTrackerCount", count);
        editor.apply();
    }

    //set Face Tracker Count
    public void setFaceTrackerCount(int count)
    {
        editor.putInt("face_tracker_count", count);
        editor.apply();
    }

    //set Expense target
    public void setExpenseTarget(String target)
    {
        editor.putString("EXPENSE_TARGET", target);
        editor.apply();
    }

    //set walmart filter timestamp
    public void setWalmartFilterTimeStamp(long timeStamp)
    {
        editor.putLong("walmartFilterTimeStamp", timeStamp);
        editor.apply();
    }

    //set walmart food id
    public void setWalmartFoodId(String foodId)
    {
        editor.putString("walmartFoodId", foodId);
        editor.apply();
    }

    //set country code
    public void setCountryCode(String countryCode)
    {
        editor.putString("countryCode", countryCode);
        editor.apply();
    }

    //set country timestamp
    public void setCountryTimeStamp(long timeStamp)
    {
        editor.putLong("countryTimeStamp", timeStamp);
        editor.apply();
    }

    //set latitude and longitude
    public void setLocation(Location location)
    {
        // Coordinates are kept as decimal strings and parsed back by getLocation; a null location
        // throws NullPointerException before anything is staged.
        editor.putString("lat", location.getLatitude() + "");
        editor.putString("lng", location.getLongitude() + "");
        editor.apply();
    }

    //save walmart filter data
    public void saveWalmartFilterData(List<Category> organicFilters)
    {
        editor.putString("walmartFilterData", new Gson().toJson(organicFilters));
        editor.apply();
    }

    //get-walmart filter timestamp
    public long getWalmartFilterTimeStamp()
    {
        // Returns 0 when no timestamp has been saved.
        return preferences.getLong("walmartFilterTimeStamp", 0);
    }

    //isLogin
    public boolean isLoggedIn()
    {
        return preferences.getBoolean("isLogin", false);
    }

    //get if us or not
    public boolean isUs()
    {
        return preferences.getBoolean("isUS", false);
    }

    //get if first or not
    public boolean isFirstLaunch()
    {
        // Defaults to true, so a fresh install reports a first launch until setFirstLaunch(false)
        // is written.
        return preferences.getBoolean("isFirst", true);
    }

    //get if is cloud printer enabled
    public boolean isCloudPrinterEnabled()
    {
        // Also defaults to true when the flag was never set.
        return preferences.getBoolean("cloudPrinterFlag", true);
    }

    //get token
    public String getToken()
    {
        return preferences.getString("token", "");
    }

    //get user email id
    public String getUserEmail()
    {
        return preferences.getString("userEmail", "");
    }

    //get fcm token
    public String getFcmToken()
    {
        // Returns the literal default, not an empty string, when no token was saved; clear()
        // leaves this key in place.
        return preferences.getString("fcmToken", "dummy_push_token");
    }

    //get user id
    public String getUserId()
    {
        return preferences.getString("userid", "");
    }

    //get user info
    public UserResponse getUserInfo()
    {
        // Null when nothing was saved or after clear() wrote an empty string, because Gson parses
        // empty input to null.
        return new Gson().fromJson(preferences.getString("userInfo", ""), UserResponse.class);
    }

    //get food safety data
    public FoodSafetyTipsResponse getFoodSafety()
    {
        return new Gson().fromJson(preferences.getString("foodSafety", ""), FoodSafetyTipsResponse.class);
    }

    //get label list data
    public LabelListResponse getLabelList()
    {
        return new Gson().fromJson(preferences.getString("labelList", ""), LabelListResponse.class);
    }

    //get master products
    public ProductListResponse getMasterProduct()
    {
        return new Gson().fromJson(preferences.getString("masterProduct", ""), ProductListResponse.class);
    }

    //get calorie target
    public String getCalorieTarget()
    {
        // The default equals the fallback saveUserInfo writes, so callers see 2000 whether or not
        // a user was saved.
        return preferences.getString("CALORY_TARGET", "2000");
    }

    //get user ingredients
    public List<IngredientItem> getUserIngredients()
    {
        List<IngredientItem> ingredients = new ArrayList<>();
        String jsonString = preferences.getString("userIngredients", "");
        // The empty check covers both a never-saved list and the empty string clear() writes.
        if (!TextUtils.isEmpty(jsonString))
        {
            Type listOfItems = new TypeToken<List<IngredientItem>>() {}.getType(); // Gets the Data Object List
            Gson gson = new Gson();
            ingredients = gson.fromJson(jsonString, listOfItems);
        }
        // Gson yields null for a stored JSON null, so this check keeps the method from ever
        // returning null.
        if (ingredients != null)
        {
            return ingredients;
        }
        else
        {
            return new ArrayList<>();
        }
    }

    //get max face tracker count
    public int getMaxFaceTrackerCount()
    {
        return preferences.getInt("maxFaceTrackerCount", 0);
    }

    //get facetracker count
    public int getFaceTrackerCount()
    {
        return preferences.getInt("face_tracker_count", 0);
    }

    //get max receipt count
    public int getMaxReceiptCount()
    {
        return preferences.getInt("maxReceiptCount", 0);
    }

    //get is subscribed
    public boolean isSubscribed()
    {
        return preferences.getBoolean("isSubscribed", false);
    }

    //get expense target
    public String getExpenseTarget()
    {
        // Default matches saveUserInfo's 50000 fallback.
        return preferences.getString("EXPENSE_TARGET", "50000");
    }

    //get receipt count
    public int getReceiptCount()
    {
        return preferences.getInt("receipt_count", 0);
    }

    //get walmart food id
    public String getWalmartFoodId()
    {
        return preferences.getString("walmartFoodId", "976759");
    }

    //get country code
    public String getCountryCode()
    {
        // Falls back to "US" when no country code has been saved; clear() keeps this key.
        return preferences.getString("countryCode", "US");
    }

    //get country timeStamp
    public long getCountryTimeStamp()
    {
        return preferences.getLong("countryTimeStamp", 0);
    }

    //get location object
    public Location getLocation()
    {
        Location location = null;
        // Both coordinates must be non-empty; otherwise null is returned and callers must handle
        // it. The Location gets an empty provider name and only latitude and longitude.
        if (!preferences.getString("lat", "").equals("") && !preferences.getString("lng", "").equals(""))
        {
            location = new Location("");
            location.setLatitude(Double.parseDouble(preferences.getString("lat", "")));
            location.setLongitude(Double.parseDouble(preferences.getString("lng", "")));
        }
        return location;
    }

    //get walmart category filter data
    public List<Category> getWalmartFilterData()
    {
        try
        {
            // An unsaved key yields the empty string, which JSONArray rejects with JSONException,
            // so the method returns null rather than an empty list.
            JSONArray jsonArray = new JSONArray(preferences.getString("walmartFilterData", ""));
            Gson gson = new Gson();
            ArrayList<Category> lhm = new ArrayList<>();
            for(int i = 0; i < jsonArray.length(); i++)
            {

                // Each element is re-serialized and parsed on its own; an element that is not a
                // JSON object throws and discards the whole list.
                lhm.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), Category.class));
            }
            return lhm;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    //clear all user logged in values
    public void clear()
    {
        // Overwrites with empty or zero values rather than removing keys, so Gson-backed getters
        // return null, getUserIngredients returns an empty list, and counters read 0. Keys not
        // listed here, such as fcmToken, the targets, country code, location and the Walmart and
        // food safety data, survive clear().
        editor.putBoolean("isLogin", false);
        editor.putString("userInfo", "");
        editor.putString("cardStore", "");
        editor.putString("labelList", "");
        editor.putString("token", "");
        editor.putString("userid", "");
        editor.putString("userEmail", "");
        editor.putInt("receipt_count", 0);
        editor.putInt("maxReceiptCount", 0);
        editor.putInt("face_tracker_count", 0);
        editor.putInt("maxFaceTrackerCount", 0);
        editor.putBoolean("isSubscribed", false);
        editor.putString("productId", "");
        editor.putString("userIngredients", "");
        editor.apply();
    }
}
