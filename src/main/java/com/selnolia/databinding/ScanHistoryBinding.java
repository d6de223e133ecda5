/*
 * Binds the scan-history screen's views into ScanHistoryBindingBase and carries no bound data.
 * Seven slots are mapped: the FrameLayout root at slot 0 and six views by id. Slots 1 to 6 are
 * cast and passed up in the base constructor's order, not in slot order, while the root stays
 * private. A rebind only resets dirtyFlags, because executeBindings updates no view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class ScanHistoryBinding extends ScanHistoryBindingBase {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(R.id.linear, 1);
    VIEW_ID_MAP.put(R.id.toolbarChat, 2);
    VIEW_ID_MAP.put(R.id.iv_back, 3);
    VIEW_ID_MAP.put(R.id.tv_title, 4);
    VIEW_ID_MAP.put(R.id.rv_scan_history, 5);
    VIEW_ID_MAP.put(R.id.tv_product_not_found, 6);
  }

  private long dirtyFlags = -1;

  private final FrameLayout container;

  public ScanHistoryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
  }

  private ScanHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order differs from slot order. Slot 3, R.id.iv_back, goes first as the ImageView,
    // and slot 6, R.id.tv_product_not_found, is cast to RelativeLayout for notFoundLayout.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[5]
        , (Toolbar) bindings[2]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[4]
        );
    this.container = (FrameLayout) bindings[0];
    // Clears the root's tag once its slot is mapped.
    this.container.setTag(null);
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
    // Returns false once executeBindings has set dirtyFlags to 0, and keeps doing so until the
    // next invalidateAll.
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
