/*
 * Groups three hooks about a scanned product: found, updated and cleared.
 */
package com.selnolia.callback;

public interface ScanResultCallback {

    /**
     * The found and updated hooks take the same eight strings in the same order, from upc first to
     * user_card_id last, so callers must keep them aligned.
     */
    void onProductFound(String upc,String brand, String product_name, String image_URL,
                                  String information_source,String receipt_item_id,String user_card_detail_id,String user_card_id);

    void onProductUpdated(String upc,String brand, String product_name, String image_URL,
                                         String information_source,String receipt_item_id,String user_card_detail_id,String user_card_id);

    void onCleared();
}
