package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model for the calorie tracking averages of a month or a year.
 */
public class WeightSummaryResponse {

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
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getResult() {
        return result;
    }

    public String getRequestId() {
        return requestId;
    }

    public Data getData() {
        return data;
    }

    /**
     * Burned calories and weight of the period, its daily or monthly calories and its nutrients.
     */
    public static class Data {

        @SerializedName("burned_calories")
        @Expose
        private String burnedCalories;
        @SerializedName("weight")
        @Expose
        private String weight;
        @SerializedName("daily_calories")
        @Expose
        private List<CalorieEntry2> dailyCalories;
        @SerializedName("monthly_calories")
        @Expose
        private List<CalorieEntry> monthlyCalories;
        @SerializedName("nutrients")
        @Expose
        private List<SpendingSummary> nutrients;

        public String getBurnedCalories() {
            return burnedCalories;
        }

        public String getWeight() {
            return weight;
        }

        public List<CalorieEntry2> getDailyCalories() {
            return dailyCalories;
        }

        public List<CalorieEntry> getMonthlyCalories() {
            return monthlyCalories;
        }

        public List<SpendingSummary> getNutrients() {
            return nutrients;
        }
    }
}
