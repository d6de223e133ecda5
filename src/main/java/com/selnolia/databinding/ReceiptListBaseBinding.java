/*
 * Holds the widgets of a list screen: three ImageViews, a root LinearLayout, two RelativeLayouts,
 * a RecyclerView, a toolbar and five TextViews. A subclass finds the widgets and passes them in.
 * The constructor sends the binding component, root view and field count to ViewDataBinding and
 * then stores the 13 widgets in final fields.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;

public abstract class ReceiptListBaseBinding extends ViewDataBinding {

    public final ImageView icBill;
    public final ImageView icScan;
    public final ImageView ivBack;
    public final LinearLayout root;
    public final RelativeLayout rlAdd;
    public final RelativeLayout rlViewReceipt;
    public final RecyclerView rvItem;
    public final Toolbar toolbar;
    public final TextView tvBalance;
    public final TextView tvCardNumber;
    public final TextView tvExpDate;
    public final TextView tvStoreName;
    public final TextView tvTitle;

    /**
     * Parameters are taken in alphabetical-by-field order, not layout order, so a subclass must
     * map each slot to its parameter position.
     */
    protected ReceiptListBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageView icBill,
            ImageView icScan, ImageView ivBack, LinearLayout root, RelativeLayout rlAdd,
            RelativeLayout rlViewReceipt, RecyclerView rvItem, Toolbar toolbar, TextView tvBalance,
            TextView tvCardNumber, TextView tvExpDate, TextView tvStoreName, TextView tvTitle) {
        super(bindingComponent, view, localFieldCount);
        this.icBill = icBill;
        this.icScan = icScan;
        this.ivBack = ivBack;
        // The root field is public here, so subclasses and callers reach the root layout through
        // it.
        this.root = root;
        this.rlAdd = rlAdd;
        this.rlViewReceipt = rlViewReceipt;
        this.rvItem = rvItem;
        this.toolbar = toolbar;
        this.tvBalance = tvBalance;
        this.tvCardNumber = tvCardNumber;
        this.tvExpDate = tvExpDate;
        this.tvStoreName = tvStoreName;
        this.tvTitle = tvTitle;
    }

}
