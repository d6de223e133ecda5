/*
 * Concrete binding for a layout with a toolbar, a back image, a title, a WebView and a ProgressBar
 * inside a LinearLayout root, built on ToolbarWebBinding. mapBindings fills six slots from the id
 * table. The private constructor casts every slot into the superclass, clears the tag on the
 * container view and registers the binding on the root. With no variables or observed fields, a
 * rebind only resets the dirty flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class ChatWebViewBinding2 extends ToolbarWebBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are keyed by view id; slot 0 is the root view, which is why mapBindings is
        // asked for six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvToolbarTitle2, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    public ChatWebViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChatWebViewBinding2(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Arguments follow the superclass parameter order: the root LinearLayout from slot 0 is
        // second and the WebView from slot 4 is last; a layout view of another type fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (ProgressBar) bindings[5]
                , (Toolbar) bindings[1]
                , (TextView) bindings[3]
                , (WebView) bindings[4]
        );
        // Drops the tag that data binding put on this view for lookup; it is reached through the
        // superclass field because the root was not kept here.
        this.container.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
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
        // Only the flag write is guarded by the lock; requestRebind runs after it is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
