/*
 * Binds a pie-slice row layout that has no data variables. mapBindings fills six slots from the ID
 * table; slots 1–5 go to the superclass, and slot 0, the root, stays in this class's own
 * rootLayout field. dirtyFlags, guarded by the instance lock, only records whether a rebind is
 * pending.
 */
package com.selnolia.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class PieSliceItemBinding extends com.selnolia.databinding.ChatQuadTextBinding
 {

    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        final android.util.SparseIntArray sViewsWithIds_ = new android.util.SparseIntArray();
        {
            sViewsWithIds_.put(R.id.ll_main,1);

            sViewsWithIds_.put(R.id.tv_name,2);

            sViewsWithIds_.put(R.id.tv_unit,3);

            sViewsWithIds_.put(R.id.tv_slice,4);

            sViewsWithIds_.put(R.id.tv_value,5);

        }

        sViewsWithIds = sViewsWithIds_;
    }


    private long dirtyFlags = -1;
    public PieSliceItemBinding(final DataBindingComponent bindingComponent, final android.view.View root)
    {
        // Size 6 is the highest slot, 5, plus one.
        this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PieSliceItemBinding (final DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings)
    {
        // Arguments follow the superclass parameter order, not slot order: tv_slice (4) is passed
        // before tv_unit (3), so reordering by slot would swap those two text views.
        super (bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[2]
            , (com.selnolia.widgets.TextView) bindings[4]
            , (com.selnolia.widgets.TextView) bindings[3]
            , (com.selnolia.widgets.TextView) bindings[5]
            );
        // The root is not handed to the superclass, so this class casts and keeps it itself.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    /**
     * Assigned once from slot 0 in the constructor; no other member reads it.
     */
    private final android.widget.LinearLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable ID and drops the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
