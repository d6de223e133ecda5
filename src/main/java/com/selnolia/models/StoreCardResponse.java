/*
 * Maps a store-card reply that Gson parses into a list of store cards, plus the common request and
 * response fields. Cards can also be built in code through createStoreCard, and setCardStores
 * replaces the whole list.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreCardResponse {

    @SerializedName("card_stores")
    @Expose
    private List<StoreCard> cardStores = null;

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

    /**
     * StoreCard is an inner class with a package-private constructor, so this method supplies this
     * response as the enclosing instance. The new card is not added to cardStores.
     */
    public StoreCard createStoreCard(String storeMasterId, String storeName) {
        return new StoreCard(storeMasterId, storeName);
    }

    public List<StoreCard> getCardStores() {
        return cardStores;
    }

    public void setCardStores(List<StoreCard> cardStores) {
        this.cardStores = cardStores;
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

    public class StoreCard {

        /**
         * The first argument becomes storeCardMasterId, whatever name the caller gives it.
         */
        StoreCard(String storeCardMasterId, String storeName) {
            this.storeCardMasterId = storeCardMasterId;
            this.storeName = storeName;
        }

        @SerializedName("store_card_master_id")
        @Expose
        private String storeCardMasterId;
        @SerializedName("store_name")
        @Expose
        private String storeName;

        public String getStoreCardMasterId() {
            return storeCardMasterId;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
