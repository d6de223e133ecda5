/*
 * Gson reads the reply's "user_cards" object into CardData, which holds one list per card type.
 * Loyalty cards carry their full card details. Gift cards, coupons, receipts and warranty cards
 * are StoreEntry subclasses that carry only the store's master id, id, name and image. Every entry
 * type is Serializable, so it can travel in an Intent or a Bundle. Receipt and WarrantyCard add
 * setters, so entries of those two types can also be filled in by the app and not only by Gson.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Gson model for the wallet's store cards reply: per card type, the stores the user has cards of.
 */
public class UserCardsResponse2 extends BaseResponse {

    /**
     * Null when the reply has no "user_cards" key, so callers must check it before they reach the
     * lists.
     */
    @SerializedName("user_cards")
    @Expose
    private CardData data;

    public CardData getData() {
        return data;
    }

    /**
     * The user's stores per card type.
     */
    public static class CardData {

        /**
         * Each list stays null when its key is absent from the reply, and it is empty only when
         * the reply sends an empty array.
         */
        @SerializedName("loyalty_card")
        @Expose
        private List<LoyaltyCard> loyaltyCards;
        @SerializedName("gift_card")
        @Expose
        private List<GiftCard> giftCards;
        @SerializedName("coupon")
        @Expose
        private List<Coupon> coupons;
        @SerializedName("receipt")
        @Expose
        private List<Receipt> receipts;
        @SerializedName("warranty_card")
        @Expose
        private List<WarrantyCard> warranties;

        public List<LoyaltyCard> getLoyaltyCards() {
            return loyaltyCards;
        }

        public List<GiftCard> getGiftCards() {
            return giftCards;
        }

        public List<Coupon> getCoupons() {
            return coupons;
        }

        public List<Receipt> getReceipts() {
            return receipts;
        }

        public List<WarrantyCard> getWarranties() {
            return warranties;
        }
    }

    /**
     * One loyalty card; selected is kept on the device only.
     */
    public static class LoyaltyCard implements Serializable {

        @SerializedName("user_card_id")
        @Expose
        private String userCardId;
        @SerializedName("store_card_master_id")
        @Expose
        private String storeCardMasterId;
        @SerializedName("store_id")
        @Expose
        private String storeId;
        @SerializedName("store_name")
        @Expose
        private String storeName;
        @SerializedName("store_image")
        @Expose
        private String storeImage;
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
        /**
         * is_owner and is_shared arrive as text, not booleans, so callers compare strings.
         * setIsShared is the only setter that lets the app change one of a loyalty card's mapped
         * fields.
         */
        @SerializedName("is_owner")
        @Expose
        private String isOwner;
        @SerializedName("is_shared")
        @Expose
        private String isShared;

        /**
         * transient keeps this flag out of both Gson parsing and Java serialization. It is
         * therefore false after every parse and after the card is read back from an Intent, and it
         * must be set again after each round trip.
         */
        private transient boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getUserCardId() {
            return userCardId;
        }

        public String getStoreCardMasterId() {
            return storeCardMasterId;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreImage() {
            return storeImage;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getNotes() {
            return notes;
        }

        public String getBalance() {
            return balance;
        }

        public String getIsOwner() {
            return isOwner;
        }

        public String getIsShared() {
            return isShared;
        }

        public void setIsShared(String isShared) {
            this.isShared = isShared;
        }
    }

    /**
     * A store the user has cards of, as each tab lists it.
     */
    public static class StoreEntry implements Serializable {

        /**
         * These fields are protected so that Receipt and WarrantyCard can write them in their
         * setters; GiftCard and Coupon add nothing and stay read-only.
         */
        @SerializedName("store_card_master_id")
        @Expose
        protected String storeCardMasterId;
        @SerializedName("store_id")
        @Expose
        protected String storeId;
        @SerializedName("store_name")
        @Expose
        protected String storeName;
        @SerializedName("store_image")
        @Expose
        protected String storeImage;

        /** The store's id: a tile stands for its store. */
        public String getId() {
            // Reads the same field as getStoreCardMasterId, so the two getters always return the
            // same value.
            return storeCardMasterId;
        }

        public String getStoreCardMasterId() {
            return storeCardMasterId;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreImage() {
            return storeImage;
        }
    }

    /**
     * A store with gift cards.
     */
    public static class GiftCard extends StoreEntry {
    }

    /**
     * A store with coupons.
     */
    public static class Coupon extends StoreEntry {
    }

    /**
     * A store with receipts.
     */
    public static class Receipt extends StoreEntry {
        /**
         * Lets the app build a receipt entry by hand. Receipt has no setter for storeId, so it
         * stays null unless Gson filled it.
         */
        public void setStoreCardMasterId(String storeCardMasterId) {
            this.storeCardMasterId = storeCardMasterId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreImage(String storeImage) {
            this.storeImage = storeImage;
        }
    }

    /**
     * A store with warranty cards.
     */
    public static class WarrantyCard extends StoreEntry {
        /**
         * Writes storeCardMasterId, the field that both getId and getStoreCardMasterId read.
         * WarrantyCard has no storeImage setter, so an entry built by hand has a null image.
         */
        public void setId(String id) {
            this.storeCardMasterId = id;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
