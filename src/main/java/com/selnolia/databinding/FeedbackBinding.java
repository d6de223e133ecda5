/*
 * Binds a LinearLayout-rooted layout holding a back image, a title text, an edit text and a send
 * text, and passes them to FeedbackBaseBinding. mapBindings fills a five-slot array from the view
 * tree, and the private constructor casts each slot into its field. A dirty flag guarded by the
 * object's monitor records whether executeBindings still has to run. No variables or observable
 * fields are kept, so a rebind only clears the flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;

public class FeedbackBinding extends FeedbackBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvToolbarTitle2, 2);
        sViewsWithIds.put(R.id.edt_feedback, 3);
        sViewsWithIds.put(R.id.tv_send, 4);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the array length: slot 0 for the root, plus slots 1 to 4 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (ImageView) bindings[1]
                , (com.selnolia.widgets.TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag stores this binding on the root
        // view. This lets the binding be fetched from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
