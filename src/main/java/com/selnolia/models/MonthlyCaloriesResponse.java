/*
 * Maps a reply holding the usual envelope plus a "total_calories_receipt_amount" array of
 * MonthlyCalories rows. Each row carries a month, a month word, a year, total calories and total
 * amount. Every value in a row arrives and stays a string, so callers parse the totals themselves
 * and must handle text that is empty or not a number.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthlyCaloriesResponse {
    @SerializedName("total_calories_receipt_amount")
    @Expose
    private List<MonthlyCalories> totalCaloriesReceiptAmount = null;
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
     * Boxed, so it is null when ResponseCode is missing, and unboxing it for a comparison then
     * throws NullPointerException.
     */
    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public List<MonthlyCalories> getTotalCaloriesReceiptAmount() {
        return totalCaloriesReceiptAmount;
    }

    public class MonthlyCalories {
        @SerializedName("month")
        @Expose
        private String month;
        @SerializedName("month_word")
        @Expose
        private String monthWord;
        @SerializedName("year")
        @Expose
        private String year;
        /**
         * Raw string from the reply; Integer.parseInt or Double.parseDouble on it throws
         * NumberFormatException for empty or non-numeric text.
         */
        @SerializedName("total_calories")
        @Expose
        private String totalCalories;
        @SerializedName("total_amount")
        @Expose
        private String totalAmount;

        public String getMonthWord() {
            return monthWord;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalCalories() {
            return totalCalories;
        }

        public String getYear() {
            return year;
        }
    }
}
