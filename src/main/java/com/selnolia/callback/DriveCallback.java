/*
 * Reports either a failure as an Exception, or one page of Drive files with the token for the next
 * page.
 */
package com.selnolia.callback;

import com.google.api.services.drive.model.File;

import java.util.List;

public interface DriveCallback {
    void onError(Exception e);

    void onFilesLoaded(List<File> files, String nextPageToken);
}
