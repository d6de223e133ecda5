/*
 * Finds the act_chatbot views, hands them to its parent and keeps a rebind cycle that has nothing
 * to compute. The public constructor walks the view tree once through mapBindings with the id
 * table below and forwards the filled array to the private constructor. From then on, one dirty
 * flag guarded by the object's lock is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings. No variable or observable field feeds it.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnolia.R;

/**
 * Binds the act_chatbot layout onto SearchListBinding2: toolbar header, question input with send icon, and the answers list.
 */
public class ChatActivityBinding extends SearchListBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_question, 1);
        sViewsWithIds.put(R.id.iv_send, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.rl_header, 4);
        sViewsWithIds.put(R.id.rv_chat, 5);
        sViewsWithIds.put(R.id.toolbarChat, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call then narrows it to the
     * single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root slot plus the seven ids above. For example, the view with id rv_chat
        // lands in slot 5 and is passed on as a RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class in the layout, or a ClassCastException is
        // thrown here. A slot nothing filled stays null and is passed through as null.
        super(bindingComponent, root, 0
                , (com.selnolia.widgets.EditText) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (com.selnolia.widgets.TextView) bindings[7]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the binding used to find the root, leaving the tag free for the app.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writes, because a plain long field is not
            // guaranteed to be read or written atomically.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores the value, since this layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
