/*
 * Binds a layout with three tagged views. The public constructor maps the root and three IDs into
 * a 4-slot array. The private constructor passes slots 3, 1 and 2 to CalorieInputBindingBase in
 * its tvAdd, tvCalory, tvCancel order. No variables exist, so mDirtyFlags is the only state;
 * invalidateAll sets it and executeBindings clears it.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class CalorieInputBinding  extends CalorieInputBindingBase {

  private  static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private  static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvCalory, 1);
    sViewsWithIds.put(R.id.tv_cancel, 2);
    sViewsWithIds.put(R.id.tvAdd, 3);
  }
  // views
  private final LinearLayout rootLayout;
  private long mDirtyFlags = -1;
  public CalorieInputBinding(DataBindingComponent bindingComponent, View root) {
    // 4 covers the root at slot 0 plus slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CalorieInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
     , 0
    , (TextView) bindings[3]
    , (AppCompatEditText) bindings[1]
    , (TextView) bindings[2]
    );
    // Slot 0 is the root and is kept only in this class.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means a rebind was requested but executeBindings has not yet run.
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
     * Accepts every ID and ignores the value.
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
