/*
 * Maps a usage-quota reply: the usual envelope plus a "vision_api_usage_count" object with four
 * counters. Two are the available receipt scans and face recognitions, and two are their per-month
 * maxima. All four arrive and are returned as strings, so any comparison of an available count
 * against its maximum needs parsing first.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisionUsageResponse {
    @SerializedName("vision_api_usage_count")
    @Expose
    private VisionUsage visionApiUsageCount;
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

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * Null when the reply has no "vision_api_usage_count" object, so check it before reading the
     * counters.
     */
    public VisionUsage getVisionApiUsageCount() {
        return visionApiUsageCount;
    }

    public class VisionUsage {
        @SerializedName("available_receipt_scan")
        @Expose
        private String availableReceiptScan;
        @SerializedName("available_face_recognizing")
        @Expose
        private String availableFaceRecognizing;
        @SerializedName("MAX_FACE_RECOGNIZING_PER_MONTH")
        @Expose
        private String maxFaceRecognizingPerMonth;
        @SerializedName("MAX_RECEIPT_SCAN_PER_MONTH")
        @Expose
        private String maxReceiptScanPerMonth;

        public String getAvailableFaceRecognizing() {
            return availableFaceRecognizing;
        }

        public String getAvailableReceiptScan() {
            return availableReceiptScan;
        }

        public String getMaxFaceRecognizingPerMonth() {
            return maxFaceRecognizingPerMonth;
        }

        public String getMaxReceiptScanPerMonth() {
            return maxReceiptScanPerMonth;
        }


    }
}
