/*
 * A single hook that hands over one loaded ScanHistory entity from the dao models.
 */
package com.selnolia.callback;

import com.selnolia.dao.models.ScanHistory;

public interface EntityCallback {
    void onEntityLoaded(ScanHistory entity);
}
