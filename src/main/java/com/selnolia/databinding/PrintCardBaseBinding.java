/*
 * Holds the photo print row's photo, delete icon and print text as public final fields. The
 * protected constructor sets them once from views a concrete subclass passes in that order.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

/**
 * Photo print row: the photo, delete and print actions.
 */
public abstract class PrintCardBaseBinding extends ViewDataBinding {
    public final ImageView imgCardStore;
    public final ImageView ivDelete;
    public final TextView tvPrint;

    protected PrintCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgCardStore,
            ImageView ivDelete,
            TextView tvPrint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCardStore = imgCardStore;
        this.ivDelete = ivDelete;
        this.tvPrint = tvPrint;
    }
}
