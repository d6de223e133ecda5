/*
 * Binds a screen made of a toolbar with a back icon and title, a WebView and a ProgressBar, all
 * located once when the binding is built. The public constructor maps the tree into six slots,
 * with the root in slot 0. The private constructor then casts each slot in the order
 * WebViewBaseBinding expects and schedules the first rebind. After that only the dirty flag
 * changes: invalidateAll sets it and executeBindings clears it, both under a lock on this object.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class ChatWebViewBinding extends WebViewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 come from these ids; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvToolbarTitle2, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    private long mDirtyFlags = -1L;

    public ChatWebViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ChatWebViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order follows the parent parameters, so slot 2 goes to backButton, slot 0 to root and
        // slot 4 to webView.
        super(bindingComponent, view, 0, (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (ProgressBar) bindings[5]
                , (Toolbar) bindings[1]
                , (TextView) bindings[3]
                , (WebView) bindings[4]
               );
        // Removes the lookup tag from the root before this binding is attached to it.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Every bit of the initial -1 is replaced by bit 0, the single flag this binding
                // uses.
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
        synchronized(this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
