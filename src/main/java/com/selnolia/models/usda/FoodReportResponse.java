/*
 * Gson model of a food report reply, read by walking from getReport to getFood and then to
 * getIngredient or getNutrients. The nested types mirror the JSON nesting. Each getter returns
 * null when its key is missing, so callers must check at every level before going deeper.
 */
package com.selnolia.models.usda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoodReportResponse {

    @SerializedName("report")
    @Expose
    private Report report;

    public Report getReport() {
        return report;
    }

    /**
     * Only food has a getter; sources, footnotes and langual are parsed as generic Object values.
     */
    public class Report {

        @SerializedName("sr")
        @Expose
        private String sr;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("food")
        @Expose
        private Food food;
        @SerializedName("sources")
        @Expose
        private List<Object> sources = null;
        @SerializedName("footnotes")
        @Expose
        private List<Object> footnotes = null;
        @SerializedName("langual")
        @Expose
        private List<Object> langual = null;

        /**
         * Null when the report has no food key.
         */
        public Food getFood() {
            return food;
        }
    }

    public class Food {

        @SerializedName("ndbno")
        @Expose
        private String ndbno;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("sd")
        @Expose
        private String sd;
        @SerializedName("fg")
        @Expose
        private String fg;
        @SerializedName("sn")
        @Expose
        private String sn;
        @SerializedName("cn")
        @Expose
        private String cn;
        @SerializedName("manu")
        @Expose
        private String manu;
        @SerializedName("nf")
        @Expose
        private Double nf;
        @SerializedName("cf")
        @Expose
        private Double cf;
        @SerializedName("ff")
        @Expose
        private Double ff;
        @SerializedName("pf")
        @Expose
        private Double pf;
        @SerializedName("r")
        @Expose
        private String r;
        @SerializedName("rd")
        @Expose
        private String rd;
        @SerializedName("ds")
        @Expose
        private String ds;
        @SerializedName("ru")
        @Expose
        private String ru;
        /**
         * The JSON object under the key ing is parsed into FoodDescription and read through
         * getIngredient.
         */
        @SerializedName("ing")
        @Expose
        private FoodDescription ing;
        /**
         * Each entry becomes a Nutrient with its own list of measures; the field stays null when
         * the key is absent.
         */
        @SerializedName("nutrients")
        @Expose
        private List<Nutrient> nutrients;

        public FoodDescription getIngredient() {
            return ing;
        }

        public List<Nutrient> getNutrients() {
            return nutrients;
        }
    }

    public class FoodDescription {

        /**
         * The keys desc and upd are mapped to longer field names, and only the description has a
         * getter.
         */
        @SerializedName("desc")
        @Expose
        private String description;

        @SerializedName("upd")
        @Expose
        private String updated;

        public String getDescription() {
            return description;
        }
    }
}
