/*
 * Holds five dialog views, two EditText fields, a close image and two TextViews, as public final
 * fields, so callers reach them without findViewById. The subclass resolves each view from the
 * inflated tree and passes it in. localFieldCount goes to ViewDataBinding; the shown subclass
 * passes 0 because it tracks no observable fields.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;

public abstract class AddStoreDialogBindingBase extends ViewDataBinding {
    // views
    public final EditText edtPrice;
    public final EditText edtStoreName;
    public final ImageView imgClose;
    public final TextView tvAdd;
    public final TextView tvCancel;

    protected AddStoreDialogBindingBase(Object bindingComponent, View root, int localFieldCount
            , EditText edtPrice
            , EditText edtStoreName
            , ImageView imgClose
            , TextView tvAdd
            , TextView tvCancel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.edtPrice = edtPrice;
        this.edtStoreName = edtStoreName;
        this.imgClose = imgClose;
        this.tvAdd = tvAdd;
        this.tvCancel = tvCancel;
    }
}
