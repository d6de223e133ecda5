/*
 * Connects the views of one layout to fields. The public constructor has the data binding library
 * collect the root and twenty tagged views into a 21-slot array. The private constructor casts
 * each slot and passes it to AddProductBindingBase, which keeps the views as public final fields.
 * No variables or expressions exist, so the only state is mDirtyFlags: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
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
import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.selnolia.widgets.spinner.MaterialSpinner;

public class AddProductBinding3  extends AddProductBindingBase {

  /**
   * No included layouts, so mapBindings has no nested bindings to build.
   */
  private  static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view ID to its slot in the bindings array; slot 0 has no entry because it holds the
   * root.
   */
  private  static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbarChat, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_apply, 4);
    sViewsWithIds.put(R.id.ll_purchase_product, 5);
    sViewsWithIds.put(R.id.edt_ingredeients, 6);
    sViewsWithIds.put(R.id.edt_allergies, 7);
    sViewsWithIds.put(R.id.sp_carbs, 8);
    sViewsWithIds.put(R.id.edt_carbs, 9);
    sViewsWithIds.put(R.id.sp_fat, 10);
    sViewsWithIds.put(R.id.edt_fat, 11);
    sViewsWithIds.put(R.id.sp_calories, 12);
    sViewsWithIds.put(R.id.edt_calories, 13);
    sViewsWithIds.put(R.id.sp_protein, 14);
    sViewsWithIds.put(R.id.edt_protein, 15);
    sViewsWithIds.put(R.id.spinner_cuisine, 16);
    sViewsWithIds.put(R.id.spinner_diet, 17);
    sViewsWithIds.put(R.id.spinner_type, 18);
    sViewsWithIds.put(R.id.ll_purchase_product1, 19);
    sViewsWithIds.put(R.id.ic_left_arrow, 20);
  }
  // views
  private final LinearLayout rootLayout;
  /**
   * Any nonzero value means a rebind is pending; this -1 start is replaced by 1 when the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;
  public AddProductBinding3(DataBindingComponent bindingComponent, View root) {
    // 21 is one more than the highest slot, 20, so every mapped ID fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private AddProductBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in AddProductBindingBase's parameter order, not slot order, so slot 7
    // becomes edtAllergies and slot 6 becomes edtIngredients; a local field count of 0 means no
    // observable fields are tracked.
    super(bindingComponent, root
     , 0
    , (EditText) bindings[7]
    , (EditText) bindings[13]
    , (EditText) bindings[9]
    , (EditText) bindings[11]
    , (EditText) bindings[6]
    , (EditText) bindings[15]
    , (ImageView) bindings[20]
    , (ImageView) bindings[2]
    , (TextView) bindings[5]
    , (LinearLayout) bindings[19]
    , (MaterialSpinner) bindings[12]
    , (MaterialSpinner) bindings[8]
    , (MaterialSpinner) bindings[10]
    , (MaterialSpinner) bindings[14]
    , (MaterialSpinner) bindings[16]
    , (MaterialSpinner) bindings[17]
    , (MaterialSpinner) bindings[18]
    , (Toolbar) bindings[1]
    , (TextView) bindings[4]
    , (TextView) bindings[3]
    );
    // Slot 0 is the root, kept only here because the base class has no field for it.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag, under the same lock invalidateAll uses; no value is written to any
    // view.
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
    requestRebind();
  }

    /**
     * Returns true for every variable ID without storing the value or touching mDirtyFlags, so no
     * call here schedules a rebind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every change, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
