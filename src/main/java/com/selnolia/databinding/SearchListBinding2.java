/*
 * Stores seven views (an EditText, an icon, a LinearLayout, a RelativeLayout, a RecyclerView, a
 * Toolbar and a title TextView) in public final fields. A subclass fills them once through the
 * protected constructor after ViewDataBinding is initialised.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchListBinding2 extends ViewDataBinding {
    @NonNull
    public final com.selnolia.widgets.EditText searchEditText;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultsList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar appToolbar;
    @NonNull
    public final com.selnolia.widgets.TextView titleText;

    protected SearchListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.selnolia.widgets.EditText searchEditText, android.widget.ImageView searchIcon
        , android.widget.LinearLayout contentLayout, android.widget.RelativeLayout headerLayout
        , androidx.recyclerview.widget.RecyclerView resultsList, androidx.appcompat.widget.Toolbar appToolbar
        , com.selnolia.widgets.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.searchIcon = searchIcon;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.resultsList = resultsList;
        this.appToolbar = appToolbar;
        this.titleText = titleText;
    }

}
