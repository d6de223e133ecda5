/*
 * Concrete binding for the password change layout. A static table maps view ids and the included
 * toolbar_back layout to slots. The public constructor lets mapBindings fill an 11-slot array from
 * the root view, and the private one casts each slot into the parent's fields. Rebinding keeps
 * only a dirty flag and forwards work to the included toolbar, since setVariable stores nothing
 * and onFieldChange never asks for a rebind.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChangePasswordBindingImpl extends ChangePasswordBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are eleven slots, numbered 0 to 10. The view in slot 0 hosts one include, the
    // toolbar_back layout, whose binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[]{"toolbar_back"}, new int[]{1}, new int[]{com.selnolia.R.layout.toolbar_back});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.selnolia.R.id.img_profile_pic, 2);
    sViewsWithIds.put(com.selnolia.R.id.txtUserEmail, 3);
    sViewsWithIds.put(com.selnolia.R.id.input_first_name, 4);
    sViewsWithIds.put(com.selnolia.R.id.edt_current_password, 5);
    sViewsWithIds.put(com.selnolia.R.id.input_last_name, 6);
    sViewsWithIds.put(com.selnolia.R.id.edt_new_password, 7);
    sViewsWithIds.put(com.selnolia.R.id.input_email, 8);
    sViewsWithIds.put(com.selnolia.R.id.edt_confirm_password, 9);
    sViewsWithIds.put(com.selnolia.R.id.tv_change_password, 10);
  }

  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts at -1, with every bit set, so the binding reads as pending before the first
   * executeBindings. It is always read and written under synchronized(this).
   */
  private long mDirtyFlags = -1L;
  public ChangePasswordBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, for the included toolbar. currentPassword, newPassword and confirmPassword
    // take the current, new and confirm edit boxes (slots 5, 7, 9), and the three layouts their
    // own slots in the same order.
    super(bindingComponent, root, 1
        , (com.selnolia.widgets.EditText) bindings[5]
        , (com.selnolia.widgets.EditText) bindings[7]
        , (com.selnolia.widgets.EditText) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        ,(com.selnolia.databinding.ImageToolbarBinding) bindings[1]
        , (com.selnolia.widgets.TextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Slot 0 is the root LinearLayout, which has no entry in the id table. Its tag is cleared
    // after mapping, and setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // rebind dependencies
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // There are no expressions of its own to evaluate, so executing means clearing the flag and
    // then running the toolbar's pending bindings.
    executeBindingsOn(this.toolbarBack);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock, after the own flag; the toolbar binding keeps its own state.
    if (toolbarBack.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A nonzero value keeps hasPendingBindings true until executeBindings resets it to 0.
      // Invalidating the toolbar as well makes the scheduled rebind rerun it too.
      mDirtyFlags = 0x2L;
    }
    toolbarBack.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
