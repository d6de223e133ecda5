/*
 * Maps the root and nine tagged views into a 10-slot array and hands them to ScannerBinding, which
 * keeps them. This class keeps only mDirtyFlags: invalidateAll sets it to 1, executeBindings
 * clears it and hasPendingBindings reads it. setVariable and onFieldChange change nothing. After
 * construction, invalidateAll is the only method that makes the flag nonzero.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

/**
 * Binding for the scanner layout with no variables; ScannerBinding holds the views.
 */
public class ScannerBinding2  extends ScannerBinding {

  private  static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot 0 has no ID entry because the root goes there.
   */
  private  static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbarChat, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvToolbarTitle2, 3);
    sViewsWithIds.put(R.id.ivGroup, 4);
    sViewsWithIds.put(R.id.flashModeButton, 5);
    sViewsWithIds.put(R.id.iv_flash, 6);
    sViewsWithIds.put(R.id.rl_history, 7);
    sViewsWithIds.put(R.id.frmContent, 8);
    sViewsWithIds.put(R.id.btn_scn, 9);
  }
  private long mDirtyFlags = -1;
  public ScannerBinding2(DataBindingComponent bindingComponent, View root) {
    // 10 covers slot 0 plus slots 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ScannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows ScannerBinding parameters; for example, slot 9 comes first and slot 0 is
    // seventh.
    super(bindingComponent, root
     , 0
    , (TextView) bindings[9]
    , (RelativeLayout) bindings[5]
    , (FrameLayout) bindings[8]
    , (ImageView) bindings[2]
    , (ImageView) bindings[6]
    , (ImageView) bindings[4]
    , (LinearLayout) bindings[0]
    , (RelativeLayout) bindings[7]
    , (Toolbar) bindings[1]
    , (TextView) bindings[3]
    );
    // rootLayout is inherited from ScannerBinding; slot 0 was passed to it in the super call as a
    // LinearLayout.
    this.rootLayout.setTag(null);
    // Lets this binding be looked up from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Clears the flag only; no view changes.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means invalidateAll has run since the last executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The write is made under the lock, so a hasPendingBindings call on another thread sees
      // either 0 or 1.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every ID and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
