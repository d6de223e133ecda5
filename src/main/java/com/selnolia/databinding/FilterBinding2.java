/*
 * Maps the root and thirteen tagged views into a 14-slot array, then passes them to
 * FilterBindingBase. That class keeps them as public final fields, with the root stored as
 * rootLayout. This class holds no field for the root and reaches it through the inherited
 * rootLayout. mDirtyFlags is the only state here: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.widgets.TextView;
import com.selnolia.widgets.spinner.MaterialSpinner;

public class FilterBinding2  extends FilterBindingBase {

  private  static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot 0 is not listed because it holds the root view.
   */
  private  static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.ll_spinner, 3);
    sViewsWithIds.put(R.id.spinner, 4);
    sViewsWithIds.put(R.id.rl_walmart_filter, 5);
    sViewsWithIds.put(R.id.rl_filter, 6);
    sViewsWithIds.put(R.id.rv_fav, 7);
    sViewsWithIds.put(R.id.tv_product_not_found, 8);
    sViewsWithIds.put(R.id.tv_no_product, 9);
    sViewsWithIds.put(R.id.tv_search_on_google, 10);
    sViewsWithIds.put(R.id.ll_filter, 11);
    sViewsWithIds.put(R.id.tv_filter_text, 12);
    sViewsWithIds.put(R.id.iv_clear_filter, 13);
  }
  private long mDirtyFlags = -1;
  public FilterBinding2(DataBindingComponent bindingComponent, View root) {
    // 14 is one more than the highest slot, 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 8, under ID tv_product_not_found, is cast to RelativeLayout and stored in
    // productNotFoundLayout, while slot 9 becomes tvNoProduct. Each cast has to match the view's
    // actual type, or construction throws ClassCastException.
    super(bindingComponent, root
     , 0
    , (ImageView) bindings[1]
    , (ImageView) bindings[13]
    , (LinearLayout) bindings[0]
    , (LinearLayout) bindings[11]
    , (LinearLayout) bindings[3]
    , (RelativeLayout) bindings[6]
    , (RelativeLayout) bindings[5]
    , (RecyclerView) bindings[7]
    , (MaterialSpinner) bindings[4]
    , (TextView) bindings[12]
    , (TextView) bindings[9]
    , (RelativeLayout) bindings[8]
    , (TextView) bindings[10]
    , (TextView) bindings[2]
    );
    // rootLayout was set from slot 0 by FilterBindingBase, so the root's tag is cleared through
    // that field.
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
    // requestRebind only schedules executeBindings; the flag stays 1 until that runs.
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no observed field ever triggers a rebind.
        return false;
    }
}
