/*
 * Maps the root and five tagged views into a 6-slot array and passes them to WebViewBindingBase.
 * The five are the toolbar, back image, title, progress bar and web view. The base class exposes
 * them as public final fields, with the root as rootLayout. mDirtyFlags is this class's only
 * state: invalidateAll sets it and schedules executeBindings, which clears it.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class WebViewBinding2  extends WebViewBindingBase {

  private  static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private  static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbarChat, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvToolbarTitle2, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.webview, 5);
  }
  private long mDirtyFlags = -1;
  public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
    // 6 is one more than the highest slot, 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: slot 2 goes first as ivBack, and slot 0, the root,
    // goes second as rootLayout.
    super(bindingComponent, root
     , 0
    , (ImageView) bindings[2]
    , (LinearLayout) bindings[0]
    , (ProgressBar) bindings[4]
    , (Toolbar) bindings[1]
    , (TextView) bindings[3]
    , (WebView) bindings[5]
    );
    // The root's tag is cleared through the field the base constructor set from slot 0.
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
