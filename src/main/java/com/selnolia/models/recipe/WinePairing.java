package com.selnolia.models.recipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Not Serializable, so a Recipe holding a non-null winePairing fails Java serialization.
 */
public class WinePairing {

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
