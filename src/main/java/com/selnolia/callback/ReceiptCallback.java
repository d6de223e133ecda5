/*
 * Five hooks around calorie tracking products: a product removed or loaded, a card product
 * selected, an entry saved from separate fields, and a reset.
 */
package com.selnolia.callback;

import com.selnolia.models.CalorieTrackingResponse2;
import com.selnolia.models.UserCardsResponse;

public interface ReceiptCallback {
    void onReceiptRemoved(CalorieTrackingResponse2.CalorieTrackingProduct product);

    void onReceiptLoaded(CalorieTrackingResponse2.CalorieTrackingProduct product);

    void onProductSelected(UserCardsResponse.ProductDetail product);

    /**
     * The serving size arrives as an int while the calorie value arrives as text.
     */
    void onEntrySaved(String search_product_name,int serving_size,boolean is_mealtime_calories,String calorie);

    void onReset();
}
