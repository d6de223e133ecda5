/*
 * A single hook that hands over one LabelListResponse.Label once it has loaded.
 */
package com.selnolia.callback;

import com.selnolia.models.LabelListResponse;

public interface DataCallback {
    void onDataLoaded(LabelListResponse.Label label);
}
