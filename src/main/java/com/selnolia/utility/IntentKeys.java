/*
 * Holds shared string constants that callers use as keys when putting and reading named values, so
 * both sides agree on one spelling. The string value is what gets matched, not the field name, and
 * several values are spelled differently from their fields.
 */
package com.selnolia.utility;

public class IntentKeys
{
    public static String SEARCH_USER_CARD_IDS = "SEARCH_USER_CARD_IDS";
    public static String FAVOURITE_PRODUCTS_MY_LIST_ID = "FAVOURITE_PRODUCTS_MY_LIST_ID";
    public static String POSITION = "POSITION";
    public static String PRIVACY_POLICY = "PRIVACY_POLICY";
    public static String EXPIRY_DATE = "EXPIRY_DATE";
    public static String MYLIST_PRODUCT = "MYLIST_PRODUCT";
    public static String GIFT_CARD = "GIFT_CARD";
    public static String RECEIPT_CARD = "RECEIPT_CARD";
    public static String WARRANTY_CARD = "WARRANTY_CARD";
    public static String COUPON_CARD = "COUPON_CARD";
    public static String LOYALTY_CARD = "LOYALTY_CARD";
    public static String FROM = "FROM";
    public static String FROM_SHARED_DIALOG = "FROM_SHARED_DIALOG";
    public static String FROM_ADD_CARD_DIALOG = "FROM_ADD_CARD_DIALOG";
    public static String FROM_ADD_RECEIPT_ITEM = "FROM_ADD_RECEIPT_ITEM";
    public static String FROM_CALORY_TRACK_ACTIVITY = "FROM_CALORY_TRACK_ACTIVITY";
    /**
     * Several values from here on are lowercase or camelCase, unlike the uppercase ones above; the
     * exact case must be kept when matching.
     */
    public static String INGREDIENTS = "ingredients";
    public static String TYPE = "type";
    /**
     * The stored values "protineMax" and "protineMin" are spelled differently from the field
     * names; code that builds or reads these keys by hand must copy the value, not the name.
     */
    public static String PROTEIN_MAX = "protineMax";
    public static String PROTEIN_MIN = "protineMin";
    public static String FAT_MIN = "fatMin";
    public static String FAT_MAX = "fatMax";
    public static String CARBS_MIN = "carbsMin";
    public static String CARBS_MAX = "carbsMax";
    public static String CALORIES_MIN = "caloriesMin";
    public static String CALORIES_MAX = "caloriesMax";
    public static String IS_LOGIN = "IS_LOGIN";
    /**
     * KEYWORD_PARAM and KEYWORD differ only in case, which keeps them distinct keys; a lookup with
     * one will not find a value stored under the other.
     */
    public static String KEYWORD_PARAM = "keyword";
    public static String IS_FROM_CALORIES_TRACK = "IS_FROM_CALORIES_TRACK";
    public static String DIET = "diet";
    /**
     * IS_INGREDIENT carries the value "IS_INGRIDIDENT", and INGREDIENT_URL below likewise differs
     * from its name; matching uses these values.
     */
    public static String IS_INGREDIENT = "IS_INGRIDIDENT";
    public static String CUISINE = "cuisine";
    public static String INGREDIENT_URL = "INGRIDENT_URL";
    public static String ALLERGIES = "allergies";
    public static String NUTRIENT_URL = "NUTRIENT_URL";
    public static String PRODUCT_NUTRITION = "PRODUCT_NUTRITION";
    public static String TRACK_CALORIES_PRODUCT = "TRACK_CALORIES_PRODUCT";
    public static String NAME_MAP = "NAME_MAP";
    /**
     * RECEIPT_ITEM_ID's value differs from RECEIPT_ID's in both spelling and wording, so the two
     * keys never collide.
     */
    public static String RECEIPT_ITEM_ID = "RECIEPT_ITEM_ID";
    public static String USE_MAP = "USE_MAP";
    public static String CARD_ID = "CARD_ID";
    public static String WARNING_MAP = "WARNING_MAP";
    public static String IS_MYLIST = "IS_MYLIST";
    public static String IS_FROM_NOTIFICATION = "IS_FROM_NOTIFICATION";
    public static String END_DATE = "END_DATE";
    public static String START_DATE = "START_DATE";
    public static String PRODUCT_DETAIL = "PRODUCT_DETAIL";
    public static String BARCODE = "BARCODE";
    public static String KEYWORD = "KEYWORD";
    public static String TITLE = "TITLE";
    public static String SEARCH_TEXT = "searchText";
    public static String CARD_DETAIL = "CARD_DETAIL";
    public static String IS_FROM_SCAN = "IS_FROM_SCAN";
    public static String IS_FAV = "IS_FAV";
    public static String IMAGE_URI = "IMAGE_URI";
    public static String RECIPE_ID = "RECIPE_ID";
    /**
     * RECEIPT_DETAIL's value follows the same spelling as RECEIPT_ITEM_ID's, not its field name.
     */
    public static String RECEIPT_DETAIL = "RECIEPT_DETAIL";
    public static String RECALL_LIST = "RECALL_LIST";
    public static String CONSUMER_NEWS_LIST = "CONSUMER_NEWS_LIST";
    public static String STORE_MASTER_ID = "STORE_MASTER_ID";

    public static String ENTRY = "ENTRY";
    public static String FILE_PATH = "FILE_PATH";
    public static String INCLUDE_INGREDIENTS = "INCLUDE_INGREDIENTS";
    public static String IS_PRODUCT = "IS_PRODUCT";
    public static String IS_RECEIPT = "IS_RECEIPT";
    public static String IS_RESET = "IS_RESET";
    public static String RECEIPT_ID = "RECEIPT_ID";
    public static String RECEIPT_RESPONSE = "RECEIPT_RESPONSE";
    public static String SAVED_INGREDIENTS = "SAVED_INGREDIENTS";
    public static String SAVED_TEXT = "SAVED_TEXT";
    public static String SOURCE = "SOURCE";
    public static String SOURCE_CALORIE_TRACK = "SOURCE_CALORIE_TRACK";
}
