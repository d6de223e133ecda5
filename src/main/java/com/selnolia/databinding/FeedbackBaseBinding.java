/*
 * Holds references to a form's views: an edit text, a back image and two text views. A subclass
 * sets all of them once through the protected constructor.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;

public abstract class FeedbackBaseBinding extends ViewDataBinding {

    public final EditText edtFeedback;
    public final ImageView ivBack;
    /**
     * Both text fields use the app's own TextView widget, the same type the import names, so the
     * fully qualified spelling changes nothing.
     */
    public final com.selnolia.widgets.TextView tvToolbarTitle;
    public final com.selnolia.widgets.TextView tvSend;

    protected FeedbackBaseBinding(Object bindingComponent, View root, int localFieldCount
            , EditText edtFeedback
            , ImageView ivBack
            , TextView tvToolbarTitle
            , TextView tvSend
    ) {
        super(bindingComponent, root, localFieldCount);
        this.edtFeedback = edtFeedback;
        this.ivBack = ivBack;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvSend = tvSend;
    }
}
