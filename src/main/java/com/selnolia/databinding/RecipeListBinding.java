/*
 * Binds a LinearLayout-rooted screen and hands a back image, two RelativeLayouts, a RecyclerView
 * and a title text to RecipeListBaseBinding. mapBindings fills a six-slot array, and the private
 * constructor casts each slot into the superclass's parameter order. After that, the binding
 * tracks only a dirty flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class RecipeListBinding extends RecipeListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rl_filter, 3);
        sViewsWithIds.put(R.id.rv_recipe, 4);
        // Slot 5 is cast to RelativeLayout in the private constructor. The view carrying this id
        // must therefore be a RelativeLayout in the layout, or the cast throws.
        sViewsWithIds.put(R.id.tv_product_not_found, 5);
    }

    private long mDirtyFlags = -1;

    public RecipeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecipeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[2]
        );
        // rootLayout was set by the superclass from bindings[0]. Its tag is cleared, and then
        // setRootTag stores this binding on the root view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * With no variables, a rebind only resets the flag under the lock. setVariable below returns
     * true for any id and stores nothing.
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
