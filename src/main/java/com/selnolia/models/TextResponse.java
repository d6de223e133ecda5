/*
 * Generic Gson model whose "Text" value has a caller-chosen type T and whose "Result" object
 * splits into named sections, each a free-form map. Because of type erasure, Gson needs the full
 * parameterized type, for example through a TypeToken, to build T. With only the raw class, the
 * text arrives as Gson's default Object mapping.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class TextResponse<T> {

    @SerializedName("Text")
    @Expose
    private T text;
    @SerializedName("Result")
    @Expose
    private ResultDetails result;

    public ResultDetails getResult() {
        return result;
    }


    public T getText() {
        return text;
    }

    /**
     * Each section is a HashMap<String, Object>, so nested content keeps its JSON shape. Only
     * Code, Name, Use and Warning have getters.
     */
    public class ResultDetails {
        @SerializedName("Use")
        @Expose
        private HashMap<String, Object> use;
        @SerializedName("Name")
        @Expose
        private HashMap<String, Object> name;
        @SerializedName("HealthConcerns")
        @Expose
        private HashMap<String, Object> healthConcerns;
        @SerializedName("Definition")
        @Expose
        private HashMap<String, Object> definition;
        @SerializedName("Code")
        @Expose
        private HashMap<String, Object> code;
        @SerializedName("Source")
        @Expose
        private HashMap<String, Object> source;
        @SerializedName("CountryStatus")
        @Expose
        private HashMap<String, Object> countryStatus;
        @SerializedName("Warning")
        @Expose
        private HashMap<String, Object> warning;

        public HashMap<String, Object> getCode() {
            return code;
        }

        public HashMap<String, Object> getName() {
            return name;
        }

        public HashMap<String, Object> getUse() {
            return use;
        }

        public HashMap<String, Object> getWarning() {
            return warning;
        }
    }
}
