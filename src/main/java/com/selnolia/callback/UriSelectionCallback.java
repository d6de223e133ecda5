/*
 * A single hook that delivers the chosen Uris and a flag saying whether they came from the camera.
 */
package com.selnolia.callback;

import android.net.Uri;

import java.util.List;

public interface UriSelectionCallback {
    void onUrisSelected(List<Uri> uris, boolean fromCamera);
}
