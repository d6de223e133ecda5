/*
 * Static helpers for a grocery and nutrition Android app; the class has no instance state, only
 * static fields. Search and lookup results from several sources are mapped into the shared Product
 * model, and the lookup mappers can pass their first item to recordHistoryEntry, which keeps the
 * user's scan history in DatabaseManager. Nutrition data flows from server day lists or summaries
 * through calculateNutrients or applyDailyValues. Both start from getNutrientList, fill in
 * amounts, and rate each nutrient against a base value scaled by the calorie target in
 * AppPreferences, using formatIntValue and formatScaledValue. The remaining methods wrap Android
 * services: location prompts, keyboard and font handling, network checks, background image
 * loading, face scoring and the AppRate-driven rating dialog. The static date formatters are
 * shared by every caller, and getCurrentUtcTime leaves one of them set to GMT.
 */
package com.selnolia.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.activities.MainActivity;
import com.selnolia.constants.DataSources;
import com.selnolia.constants.NutritionLabels;
import com.selnolia.dao.DatabaseManager;
import com.selnolia.dao.models.ScanHistory;
import com.selnolia.databinding.RateDialogBinding;
import com.selnolia.models.ComparableProductsResponse;
import com.selnolia.models.GlideUtils;
import com.selnolia.models.GroceryItem;
import com.selnolia.models.LabeledCounter;
import com.selnolia.models.Product;
import com.selnolia.models.ProductResponse2;
import com.selnolia.models.ProductSearchResponse;
import com.selnolia.models.ProductSearchResponse2;
import com.selnolia.models.ProductSearchResult;
import com.selnolia.models.SearchResult;
import com.selnolia.models.SpendingSummary;
import com.selnolia.models.consumption.ConsumptionEntry;
import com.selnolia.models.consumption.NutrientAmount;
import com.selnolia.models.ingredients.NutrientValue;
import com.selnolia.models.CalorieTrackingResponse2.CalorieTrackingDay;
import com.selnolia.models.CalorieTrackingResponse2.CalorieTrackingProduct;
import com.selnolia.widgets.EditText;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.gson.Gson;
import com.vorlonsoft.android.rate.AppRate;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AppUtils {

    /**
     * Day-month and 24-hour time with no year. getCurrentUtcTime sets this shared instance to GMT
     * on each call, and that zone stays in force for every later user of the field. All four
     * formatters here are built once, at class load, with the default locale of that moment, so
     * their month names follow that locale.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM HH:mm:ss", Locale.getDefault());
    /**
     * Serves both directions: toIsoDate formats into this pattern and formatIsoDate parses from
     * it.
     */
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Differs from the field below only by the missing space after the comma. formatIsoDate writes
     * with this one, while toIsoDate parses with the spaced variant.
     */
    public static final SimpleDateFormat monthDayYearFormat = new SimpleDateFormat("MMM dd,yyyy", Locale.getDefault());
    /**
     * Spaced month-day-year form that toIsoDate expects as its input.
     */
    public static final SimpleDateFormat monthDayYearSpacedFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    public static boolean locationRequested = false;

    static {
        new Random();
    }

    /**
     * Callback for both loadDrawable overloads. It runs on the UI thread and only with a non-null
     * drawable; a failed load never calls it.
     */
    public interface DrawableCallback {
        void onLoaded(Drawable drawable);
    }

    /**
     * Maps ingredient search items to Product entries tagged SPOONACULAR, one per input and in the
     * same order. Upc and category are always set to empty strings. Id, names and image are set
     * only when the source value is present, so otherwise those fields keep whatever a new Product
     * starts with. An empty list gives an empty list.
     */
    public static List<Product> toIngredientListItems(List<GroceryItem> list) {
        List<Product> productList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Product item = new Product();
            item.setDataSource(DataSources.SPOONACULAR);
            item.setUpc("");
            item.setCategory("");
            // An id of 0 is treated as absent, so the Product id stays unset instead of becoming
            // "0".
            if (list.get(i).getId() != 0)
                item.setId(list.get(i).getId() + "");

            if (list.get(i).getName() != null && !list.get(i).getName().equals("")) {
                item.setProductName(list.get(i).getName());
                item.setDisplayName(list.get(i).getName());
            }
            // The source gives only an image file name, so the full image location is built by
            // prefixing the fixed 100x100 ingredient image path; a name "apple.jpg" is appended to
            // that path as is.
            if (list.get(i).getImage() != null && !list.get(i).getImage().equals("")) {
                item.setImageUrl("https://spoonacular.com/cdn/ingredients_100x100/" + list.get(i).getImage());
            }

            productList.add(item);
        }
        return productList;
    }

    /**
     * Maps food search products to Product entries tagged OPEN_FOOD, keeping order and count. The
     * product code becomes the barcode, and stores and brands are copied only when non-empty.
     * Unlike toFoodItem, the code field is not filled and no history is recorded here.
     */
    public static List<Product> toFoodListItems(List<ProductSearchResponse.Product> list) {
        List<Product> productList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Product item = new Product();
            item.setDataSource(DataSources.OPEN_FOOD);
            item.setCategory("");
            item.setUpc("");

            if (list.get(i).getProductName() != null && !list.get(i).getProductName().equals("")) {
                item.setProductName(list.get(i).getProductName());
                item.setDisplayName(list.get(i).getProductName());
            }
            if (list.get(i).getImageUrl() != null && !list.get(i).getImageUrl().equals("")) {
                item.setImageUrl(list.get(i).getImageUrl());
            }

            // The code goes into barcode only, so consumers reading getCode on these items find it
            // unset.
            if (list.get(i).getCode() != null && !list.get(i).getCode().equals("")) {
                item.setBarcode(list.get(i).getCode());
            }

            if (list.get(i).getStores() != null && !list.get(i).getStores().equals("")) {
                item.setStores(list.get(i).getStores());
            }
            if (list.get(i).getBrands() != null && !list.get(i).getBrands().equals("")) {
                item.setBrand(list.get(i).getBrands());
            }

            productList.add(item);
        }

        return productList;
    }

    /**
     * Maps one barcode lookup result to a Product tagged OPEN_FOOD and copies the barcode into
     * both barcode and code. When isWithHistory is true, the item goes to recordHistoryEntry keyed
     * by its barcode, or by "" when no barcode was set. That method does nothing for an empty or
     * null user id, so databaseManager is only used when isWithHistory is true and currentUserId
     * is non-empty.
     */
    public static Product toFoodItem(ProductResponse2.Product product,
                                     boolean isWithHistory,
                                     DatabaseManager databaseManager,
                                     String currentUserId) {
        Product item = new Product();
        item.setDataSource(DataSources.OPEN_FOOD);
        item.setCategory("");
        item.setUpc("");

        if (product.getProductName() != null && !product.getProductName().equals("")) {
            item.setProductName(product.getProductName());
            item.setDisplayName(product.getProductName());
        }
        if (product.getImageUrl() != null && !product.getImageUrl().equals("")) {
            item.setImageUrl(product.getImageUrl());
        }
        // Barcode and code are filled together from the same value so later lookups by either
        // field agree.
        if (product.getBarcode() != null && !product.getBarcode().equals("")) {
            item.setBarcode(product.getBarcode());
            item.setCode(product.getBarcode());
        }
        if (product.getStores() != null && !product.getStores().equals("")) {
            item.setStores(product.getStores());
        }
        if (product.getBrands() != null && !product.getBrands().equals("")) {
            item.setBrand(product.getBrands());
        }

        // History is written only after every field is filled, because recordHistoryEntry reads
        // the image URL, product name, data source and id from this item.
        if (isWithHistory) {
            recordHistoryEntry(item,
                    databaseManager,
                    currentUserId, item.getBarcode() != null ? item.getBarcode() : "");
        }
        return item;
    }

    /**
     * Returns a directory under the app's folder, creating it and any missing parents. The base is
     * external storage while it is mounted and the app's internal files directory otherwise, each
     * followed by "/" and the app_name string. The path is appended with no separator of its own,
     * so callers pass a leading slash: "/images" yields the app folder plus /images. A null path
     * throws before anything is created.
     */
    public static File getOrCreateDir(Context context, String path) {
        String defaultLocation;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            defaultLocation = Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name);
        else
            defaultLocation = context.getFilesDir() + "/" + context.getString(R.string.app_name);

        // A blank path such as "   " becomes "", so the result is the app folder itself and not a
        // folder whose name is spaces.
        if (path.trim().length() <= 0) {
            path = "";
        }
        // mkdirs also creates the app folder when it is missing, so the first call for any
        // subfolder sets up the whole chain.
        File defaultFile = new File(defaultLocation + path);
        if (!defaultFile.exists()) {
            defaultFile.mkdirs();
        }
        return defaultFile;

    }

    /**
     * Reads the country of the configuration's primary locale, such as "US". The result is an
     * empty string when that locale has no country part.
     */
    public static String getCountryCode(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }

    /**
     * Cleans a free-text amount through parseNumber, then prints it with at most two decimals and
     * no trailing zeros, always with a dot because the symbols are fixed to Locale.US. Examples:
     * "2.5000 g" becomes 2.5 and prints "2.5", "3 mg" prints "3", and an empty or digit-less
     * string prints "0".
     */
    public static String formatNumber(String amount) {
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        double value = parseNumber(amount);
        return df.format(value);
    }

    /**
     * Converts text in the "MMM dd, yyyy" form to "yyyy-MM-dd". Null or empty input returns "".
     * Text that fails to parse is returned unchanged after the stack trace is printed, so callers
     * may receive either form.
     */
    public static String toIsoDate(String shortDate) {
        if (TextUtils.isEmpty(shortDate))
            return "";
        try {
            Date d = monthDayYearSpacedFormat.parse(shortDate);
            return isoDateFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            return shortDate;
        }
    }

    /**
     * Reverse of toIsoDate: "yyyy-MM-dd" in, "MMM dd,yyyy" out, with no space after the comma.
     * Null or empty input gives "", and unparsable text comes back as given.
     */
    public static String formatIsoDate(String shortDate) {
        if (TextUtils.isEmpty(shortDate))
            return "";
        try {
            Date d = isoDateFormat.parse(shortDate);
            return monthDayYearFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            return shortDate;
        }
    }

    /**
     * Multiplies a numeric string by a serving factor and returns Double's text form, so ("2.5",
     * 2) gives "5.0". Unlike parseNumber, the value must be a plain number: "2.5 g" or null makes
     * parseDouble throw.
     */
    public static String multiplyAsString(String value, double serving) {
        double daily = Double.parseDouble(value);
        return String.valueOf(daily * serving);
    }


    /**
     * Maps comparable-product results to SPOONACULAR Product entries, skipping a zero id and any
     * empty title or image. This mapping sets no barcode, so the history entry is keyed by the
     * caller's upc argument instead.
     */
    public static List<Product> toFoodListItemsWithHistory(List<ComparableProductsResponse.ComparableProduct> list,
                                                           boolean isWithHistory,
                                                           DatabaseManager databaseManager,
                                                           String currentUserId,
                                                           String upc) {
        List<Product> productList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Product item = new Product();
            item.setDataSource(DataSources.SPOONACULAR);
            item.setUpc("");
            item.setCategory("");
            if (list.get(i).getId() != 0)
                item.setId(list.get(i).getId() + "");

            if (list.get(i).getTitle() != null && !list.get(i).getTitle().equals("")) {
                item.setProductName(list.get(i).getTitle());
                item.setDisplayName(list.get(i).getTitle());
            }
            if (list.get(i).getImage() != null && !list.get(i).getImage().equals("")) {
                item.setImageUrl(list.get(i).getImage());
            }

            productList.add(item);
        }

        // Only the first product is recorded, and only when the list is non-empty, so get(0) is
        // never reached on an empty result.
        if (productList.size() > 0 && isWithHistory) {
            recordHistoryEntry(productList.get(0),
                    databaseManager,
                    currentUserId, upc);
        }
        return productList;
    }

    /**
     * Parses a date with one pattern and prints it with another, both in the default locale. A
     * parse failure, a null date or an invalid toPattern all return "". An invalid fromPattern
     * throws IllegalArgumentException, because that formatter is built before the try block.
     */
    public static String reformatDate(String date, String fromPattern, String toPattern) {
        SimpleDateFormat format = new SimpleDateFormat(fromPattern);
        try {
            Date d = format.parse(date);
            return new SimpleDateFormat(toPattern).format(d);
        } catch (Exception e) {
            return "";
        }
    }

    public static Location lastLocation;

    /**
     * Handles location in three cases. If the device location setting is off, a non-cancelable
     * dialog offers Settings or Cancel. If it is on and both location permissions are granted, the
     * activity is registered and the consumer is handed to a new LocationFinder. Otherwise both
     * permissions are requested, and nothing here waits for the answer; the flow continues only if
     * this method is called again. The activity must be a MainActivity, or the cast in the granted
     * branch throws ClassCastException.
     */
    public static void requestLocation(final Activity activity, LocationFinder.LocationConsumer locationConsumer) {
        if (!isLocationEnabled(activity)) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setMessage("GPS not enabled");

            dialog.setCancelable(false);
            // Settings is opened for a result with request code 1034, so the activity's
            // onActivityResult receives it. The location check is not repeated here when the user
            // returns.
            dialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1034);
                }
            });
            // Cancel only closes the dialog. No consumer callback runs on this path.
            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                }
            });
            dialog.show();
        } else {
            // hasLocationPermission requires both fine and coarse location to be granted; with
            // only one granted, the flow takes the request branch.
            if (hasLocationPermission(activity)) {
                ((MainActivity) activity).setLocationActivity(activity);

                new LocationFinder(activity, locationConsumer);
            } else {
                // The activity's onRequestPermissionsResult receives request code 1002 for this
                // prompt.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION}, 1002);
            }

        }
    }

    /**
     * Maps product search items to Product entries tagged WALMART. The upc fills both barcode and
     * code, msrp is copied as text, and a non-zero sale price is stored with a dollar sign in
     * front of the number's string form; a Double 3.5 becomes "$3.5". A null or zero sale price
     * leaves the price unset.
     */
    public static List<Product> toSearchListItems(List<SearchResult.SearchItem> list) {
        List<Product> productList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Product item = new Product();
            item.setDataSource(DataSources.WALMART);
            item.setCategory("");
            item.setUpc("");
            // Unlike the SPOONACULAR mappers, the id is always set from the item id's text, with
            // no zero check.
            item.setId(list.get(i).getItemId() + "");
            if (list.get(i).getName() != null && !list.get(i).getName().equals("")) {
                item.setProductName(list.get(i).getName());
                item.setDisplayName(list.get(i).getName());
            }
            if (list.get(i).getThumbnailImage() != null && !list.get(i).getThumbnailImage().equals("")) {
                item.setImageUrl(list.get(i).getThumbnailImage());
            }

            if (list.get(i).getUpc() != null && !list.get(i).getUpc().equals("")) {
                item.setBarcode(list.get(i).getUpc());
                item.setCode(list.get(i).getUpc());
            }

            if (list.get(i).getMsrp() != null && !list.get(i).getMsrp().equals("")) {
                item.setMsrp(list.get(i).getMsrp());
            }

            // doubleValue() is used only for the zero test; the stored text comes from the price
            // object's own string form, so its digits are kept exactly as that form prints them.
            if (list.get(i).getSalePrice() != null && list.get(i).getSalePrice().doubleValue() != 0.0) {
                item.setPrice("$" + list.get(i).getSalePrice());
            }

            productList.add(item);
        }

        return productList;
    }

    /**
     * Same mapping as toSearchListItems for the product lookup model, with the same
     * dollar-prefixed sale price and msrp handling. When isWithHistory is true and at least one
     * item exists, only the first is recorded, keyed by its barcode, or by "" when its upc was
     * empty.
     */
    public static List<Product> toProductListItems(List<ProductSearchResult.ProductItem> list,
                                                   boolean isWithHistory,
                                                   DatabaseManager databaseManager,
                                                   String currentUserId) {
        List<Product> productList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Product item = new Product();
            item.setDataSource(DataSources.WALMART);
            item.setCategory("");
            item.setUpc("");
            item.setId(list.get(i).getItemId() + "");
            if (list.get(i).getName() != null && !list.get(i).getName().equals("")) {
                item.setProductName(list.get(i).getName());
                item.setDisplayName(list.get(i).getName());
            }
            if (list.get(i).getThumbnailImage() != null && !list.get(i).getThumbnailImage().equals("")) {
                item.setImageUrl(list.get(i).getThumbnailImage());
            }

            if (list.get(i).getUpc() != null && !list.get(i).getUpc().equals("")) {
                item.setBarcode(list.get(i).getUpc());
                item.setCode(list.get(i).getUpc());
            }

            if (list.get(i).getSalePrice() != null && list.get(i).getSalePrice().doubleValue() != 0.0) {
                item.setPrice("$" + list.get(i).getSalePrice());
            }

            if (list.get(i).getMsrp() != null && !list.get(i).getMsrp().equals("")) {
                item.setMsrp(list.get(i).getMsrp());
            }
            productList.add(item);
        }

        // The size check runs first, so productList.get(0) is never called on an empty result.
        if (productList.size() > 0 && isWithHistory)

        {
            Product first = productList.get(0);
            recordHistoryEntry(first,
                    databaseManager,
                    currentUserId, first.getBarcode() != null ? first.getBarcode() : "");
        }


        return productList;
    }

    /**
     * Maps recipe-style search products to SPOONACULAR Product entries. The image value is used as
     * a full location here, unlike toIngredientListItems, which prefixes a path to a bare file
     * name.
     */
    public static List<Product> toMealListItems(List<ProductSearchResponse2.SearchProduct> list) {
        List<Product> productList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            Product item = new Product();
            item.setDataSource(DataSources.SPOONACULAR);
            item.setUpc("");
            item.setCategory("");
            if (list.get(i).getId() != 0)
                item.setId(list.get(i).getId() + "");

            if (list.get(i).getTitle() != null && !list.get(i).getTitle().equals("")) {
                item.setProductName(list.get(i).getTitle());
                item.setDisplayName(list.get(i).getTitle());
            }
            if (list.get(i).getImage() != null && !list.get(i).getImage().equals("")) {
                item.setImageUrl(list.get(i).getImage());
            }

            productList.add(item);
        }
        return productList;
    }

    /**
     * Builds a JSON request body of the form {"text":"Ingredients: <text>"} with a UTF-8 JSON
     * media type. JSONObject escapes quotes and newlines inside the text. A null text still
     * produces a body, "Ingredients: null", through string concatenation.
     */
    public static RequestBody buildRequestBody(String text) {
        HashMap<String, String> map = new HashMap<>();
        map.put("text", "Ingredients: " + text);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
    }

    public static void openUrl(final Activity activity, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        Intent _Intent = new Intent(Intent.ACTION_VIEW, Uri
                .parse(url));
        activity.startActivity(_Intent);
    }


    /**
     * Shows the app's own rating dialog from the RateDialogBinding layout. Back presses and
     * outside touches cannot close it, so the only exits are its four clickable views, and each of
     * them dismisses it. showRatingIfEligible, the only caller in this class, passes its
     * fromSettings flag as fromMenu. That flag decides whether a titleText tap clears AppRate's
     * remind state.
     */
    private static void showRatingDialog(final Activity activity, final boolean fromMenu) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        final RateDialogBinding binding = RateDialogBinding.inflate(LayoutInflater.from(activity));
        builder.setView(binding.getRoot());

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        // getWindow is non-null here because create() has already built the dialog. The default
        // dialog background is replaced with a transparent one, so only the inflated layout is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        // Both calls are needed: setCanceledOnTouchOutside covers touches outside the dialog, and
        // setCancelable(false) also blocks the back key.
        dialog.setCancelable(false);
        dialog.show();
        // titleText tap: when the dialog came from the automatic prompt, AppRate's remind-button
        // click is cleared before closing; when it came from settings, the tap only closes it.
        binding.titleText.setOnClickListener(view -> {
            if (!fromMenu)
                AppRate.with((Context) activity).clearRemindButtonClick();
            dialog.dismiss();
        });
        // noText tap: opens the app's store page through the market scheme with this package name.
        // It falls back to the web store page when no installed app handles that scheme.
        binding.noText.setOnClickListener(view -> {
            dialog.dismiss();
            final Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen out of this app's back stack. NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task each time.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                activity.startActivity(goToMarket);
            } catch (ActivityNotFoundException ex) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        });
        // yesText tap tells AppRate not to show its dialog again, then closes. It opens nothing.
        binding.yesText.setOnClickListener(view -> {
            AppRate.with((Context) activity).setAgreeShowDialog(false);
            dialog.dismiss();
        });

        // iconImage tap closes the dialog and opens a share chooser with a fixed share link
        // through shareText.
        binding.iconImage.setOnClickListener(v -> {
            dialog.dismiss();
            AppUtils.shareText("https://info.shoppercaddie.com/share", activity);
        });
    }

    /**
     * Returns a new list holding the two in-app product ids on each call, so a caller may modify
     * it without affecting others.
     */
    public static ArrayList<String> getInAppProductIds() {
        ArrayList<String> inappList = new ArrayList<String>();
        inappList.add("com.bcllite.quarterly.removeads");
        inappList.add("com.bcllite.yearly.removeads");
        return inappList;
    }

    /**
     * Scores a photo from the faces found in it. The smiling probabilities are averaged across
     * faces, each face's two eye-open probabilities are averaged and those results averaged across
     * faces, and the two averages are then averaged. Example with two faces: smiles 0.8 and 0.4
     * average 0.6; eye pairs (0.9, 0.7) and (0.5, 0.5) give 0.8 and 0.5, averaging 0.65; the
     * result is (0.6 + 0.65) / 2 = 0.625. It returns -1 when the detector is not operational, the
     * image cannot be decoded, or no face is found.
     */
    public static float getSmileScore(Uri uri, Context context) {

        // Initialize FaceDetector
        FaceDetector faceDetector = new FaceDetector.Builder(context.getApplicationContext())
                .setTrackingEnabled(false)
                .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .setMode(FaceDetector.ACCURATE_MODE)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .build();

        // A missing file only prints the stack trace and leaves mBitmap null, so the check below
        // returns -1 instead of the exception reaching the caller.
        Bitmap mBitmap = null;
        try {
            mBitmap = decodeScaledBitmap(context, uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Both failure causes share one log message and the same -1 result, so a caller cannot
        // tell them apart.
        if (!faceDetector.isOperational() || mBitmap == null) {
            Log.e("TAG", "Could not set up the detector!");
            return -1;
        }

        float y = 0.0f;
        float x = 0.0f;

        // The decoded image is drawn onto a new bitmap of the same size and config, and detection
        // then runs on that copy.
        Bitmap myBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getConfig());
        Canvas canvas = new Canvas(myBitmap);
        canvas.drawBitmap(mBitmap, 0, 0, new Paint());

        Frame frame = new Frame.Builder().setBitmap(myBitmap).build();
        SparseArray<Face> sparseArray = faceDetector.detect(frame);

        // x collects smile probabilities and y collects each face's mean eye-open probability;
        // both are divided by the face count only after the loop.
        for (int i = 0; i < sparseArray.size(); ++i) {
            Face face = sparseArray.valueAt(i);
            x += face.getIsSmilingProbability();
            y += (face.getIsLeftEyeOpenProbability() + face.getIsRightEyeOpenProbability()) / 2;

        }

        // With no faces both divisions are 0/0, which float arithmetic turns into NaN, so the NaN
        // check maps the no-face case to -1.
        float tot = (x / sparseArray.size() + y / sparseArray.size()) / 2;
        if(Float.isNaN(tot)){
            tot = -1;
        }
        return tot;
    }

    // Decodes the image downsampled by the factor that brings its smaller side to about 600px
    private static Bitmap decodeScaledBitmap(Context context, Uri uri) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options; no pixel memory is allocated, and
        // decodeStream returns null here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // Integer division picks the factor: an 1800x1200 image gives min(3, 2) = 2 and decodes at
        // about 900x600. A side under 600 yields 0, which BitmapFactory treats as 1, so small
        // images load at full size. The decoder may also round other values down to a power of
        // two, so 3 acts as 2.
        int sampleSize = Math.min(width / 600, height / 600);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // A second stream is opened because the first pass has already read through its own.
        return BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, options);
    }

    /**
     * Loads an image from a string source on a new background thread, because submit().get()
     * blocks until the image is ready or fails. The result is handed back through runOnUiThread.
     * Any exception, including a failed load or an interruption, is only printed, and the callback
     * then never runs.
     */
    public static void loadDrawable(final Activity activity, final String file, final DrawableCallback callback) {
        new Thread(() -> {
            try {
                final Drawable drawable = (Drawable) GlideUtils.with(activity)
                        .load(file)
                        .submit()
                        .get();
                // The null check sits inside the UI-thread block, so the callback is only ever
                // invoked on the main thread and with a real drawable.
                activity.runOnUiThread(() -> {
                    if (drawable != null) {
                        callback.onLoaded(drawable);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }).start();
    }

    /**
     * Same background load and UI-thread delivery as the String overload, but for a File source.
     */
    public static void loadDrawable(final Activity activity, final File file, final DrawableCallback callback) {
        new Thread(() -> {
            try {
                final Drawable drawable = (Drawable) GlideUtils.with(activity)
                        .load(file)
                        .submit()
                        .get();
                activity.runOnUiThread(() -> {
                    if (drawable != null) {
                        callback.onLoaded(drawable);
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }).start();
    }

    /**
     * Rescales a value proportionally with integer math, multiplying before dividing so precision
     * is lost only once. (10, 160, 240) gives 2400 / 160 = 15, and (5, 3, 2) gives 10 / 3 = 3
     * after truncation. An initialDP of 0 throws ArithmeticException, and very large products
     * overflow int.
     */
    public static int scaleValue(int initial, int initialDP, int finalDP) {
        return (initial * finalDP) / initialDP;
    }

    /**
     * Decides whether to show the custom rating dialog. From settings it is shown directly.
     * Otherwise AppRate.showRateDialogIfMeetsConditions must return true before the dialog
     * appears. When AppRate's store type equals 5, the method also returns early if Google Play
     * services report SERVICE_MISSING. On the automatic path fromSettings is false, so a titleText
     * tap in the dialog clears AppRate's remind state.
     */
    public static void showRatingIfEligible(Activity activity, boolean fromSettings) {
        if (!fromSettings) {
            final boolean userLiked = AppRate.with((Context) activity).getStoreType() == 5;
            if (userLiked) {
                // Only SERVICE_MISSING stops here. Other non-success states, such as an update
                // being required or the services being disabled, fall through to the conditions
                // check.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
                        == ConnectionResult.SERVICE_MISSING) {
                    return;
                }
                // The boolean from AppRate is the only gate on this path; false returns without
                // showing anything.
                boolean show = AppRate.showRateDialogIfMeetsConditions(activity);
                Log.e(">>>>",show+"");

                if (!show)
                    return;

            } else {
                final boolean promptEligible = AppRate.showRateDialogIfMeetsConditions(activity);
                Log.e(">>>",promptEligible+"");
                if (!promptEligible)
                    return;
            }
        }
        showRatingDialog(activity, fromSettings);
    }

    /**
     * Hides the soft keyboard attached to editText's window. The flag 0 asks for an unconditional
     * hide, so it also closes a keyboard that toggleKeyboard opened with SHOW_FORCED.
     */
    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Works in two steps. First the window's soft input mode is set to always hidden, which stays
     * in effect for that activity window. Then the keyboard is hidden for the currently focused
     * view, if there is one. The context must be an Activity; any other context raises a
     * ClassCastException that is caught and printed, and the call then does nothing.
     */
    public static void hideSoftKeyboard(Context context) {
        try {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Without a focused view there is no window token to pass, so only the soft input mode
            // change takes effect.
            if (((Activity) context).getCurrentFocus() != null
                    && ((Activity) context).getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the keyboard for editText's window: it is shown if hidden and hidden if shown, so
     * two calls return to the original state. With SHOW_FORCED, a keyboard shown this way stays up
     * until something hides it explicitly, such as hideKeyboard.
     */
    public static void toggleKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(
                editText.getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Reads the system LOCATION_MODE setting. Any value other than LOCATION_MODE_OFF counts as
     * enabled, so battery-saving and device-only modes also return true. A missing setting returns
     * false.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;

        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;

    }

    /**
     * Checks Wi-Fi, then mobile, then the active network, and returns true at the first one
     * reporting connected. Null NetworkInfo results, for example on devices without a mobile
     * radio, are skipped.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null && wifiInfo.isConnected()) {
            return true;
        }
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null && mobileInfo.isConnected()) {
            return true;
        }
        // Falls back to the active network so connections other than Wi-Fi and mobile, such as
        // Ethernet, also count.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH is zero-based, so January is 0 and December is 11, the same numbering
     * getMonthList uses for its counters.
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * Builds twelve month entries. Labels come from the "MMM" pattern in the default locale, and
     * counter values 0 to 11 match Calendar.MONTH, so they compare directly with getCurrentMonth.
     * Every entry gets false and the nextMonthDayColor color.
     */
    public static List<LabeledCounter> getMonthList(Context context) {
        List<LabeledCounter> list = new ArrayList<>();

        for (int i = 0; i < 12; i++) {
            Calendar cal = Calendar.getInstance();
            // The day is moved to 1 before the month is set. Otherwise, on the 31st, setting a
            // month with fewer days would roll into the following month, and index 1 would be
            // labelled "Mar".
            cal.set(Calendar.DAY_OF_MONTH, 1);
            SimpleDateFormat month_date = new SimpleDateFormat("MMM");
            cal.set(Calendar.MONTH, i);
            String month_name = month_date.format(cal.getTime());
            list.add(new LabeledCounter(month_name, false,
                    ContextCompat.getColor(context, R.color.nextMonthDayColor), i));
        }
        return list;
    }

    /**
     * Opens a share chooser for plain text, with the app name as the subject. Failures, such as no
     * activity being able to handle it, are caught and printed.
     */
    private static void shareText(String shareText, Activity activity) {

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            String sAux = shareText;
            intent.putExtra(Intent.EXTRA_TEXT, sAux);
            activity.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the two permission results and compares the sum with PERMISSION_GRANTED, which is 0.
     * Since a denial is -1, the sum is 0 only when both fine and coarse location are granted; one
     * denial gives -1 and two give -2.
     */
    public static boolean hasLocationPermission(Activity activity) {
        return (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) +
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Applies a font scale to the app's resources. The passed configuration is changed in place,
     * and scaledDensity is recomputed so sp units follow the new scale: with density 2.0 and
     * fontScale 1.15 it becomes 2.3. The metrics are refreshed from the default display first,
     * then pushed back with updateConfiguration.
     */
    public static void setFontScale(Configuration configuration, final float fontScale, Context context) {
        configuration.fontScale = fontScale;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // scaledDensity must be set after getMetrics, because that call overwrites the metrics
        // with the display's current values.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        context.getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Returns true only when the last adapter item is fully visible. With 10 items, a last
     * completely visible position of 9 gives true and 8 gives false. NO_POSITION, returned when no
     * item is fully visible, gives false.
     */
    public static boolean isScrolledToEnd(RecyclerView recyclerView) {

        // The empty check runs before the try block, so an adapter must already be attached.
        if (recyclerView.getAdapter().getItemCount() == 0)
            return false;
        try {
            // The cast also accepts subclasses such as GridLayoutManager. Any other layout manager
            // throws ClassCastException, which is caught, and the method returns false.
            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
            int position = layoutManager.findLastCompletelyVisibleItemPosition();
            int numItems = recyclerView.getAdapter().getItemCount();

            return (position != RecyclerView.NO_POSITION && position == numItems - 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Serializes the nutrient list to a JSON array with a new Gson instance on each call, using
     * the objects' field names as keys.
     */
    public static String toJson2(List<NutrientAmount> list) {
        return new Gson().toJson(list);
    }

    /**
     * Returns the MD5 digest of the text's UTF-8 bytes as 32 lowercase hex characters. A null text
     * throws.
     */
    public static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(text.getBytes(Charset.forName("UTF-8")));
            // BigInteger(1, ...) reads the digest as a positive number, and %032x restores leading
            // zeros that the number drops, so a digest starting with byte 0x0f still prints "0f"
            // rather than "f". Locale.ROOT keeps the digits ASCII.
            return String.format(Locale.ROOT, "%032x", new BigInteger(1, md.digest()));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Records a product in the scan history of currentUserId, and does nothing when that id is
     * null or empty. The entry's source id is the product id, or the upc when the product has no
     * id. If the user already has an entry with that source id, only the existing entry's time is
     * refreshed and it is re-stored, keeping its old title and image. Otherwise the newly built
     * entry is saved.
     */
    private static void recordHistoryEntry(Product currentFood, DatabaseManager databaseManager,
                                           String currentUserId, String upc) {

        // Every database call sits inside this check, so callers without a signed-in user may pass
        // a null databaseManager.
        if (!TextUtils.isEmpty(currentUserId)) {
            ScanHistory scanHistory = new ScanHistory();
            scanHistory.setRedirectUrl(null);
            scanHistory.setImageUrl(currentFood.getImageUrl() != null ? currentFood.getImageUrl() : "");
            scanHistory.setTitle(currentFood.getProductName() != null ? currentFood.getProductName() : "");
            scanHistory.setType("");
            scanHistory.setSourceType(currentFood.getDataSource());
            scanHistory.setBarcodeNumber(upc);

            // Without an id, the upc becomes the key, so scanning the same barcode twice matches
            // the existing entry instead of adding a second one.
            if (currentFood.getId() != null) {
                scanHistory.setSourceId(currentFood.getId());
            } else {
                String temp = upc;
                scanHistory.setSourceId(temp);
            }

            // The current time is written into the "MM dd, yyyy hh:mm:ss" text and parsed back,
            // then printed as "dd MMM yyyy hh:mm:ss". The stored time string therefore uses
            // default-locale month names.
            final Calendar calendar = Calendar.getInstance();
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("MM dd, yyyy hh:mm:ss");

            Date date = null;
            try {
                date = inputDateFormat.parse((calendar.get(Calendar.MONTH) + 1) + " "
                        + calendar.get(Calendar.DAY_OF_MONTH) + ", " + calendar.get(Calendar.YEAR) + " "
                        + calendar.get(Calendar.HOUR) + ":" + calendar.get(Calendar.MINUTE) + ":"
                        + calendar.get(Calendar.SECOND));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat outputDateFormat =
                    new SimpleDateFormat("dd MMM yyyy hh:mm:ss");
            // The same finalDateAsStr is used for both a new entry and a refreshed existing one,
            // so both paths store the same time format.
            String finalDateAsStr = outputDateFormat.format(date);
            scanHistory.setDateTime(finalDateAsStr);
            scanHistory.setUserId(currentUserId);

            // Every entry of this user is loaded and searched in memory. Matching is by source id
            // alone, so items from different data sources that share an id count as the same
            // entry.
            List<ScanHistory> scanHistoryList = databaseManager.findScanHistoryByUser(currentUserId);
            boolean isAlreadyExist = false;
            for (int i = 0; i < scanHistoryList.size(); i++) {
                // Entries with a null source id never match. The loop stops at the first match, so
                // only that entry is refreshed.
                if (scanHistoryList.get(i).getSourceId() != null && scanHistoryList.get(i).getSourceId().equals(scanHistory.getSourceId())) {
                    isAlreadyExist = true;
                    ScanHistory sameScanHistory = scanHistoryList.get(i);
                    sameScanHistory.setDateTime(finalDateAsStr);
                    // Delete comes before save so the refreshed entry is stored anew, under a new id
                    // at the newest end, rather than duplicated.
                    databaseManager.deleteScanHistory(sameScanHistory.getId());
                    sameScanHistory.setId(null);
                    databaseManager.saveScanHistory(sameScanHistory);
                    break;
                }
            }
            // A new entry is saved only when no match was found, which keeps at most one entry per
            // source id among entries written through this method.
            if (!isAlreadyExist)
                databaseManager.saveScanHistory(scanHistory);
        }
    }

    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * A null array is ignored, and every given field is set to the empty string.
     */
    public static void clearTexts(EditText... editTexts) {
        if (editTexts != null) {
            for (EditText text : editTexts)
                text.setText("");
        }
    }

    /**
     * Returns true when the device's current offset from GMT is a whole hour from -4 to -8. The
     * offset is read for the present moment, so daylight saving is included: a zone at -5 in
     * winter and -4 in summer matches in both seasons, while a zone at -3:30 never does.
     */
    public static boolean isUsTimeZone() {
        boolean isUSTimeZone = false;
        List<String> usTimeZones = new ArrayList<>();
        usTimeZones.add("GMT-04:00");
        usTimeZones.add("GMT-05:00");
        usTimeZones.add("GMT-06:00");
        usTimeZones.add("GMT-07:00");
        usTimeZones.add("GMT-08:00");

        // The offset comes from getOffset at the current instant, not from getRawOffset, so the
        // answer can change when daylight saving starts or ends.
        TimeZone timezone = TimeZone.getDefault();
        Calendar now = GregorianCalendar.getInstance(timezone);
        // Example: -18,000,000 ms gives -5 hours and 0 minutes. That prints as "05:00", gets a "-"
        // sign, and becomes "GMT-05:00", which is in the list.
        int offsetInMills = timezone.getOffset(now.getTimeInMillis());

        // The absolute values drop the sign here, and the next line restores it. For -12,600,000
        // ms the hours are -3, printed as 3, and the minutes are (-210 % 60) = -30, printed as 30,
        // giving "GMT-03:30". Locale.ENGLISH keeps the digits ASCII so they match the list.
        String offset = String.format(Locale.ENGLISH, "%02d:%02d", Math.abs(offsetInMills / 3600000), Math.abs((offsetInMills / 60000) % 60));
        offset = "GMT" + (offsetInMills >= 0 ? "+" : "-") + offset;
        if (usTimeZones.contains(offset)) {
            isUSTimeZone = true;
        }
        return isUSTimeZone;
    }

    /**
     * Formats the current time as "dd-MM HH:mm:ss" in GMT, with no year.
     */
    public static String getCurrentUtcTime() {
        SimpleDateFormat sdf = dateTimeFormat;
        // The zone is set on the shared static formatter, so dateTimeFormat stays in GMT for every
        // caller afterwards. TimeZone.getTimeZone falls back to GMT for ids it does not recognize,
        // so the lower-case id gives GMT either way.
        sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
        return sdf.format(new Date());
    }

    /**
     * UTC has an offset of 0 at every instant, so nothing is added, and the result is the same
     * epoch-millisecond count System.currentTimeMillis() reports, as a decimal string. The ""
     * fallback is reached only if an exception is thrown.
     */
    public static String getUtcTimestamp() {
        try {
            long nowMillis = System.currentTimeMillis();
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            TimeZone z = c.getTimeZone();
            int offset = z.getOffset(nowMillis);
            long finalOffset = nowMillis + ((long) offset);
            return String.valueOf(finalOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Extracts a number from free text by deleting every character except digits and dots, then
     * parsing what remains. "12.5 mg" gives 12.5 and "1,200" gives 1200. "-3" gives 3, because the
     * minus sign is removed, so the result is never negative. Null, "" and "abc" give 0.0.
     */
    public static double parseNumber(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return 0.0;
        } else {
            // Text left with more than one dot, such as "1.2.3", or with only a dot, makes
            // parseDouble throw NumberFormatException.
            String numericString = amount.replaceAll("[^0-9.]", "");
            if (TextUtils.isEmpty(numericString)) {
                return 0.0;
            } else {
                String n = numericString.replaceAll("[^0-9.]", "");
                return Double.parseDouble(n);
            }
        }
    }


    /**
     * Scales amount by defaultServing / serving and rounds the result to a whole-number string.
     * (300, 100, 2000) gives "6000", and (300, 270, 90) gives "100". A serving of 0 yields
     * Infinity or NaN rather than an exception, and the format prints the matching symbol, not
     * "0".
     */
    public static String formatIntValue(double defaultServing, double serving, double amount) {
        // The float cast happens before formatting, so only about seven significant digits
        // survive; the calorie reference built from a target of 2000 is still exact at 6000.
        amount = (float) (amount * defaultServing / serving);
        String decimalValue;

        try {
            // DecimalFormat rounds half-even by default, so 2.5 prints "2" and 3.5 prints "4". The
            // "#" pattern has no grouping, so 6000 prints without separators, which lets
            // Integer.parseInt read it back.
            DecimalFormat format = new DecimalFormat("#");
            decimalValue = format.format(amount);
        } catch (Exception e) {
            e.printStackTrace();
            decimalValue = "0";
        }
        return decimalValue;
    }

    /**
     * Keeps up to two decimals with no trailing zeros, and despite the two # signs does not limit
     * the integer digits: 3.14159 prints "3.14" and 1234.5 prints "1234.5". Unlike formatNumber it
     * uses the default locale, so the decimal separator may be a comma. A null value throws.
     */
    public static String formatDecimal(Double value) {
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        return decimalFormat.format(value);
    }


    /**
     * Reorders the arguments for formatScaledValue and returns serving × servingSizeValue /
     * servingSize with two decimals. (100, 250, 0, 40) gives 40 × 250 / 100 = "100.00".
     */
    public static String formatScaledValueAlt(double servingSize, double servingSizeValue, double originalValue,
                                              double serving) {
        return formatScaledValue(servingSizeValue, servingSize, serving);
    }

    /**
     * The result is amount * originalServing / newServing to two decimals. Example: (7500, 6000,
     * 900) gives "1125.00". String.format uses Locale.US, so the decimal separator is always a
     * dot.
     */
    public static String formatScaledValue(double originalServing, double newServing, double amount) {

        // newServing of 0 makes the float Infinity or NaN, which "%.2f" prints as that word rather
        // than throwing. calculateNutrients and applyDailyValues read the text back with
        // Double.parseDouble, which accepts the dot that Locale.US guarantees.
        float na = (float) (amount * originalServing / newServing);

        try {
            // Results are rounded half-up to two places, so a scaled base of 112.5 prints
            // "112.50".
            return String.format(Locale.US, "%.2f", na);
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Copies a server calorie-tracking product into a ConsumptionEntry. The consumed-on value
     * fills both date and time, and the quantity becomes the serving size. The calories set first
     * are overwritten when the nutrient list has an entry titled CALORIES. Each nutrient is
     * matched by title ignoring case, the first matching branch wins, and titles matching no
     * branch are skipped.
     */
    public static ConsumptionEntry toConsumptionEntry(CalorieTrackingProduct entry) {
        ConsumptionEntry consumption = new ConsumptionEntry();
        consumption.setUserId(entry.getUserMasterId());
        consumption.setCalories(entry.getCalories());
        consumption.setDate(entry.getCaloriesConsumedOn());
        consumption.setTime(entry.getCaloriesConsumedOn());
        consumption.setTitle(entry.getProductTitle());
        consumption.setId(entry.getCalorieTrackingMasterId());
        consumption.setImageUrl(entry.getProductImageUrl());
        consumption.setServingSize(entry.getQuantity());
        consumption.setServingUnit(entry.getServingUnit());
        consumption.setCategory(entry.getCategory());
        consumption.setSourceId(entry.getInfomationSourceId());
        consumption.setSourceType(entry.getInfomationSource());

        // Amounts are copied as text without parsing, so units or empty strings pass through
        // unchanged into the entry.
        for (int i = 0; i < entry.getNutrients().size(); i++) {
            String name = entry.getNutrients().get(i).getTitle();
            String value = entry.getNutrients().get(i).getAmount();
            // The branch order only matters if two label constants compare equal ignoring case,
            // because the earlier branch would then take the value.
            if (name.equalsIgnoreCase(NutritionLabels.PROTEIN)) {
                consumption.setProtein(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.CALORIES)) {
                consumption.setCalories(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.FAT)) {
                consumption.setFat(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.SUGAR)) {
                consumption.setSugar(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.SODIUM)) {
                consumption.setSodium(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.CHOLESTEROL)) {
                consumption.setCholesterol(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.POTASSIUM)) {
                consumption.setPotassium(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.FIBER)) {
                consumption.setFiber(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.PHOSPHORUS)) {
                consumption.setPhosphorus(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.MAGNESIUM)) {
                consumption.setMagnesium(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.CARBOHYDRATES)) {
                consumption.setCarbs(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.SATURATED_FAT)) {
                consumption.setSaturatedFat(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.ADDED_SUGARS)) {
                consumption.setAddedSugars(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.CHOLINE)) {
                consumption.setCholine(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.VITAMIN_A)) {
                consumption.setVitaminA(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.VITAMIN_B1)) {
                consumption.setVitaminB1(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.VITAMIN_B12)) {
                consumption.setVitaminB12(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.VITAMIN_B2)) {
                consumption.setVitaminB2(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.VITAMIN_B3)) {
                consumption.setVitaminB3(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.VITAMIN_B5)) {
                consumption.setVitaminB5(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.VITAMIN_B6)) {
                consumption.setVitaminB6(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.VITAMIN_B9)) {
                consumption.setVitaminB9(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.VITAMIN_C)) {
                consumption.setVitaminC(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.VITAMIN_D)) {
                consumption.setVitaminD(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.VITAMIN_E)) {
                consumption.setVitaminE(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.VITAMIN_K)) {
                consumption.setVitaminK(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.BIOTIN)) {
                consumption.setBiotin(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.CALCIUM)) {
                consumption.setCalcium(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.CHLORIDE)) {
                consumption.setChloride(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.CHROMIUM)) {
                consumption.setChromium(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.COPPER)) {
                consumption.setCopper(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.FOLATE)) {
                consumption.setFolate(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.FOLIC_ACID)) {
                consumption.setFolicAcid(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.IODINE)) {
                consumption.setIodine(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.IRON)) {
                consumption.setIron(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.MANGANESE)) {
                consumption.setManganese(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.MOLYBDENUM)) {
                consumption.setMolybdenum(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.NIACIN)) {
                consumption.setNiacin(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.PANTOTHENIC_ACID)) {
                consumption.setPantothenicAcid(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.RIBOFLAVIN)) {
                consumption.setRiboflavin(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.SELENIUM)) {
                consumption.setSelenium(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.THIAMIN)) {
                consumption.setThiamin(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.ZINC)) {
                consumption.setZinc(value);
            } else if (name.equalsIgnoreCase(NutritionLabels.SERVING)) {
                consumption.setServing(value);
            }
        }
        return consumption;
    }

    // Averages the tracked nutrient amounts and rates each one on a 0-300 scale against its daily value
    public static List<NutrientAmount> calculateNutrients(List<CalorieTrackingDay> list, boolean yearly, Context context) {
        // getNutrientList builds new objects on each call, so every amount starts at "0" and every
        // counter at 0 here. requests counts the products across all days: days with 3 and 2
        // products give 5.
        List<NutrientAmount> nutrients = new ArrayList<>(getNutrientList());
        int requests = 0;
        for (int j = 0; j < list.size(); j++) {
            requests += list.get(j).getProducts().size();
        }

        // Calories come from each product's own calories field, parsed with Double.parseDouble, so
        // a non-numeric value throws. Calories also depend on CALORIES being index 0, because the
        // loop below starts at index 1 and never reads calorie entries inside the nutrient lists.
        for (int j = 0; j < list.size(); j++) {
            for (int k = 0; k < list.get(j).getProducts().size(); k++) {
                double calories = Double.parseDouble(list.get(j).getProducts().get(k).getCalories());

                nutrients.get(0).setAmount(String.valueOf(Double.parseDouble(nutrients.get(0).getAmount()) + calories));
            }
        }

        // For every other nutrient, matching amounts from all products on all days are summed
        // after parseNumber cleaning, so "12 g" adds 12. The titles are compared ignoring case.
        for (int i = 1; i < nutrients.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                for (int k = 0; k < list.get(j).getProducts().size(); k++) {
                    for (int l = 0; l < list.get(j).getProducts().get(k).getNutrients().size(); l++) {
                        if (nutrients.get(i).getTitle().equalsIgnoreCase(list.get(j).getProducts().get(k).getNutrients().get(l).getTitle())) {
                            String amountText = list.get(j).getProducts().get(k).getNutrients().get(l).getAmount();
                            double amount = parseNumber(amountText);
                            nutrients.get(i).setAmount(String.valueOf(Double.parseDouble(nutrients.get(i).getAmount()) + amount));

                            // The index counts contributions for the average. In a daily or range
                            // view, each positive amount adds one. In a yearly view it becomes 1
                            // once any positive amount appears, so the later division returns the
                            // plain sum.
                            if (yearly) {
                                if (amount > 0)
                                    nutrients.get(i).setIndex(1);
                            } else if (amount > 0) {
                                nutrients.get(i).setIndex(nutrients.get(i).getIndex() + 1);
                            }
                        }
                    }
                }
            }
        }

        // Yearly data divides calories by 1, so the yearly total is used as is. Otherwise calories
        // are averaged over the product count: 4000 over 5 products gives 800.
        if (yearly)
            requests = 1;
        Log.e("count", String.valueOf(requests));

        // This value is the reference for calories. With no positive target it stays 6000. With a
        // target it becomes three times the target through formatIntValue(300, 100, target), so
        // 2000 gives 6000 and 2500 gives 7500.
        double maxCurrentSum = 6000;
        // The stored calorie target must be an integer string, or Integer.parseInt throws
        // NumberFormatException before any rating is made.
        int intValue = Integer.parseInt(AppPreferences.getInstance(context).getCalorieTarget());

        // The same intValue > 0 test also decides, in each branch below, whether a base value is
        // rescaled.
        if (intValue > 0) {
            String v = formatIntValue(300, 100, intValue);
            maxCurrentSum = Integer.parseInt(v);
        }

        for (int i = 0; i < nutrients.size(); i++) {
            String v = "";
            // Only a positive sum is rated. That guarantees an index of at least 1, because a
            // positive sum needs at least one positive parsed amount and parseNumber never returns
            // a negative number, so the divisions by the index below never divide by zero.
            // Nutrients with a zero sum skip setNote and keep their initial values.
            if (!TextUtils.isEmpty(nutrients.get(i).getAmount()) && Double.parseDouble(nutrients.get(i).getAmount()) > 0) {
                // Calories example: a target of 2000 makes the reference 6000, and an average of
                // 2000 rates 2000 × 300 / 6000 = 100.
                if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.CALORIES)) {

                    double defaultValue = Double.parseDouble(nutrients.get(i).getAmount()) / requests;
                    nutrients.get(i).setAmount(String.valueOf(defaultValue));
                    Log.e(">>MaxV", String.valueOf(maxCurrentSum));

                    v = formatIntValue(300, maxCurrentSum, defaultValue);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.CARBOHYDRATES)) {

                    // Every branch below repeats these steps with its own base. The sum is divided
                    // by the index, and the average replaces the stored amount. When a target
                    // exists, the base is scaled by the reference over 6000. The note is then
                    // average × 300 / base. Here the base is 900; a target of 2000 keeps it at
                    // 900, so an average of 300 rates 100.
                    Log.e(">>carbs", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 2500 * 0.36;

                    // formatScaledValue(reference, 6000, base) gives base × reference / 6000,
                    // rounded to two decimals and parsed back. A target of 2500 turns 900 into
                    // 1125.
                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>carbs", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.PROTEIN)) {

                    // Protein uses a base of 150. A target of 1500 makes the reference 4500 and
                    // scales the base to 150 × 4500 / 6000 = 112.5, so an average of 75 rates 75 ×
                    // 300 / 112.5 = 200.
                    Log.e(">>pro", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 2500 * 0.06;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.SUGAR)) {

                    // Sugar uses a base of 270; with no target, an average of 90 rates 90 × 300 /
                    // 270 = 100.
                    Log.e(">>sugar", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 270;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));

                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.FAT)) {

                    // Fat uses a base of 234. A target of 2500 makes the reference 7500 and the
                    // base 292.5, so an average of 97.5 rates 100.
                    Log.e(">>fat", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 234;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));

                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.SODIUM)) {

                    // Sodium uses a base of 7200; with no target, an average of 2400 rates 2400 ×
                    // 300 / 7200 = 100.
                    Log.e(">>sodium", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 7200;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));

                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.CHOLESTEROL)) {

                    Log.e(">>cholestrol", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 900;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));

                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.POTASSIUM)) {

                    // Potassium uses a base of 14100; an average of 4700 rates 100 without a
                    // target.
                    Log.e(">>pota", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 14100;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));

                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.FIBER)) {
                    // Fiber uses a base of 84; an average of 28 rates 100 without a target, and 56
                    // rates 200.
                    Log.e(">>fiber", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 84;
                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));

                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.PHOSPHORUS)) {
                    Log.e(">>phos", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 3750;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));

                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.MAGNESIUM)) {
                    Log.e(">>magne", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 1260;
                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));

                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.SATURATED_FAT)) {
                    Log.e(">>satur", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 60;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));

                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.ADDED_SUGARS)) {
                    Log.e(">>addedsugar", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 150;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));

                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.CHOLINE)) {
                    Log.e(">>choline", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 1650;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));

                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_A)) {
                    Log.e(">>viA", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 9000;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_B1)) {
                    Log.e(">>viB1", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    // Small bases keep their decimals: an average of 1.2 against 3.6 rates 1.2 ×
                    // 300 / 3.6 = 100 after the float cast and rounding.
                    double defaultValue = 3.6;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_B12)) {
                    Log.e(">>B12", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 7.2;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_B2)) {

                    Log.e(">>VB2", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 3.9;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);
                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_B3)) {
                    Log.e(">>B3", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 48;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_B5)) {
                    Log.e(">>B5", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 15;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_B6)) {
                    Log.e(">>B6", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 5.1;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_B9)) {
                    Log.e(">>B9", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 1200;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_C)) {
                    Log.e(">>VC", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 270;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_D)) {
                    Log.e(">>VD", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 60;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_E)) {
                    Log.e(">>VE", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 45;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_K)) {
                    Log.e(">>VK", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 360;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.BIOTIN)) {
                    Log.e(">>biotin", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 90;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.CALCIUM)) {
                    Log.e(">>calcium", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 3900;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.CHLORIDE)) {
                    Log.e(">>chloride", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 6900;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.CHROMIUM)) {
                    Log.e(">>chromium", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 105;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.COPPER)) {
                    Log.e(">>copper", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    // With a target of 1000 the reference is 3000, and this base becomes 2.7 ×
                    // 3000 / 6000 = 1.35. The two-decimal text from formatScaledValue keeps that
                    // value exact.
                    double defaultValue = 2.7;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.FOLATE)) {
                    Log.e(">>folate", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 1200;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));

                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.FOLIC_ACID)) {
                    Log.e(">>folate", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 1200;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);
                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.IODINE)) {
                    Log.e(">>iodine", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 450;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.IRON)) {
                    Log.e(">>iron", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 54;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.MANGANESE)) {
                    Log.e(">>manganese", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 6.9;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.MOLYBDENUM)) {
                    Log.e(">>moly", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 135;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.NIACIN)) {
                    Log.e(">>niacin", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 48;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.PANTOTHENIC_ACID)) {
                    Log.e(">>panto", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 15;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);
                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.RIBOFLAVIN)) {
                    Log.e(">>ribo", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 3.9;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.SELENIUM)) {
                    Log.e(">>sele", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 165;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.THIAMIN)) {
                    Log.e(">>thiamin", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 3.6;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.ZINC)) {
                    Log.e(">>zinc", String.valueOf(nutrients.get(i).getIndex()));
                    double average = Double.parseDouble(nutrients.get(i).getAmount()) / nutrients.get(i).getIndex();
                    nutrients.get(i).setAmount(String.valueOf(average));

                    double defaultValue = 33;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                    v = formatIntValue(300, defaultValue, average);

                } else {
                    // Reached only by a title without its own branch. Such an entry keeps its
                    // summed, unaveraged amount and gets no note.
                    continue;
                }

                // The note holds the whole-number rating text from formatIntValue, such as "100".
                nutrients.get(i).setNote(v);
            }
        }
        // Returned amounts are the averages, or the yearly sums, in Double's text form such as
        // "800.0"; the notes hold the ratings.
        return nutrients;
    }


    // Rates each given nutrient amount on a 0-300 scale against its daily value
    public static List<NutrientAmount> applyDailyValues(List<SpendingSummary> list, boolean yearly, Context context) {
        // Amounts are copied by matching each nutrient's title against the summary type, ignoring
        // case. When several summaries share a type, the last one wins, because the inner loop
        // does not stop at a match.
        List<NutrientAmount> nutrients = new ArrayList<>(getNutrientList());

        for (int i = 0; i < nutrients.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                // The copied amount is read later with Double.parseDouble, so a summary amount
                // must be a plain number; "12 g" would throw.
                if (nutrients.get(i).getTitle().equalsIgnoreCase(list.get(j).getType())) {
                    String amount = list.get(j).getAmount();
                    nutrients.get(i).setAmount(amount);
                }
            }
        }

        // Same calorie reference as calculateNutrients: 6000, or three times a positive target.
        double maxCurrentSum = 6000;
        int intValue = Integer.parseInt(AppPreferences.getInstance(context).getCalorieTarget());

        if (intValue > 0) {
            String v = formatIntValue(300, 100, intValue);
            maxCurrentSum = Integer.parseInt(v);
        }
        for (int i = 0; i < nutrients.size(); i++) {
            String v = "";
            // Null or empty amounts are skipped before parsing, and so are zero or negative ones;
            // such nutrients get no note.
            if (!TextUtils.isEmpty(nutrients.get(i).getAmount()) && Double.parseDouble(nutrients.get(i).getAmount()) > 0) {
                double current = Double.parseDouble(nutrients.get(i).getAmount());
                double defaultValue;
                // Unlike calculateNutrients, nothing is averaged here: calories are rated straight
                // against the reference. An amount of 1500 with a target of 2000 rates 1500 × 300
                // / 6000 = 75.
                if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.CALORIES)) {

                    defaultValue = maxCurrentSum;

                    Log.e(">>MaxV", String.valueOf(defaultValue));

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.CARBOHYDRATES)) {

                    // Each branch here only picks and scales the base; the rating is computed once
                    // after the chain. For carbs with a target of 2500, the base 900 becomes 1125,
                    // and an amount of 375 rates 100.
                    defaultValue = 2500 * 0.36;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>carbs", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.PROTEIN)) {

                    // Protein with a target of 1500: the base 150 scales to 112.5, and an amount
                    // of 37.5 rates 100.
                    defaultValue = 2500 * 0.06;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));

                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.SUGAR)) {

                    defaultValue = 270;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.FAT)) {

                    defaultValue = 234;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.SODIUM)) {

                    // Sodium with no target keeps 7200, so an amount of 3600 rates 150.
                    defaultValue = 7200;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.CHOLESTEROL)) {

                    defaultValue = 900;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.POTASSIUM)) {

                    defaultValue = 14100;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.FIBER)) {

                    defaultValue = 84;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.PHOSPHORUS)) {

                    defaultValue = 3750;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.MAGNESIUM)) {

                    defaultValue = 1260;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.SATURATED_FAT)) {

                    defaultValue = 60;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.ADDED_SUGARS)) {

                    defaultValue = 150;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.CHOLINE)) {

                    defaultValue = 1650;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_A)) {

                    defaultValue = 9000;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_B1)) {

                    // With a target of 2500 this base becomes 3.6 × 7500 / 6000 = 4.5, so an
                    // amount of 1.5 rates 100.
                    defaultValue = 3.6;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_B12)) {

                    defaultValue = 7.2;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_B2)) {

                    defaultValue = 3.9;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_B3)) {

                    defaultValue = 48;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_B5)) {

                    defaultValue = 15;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_B6)) {

                    defaultValue = 5.1;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_B9)) {

                    defaultValue = 1200;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_C)) {

                    defaultValue = 270;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_D)) {

                    defaultValue = 60;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_E)) {

                    defaultValue = 45;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.VITAMIN_K)) {

                    defaultValue = 360;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.BIOTIN)) {

                    defaultValue = 90;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.CALCIUM)) {

                    defaultValue = 3900;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.CHLORIDE)) {

                    defaultValue = 6900;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.CHROMIUM)) {

                    defaultValue = 105;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.COPPER)) {

                    // A target of 1000 scales this base to 1.35, and an amount of 0.45 rates 0.45
                    // × 300 / 1.35 = 100.
                    defaultValue = 2.7;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.FOLATE)) {

                    defaultValue = 1200;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.FOLIC_ACID)) {

                    defaultValue = 1200;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));
                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.IODINE)) {

                    defaultValue = 450;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.IRON)) {

                    defaultValue = 54;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.MANGANESE)) {

                    defaultValue = 6.9;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.MOLYBDENUM)) {

                    defaultValue = 135;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.NIACIN)) {

                    defaultValue = 48;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.PANTOTHENIC_ACID)) {

                    defaultValue = 15;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.RIBOFLAVIN)) {

                    defaultValue = 3.9;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.SELENIUM)) {

                    defaultValue = 165;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.THIAMIN)) {

                    defaultValue = 3.6;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else if (nutrients.get(i).getTitle().equalsIgnoreCase(NutritionLabels.ZINC)) {

                    defaultValue = 33;

                    if (intValue > 0) {
                        String s = formatScaledValue(maxCurrentSum, 6000, defaultValue);
                        defaultValue = Double.parseDouble(s);
                    }
                    Log.e(">>pro", String.valueOf(defaultValue));


                } else {
                    // Skips the shared rating step below, so a title without a branch gets no
                    // note.
                    continue;
                }

                // The rating is amount × 300 / base, so an amount equal to the base rates "300"
                // and half the base rates "150".
                v = formatIntValue(300, defaultValue, current);
                nutrients.get(i).setNote(v);
            }
        }
        return nutrients;
    }

    /**
     * Builds a display list of every default nutrient with its unit, then fills in amounts from
     * the given values by title, ignoring case. Unmatched nutrients keep "0" plus the unit, and
     * SERVING stays "1" unless the input has a serving title.
     */
    public static List<NutrientAmount> scaleNutrients(List<NutrientValue> list,Context context) {
        List<NutrientAmount> nutrients = new ArrayList<>();

        nutrients = getDefaultNutrients();
        for (int i = 0; i < nutrients.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                // The break stops at the first input with a matching title, so later duplicates
                // are ignored.
                if (nutrients.get(i).getTitle().equalsIgnoreCase(list.get(j).getTitle())) {
                    String unit = AppUtils.getUnitForNutrient(nutrients.get(i).getTitle());
                    // The amount is concatenated with the unit as given, so sodium "12" becomes
                    // "12mg" and an amount that already ends in a unit gets it twice.
                    nutrients.get(i).setAmount(list.get(j).getAmount() + unit);
                    break;
                }
            }
        }
        return nutrients;
    }

    /**
     * Each entry starts as "0" followed by its unit, such as "0cal" for calories and "0mg" for
     * sodium, in the order the nutrition screen lists them.
     */
    private static List<NutrientAmount> getDefaultNutrients() {
        List<NutrientAmount> nutrients = new ArrayList<>();
        nutrients.add(new NutrientAmount(NutritionLabels.CALORIES, "0"+ getUnitForNutrient(NutritionLabels.CALORIES)));

        nutrients.add(new NutrientAmount(NutritionLabels.FAT, "0"+getUnitForNutrient(NutritionLabels.FAT)));
        nutrients.add(new NutrientAmount(NutritionLabels.SATURATED_FAT, "0"+getUnitForNutrient(NutritionLabels.SATURATED_FAT)));
        nutrients.add(new NutrientAmount(NutritionLabels.CHOLESTEROL, "0"+getUnitForNutrient(NutritionLabels.CHOLESTEROL)));
        nutrients.add(new NutrientAmount(NutritionLabels.CARBOHYDRATES, "0"+getUnitForNutrient(NutritionLabels.CARBOHYDRATES)));
        nutrients.add(new NutrientAmount(NutritionLabels.FIBER, "0"+getUnitForNutrient(NutritionLabels.FIBER)));

        nutrients.add(new NutrientAmount(NutritionLabels.SUGAR, "0"+getUnitForNutrient(NutritionLabels.SUGAR)));
        nutrients.add(new NutrientAmount(NutritionLabels.ADDED_SUGARS, "0"+getUnitForNutrient(NutritionLabels.ADDED_SUGARS)));
        nutrients.add(new NutrientAmount(NutritionLabels.PROTEIN, "0"+getUnitForNutrient(NutritionLabels.PROTEIN)));
        nutrients.add(new NutrientAmount(NutritionLabels.CHOLINE, "0"+getUnitForNutrient(NutritionLabels.CHOLINE)));

        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_A, "0"+getUnitForNutrient(NutritionLabels.VITAMIN_A)));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B1, "0"+getUnitForNutrient(NutritionLabels.VITAMIN_B1)));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B12, "0"+getUnitForNutrient(NutritionLabels.VITAMIN_B12)));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B2, "0"+getUnitForNutrient(NutritionLabels.VITAMIN_B2)));

        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B3, "0"+getUnitForNutrient(NutritionLabels.VITAMIN_B3)));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B5, "0"+getUnitForNutrient(NutritionLabels.VITAMIN_B5)));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B6, "0"+getUnitForNutrient(NutritionLabels.VITAMIN_B6)));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B9, "0"+getUnitForNutrient(NutritionLabels.VITAMIN_B9)));

        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_C, "0"+getUnitForNutrient(NutritionLabels.VITAMIN_C)));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_D, "0"+getUnitForNutrient(NutritionLabels.VITAMIN_D)));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_E, "0"+getUnitForNutrient(NutritionLabels.VITAMIN_E)));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_K, "0"+getUnitForNutrient(NutritionLabels.VITAMIN_K)));

        nutrients.add(new NutrientAmount(NutritionLabels.BIOTIN, "0"+getUnitForNutrient(NutritionLabels.BIOTIN)));
        nutrients.add(new NutrientAmount(NutritionLabels.CALCIUM, "0"+getUnitForNutrient(NutritionLabels.CALCIUM)));
        nutrients.add(new NutrientAmount(NutritionLabels.CHLORIDE, "0"+getUnitForNutrient(NutritionLabels.CHLORIDE)));
        nutrients.add(new NutrientAmount(NutritionLabels.CHROMIUM, "0"+getUnitForNutrient(NutritionLabels.CHROMIUM)));

        nutrients.add(new NutrientAmount(NutritionLabels.COPPER, "0"+getUnitForNutrient(NutritionLabels.COPPER)));
        nutrients.add(new NutrientAmount(NutritionLabels.FOLATE, "0"+getUnitForNutrient(NutritionLabels.FOLATE)));
        nutrients.add(new NutrientAmount(NutritionLabels.FOLIC_ACID, "0"+getUnitForNutrient(NutritionLabels.FOLIC_ACID)));
        nutrients.add(new NutrientAmount(NutritionLabels.IODINE, "0"+getUnitForNutrient(NutritionLabels.IODINE)));

        nutrients.add(new NutrientAmount(NutritionLabels.IRON, "0"+getUnitForNutrient(NutritionLabels.IRON)));

        nutrients.add(new NutrientAmount(NutritionLabels.MAGNESIUM, "0"+getUnitForNutrient(NutritionLabels.MAGNESIUM)));
        nutrients.add(new NutrientAmount(NutritionLabels.MANGANESE, "0"+getUnitForNutrient(NutritionLabels.MANGANESE)));
        nutrients.add(new NutrientAmount(NutritionLabels.MOLYBDENUM, "0"+getUnitForNutrient(NutritionLabels.MOLYBDENUM)));

        nutrients.add(new NutrientAmount(NutritionLabels.NIACIN, "0"+getUnitForNutrient(NutritionLabels.NIACIN)));
        nutrients.add(new NutrientAmount(NutritionLabels.PANTOTHENIC_ACID, "0"+getUnitForNutrient(NutritionLabels.PANTOTHENIC_ACID)));
        nutrients.add(new NutrientAmount(NutritionLabels.PHOSPHORUS, "0"+getUnitForNutrient(NutritionLabels.PHOSPHORUS)));
        nutrients.add(new NutrientAmount(NutritionLabels.POTASSIUM, "0"+getUnitForNutrient(NutritionLabels.POTASSIUM)));

        nutrients.add(new NutrientAmount(NutritionLabels.RIBOFLAVIN, "0"+getUnitForNutrient(NutritionLabels.RIBOFLAVIN)));
        nutrients.add(new NutrientAmount(NutritionLabels.SELENIUM, "0"+getUnitForNutrient(NutritionLabels.SELENIUM)));
        nutrients.add(new NutrientAmount(NutritionLabels.SODIUM, "0"+getUnitForNutrient(NutritionLabels.SODIUM)));
        nutrients.add(new NutrientAmount(NutritionLabels.THIAMIN, "0"+getUnitForNutrient(NutritionLabels.THIAMIN)));
        nutrients.add(new NutrientAmount(NutritionLabels.ZINC, "0" + getUnitForNutrient(NutritionLabels.ZINC)));

        // SERVING is the only entry without a unit and with a starting value of "1".
        nutrients.add(new NutrientAmount(NutritionLabels.SERVING, "1"));

        return nutrients;
    }

    /**
     * Maps a nutrient title to its display unit, ignoring case. Calories use "cal", vitamin A
     * "IU", and the listed vitamins and minerals "mg" or "mcg". Any title matching none of the
     * checks keeps the initial "g".
     */
    public static String getUnitForNutrient(String name) {
        String unit = "g";


        if (name.equalsIgnoreCase(NutritionLabels.PROTEIN)) {
            unit = "g";
        } else if (name.equalsIgnoreCase(NutritionLabels.CALORIES)) {
            unit = "cal";
        } else if (name.equalsIgnoreCase(NutritionLabels.FAT)) {
            unit = "g";
        } else if (name.equalsIgnoreCase(NutritionLabels.SUGAR)) {
            unit = "g";
        } else if (name.equalsIgnoreCase(NutritionLabels.SODIUM)) {
            unit = "mg";
        } else if (name.equalsIgnoreCase(NutritionLabels.CHOLESTEROL)) {
            unit = "mg";
        } else if (name.equalsIgnoreCase(NutritionLabels.POTASSIUM)) {
            unit = "mg";
        } else if (name.equalsIgnoreCase(NutritionLabels.FIBER)) {
            unit = "g";
        } else if (name.equalsIgnoreCase(NutritionLabels.PHOSPHORUS)) {
            unit = "mg";
        } else if (name.equalsIgnoreCase(NutritionLabels.MAGNESIUM)) {
            unit = "mg";
        } else if (name.equalsIgnoreCase(NutritionLabels.CARBOHYDRATES)) {
            unit = "g";
        } else if (name.equalsIgnoreCase(NutritionLabels.CHOLINE) ||
                name.equalsIgnoreCase(NutritionLabels.VITAMIN_B1) ||
                name.equalsIgnoreCase(NutritionLabels.VITAMIN_B2) ||
                name.equalsIgnoreCase(NutritionLabels.VITAMIN_B3) ||
                name.equalsIgnoreCase(NutritionLabels.VITAMIN_B5) ||
                name.equalsIgnoreCase(NutritionLabels.VITAMIN_B6) ||
                name.equalsIgnoreCase(NutritionLabels.VITAMIN_C) ||
                name.equalsIgnoreCase(NutritionLabels.VITAMIN_E) ||
                name.equalsIgnoreCase(NutritionLabels.CALCIUM) ||
                name.equalsIgnoreCase(NutritionLabels.COPPER) ||
                name.equalsIgnoreCase(NutritionLabels.IRON) ||
                name.equalsIgnoreCase(NutritionLabels.NIACIN) ||
                name.equalsIgnoreCase(NutritionLabels.MANGANESE) ||
                name.equalsIgnoreCase(NutritionLabels.PANTOTHENIC_ACID)
                ||
                name.equalsIgnoreCase(NutritionLabels.THIAMIN) ||
                name.equalsIgnoreCase(NutritionLabels.ZINC) ||
                name.equalsIgnoreCase(NutritionLabels.RIBOFLAVIN)
        ) {
            unit = "mg";
        } else if (
                name.equalsIgnoreCase(NutritionLabels.VITAMIN_A)
        ) {
            unit = "IU";
        } else if (
                name.equalsIgnoreCase(NutritionLabels.VITAMIN_B12) ||
                        name.equalsIgnoreCase(NutritionLabels.VITAMIN_B9) ||
                        name.equalsIgnoreCase(NutritionLabels.VITAMIN_D) ||
                        name.equalsIgnoreCase(NutritionLabels.BIOTIN) ||
                        name.equalsIgnoreCase(NutritionLabels.CHLORIDE) ||
                        name.equalsIgnoreCase(NutritionLabels.CHROMIUM) ||
                        name.equalsIgnoreCase(NutritionLabels.FOLATE) ||
                        name.equalsIgnoreCase(NutritionLabels.FOLIC_ACID) ||
                        name.equalsIgnoreCase(NutritionLabels.IODINE) ||
                        name.equalsIgnoreCase(NutritionLabels.MOLYBDENUM) ||
                        name.equalsIgnoreCase(NutritionLabels.SELENIUM)

        ) {
            unit = "mcg";
        }

        return unit;
    }

    /**
     * Template for calculateNutrients and applyDailyValues. Every call builds new objects, so
     * callers may change amounts and counters freely. Each entry starts with "0" text values and a
     * counter of 0.
     */
    public static List<NutrientAmount> getNutrientList() {
        List<NutrientAmount> nutrients = new ArrayList<>();

        // CALORIES must stay first: calculateNutrients adds calories into index 0 and starts its
        // nutrient loop at index 1.
        nutrients.add(new NutrientAmount(NutritionLabels.CALORIES, "0", "Calories","0",0));

        nutrients.add(new NutrientAmount(NutritionLabels.FAT, "0", "Fat","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.SATURATED_FAT, "0", "SaturatedFat","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.CHOLESTEROL, "0", "Cholesterol","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.CARBOHYDRATES, "0", "Carbs","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.FIBER, "0", "Fiber","0",0));

        nutrients.add(new NutrientAmount(NutritionLabels.SUGAR, "0", "Sugar","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.ADDED_SUGARS, "0", "AddedSugars","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.PROTEIN, "0", "Protein","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.CHOLINE, "0", "Choline","0",0));

        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_A, "0", "VitaminA","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B1, "0", "VitaminB1","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B12, "0", "VitaminB12","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B2, "0", "VitaminB2","0",0));

        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B3, "0", "VitaminB3","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B5, "0", "VitaminB5","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B6, "0", "VitaminB6","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B9, "0", "VitaminB9","0",0));

        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_C, "0", "VitaminC","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_D, "0", "VitaminD","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_E, "0", "VitaminE","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_K, "0", "VitaminK","0",0));

        nutrients.add(new NutrientAmount(NutritionLabels.BIOTIN, "0", "Biotin","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.CALCIUM, "0", "Calcium","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.CHLORIDE, "0", "Chloride","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.CHROMIUM, "0", "Chromium","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.COPPER, "0", "Copper","0",0));

        nutrients.add(new NutrientAmount(NutritionLabels.FOLATE, "0", "Folate","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.FOLIC_ACID, "0", "Folic Acid","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.IODINE, "0", "Iodine","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.IRON, "0", "Iron","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.MAGNESIUM, "0", "Magnesium","0",0));

        nutrients.add(new NutrientAmount(NutritionLabels.MANGANESE, "0", "Manganese","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.MOLYBDENUM, "0", "Molybdenum","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.NIACIN, "0", "Niacin","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.PANTOTHENIC_ACID, "0", "PantothenicAcid","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.PHOSPHORUS, "0", "Phosphorus","0",0));

        nutrients.add(new NutrientAmount(NutritionLabels.POTASSIUM, "0", "Potassium","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.RIBOFLAVIN, "0", "Riboflavin","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.SELENIUM, "0", "Selenium","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.SODIUM, "0", "Sodium","0",0));
        nutrients.add(new NutrientAmount(NutritionLabels.THIAMIN, "0", "Thiamin","0",0));

        nutrients.add(new NutrientAmount(NutritionLabels.ZINC, "0", "Zinc","0",0));

        return nutrients;
    }

    /**
     * Splits on "/" and returns the last piece. String.split drops trailing empty strings, so
     * "images/items/" gives "items". A string without slashes is returned whole, "" gives "", and
     * any query part after the last slash is kept.
     */
    public static String getLastPathSegment(String url) {
        String[] segments = url.split("/");
        // A string made only of slashes splits into an empty array, so this index is -1 and throws
        // ArrayIndexOutOfBoundsException.
        return segments[segments.length - 1];
    }

    /**
     * Parses "yyyy-MM-dd" server text into a Calendar at local midnight of that day.
     */
    public static Calendar parseCalendar(String serverDate) {
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(serverDate);
            String formatClientDate = new SimpleDateFormat("MMM dd, yyyy").format(date);
            // The round trip through "MMM dd, yyyy" keeps only the calendar day, which the first
            // parse already produced. Both directions use the default locale, so the month names
            // read back.
            date = new SimpleDateFormat("MMM dd, yyyy").parse(formatClientDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        // setTime replaces every field of the fresh instance, so nothing from the current moment
        // survives in the result.
        calendar.setTime(date);

        return calendar;
    }

    /**
     * Parses client text in the "MMM dd, yyyy" form, with default-locale month names, into a
     * Calendar at local midnight.
     */
    public static Calendar parseCalendarSimple(String serverDate) {
        Date date = null;
        try {
            date = new SimpleDateFormat("MMM dd, yyyy").parse(serverDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar;
    }

    /**
     * A new RandomStringGenerator is created for every id, and the id's format comes from that
     * class.
     */
    public static String getUniqueId() {
        return new RandomStringGenerator().generate();
    }

}
