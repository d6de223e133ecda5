/*
 * Abstract binding for a layout with a toolbar, a spinner, two edit texts, two RecyclerViews,
 * several container layouts and an included DashboardBaseBinding. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores each view; the
 * included binding is also registered with setContainedBinding right after it is stored.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.spinner.MaterialSpinner;

public abstract class StoreListBinding extends ViewDataBinding {
    public final EditText searchEdit;

    public final EditText storeEdit;

    public final ImageView backImage;

    public final ImageView menuImage;

    public final LinearLayout linearLayout;

    /**
     * In StoreListBindingImpl this is the view that holds the storeTabs include.
     */
    public final LinearLayout contentLayout;

    public final LinearLayout spinnerLayout;

    public final DashboardBaseBinding storeTabs;

    public final RelativeLayout addLayout;

    public final RecyclerView businessCardList;

    public final RecyclerView giftCardList;

    public final MaterialSpinner spinner;

    public final Toolbar toolbar;

    protected StoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText searchEdit, EditText storeEdit, ImageView backImage, ImageView menuImage,
        LinearLayout linearLayout, LinearLayout contentLayout, LinearLayout spinnerLayout,
        DashboardBaseBinding storeTabs, RelativeLayout addLayout, RecyclerView businessCardList,
        RecyclerView giftCardList, MaterialSpinner spinner, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.storeEdit = storeEdit;
        this.backImage = backImage;
        this.menuImage = menuImage;
        this.linearLayout = linearLayout;
        this.contentLayout = contentLayout;
        this.spinnerLayout = spinnerLayout;
        this.storeTabs = storeTabs;
        // setContainedBinding is given the field just assigned, so storeTabs must be stored before
        // this call.
        setContainedBinding(this.storeTabs);
        this.addLayout = addLayout;
        this.businessCardList = businessCardList;
        this.giftCardList = giftCardList;
        this.spinner = spinner;
        this.toolbar = toolbar;
    }
}
