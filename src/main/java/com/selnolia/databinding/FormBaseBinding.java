/*
 * Holds final references to a form row's views: an edit text, an icon, a relative-layout container
 * and two text views. A subclass extracts them from the inflated layout and passes them, in
 * parameter order, to the protected constructor. Callers then use the public fields directly.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;

public abstract class FormBaseBinding extends ViewDataBinding {

    public final EditText edtText;
    public final ImageView ivIcon;
    public final RelativeLayout rlContainer;
    public final TextView tvFirst;
    public final TextView tvSecond;

    protected FormBaseBinding(Object bindingComponent, View root, int localFieldCount
            , EditText edtText
            , ImageView ivIcon
            , RelativeLayout rlContainer
            , TextView tvFirst
            , TextView tvSecond
    ) {
        super(bindingComponent, root, localFieldCount);
        this.edtText = edtText;
        this.ivIcon = ivIcon;
        this.rlContainer = rlContainer;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }
}
