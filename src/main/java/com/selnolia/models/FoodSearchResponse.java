/*
 * Describes a food search reply for Gson. A top-level "list" object holds query and paging
 * metadata plus an "item" array, and each element of that array is a food entry. Callers go
 * through getList(), then getItems(), then getNdbno() on each entry. Any step can return null when
 * the reply lacks that key.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoodSearchResponse {

    @SerializedName("list")
    @Expose
    private FoodSearchList list;

    public FoodSearchResponse.FoodSearchList getList() {
        return list;
    }

    /**
     * Paging metadata and results of one search. The Integer fields stay null, not 0, when their
     * keys are absent.
     */
    public class FoodSearchList {

        @SerializedName("q")
        @Expose
        private String query;
        @SerializedName("sr")
        @Expose
        private String searchRef;
        @SerializedName("ds")
        @Expose
        private String dataSource;
        @SerializedName("start")
        @Expose
        private Integer start;
        @SerializedName("end")
        @Expose
        private Integer end;
        @SerializedName("total")
        @Expose
        private Integer total;
        @SerializedName("group")
        @Expose
        private String group;
        @SerializedName("sort")
        @Expose
        private String sort;
        @SerializedName("item")
        @Expose
        private List<FoodSearchResponse.FoodItem> items;

        public List<FoodSearchResponse.FoodItem> getItems() {
            return items;
        }
    }

    public class FoodItem {

        @SerializedName("offset")
        @Expose
        private Integer offset;
        @SerializedName("group")
        @Expose
        private String group;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("ndbno")
        @Expose
        private String ndbno;
        @SerializedName("ds")
        @Expose
        private String dataSource;

        public String getNdbno() {
            return ndbno;
        }
    }

}
