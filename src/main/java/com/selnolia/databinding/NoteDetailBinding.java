/*
 * Binds a detail screen whose root LinearLayout holds a Toolbar, two images and eight text views,
 * all passed to NoteDetailBaseBinding. mapBindings fills a twelve-slot array from the view tree,
 * and the private constructor casts each slot into the superclass's parameter order. The class
 * then keeps only a synchronized dirty flag, since it binds no variables.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class NoteDetailBinding extends NoteDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_store_name, 4);
        sViewsWithIds.put(R.id.tv_product_name, 5);
        sViewsWithIds.put(R.id.tv_exp_date, 6);
        sViewsWithIds.put(R.id.ic_qr_code, 7);
        sViewsWithIds.put(R.id.tv_card_number_title, 8);
        sViewsWithIds.put(R.id.tv_card_number, 9);
        sViewsWithIds.put(R.id.tv_note_title, 10);
        sViewsWithIds.put(R.id.tv_notes, 11);
    }

    private long mDirtyFlags = -1;

    public NoteDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 12 covers slot 0 for the root plus id slots 1 to 11 listed above. Adding an id to
        // sViewsWithIds needs this count raised, or the new slot index falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NoteDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes run out of order, for example 7 before 2 for the images and 9 before 8 for the
        // first texts, because they follow the superclass parameters rather than the id map.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (Toolbar) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // rootLayout was filled by the superclass from bindings[0]. Its tag is cleared before
        // setRootTag puts this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
