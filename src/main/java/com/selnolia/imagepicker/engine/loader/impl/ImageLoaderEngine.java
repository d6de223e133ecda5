package com.selnolia.imagepicker.engine.loader.impl;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system picker for images in the device's storage and reads the ones it returns.
 */
public class ImageLoaderEngine {

    /**
     * EXTRA_ALLOW_MULTIPLE only allows several picks; the picker may still return one.
     */
    public Intent pickIntent(boolean multiSelect) {
        // CATEGORY_OPENABLE limits results to URIs that can be opened as a stream through a
        // ContentResolver.
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect);
    }

    /**
     * Several images come as clip data, a single one as the data URI; a cancelled pick gives none.
     */
    public List<Uri> load(Intent data) {
        List<Uri> images = new ArrayList<>();
        // A cancelled pick delivers no intent; an empty list tells getImages to show its empty
        // message.
        if (data == null) {
            return images;
        }
        ClipData clip = data.getClipData();
        // Clip data is read first: a picker may set both, and the clip then holds every pick,
        // including the one in getData.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                images.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            images.add(data.getData());
        }
        return images;
    }
}
