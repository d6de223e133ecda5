/*
 * Gson model of the wine pairing nested in a Recipe, holding a text, a list of strings and product
 * matches kept as generic Object values.
 */
package com.selnolia.models.recipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as the Recipe that holds it is.
 */
public class WinePairing implements Serializable {

    @SerializedName("pairingText")
    @Expose
    private String pairingText;
    @SerializedName("pairedWines")
    @Expose
    private List<String> pairedWines = null;
    @SerializedName("productMatches")
    @Expose
    private List<Object> productMatches = null;

}
