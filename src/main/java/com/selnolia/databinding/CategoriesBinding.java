/*
 * Binds the categories screen's views to the fields declared by ActFoodSafetyTipsBinding and
 * carries no bound data. The public constructor maps ten views: nine by id and the root at slot 0.
 * The private constructor casts slots 1 to 9 for its superclass and keeps the root LinearLayout to
 * itself. A rebind only clears dirtyFlags, because executeBindings touches no view.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;

public class CategoriesBinding extends ActFoodSafetyTipsBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(R.id.toolbarChat, 1);
    VIEW_ID_MAP.put(R.id.ll_tool, 2);
    VIEW_ID_MAP.put(R.id.ivBack, 3);
    VIEW_ID_MAP.put(R.id.tvToolbarTitle2, 4);
    VIEW_ID_MAP.put(R.id.rl_info, 5);
    VIEW_ID_MAP.put(R.id.iv_info, 6);
    VIEW_ID_MAP.put(R.id.edt_search, 7);
    VIEW_ID_MAP.put(R.id.categories, 8);
    VIEW_ID_MAP.put(R.id.tv_add_to_my_list, 9);
  }

  private long dirtyFlags = -1;

  /**
   * Holds the root view from slot 0; it is not handed to the superclass, so only this class can
   * reach it.
   */
  private final LinearLayout container;

  public CategoriesBinding(DataBindingComponent bindingComponent, View root) {
    // The array has ten slots: the root plus the nine ids in VIEW_ID_MAP. For example,
    // R.id.categories sits at slot 8 and is cast below to ExpandableListView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_ID_MAP));
  }

  private CategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ExpandableListView) bindings[8]
        , (EditText) bindings[7]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[2]
        , (RelativeLayout) bindings[5]
        , (Toolbar) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[4]
        );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    // Runs last, after every field and the root tag are set; it moves dirtyFlags from -1 to 1
    // before asking for a rebind.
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
        // The count passed up is 0, so no observable fields are registered and this always reports
        // no change.
        return false;
    }
}
