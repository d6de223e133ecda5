/*
 * Keeps four views (a back icon, a RecyclerView, a Toolbar and a title TextView) in public final
 * fields set once by a subclass through the protected constructor.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerToolbarBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar listToolbar;
    @NonNull
    public final com.selnolia.widgets.TextView listTitle;

    protected RecyclerToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIcon, androidx.recyclerview.widget.RecyclerView itemList
        , androidx.appcompat.widget.Toolbar listToolbar, com.selnolia.widgets.TextView listTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.itemList = itemList;
        this.listToolbar = listToolbar;
        this.listTitle = listTitle;
    }

}
