/*
 * Two hooks: one receives the latest Product, and the other signals that the prompt was dismissed.
 */
package com.selnolia.callback;

import com.selnolia.models.Product;

public interface UpdateCallback {
    void onUpdateAvailable(Product latest);

    void onDismissed();
}
