/*
 * Binds a layout of a toolbar, two image views and seven text views by mapping them from the
 * inflated tree and passing them to CardDetailBinding2. The root's tag is swapped for this binding
 * and a rebind is requested; one flag word then records whether a rebind is pending, and with no
 * variables or observable fields executeBindings only clears it.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class CardDetailBindingImpl2 extends CardDetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids fill slots 1 to 10 of the bindings array; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tv_store_name, 3);
        sViewsWithIds.put(R.id.tv_product_name, 4);
        sViewsWithIds.put(R.id.tv_exp_date, 5);
        sViewsWithIds.put(R.id.ic_qr_code, 6);
        sViewsWithIds.put(R.id.tv_card_number_title, 7);
        sViewsWithIds.put(R.id.tv_card_number, 8);
        sViewsWithIds.put(R.id.tv_note_title, 9);
        sViewsWithIds.put(R.id.tv_notes, 10);
    }

    public CardDetailBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CardDetailBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the CardDetailBinding2 parameter order, not slot order: the first view
        // passed is slot 6 (ic_qr_code), and the root LinearLayout from slot 0 goes third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[8]
            , (com.selnolia.widgets.TextView) bindings[7]
            , (com.selnolia.widgets.TextView) bindings[5]
            , (com.selnolia.widgets.TextView) bindings[9]
            , (com.selnolia.widgets.TextView) bindings[10]
            , (com.selnolia.widgets.TextView) bindings[4]
            , (com.selnolia.widgets.TextView) bindings[3]
            );
        // rootLayout is not declared in this class, so it is inherited from CardDetailBinding2;
        // clearing its tag removes the marker mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    private  long dirtyFlags = 0xffff_ffff_ffff_ffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
