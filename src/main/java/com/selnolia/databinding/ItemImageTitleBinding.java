/*
 * Binds a layout made of a root FrameLayout, a RoundedImageView and a TextView. The public
 * constructor maps them into a 3-slot array, and the private constructor passes slots 0, 1 and 2,
 * in that order, to RoundedItemBinding. No variables exist, so mDirtyFlags alone records whether a
 * rebind is pending.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.TextView;
import com.selnolia.widgets.roundedImageView.RoundedImageView;

public class ItemImageTitleBinding extends RoundedItemBinding {

  private  static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private  static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_item, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
  }
  private long mDirtyFlags = -1;
  public ItemImageTitleBinding(DataBindingComponent bindingComponent, View root) {
    // 3 holds the root at slot 0 plus the two listed IDs at slots 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemImageTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
     , 0
    , (FrameLayout) bindings[0]
    , (RoundedImageView) bindings[1]
    , (TextView) bindings[2]
    );
    // frameLayout is inherited from RoundedItemBinding, and its tag is cleared through that field.
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag; nothing is written to the image or the title.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

    /**
     * Accepts any ID without storing the value, so no call here marks the binding dirty.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
