package com.selnolia.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks images from the device's storage through the system picker. The activity given to from()
 * gets the result under REQUEST_CODE and reads the images with getImages.
 */
public class ImagePicker {
    public static final int REQUEST_CODE = 1021;
    static ImagePickerConfig lastConfig;

    public static ImagePickerConfig from(Activity activity) {
        return new ImagePickerConfig(activity);
    }

    /**
     * The images picked with the last started picker: none shows its empty message, more than its
     * maximum shows its limit message and keeps the first ones up to the maximum. A process started
     * again while the picker was open has no last picker, and then takes the images as picked.
     */
    public static List<Uri> getImages(Activity activity, Intent data) {
        ImagePickerConfig config = lastConfig != null ? lastConfig : from(activity).setMaxCount(Integer.MAX_VALUE);
        List<Uri> images = config.engine.load(data);
        if (images.isEmpty()) {
            Toast.makeText(activity, config.emptyMessage, Toast.LENGTH_SHORT).show();
        } else if (images.size() > config.maxCount) {
            Toast.makeText(activity, config.limitMessage, Toast.LENGTH_SHORT).show();
            images = new ArrayList<>(images.subList(0, config.maxCount));
        }
        return images;
    }
}
