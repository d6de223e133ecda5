/*
 * Two hooks: one receives a single MyListProduct, and the other receives a whole
 * PurchaseListResponse.
 */
package com.selnolia.callback;

import com.selnolia.models.FavouritesResponse;
import com.selnolia.models.PurchaseListResponse;

public interface ProductCallback {
    void onCartLoaded(FavouritesResponse.MyListProduct product);

    void onPurchasesLoaded(PurchaseListResponse response);
}
