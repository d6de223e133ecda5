/*
 * Maps a label-list reply for Gson: the usual status envelope (ResponseCode, ResponseMsg, Result,
 * ServerTime, RequestId) plus a "labels" array. Each label carries its id and title, ownership and
 * sharing flags, one sharer under "share_by" and a list of recipients under "share_with", both
 * using the same three keys. Callers check getResponseCode() and getResponseMsg(), then read
 * getLabels().
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LabelListResponse {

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
    @SerializedName("RequestId")
    @Expose
    private String requestId;
    /**
     * Left null, not empty, when the reply has no "labels" key, so callers must check for null
     * before iterating.
     */
    @SerializedName("labels")
    @Expose
    private List<Label> labels = null;

    public List<Label> getLabels() {
        return labels;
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

    public class Label {

        @SerializedName("label_mylist_id")
        @Expose
        private String labelMylistId;
        @SerializedName("label_title")
        @Expose
        private String labelTitle;
        /**
         * Ownership and sharing flags arrive as strings, so turning them into a boolean is up to
         * the caller.
         */
        @SerializedName("is_owner")
        @Expose
        private String isOwner;
        @SerializedName("is_shared")
        @Expose
        private String isShared;
        @SerializedName("share_by")
        @Expose
        private LabelOwner shareBy;
        @SerializedName("share_with")
        @Expose
        private List<LabelSharee> shareWith;

        public String getIsOwner() {
            return isOwner;
        }

        public String getLabelMylistId() {
            return labelMylistId;
        }

        public String getLabelTitle() {
            return labelTitle;
        }

        public LabelOwner getShareBy() {
            return shareBy;
        }

        public List<LabelSharee> getShareWith() {
            return shareWith;
        }
    }

    /**
     * Has the same keys as LabelSharee but is a separate type: this one appears once under
     * share_by, the other repeats in the share_with list. Changing a key here does not change the
     * other.
     */
    public class LabelOwner {

        @SerializedName("user_master_id")
        @Expose
        private String userMasterId;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("product_label_sharing_id")
        @Expose
        private String productLabelSharingId;

        public String getFirstName() {
            return firstName;
        }

        public String getProductLabelSharingId() {
            return productLabelSharingId;
        }
    }

    public class LabelSharee {

        @SerializedName("user_master_id")
        @Expose
        private String userMasterId;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("product_label_sharing_id")
        @Expose
        private String productLabelSharingId;

        public String getFirstName() {
            return firstName;
        }

        public String getProductLabelSharingId() {
            return productLabelSharingId;
        }
    }

}
