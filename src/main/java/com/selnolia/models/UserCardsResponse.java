/*
 * Maps a reply that lists a user's cards grouped by kind. Under "user_cards", a CardCollection
 * holds separate lists for coupons, gift cards, receipts, warranty cards and loyalty cards, and
 * each list has its own nested entry class. The four entry classes read the same JSON keys (id,
 * store, type, nick name, number, notes, balance, amount, dates, images, store details, ownership
 * and sharing). They differ in a few extra fields and in which getters they offer, and each adds
 * client-only expanded and selected flags. Because the nested types are inner classes, code
 * outside needs an enclosing instance to build one, which createProductDetail and createSharedUser
 * provide.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserCardsResponse {
    /**
     * Null when the reply lacks "user_cards", and each list inside can be null too, so callers
     * check both levels.
     */
    @SerializedName("user_cards")
    @Expose
    private CardCollection userCards;

    @SerializedName("RequestId")
    @Expose
    private String requestId;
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

    public String getRequestId() {
        return requestId;
    }

    /**
     * Boxed Integer, so it is null when ResponseCode is missing, and unboxing it in a comparison
     * then throws NullPointerException.
     */
    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public CardCollection getUserCards() {
        return userCards;
    }

    /**
     * ProductDetail is an inner class, so "new" needs an enclosing instance; this method supplies
     * this response as that instance and passes all eleven arguments through in the constructor's
     * own order. A list built this way can be handed to UserCardDetail.setReceiptDetails.
     */
    public ProductDetail createProductDetail(String upc, String productName, String brandName, String ean13,
                                                String asin, String infomationSource, String infomationSourceId,
                                                String nutrientImage, String ingredientsImage, String userCardDetailId, String expiryDateReceiptItem) {
        ProductDetail productDetail = new ProductDetail(upc, productName, brandName, ean13, asin, infomationSource,
                infomationSourceId, nutrientImage, ingredientsImage, userCardDetailId, expiryDateReceiptItem);
        return productDetail;
    }

    /**
     * One receipt line item: product codes (upc, ean13, asin), a product and brand name,
     * information-source fields, two image references, a user_card_detail_id and an expiry date.
     * It is the element type of UserCardDetail.receiptDetails, so Gson builds these when it reads
     * a receipt's "receipt_details" array.
     */
    public class ProductDetail {
        @SerializedName("upc")
        @Expose
        private String upc;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("brand_name")
        @Expose
        private String brandName;
        @SerializedName("ean13")
        @Expose
        private String ean13;
        @SerializedName("asin")
        @Expose
        private String asin;
        @SerializedName("infomation_source")
        @Expose
        private String infomationSource;
        @SerializedName("infomation_source_id")
        @Expose
        private String infomationSourceId;
        @SerializedName("nutrient_image")
        @Expose
        private String nutrientImage;
        @SerializedName("ingredients_image")
        @Expose
        private String ingredientsImage;
        @SerializedName("user_card_detail_id")
        @Expose
        private String userCardDetailId;
        @SerializedName("expiry_date_receipt_item")
        @Expose
        private String expiryDateReceiptItem;

        /**
         * Sets every field at once and checks nothing, so nulls and empty strings pass straight
         * through. Only the two image fields have setters, so every other field keeps the value
         * given here.
         */
        public ProductDetail(String upc, String productName, String brandName, String ean13,
                             String asin, String infomationSource, String infomationSourceId,
                             String nutrientImage, String ingredientsImage, String userCardDetailId, String expiryDateReceiptItem) {
            this.upc = upc;
            this.productName = productName;
            this.brandName = brandName;
            this.ean13 = ean13;
            this.asin = asin;
            this.infomationSource = infomationSource;
            this.infomationSourceId = infomationSourceId;
            this.nutrientImage = nutrientImage;
            this.ingredientsImage = ingredientsImage;
            this.userCardDetailId = userCardDetailId;
            this.expiryDateReceiptItem = expiryDateReceiptItem;
        }

        public String getAsin() {
            return asin;
        }

        /**
         * One of only two fields that can change after construction; the nutrient image is the
         * other.
         */
        public void setIngredientsImage(String ingredientsImage) {
            this.ingredientsImage = ingredientsImage;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setNutrientImage(String nutrientImage) {
            this.nutrientImage = nutrientImage;
        }

        public String getEan13() {
            return ean13;
        }

        public String getExpiryDateReceiptItem() {
            return expiryDateReceiptItem;
        }

        public String getInfomationSource() {
            return infomationSource;
        }

        public String getInfomationSourceId() {
            return infomationSourceId;
        }

        public String getIngredientsImage() {
            return ingredientsImage;
        }

        public String getNutrientImage() {
            return nutrientImage;
        }

        public String getProductName() {
            return productName;
        }

        public String getUpc() {
            return upc;
        }

        public String getUserCardDetailId() {
            return userCardDetailId;
        }
    }

    /**
     * Entry type for the "gift_card" list. Unlike the other entry classes it exposes balance
     * through both a getter and a setter, so a caller can change the shown balance on this object
     * without parsing a new reply.
     */
    public class UserCardRecord {
        @SerializedName("user_card_id")
        @Expose
        private String userCardId;
        @SerializedName("store_card_master_id")
        @Expose
        private String storeCardMasterId;
        @SerializedName("card_type")
        @Expose
        private String cardType;
        @SerializedName("nick_name")
        @Expose
        private String nickName;
        @SerializedName("card_number")
        @Expose
        private String cardNumber;
        @SerializedName("notes")
        @Expose
        private String notes;
        @SerializedName("balance")
        @Expose
        private String balance;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("purchase_date")
        @Expose
        private String purchaseDate;
        @SerializedName("details")
        @Expose
        private String details;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("expiry_date")
        @Expose
        private String expiryDate;
        @SerializedName("created_date")
        @Expose
        private String createdDate;
        @SerializedName("images")
        @Expose
        private List<String> images;
        @SerializedName("store_name")
        @Expose
        private String storeName;
        @SerializedName("store_image")
        @Expose
        private String storeImage;
        /**
         * Kept as a string, so ownership checks compare text; no boolean conversion happens in
         * this class.
         */
        @SerializedName("is_owner")
        @Expose
        private String isOwner;
        @SerializedName("is_shared")
        @Expose
        private String isShared;
        /**
         * A single SharedUser, null when "share_by" is absent; setShareBy replaces it and can also
         * set it to null.
         */
        @SerializedName("share_by")
        @Expose
        private SharedUser shareBy;
        /**
         * The users this card is shared with, each a SharedUser; null when "share_with" is absent,
         * so check before iterating.
         */
        @SerializedName("share_with")
        @Expose
        private List<SharedUser> shareWith;
        /**
         * Declared as List<Object>, so Gson fills it with generic JSON values (maps, lists,
         * strings, numbers, booleans) rather than typed objects; UserCardDetail is the only entry
         * class that types this list, as ProductDetail.
         */
        @SerializedName("receipt_details")
        @Expose
        private List<Object> receiptDetails;

        /**
         * View state with no Gson annotations, independent of selected; it starts false on each
         * newly parsed object and changes only through setExpanded.
         */
        private boolean expanded;
        private boolean selected;

        public String getBalance() {
            return balance;
        }

        /**
         * Stores the string exactly as passed, with no parsing or validation, so getBalance later
         * returns that same text.
         */
        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public void setShareBy(SharedUser shareBy) {
            this.shareBy = shareBy;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getIsOwner() {
            return isOwner;
        }

        public String getNickName() {
            return nickName;
        }

        public String getNotes() {
            return notes;
        }

        public SharedUser getShareBy() {
            return shareBy;
        }

        public List<SharedUser> getShareWith() {
            return shareWith;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getUserCardId() {
            return userCardId;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    /**
     * Entry type for the "warranty_card" list. It reads the same keys as UserCardRecord but
     * exposes images, product name and purchase date instead of balance and nick name. No base
     * class is shared among the entry classes, so changing a key string means changing it in each
     * class separately.
     */
    public class UserCardEntry   {
        @SerializedName("user_card_id")
        @Expose
        private String userCardId;
        @SerializedName("store_card_master_id")
        @Expose
        private String storeCardMasterId;
        @SerializedName("card_type")
        @Expose
        private String cardType;
        @SerializedName("nick_name")
        @Expose
        private String nickName;
        @SerializedName("card_number")
        @Expose
        private String cardNumber;
        @SerializedName("notes")
        @Expose
        private String notes;
        @SerializedName("balance")
        @Expose
        private String balance;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("purchase_date")
        @Expose
        private String purchaseDate;
        @SerializedName("details")
        @Expose
        private String details;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("expiry_date")
        @Expose
        private String expiryDate;
        @SerializedName("created_date")
        @Expose
        private String createdDate;
        @SerializedName("images")
        @Expose
        private List<String> images;
        @SerializedName("store_name")
        @Expose
        private String storeName;
        @SerializedName("store_image")
        @Expose
        private String storeImage;
        @SerializedName("is_owner")
        @Expose
        private String isOwner;
        @SerializedName("is_shared")
        @Expose
        private String isShared;
        @SerializedName("share_by")
        @Expose
        private SharedUser shareBy;
        @SerializedName("share_with")
        @Expose
        private List<SharedUser> shareWith;
        @SerializedName("receipt_details")
        @Expose
        private List<Object> receiptDetails;

        /**
         * The same client-only flags as the other entry classes; they live only on this instance,
         * so entries from a fresh reply start with both false.
         */
        private boolean expanded;
        private boolean selected;

        public String getCardNumber() {
            return cardNumber;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public void setShareBy(SharedUser shareBy) {
            this.shareBy = shareBy;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<String> getImages() {
            return images;
        }

        public String getIsOwner() {
            return isOwner;
        }

        public String getNotes() {
            return notes;
        }

        public String getProductName() {
            return productName;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public SharedUser getShareBy() {
            return shareBy;
        }

        public List<SharedUser> getShareWith() {
            return shareWith;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getUserCardId() {
            return userCardId;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public boolean isSelected() {
            return selected;
        }
    }       public class CardCollection {
        @SerializedName("coupon")
        @Expose
        private List<UserCardItem> coupon;
        @SerializedName("gift_card")
        @Expose
        private List<UserCardRecord> giftCard;
        @SerializedName("receipt")
        @Expose
        private List<UserCardDetail> receipt;
        @SerializedName("warranty_card")
        @Expose
        private List<UserCardEntry> warrantyCard;
        /**
         * As List<Object>, loyalty entries come through as generic JSON maps and values rather
         * than as a typed class.
         */
        @SerializedName("loyalty_card")
        @Expose
        private List<Object> loyaltyCard;

        public List<UserCardItem> getCoupon() {
            return coupon;
        }

        public List<UserCardRecord> getGiftCard() {
            return giftCard;
        }

        public List<UserCardDetail> getReceipt() {
            return receipt;
        }

        public List<UserCardEntry> getWarrantyCard() {
            return warrantyCard;
        }
    }   public class UserCardItem   {
        @SerializedName("user_card_id")
        @Expose
        private String userCardId;
        @SerializedName("store_card_master_id")
        @Expose
        private String storeCardMasterId;
        @SerializedName("card_type")
        @Expose
        private String cardType;
        @SerializedName("nick_name")
        @Expose
        private String nickName;
        @SerializedName("card_number")
        @Expose
        private String cardNumber;
        @SerializedName("notes")
        @Expose
        private String notes;
        @SerializedName("balance")
        @Expose
        private String balance;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("purchase_date")
        @Expose
        private String purchaseDate;
        @SerializedName("details")
        @Expose
        private String details;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("expiry_date")
        @Expose
        private String expiryDate;
        @SerializedName("created_date")
        @Expose
        private String createdDate;
        @SerializedName("images")
        @Expose
        private List<String> images;
        @SerializedName("store_name")
        @Expose
        private String storeName;
        @SerializedName("store_image")
        @Expose
        private String storeImage;
        @SerializedName("is_owner")
        @Expose
        private String isOwner;
        @SerializedName("is_shared")
        @Expose
        private String isShared;
        @SerializedName("share_by")
        @Expose
        private SharedUser shareBy;
        @SerializedName("share_with")
        @Expose
        private List<SharedUser> shareWith;
        @SerializedName("receipt_details")
        @Expose
        private List<Object> receiptDetails;
        /**
         * Kept as the raw string; the class does not turn it into a boolean, so callers compare
         * the text.
         */
        @SerializedName("show_image")
        @Expose
        private String showImage;

        private boolean expanded;
        private boolean selected;

        public String getShowImage() {
            return showImage;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setShareBy(SharedUser shareBy) {
            this.shareBy = shareBy;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<String> getImages() {
            return images;
        }

        public String getIsOwner() {
            return isOwner;
        }

        public String getNotes() {
            return notes;
        }

        public String getProductName() {
            return productName;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public SharedUser getShareBy() {
            return shareBy;
        }

        public List<SharedUser> getShareWith() {
            return shareWith;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getUserCardId() {
            return userCardId;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public boolean isSelected() {
            return selected;
        }
    }    public SharedUser createSharedUser(String firstName, String shareCardId, String userMasterId) {
        return new SharedUser(userMasterId, firstName, shareCardId);
    }

    /**
     * One user at either end of a share, used by share_by and share_with in every entry class.
     * Only the first name and share card id have getters, so the user master id leaves the object
     * only when Gson serializes it.
     */
    public class SharedUser {
        @SerializedName("user_master_id")
        @Expose
        private String userMasterId;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("share_card_id")
        @Expose
        private String shareCardId;

        /**
         * Lets code build a share entry by hand, normally through createSharedUser; Gson sets the
         * fields of parsed entries by reflection.
         */
        public SharedUser(String userMasterId, String firstName, String shareCardId) {
            this.userMasterId = userMasterId;
            this.firstName = firstName;
            this.shareCardId = shareCardId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getShareCardId() {
            return shareCardId;
        }
    }   public class UserCardDetail  {
        @SerializedName("user_card_id")
        @Expose
        private String userCardId;
        @SerializedName("store_card_master_id")
        @Expose
        private String storeCardMasterId;
        @SerializedName("card_type")
        @Expose
        private String cardType;
        @SerializedName("nick_name")
        @Expose
        private String nickName;
        @SerializedName("card_number")
        @Expose
        private String cardNumber;
        @SerializedName("notes")
        @Expose
        private String notes;
        @SerializedName("balance")
        @Expose
        private String balance;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("purchase_date")
        @Expose
        private String purchaseDate;
        @SerializedName("details")
        @Expose
        private String details;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("expiry_date")
        @Expose
        private String expiryDate;
        @SerializedName("created_date")
        @Expose
        private String createdDate;
        @SerializedName("images")
        @Expose
        private List<String> images;
        @SerializedName("store_name")
        @Expose
        private String storeName;
        @SerializedName("store_image")
        @Expose
        private String storeImage;
        @SerializedName("is_owner")
        @Expose
        private String isOwner;
        @SerializedName("is_shared")
        @Expose
        private String isShared;
        @SerializedName("share_by")
        @Expose
        private SharedUser shareBy;
        @SerializedName("share_with")
        @Expose
        private List<SharedUser> shareWith;
        /**
         * Typed list, so Gson builds a ProductDetail for each element; it is null when
         * "receipt_details" is absent and can be replaced wholesale through setReceiptDetails.
         */
        @SerializedName("receipt_details")
        @Expose
        private List<ProductDetail> receiptDetails;

        private boolean expanded;
        private boolean selected;

        /**
         * Raw amount string from the reply; no entry class other than this one exposes amount.
         */
        public String getAmount() {
            return amount;
        }

        /**
         * Stores the passed list reference without copying it, so later changes to that list also
         * show here.
         */
        public void setReceiptDetails(List<ProductDetail> receiptDetails) {
            this.receiptDetails = receiptDetails;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public void setShareBy(SharedUser shareBy) {
            this.shareBy = shareBy;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public List<String> getImages() {
            return images;
        }

        public String getIsOwner() {
            return isOwner;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public List<ProductDetail> getReceiptDetails() {
            return receiptDetails;
        }

        public SharedUser getShareBy() {
            return shareBy;
        }

        public List<SharedUser> getShareWith() {
            return shareWith;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getUserCardId() {
            return userCardId;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
