/*
 * A single hook that delivers a list of loaded UserCardsResponse product details.
 */
package com.selnolia.callback;

import com.selnolia.models.UserCardsResponse;

import java.util.List;

public interface ItemsCallback {
    void onItemsLoaded(List<UserCardsResponse.ProductDetail> items);
}
