/*
 * Holds final references to the scan-to-add screen's views. The protected constructor of a
 * concrete subclass fills them once after inflating the layout, and callers then reach the
 * toolbar, buttons and scanner container through these fields.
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
 * Scan-to-add screen: toolbar, flash and add-item actions around the scanner container.
 */
public abstract class ScanBarcodeBinding extends ViewDataBinding {
    public final TextView addItemButton;
    public final RelativeLayout flashButton;
    public final FrameLayout scannerContainer;
    public final ImageView backButton;
    public final ImageView ivFlash;
    /**
     * Filled from its own argument, apart from the _root given to the superclass.
     */
    public final LinearLayout root;
    public final Toolbar toolbarChat;
    public final TextView titleText;

    /**
     * Arguments map to the fields of the same name; two of the same type swapped at the call site
     * would compile and bind the wrong views.
     */
    protected ScanBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addItemButton,
            RelativeLayout flashButton,
            FrameLayout scannerContainer,
            ImageView backButton,
            ImageView ivFlash,
            LinearLayout root,
            Toolbar toolbarChat,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addItemButton = addItemButton;
        this.flashButton = flashButton;
        this.scannerContainer = scannerContainer;
        this.backButton = backButton;
        this.ivFlash = ivFlash;
        this.root = root;
        this.toolbarChat = toolbarChat;
        this.titleText = titleText;
    }
}
