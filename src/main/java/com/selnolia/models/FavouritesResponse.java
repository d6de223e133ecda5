/*
 * Maps a favourites reply that Gson parses into two product lists, favourites and the user's list,
 * plus the common request and response fields. Both product types repeat the same identifiers
 * (asin, upc, ean13, isbn), title, image and detail URLs, and flags held as strings. List items
 * add quantity, sharing data, labels, coupon count and card ids. Each product also holds
 * unannotated display fields that start false or null, some of which have setters. Every nested
 * type is a non-static inner class, and every type here implements Serializable.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FavouritesResponse implements Serializable {

    /**
     * Both lists start null and stay null when their key is absent, so callers must check each one
     * before iterating.
     */
    @SerializedName("favourites")
    @Expose
    private List<FavouriteProduct> favourites = null;

    @SerializedName("my_list")
    @Expose
    private List<MyListProduct> myList = null;

    @SerializedName("RequestId")
    @Expose
    private String requestId;

    /**
     * Nullable Integer, so a reply without ResponseCode gives null rather than 0. Unboxing it into
     * an int would then throw NullPointerException.
     */
    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;

    @SerializedName("ResponseMsg")
    @Expose
    private String responseMsg;

    @SerializedName("Result")
    @Expose
    private String result;

    @SerializedName("ServerTime")
    @Expose
    private String serverTime;

    public List<FavouriteProduct> getFavourites() {
        return favourites;
    }

    public List<MyListProduct> getMyList() {
        return myList;
    }

    public String getRequestId() {
        return requestId;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * A favourited product. Because it is an inner class, Java serialization of an instance also
     * writes the enclosing response it refers to, if any. That outer class therefore needs to
     * remain Serializable.
     */
    public class FavouriteProduct implements Serializable {

        @SerializedName("favourite_products_mylist_id")
        @Expose
        private String favouriteProductsMylistId;

        @SerializedName("asin")
        @Expose
        private String asin;

        @SerializedName("upc")
        @Expose
        private String upc;

        @SerializedName("ean13")
        @Expose
        private String ean13;

        @SerializedName("isbn")
        @Expose
        private String isbn;

        @SerializedName("product_title")
        @Expose
        private String productTitle;

        @SerializedName("product_image_url")
        @Expose
        private String productImageUrl;

        @SerializedName("product_detail_url")
        @Expose
        private String productDetailUrl;

        @SerializedName("infomation_source")
        @Expose
        private String infomationSource;

        @SerializedName("user_master_id")
        @Expose
        private String userMasterId;

        /**
         * Flags such as is_favourite and is_added_my_list arrive as strings rather than booleans,
         * so reading them as true or false requires a string comparison.
         */
        @SerializedName("is_favourite")
        @Expose
        private String isFavourite;

        @SerializedName("is_added_my_list")
        @Expose
        private String isAddedMyList;

        @SerializedName("infomation_source_id")
        @Expose
        private String infomationSourceId;

        @SerializedName("created_date")
        @Expose
        private String createdDate;

        /**
         * Display state with no JSON annotations. visible has both a setter and a getter, while
         * expanded only has a getter here, so on a new instance it reads false.
         */
        private boolean visible;
        private boolean expanded;

        public String getAsin() {
            return asin;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public String getEan13() {
            return ean13;
        }

        public String getFavouriteProductsMylistId() {
            return favouriteProductsMylistId;
        }

        public String getInfomationSource() {
            return infomationSource;
        }

        public String getInfomationSourceId() {
            return infomationSourceId;
        }

        public String getIsFavourite() {
            return isFavourite;
        }

        public String getIsbn() {
            return isbn;
        }

        public String getProductDetailUrl() {
            return productDetailUrl;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getUpc() {
            return upc;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isExpanded() {
            return expanded;
        }
    }

    /**
     * An item in the user's list. Beyond the fields it shares with favourites, it carries
     * quantity, sharing details, labels, coupon count and the user's card ids, plus three
     * client-side fields further down.
     */
    public class MyListProduct implements Serializable {

        @SerializedName("favourite_products_mylist_id")
        @Expose
        private String favouriteProductsMylistId;

        @SerializedName("asin")
        @Expose
        private String asin;

        @SerializedName("upc")
        @Expose
        private String upc;

        @SerializedName("ean13")
        @Expose
        private String ean13;

        @SerializedName("isbn")
        @Expose
        private String isbn;

        @SerializedName("product_title")
        @Expose
        private String productTitle;

        @SerializedName("product_image_url")
        @Expose
        private String productImageUrl;

        @SerializedName("product_detail_url")
        @Expose
        private String productDetailUrl;

        @SerializedName("infomation_source")
        @Expose
        private String infomationSource;

        @SerializedName("user_master_id")
        @Expose
        private String userMasterId;

        @SerializedName("is_favourite")
        @Expose
        private String isFavourite;

        @SerializedName("is_added_my_list")
        @Expose
        private String isAddedMyList;

        @SerializedName("infomation_source_id")
        @Expose
        private String infomationSourceId;

        @SerializedName("quantity")
        @Expose
        private String quantity;

        @SerializedName("is_shared")
        @Expose
        private String isShared;

        @SerializedName("is_owner")
        @Expose
        private String isOwner;

        /**
         * The sharing user is a nested JSON object mapped to UserInfo. UserInfo declares no
         * getters, so its fields can't be read individually from outside.
         */
        @SerializedName("share_by")
        @Expose
        private UserInfo shareBy;

        /**
         * Declared as List<Object>, so Gson builds each element from its JSON shape: maps for
         * objects, lists for arrays, String for text, Double for numbers and Boolean for true or
         * false.
         */
        @SerializedName("share_with")
        @Expose
        private List<Object> shareWith;

        @SerializedName("created_date")
        @Expose
        private String createdDate;

        /**
         * Mapped from is_recently_purchased; the Java name drops the "is" prefix.
         * setRecentlyPurchased lets a caller overwrite the value after parsing.
         */
        @SerializedName("is_recently_purchased")
        @Expose
        private String recentlyPurchased;

        @SerializedName("labels")
        @Expose
        private List<ProductLabel> labels;

        @SerializedName("number_of_coupon")
        @Expose
        private String numberOfCoupon;

        @SerializedName("user_card_ids")
        @Expose
        private List<String> userCardIds;

        /**
         * note, locked and checked carry no JSON annotations. They start as null or false and
         * change only through their setters.
         */
        private String note;
        private boolean locked;
        private boolean checked;

        public String getEan13() {
            return ean13;
        }

        public void setRecentlyPurchased(String recentlyPurchased) {
            this.recentlyPurchased = recentlyPurchased;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getFavouriteProductsMylistId() {
            return favouriteProductsMylistId;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public String getInfomationSource() {
            return infomationSource;
        }

        public String getInfomationSourceId() {
            return infomationSourceId;
        }

        public String getIsFavourite() {
            return isFavourite;
        }

        public String getIsOwner() {
            return isOwner;
        }

        public String getRecentlyPurchased() {
            return recentlyPurchased;
        }

        public List<ProductLabel> getLabels() {
            return labels;
        }

        public String getNumberOfCoupon() {
            return numberOfCoupon;
        }

        public String getProductDetailUrl() {
            return productDetailUrl;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getQuantity() {
            return quantity;
        }

        /**
         * quantity is one of the few parsed fields with a setter, so a parsed item's quantity can
         * be changed in place.
         */
        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        /**
         * The quantity shown for an item the server sent without one.
         */
        public String getDefaultQuantity() {
            // Always returns the constant string "1" and never reads the quantity field. A caller
            // choosing between the two must check getQuantity for null itself.
            return "1";
        }

        public String getIsbn() {
            return isbn;
        }

        public String getNote() {
            return note;
        }

        public String getUpc() {
            return upc;
        }

        public List<String> getUserCardIds() {
            return userCardIds;
        }

        public boolean isChecked() {
            return checked;
        }

        public boolean isLocked() {
            return locked;
        }
    }

    /**
     * A label attached to a list item; only its title has a getter.
     */
    public class ProductLabel implements Serializable {

        @SerializedName("label_mylist_id")
        @Expose
        private String labelMylistId;

        @SerializedName("label_title")
        @Expose
        private String labelTitle;

        public String getLabelTitle() {
            return labelTitle;
        }
    }

    public class UserInfo implements Serializable {

        @SerializedName("user_master_id")
        @Expose
        private String userMasterId;

        @SerializedName("first_name")
        @Expose
        private String firstName;
    }
}
