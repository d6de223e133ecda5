/*
 * Collects one pick's settings through chained setters. start() then records this config as
 * ImagePicker's last one and launches the system chooser for images. The result comes back to the
 * activity under ImagePicker.REQUEST_CODE, where getImages reads the images through this config's
 * engine and applies its maximum and messages.
 */
package com.selnolia.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.selnolia.imagepicker.engine.loader.impl.ImageLoaderEngine;

/**
 * Settings of one pick. The system picker draws its own screen, so the colours, icons and folder
 * name are not shown, and it offers neither camera nor crop.
 */
public class ImagePickerConfig {
    private Activity activity;
    ImageLoaderEngine engine = new ImageLoaderEngine();
    /**
     * Defaults to 1. With multi-select on and no setMaxCount, a pick of three images keeps only
     * the first and shows the limit message.
     */
    int maxCount = 1;
    private boolean multiSelect;
    private String title;
    String limitMessage;
    String emptyMessage;

    ImagePickerConfig(Activity activity) {
        this.activity = activity;
    }

    public ImagePickerConfig setImageEngine(ImageLoaderEngine engine) {
        this.engine = engine;
        return this;
    }

    public ImagePickerConfig setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePickerConfig setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    /**
     * Stores nothing and returns this so chains keep working; the same holds for each setter down
     * to setFolderIcon.
     */
    public ImagePickerConfig setThemeColors(int toolbarColor, int statusBarColor, boolean lightStatusBar) {
        return this;
    }

    public ImagePickerConfig setTitleTextColor(int color) {
        return this;
    }

    public ImagePickerConfig setShowCamera(boolean showCamera) {
        return this;
    }

    public ImagePickerConfig setCropEnabled(boolean cropEnabled) {
        return this;
    }

    public ImagePickerConfig setBackIcon(Drawable icon) {
        return this;
    }

    public ImagePickerConfig setAllFolderName(String name) {
        return this;
    }

    public ImagePickerConfig setFolderIcon(Drawable icon) {
        return this;
    }

    public ImagePickerConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePickerConfig setLimitMessage(String limitMessage) {
        this.limitMessage = limitMessage;
        return this;
    }

    public ImagePickerConfig setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
        return this;
    }

    public void start() {
        // Set before launching, so the result, however late it arrives, is read with this config;
        // starting another picker replaces it.
        ImagePicker.lastConfig = this;
        activity.startActivityForResult(Intent.createChooser(engine.pickIntent(multiSelect), title), ImagePicker.REQUEST_CODE);
    }
}
