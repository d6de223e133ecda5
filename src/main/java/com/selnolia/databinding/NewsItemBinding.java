/*
 * Wraps an inflated news-row layout in a binding that has no data variables and exposes the root
 * row and three text views. mapBindings fills a four-slot array from the ID table (date 1, source
 * 2, title 3, root at 0), and the constructor casts each slot into the superclass. dirtyFlags,
 * guarded by the instance lock, only records whether a rebind is pending.
 */
package com.selnolia.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class NewsItemBinding extends com.selnolia.databinding.ChatTripleTextBinding
 {

    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        final android.util.SparseIntArray sViewsWithIds_ = new android.util.SparseIntArray();
        {
            sViewsWithIds_.put(R.id.tvDate,1);

            sViewsWithIds_.put(R.id.tvSource,2);

            sViewsWithIds_.put(R.id.tvTitle,3);

        }

        sViewsWithIds = sViewsWithIds_;
    }


    private long dirtyFlags = -1;
    public NewsItemBinding(final DataBindingComponent bindingComponent, final android.view.View root)
    {
        // Size 4 covers slot 0 plus the three mapped slots; a new mapped ID needs this count
        // raised too.
        this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewsItemBinding (final DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings)
    {
        super (bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.selnolia.widgets.TextView) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[2]
            , (com.selnolia.widgets.TextView) bindings[3]
            );
        // rootRow is a superclass field; its tag is cleared before setRootTag attaches this
        // binding to the root.
        this.rootRow.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable ID without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
