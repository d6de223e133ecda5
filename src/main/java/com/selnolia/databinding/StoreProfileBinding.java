/*
 * Concrete binding for a layout with 13 slots and no included layouts. Slot 0 is the root
 * LinearLayout and slots 1 to 12 are views found by id. The private constructor casts each slot
 * into AbstractToolbarBinding's positional parameters. With no local fields and no stored
 * variables, rebinding only sets and clears a dirty flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class StoreProfileBinding extends AbstractToolbarBinding {

  /**
   * null because there are no included layouts, so mapBindings relies only on the id table below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbarChat, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tv_update_balance, 3);
    sViewsWithIds.put(R.id.tv_store_name, 4);
    sViewsWithIds.put(R.id.ivEdit, 5);
    sViewsWithIds.put(R.id.tv_nick_name, 6);
    sViewsWithIds.put(R.id.tv_balance, 7);
    sViewsWithIds.put(R.id.ic_qr_code, 8);
    sViewsWithIds.put(R.id.tv_card_number_title, 9);
    sViewsWithIds.put(R.id.tv_card_number, 10);
    sViewsWithIds.put(R.id.tv_note_title, 11);
    sViewsWithIds.put(R.id.tv_notes, 12);
  }

  private long mDirtyFlags = -1L;
  public StoreProfileBinding(DataBindingComponent bindingComponent,
      View root) {
    // 13 is the largest slot, 12, plus one; slot 0 is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private StoreProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields. Slots go in the parent's parameter order, for example slot 8 (ic_qr_code)
    // first and slot 3 (tv_update_balance) last. Each cast must match the view in that slot.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (com.selnolia.widgets.TextView) bindings[7]
        , (com.selnolia.widgets.TextView) bindings[10]
        , (com.selnolia.widgets.TextView) bindings[9]
        , (com.selnolia.widgets.TextView) bindings[6]
        , (com.selnolia.widgets.TextView) bindings[11]
        , (com.selnolia.widgets.TextView) bindings[12]
        , (com.selnolia.widgets.TextView) bindings[4]
        , (com.selnolia.widgets.TextView) bindings[3]
        );
    // After mapping, the tag on rootLayout is cleared, and setRootTag then records this binding on
    // the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dependencies
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to evaluate, so executing only marks the binding clean.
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
      // Bit 0x1 keeps hasPendingBindings true until executeBindings resets it; requestRebind
      // schedules that call.
      mDirtyFlags = 0x1L;
    }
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
