/*
 * Binds a LinearLayout row holding two images and three text views, and passes them to
 * ImageTwoTextBinding. mapBindings fills a six-slot array, and the private constructor casts the
 * slots into the superclass's parameter order. A dirty flag guarded by the object's monitor
 * records whether executeBindings still needs to run.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class NutritionItemBinding extends ImageTwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_label, 1);
        sViewsWithIds.put(R.id.iv_view_nutrient, 2);
        sViewsWithIds.put(R.id.tv_view_nutrient, 3);
        sViewsWithIds.put(R.id.tv_view_ingridient, 4);
        sViewsWithIds.put(R.id.iv_view_ingridient, 5);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public NutritionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NutritionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The images come from slots 5 then 2, and the texts from slots 1, 4 and 3. This order
        // matches the superclass parameters rather than the order of sViewsWithIds.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * With no variables or expressions, a rebind only clears the flag. It runs once requestRebind
     * has scheduled it, so hasPendingBindings reads true from construction until then.
     */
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
