package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model for the calorie tracking averages of a month or a year.
 */
public class WeightSummaryResponse extends BaseResponse {

    /**
     * Null when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Burned calories and weight of the period, its daily or monthly calories and its nutrients.
     */
    public static class Data {

        /**
         * Burned calories and weight arrive as text and must be parsed before any arithmetic.
         */
        @SerializedName("burned_calories")
        @Expose
        private String burnedCalories;
        @SerializedName("weight")
        @Expose
        private String weight;
        /**
         * Daily entries use CalorieEntry2 and monthly ones CalorieEntry. Either list is null when
         * its key is absent from the reply.
         */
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
