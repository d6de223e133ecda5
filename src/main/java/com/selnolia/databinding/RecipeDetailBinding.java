/*
 * Maps the root and forty-one tagged views into a 42-slot array and passes them to
 * ActRecipeDetailBinding in that class's parameter order. The views include a toolbar, action
 * buttons, text sections, a list and a WebView. The superclass holds the views, and this class
 * adds only mDirtyFlags. invalidateAll sets that flag to 1, executeBindings clears it and
 * hasPendingBindings reads it. No variables or expressions exist, so a rebind changes no view.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class RecipeDetailBinding  extends ActRecipeDetailBinding {

  private  static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 41 follow the order of the IDs listed here; slot 0 is left for the root.
   */
  private  static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbarChat, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvToolbarTitle2, 3);
    sViewsWithIds.put(R.id.rl_calender, 4);
    sViewsWithIds.put(R.id.iv_calender, 5);
    sViewsWithIds.put(R.id.rl_speaker, 6);
    sViewsWithIds.put(R.id.iv_play, 7);
    sViewsWithIds.put(R.id.rl_like, 8);
    sViewsWithIds.put(R.id.iv_like, 9);
    sViewsWithIds.put(R.id.img_product, 10);
    sViewsWithIds.put(R.id.tv_product_title, 11);
    sViewsWithIds.put(R.id.tv_time, 12);
    sViewsWithIds.put(R.id.tv_description_n_steps, 13);
    sViewsWithIds.put(R.id.tv_ingrediencs, 14);
    sViewsWithIds.put(R.id.tv_nutrient, 15);
    sViewsWithIds.put(R.id.ll_description_n_steps, 16);
    sViewsWithIds.put(R.id.ll_description_n_steps_detail, 17);
    sViewsWithIds.put(R.id.img_recipe, 18);
    sViewsWithIds.put(R.id.tv_time_to_prepare, 19);
    sViewsWithIds.put(R.id.tv_about, 20);
    sViewsWithIds.put(R.id.ll_price, 21);
    sViewsWithIds.put(R.id.tv_price_title, 22);
    sViewsWithIds.put(R.id.tv_price_detail, 23);
    sViewsWithIds.put(R.id.ll_health, 24);
    sViewsWithIds.put(R.id.tv_health_title, 25);
    sViewsWithIds.put(R.id.tv_health_detail, 26);
    sViewsWithIds.put(R.id.ll_sustain, 27);
    sViewsWithIds.put(R.id.tv_sustain_title, 28);
    sViewsWithIds.put(R.id.tv_sustain_detail, 29);
    sViewsWithIds.put(R.id.ll_preparation, 30);
    sViewsWithIds.put(R.id.tv_preparation_title, 31);
    sViewsWithIds.put(R.id.tv_preparation_detail, 32);
    sViewsWithIds.put(R.id.ll_steps, 33);
    sViewsWithIds.put(R.id.tv_steps_title, 34);
    sViewsWithIds.put(R.id.tv_steps, 35);
    sViewsWithIds.put(R.id.weviewSteps, 36);
    sViewsWithIds.put(R.id.ll_nutrient, 37);
    sViewsWithIds.put(R.id.tv_main_header_slice, 38);
    sViewsWithIds.put(R.id.ll_nutrient_list, 39);
    sViewsWithIds.put(R.id.ll_ingrediencs, 40);
    sViewsWithIds.put(R.id.rv_ingedience, 41);
  }
  private long mDirtyFlags = -1;
  public RecipeDetailBinding(DataBindingComponent bindingComponent, View root) {
    // 42 is one more than the highest slot, 41, so the last ID, the list, fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
  }
  private RecipeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are grouped by type, not by slot, so slot 10 goes first and slot 36 last. The
    // groups run ImageViews, LinearLayouts, RelativeLayouts, the list, the toolbar, TextViews,
    // then the WebView. If one side is reordered without the other, the wrong views are wired with
    // no compile error as long as the types still match.
    super(bindingComponent, root
     , 0
    , (ImageView) bindings[10]
    , (ImageView) bindings[18]
    , (ImageView) bindings[2]
    , (ImageView) bindings[5]
    , (ImageView) bindings[9]
    , (ImageView) bindings[7]
    , (LinearLayout) bindings[0]
    , (LinearLayout) bindings[16]
    , (LinearLayout) bindings[17]
    , (LinearLayout) bindings[24]
    , (LinearLayout) bindings[40]
    , (LinearLayout) bindings[37]
    , (LinearLayout) bindings[39]
    , (LinearLayout) bindings[30]
    , (LinearLayout) bindings[21]
    , (LinearLayout) bindings[33]
    , (LinearLayout) bindings[27]
    , (RelativeLayout) bindings[4]
    , (RelativeLayout) bindings[8]
    , (RelativeLayout) bindings[6]
    , (RecyclerView) bindings[41]
    , (Toolbar) bindings[1]
    , (TextView) bindings[20]
    , (TextView) bindings[13]
    , (TextView) bindings[26]
    , (TextView) bindings[25]
    , (TextView) bindings[14]
    , (TextView) bindings[38]
    , (TextView) bindings[15]
    , (TextView) bindings[32]
    , (TextView) bindings[31]
    , (TextView) bindings[23]
    , (TextView) bindings[22]
    , (TextView) bindings[11]
    , (TextView) bindings[35]
    , (TextView) bindings[34]
    , (TextView) bindings[29]
    , (TextView) bindings[28]
    , (TextView) bindings[12]
    , (TextView) bindings[19]
    , (TextView) bindings[3]
    , (WebView) bindings[36]
    );
    // rootLayout is inherited from ActRecipeDetailBinding, and the root's tag is cleared through
    // it before the binding is stored on the root.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag under the lock; none of the forty-one views is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while the request from invalidateAll has not yet been executed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag is set inside the lock, and the rebind is requested after the lock is released.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable ID without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change causes a rebind.
        return false;
    }
}
