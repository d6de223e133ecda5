/*
 * Binds a layout made of a root LinearLayout and three text views. mapBindings finds the views
 * once, and the constructor passes them to SummaryBinding2. The binding declares no variables, so
 * the dirty-flag cycle only marks the binding stale and then clears it again, without writing to
 * any view. Construction maps the views, tags the root and then invalidates, which schedules a
 * first rebind.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class NewsItemBindingImpl extends SummaryBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
     * mapBindings finds by its layout tag rather than by id.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvDate, 1);
        viewIdMap.put(R.id.tvSource, 2);
        viewIdMap.put(R.id.tvTitle, 3);
    }

    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true until executeBindings
     * resets the flags to 0.
     */
    private long dirtyFlags = -1;

    public NewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4 , includes, viewIdMap));
    }

    private NewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the binding tag on llContainer so that the tag is free for other code. setRootTag
        // then stores this binding on the root view, so DataBindingUtil.getBinding can find it
        // from the view.
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value without storing it. Because executeBindings writes to
        // no view, the call has no visible effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
