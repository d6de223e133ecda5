/*
 * Binds a list screen: a toolbar with a back icon and a title, a search EditText, a RecyclerView,
 * and a RelativeLayout that the base stores as notFoundLayout. mapBindings returns 7 slots, with
 * the root LinearLayout in slot 0 and six id'd views in slots 1 to 6; all seven go to the base
 * class, so this class keeps no view field of its own. invalidateAll in the constructor schedules
 * one pass, and executeBindings only clears the dirty flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;

public class NotificationListBinding extends NotificationListBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbarChat, 1);
        VIEW_IDS.put(R.id.iv_back, 2);
        VIEW_IDS.put(R.id.tv_title, 3);
        VIEW_IDS.put(R.id.edt_search, 4);
        VIEW_IDS.put(R.id.rv_notification, 5);
        // This id lands in slot 6, which is cast to RelativeLayout, so the view carrying it in the
        // layout must be a RelativeLayout or a subclass of one.
        VIEW_IDS.put(R.id.tv_notification_not_found, 6);
    }

    private long mDirtyFlags = -1L;

    public NotificationListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private NotificationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (Toolbar) bindings[1]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[3]
        );
        // rootLayout is the base field, set only once super has run; clearing its tag comes before
        // setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
