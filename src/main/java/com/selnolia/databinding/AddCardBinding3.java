/*
 * Keeps typed references to the views of one layout, among them a toolbar, a store spinner, a
 * recycler list, edit and image views and two nested layouts, so screen code can reach each one
 * without a view lookup. A subclass maps the inflated view tree and passes every view into the
 * protected constructor, which stores it in a final field. The two nested bindings are registered
 * as children, so rebinding this one carries them along. No variables or binding expressions are
 * declared here.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract, so only a subclass that has already walked the view tree can create it; every field is
 * final and set exactly once in the constructor.
 */
public abstract class AddCardBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout otherStoreLayout;
    @NonNull
    public final android.widget.LinearLayout spinnerLayout;
    @NonNull
    public final android.widget.RelativeLayout scanLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.selnolia.widgets.EditText cardNumberEdit;
    @NonNull
    public final android.widget.ImageView nickNameEdit;
    @NonNull
    public final android.widget.ImageView noteEdit;
    @NonNull
    public final android.widget.ImageView storeNameEdit;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final com.selnolia.widgets.spinner.MaterialSpinner storeSpinner;
    @NonNull
    public final com.selnolia.widgets.TextView addTextView;
    // include
    @NonNull
    public final ProductTabsBinding sectionInclude;
    @NonNull
    public final IncludedHeaderBinding headerInclude;

    /**
     * The view arguments arrive in a different order from the field declarations, so a caller must
     * pass them by this parameter order, not by field order.
     */
    protected AddCardBinding3(@Nullable Object _bindingComponent, @Nullable View _root
        , int _localFieldCount, com.selnolia.widgets.EditText cardNumberEdit
        , android.widget.ImageView nickNameEdit, android.widget.ImageView noteEdit
        , android.widget.ImageView storeNameEdit, android.widget.ImageView backImage, LinearLayout rootLayout
        , ProductTabsBinding sectionInclude, LinearLayout otherStoreLayout, IncludedHeaderBinding headerInclude
        , LinearLayout spinnerLayout, RelativeLayout scanLayout, RecyclerView recyclerView
        , com.selnolia.widgets.spinner.MaterialSpinner storeSpinner, androidx.appcompat.widget.Toolbar toolbar
        , com.selnolia.widgets.TextView addTextView
    ) {
        // Hands the root view and the count of observed local fields to ViewDataBinding, which
        // sizes its listener table from that count.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNumberEdit = cardNumberEdit;
        this.nickNameEdit = nickNameEdit;
        this.noteEdit = noteEdit;
        this.storeNameEdit = storeNameEdit;
        this.backImage = backImage;
        this.rootLayout = rootLayout;
        this.sectionInclude = sectionInclude;
        // Marks the nested binding as contained in this one, so a pending-bindings pass here also
        // runs the nested one; it reads the field, so it must follow the assignment above.
        setContainedBinding(this.sectionInclude);
        this.otherStoreLayout = otherStoreLayout;
        this.headerInclude = headerInclude;
        // Same child link for the header binding, again placed after its field is set.
        setContainedBinding(this.headerInclude);
        this.spinnerLayout = spinnerLayout;
        this.scanLayout = scanLayout;
        this.recyclerView = recyclerView;
        this.storeSpinner = storeSpinner;
        this.toolbar = toolbar;
        this.addTextView = addTextView;
    }
}
