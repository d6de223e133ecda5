/*
 * Holds the widgets of a scan-and-enter form: three EditTexts, two ImageViews, three
 * LinearLayouts, a RelativeLayout, a MaterialSpinner, a toolbar and three TextViews. A subclass
 * locates them and passes them in. The constructor forwards the binding component, root view and
 * field count to ViewDataBinding. It then stores the 14 widgets in final fields that are never
 * reassigned.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.selnolia.widgets.spinner.MaterialSpinner;

public abstract class ScanFormBaseBinding extends ViewDataBinding {

    public final EditText edtStoreName;
    public final EditText edtCardNumber;
    public final EditText edtAmount;
    public final ImageView ivScan;
    public final ImageView ivReceipt;
    public final LinearLayout llSpinner;
    public final LinearLayout llOtherStore;
    public final LinearLayout llExtra;
    public final RelativeLayout rlScan;
    public final MaterialSpinner spinner;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final TextView tvExpDate;
    public final TextView tvDetectText;

    /**
     * Positions decide the fields; the three EditTexts, two ImageViews, three LinearLayouts and
     * three TextViews can each be swapped within their type without a compile error.
     */
    protected ScanFormBaseBinding(Object bindingComponent, View view, int localFieldCount, EditText edtStoreName,
            EditText edtCardNumber, EditText edtAmount, ImageView ivScan, ImageView ivReceipt,
            LinearLayout llSpinner, LinearLayout llOtherStore, LinearLayout llExtra,
            RelativeLayout rlScan, MaterialSpinner spinner, Toolbar toolbar, TextView tvTitle,
            TextView tvExpDate, TextView tvDetectText) {
        // Runs before any field is set, as Java requires the superclass constructor first.
        super(bindingComponent, view, localFieldCount);
        this.edtStoreName = edtStoreName;
        this.edtCardNumber = edtCardNumber;
        this.edtAmount = edtAmount;
        this.ivScan = ivScan;
        this.ivReceipt = ivReceipt;
        this.llSpinner = llSpinner;
        this.llOtherStore = llOtherStore;
        this.llExtra = llExtra;
        this.rlScan = rlScan;
        this.spinner = spinner;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvExpDate = tvExpDate;
        this.tvDetectText = tvDetectText;
    }

}
