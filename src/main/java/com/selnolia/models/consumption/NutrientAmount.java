/*
 * Pairs a nutrient title with its amount as text. Gson reads and writes the title and amount keys,
 * and the class adds a local note and an index for ordering.
 */
package com.selnolia.models.consumption;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NutrientAmount {
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Kept as a String, so "12.5" and "12.5 g" both pass through unchanged; callers parse the text
     * as needed.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    private String note;
    /**
     * Stays 0 unless the five-argument constructor or setIndex sets it, so entries built with the
     * shorter constructors all share index 0.
     */
    private int index;

    public NutrientAmount(){}

    public NutrientAmount(String title, String amount){
        this.title = title;
        this.amount = amount;
    }

    // The unit argument is not stored.
    public NutrientAmount(String title, String amount, String unit, String note, int index){
        this.title = title;
        this.amount = amount;
        this.note = note;
        this.index = index;
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNote() {
        return note;
    }

    public String getAmount() {
        return amount;
    }
}
