/*
 * Holds a recipe's pairing text, the names of paired wines, and product matches kept as generic
 * Gson values.
 */
package com.selnolia.models.ingredients;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WinePairing {
    @SerializedName("pairingText")
    @Expose
    private String pairingText;
    @SerializedName("productMatches")
    @Expose
    private List<Object> productMatches = null;
    @SerializedName("pairedWines")
    @Expose
    private List<String> pairedWines = null;

}
