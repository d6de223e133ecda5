/*
 * Binds a product list-item layout that has no data variables. mapBindings fills five slots from
 * the ID table (image 1, title 2, price 3, store name 4). The superclass receives slots 1–4, and
 * slot 0, the root, stays in rootLayout. dirtyFlags, guarded by the instance lock, only records
 * whether a rebind is pending.
 */
package com.selnolia.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class ProductItemBinding3 extends com.selnolia.databinding.IconLabelBinding
 {

    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        final android.util.SparseIntArray sViewsWithIds_ = new android.util.SparseIntArray();
        {
            sViewsWithIds_.put(R.id.img_product, 1);

            sViewsWithIds_.put(R.id.tv_title, 2);

            sViewsWithIds_.put(R.id.tv_price, 3);

            sViewsWithIds_.put(R.id.tv_store_name, 4);

        }

        sViewsWithIds = sViewsWithIds_;
    }


    private long dirtyFlags = -1;
    public ProductItemBinding3(final DataBindingComponent bindingComponent, final android.view.View root)
    {
        // Size 5 is the highest slot, 4, plus one.
        this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductItemBinding3 (final DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings)
    {
        // The image comes first, then the text views as price (3), store name (4), title (2),
        // which is alphabetical by ID name rather than slot order. Passing them in slot order
        // would put each text view in the wrong superclass field.
        super (bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[3]
            , (com.selnolia.widgets.TextView) bindings[4]
            , (com.selnolia.widgets.TextView) bindings[2]
            );
        // The root is not passed to the superclass, so this class keeps it itself.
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
        // Returns true for any variable ID and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
