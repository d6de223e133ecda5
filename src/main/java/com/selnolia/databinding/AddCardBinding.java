/*
 * Wires the add-card screen's views into the fields of AddCardBindingBase and carries no bound
 * data. The public constructor finds the views, and the private one casts each array slot to its
 * widget type and passes them up. It then tags the root and asks for a first rebind. dirtyFlags
 * only records whether a rebind is pending, because executeBindings updates no view.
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

import com.selnolia.R;
import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.selnolia.widgets.spinner.MaterialSpinner;

public class AddCardBinding extends AddCardBindingBase {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slots 1 to 13 come from
   * this map and slot 0 is the root. For example, R.id.spinner maps to slot 5, which the private
   * constructor casts to MaterialSpinner and passes up as storeSpinner.
   */
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(R.id.toolbarChat, 1);
    VIEW_ID_MAP.put(R.id.ivBack, 2);
    VIEW_ID_MAP.put(R.id.tvToolbarTitle2, 3);
    VIEW_ID_MAP.put(R.id.ll_spinner, 4);
    VIEW_ID_MAP.put(R.id.spinner, 5);
    VIEW_ID_MAP.put(R.id.ll_other_store, 6);
    VIEW_ID_MAP.put(R.id.edt_store_name, 7);
    VIEW_ID_MAP.put(R.id.edt_product_name, 8);
    VIEW_ID_MAP.put(R.id.edt_card_number, 9);
    VIEW_ID_MAP.put(R.id.rl_scan, 10);
    VIEW_ID_MAP.put(R.id.tv_exp_date, 11);
    VIEW_ID_MAP.put(R.id.iv_front_pic, 12);
    VIEW_ID_MAP.put(R.id.tv_add, 13);
  }

  private long dirtyFlags = -1;

  public AddCardBinding(DataBindingComponent bindingComponent, View root) {
    // The 14 is the array size: the root plus the 13 ids in VIEW_ID_MAP.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_ID_MAP));
  }

  private AddCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[9]
        , (EditText) bindings[8]
        , (EditText) bindings[7]
        , (ImageView) bindings[2]
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[4]
        , (RelativeLayout) bindings[10]
        , (MaterialSpinner) bindings[5]
        , (Toolbar) bindings[1]
        , (TextView) bindings[13]
        , (TextView) bindings[11]
        , (TextView) bindings[3]
        );
    // Clears the root's tag once mapBindings has placed the root in slot 0.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
