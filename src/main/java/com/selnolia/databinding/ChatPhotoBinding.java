/*
 * Abstract binding for a screen with a toolbar, three image views, a title text view and a
 * RecyclerView. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then keeps each view in a public final field in the order ChatPhotoBindingImpl
 * passes them.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;

public abstract class ChatPhotoBinding extends ViewDataBinding {
    public final ImageView checkIcon;

    public final ImageView smileIcon;

    public final ImageView backImage;

    public final RecyclerView photoList;

    public final Toolbar toolbar;

    public final TextView titleText;

    protected ChatPhotoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView checkIcon, ImageView smileIcon, ImageView backImage,
        RecyclerView photoList, Toolbar toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.smileIcon = smileIcon;
        this.backImage = backImage;
        this.photoList = photoList;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
