/*
 * Keeps final references to the scanner screen's views, set once by the protected constructor of a
 * subclass that inflates the layout. Callers wire the flash, history and manual-entry controls and
 * place the scanner in its container through these fields.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

/**
 * Barcode scanner screen: toolbar, flash, history and manual-entry actions around the scanner container.
 */
public abstract class ScannerBinding extends ViewDataBinding {
    public final TextView manualEntryButton;
    public final RelativeLayout flashButton;
    public final FrameLayout scannerContainer;
    public final ImageView backButton;
    public final ImageView ivFlash;
    public final ImageView ivGroup;
    /**
     * Set from its own argument, separately from the _root passed to the superclass.
     */
    public final LinearLayout rootLayout;
    public final RelativeLayout historyButton;
    public final Toolbar toolbarChat;
    public final TextView titleText;

    /**
     * Three ImageView and two RelativeLayout arguments sit side by side, so their order at the
     * call site must match the fields or the wrong view is bound without a compile error.
     */
    protected ScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView manualEntryButton,
            RelativeLayout flashButton,
            FrameLayout scannerContainer,
            ImageView backButton,
            ImageView ivFlash,
            ImageView ivGroup,
            LinearLayout rootLayout,
            RelativeLayout historyButton,
            Toolbar toolbarChat,
            TextView titleText) {
        // The superclass takes the root view and field count before any field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.manualEntryButton = manualEntryButton;
        this.flashButton = flashButton;
        this.scannerContainer = scannerContainer;
        this.backButton = backButton;
        this.ivFlash = ivFlash;
        this.ivGroup = ivGroup;
        this.rootLayout = rootLayout;
        this.historyButton = historyButton;
        this.toolbarChat = toolbarChat;
        this.titleText = titleText;
    }
}
