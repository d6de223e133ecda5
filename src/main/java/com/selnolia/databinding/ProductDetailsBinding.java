/*
 * Concrete binding for a product details page with 46 slots. Slots 0 to 2 hold the root and two
 * host LinearLayouts, slots 3 and 4 hold two included bindings, and slots 5 to 45 hold 41 views
 * found by id. The public constructor has mapBindings fill the slot array, the private one casts
 * each slot into AbstractWebPageBinding's positional parameters, and then view tags are cleared
 * and the root is tagged. Binding work is limited to a dirty flag and the two included bindings,
 * which are run, checked and invalidated together.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class ProductDetailsBinding extends AbstractWebPageBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 hosts layout_product_details, whose binding goes to slot 3. Slot 2 hosts
    // layout_nutrition, whose binding goes to slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(46);
    sIncludes.setIncludes(1, new String[]{"layout_product_details"}, new int[]{3}, new int[]{R.layout.layout_product_details});
    sIncludes.setIncludes(2, new String[]{"layout_nutrition"}, new int[]{4}, new int[]{R.layout.layout_nutrition});
    // Each id maps to a fixed slot from 5 up to 45. The array size 46 passed to mapBindings must
    // exceed the largest slot, here 45. Slots 0 to 2 have no entry in this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarChat, 5);
    sViewsWithIds.put(R.id.ivBack, 6);
    sViewsWithIds.put(R.id.tvToolbarTitle2, 7);
    sViewsWithIds.put(R.id.rl_calender, 8);
    sViewsWithIds.put(R.id.iv_calender, 9);
    sViewsWithIds.put(R.id.rl_like, 10);
    sViewsWithIds.put(R.id.iv_like, 11);
    sViewsWithIds.put(R.id.img_product, 12);
    sViewsWithIds.put(R.id.tv_product_title, 13);
    sViewsWithIds.put(R.id.tv_price, 14);
    sViewsWithIds.put(R.id.tv_add_to_my_list, 15);
    sViewsWithIds.put(R.id.tv_distance, 16);
    sViewsWithIds.put(R.id.txtProductRecalled, 17);
    sViewsWithIds.put(R.id.tvFullDetailTab, 18);
    sViewsWithIds.put(R.id.tvPriceComparisonTab, 19);
    sViewsWithIds.put(R.id.tvNutrientTab, 20);
    sViewsWithIds.put(R.id.tvIngrediencsTab, 21);
    sViewsWithIds.put(R.id.tvReviewTab, 22);
    sViewsWithIds.put(R.id.ll_price_comparison, 23);
    sViewsWithIds.put(R.id.tv_buy_now, 24);
    sViewsWithIds.put(R.id.ll_comparisopn, 25);
    sViewsWithIds.put(R.id.llNutrientDetail, 26);
    sViewsWithIds.put(R.id.ll_ingredients, 27);
    sViewsWithIds.put(R.id.lnrLocalNutrients, 28);
    sViewsWithIds.put(R.id.ivEdit, 29);
    sViewsWithIds.put(R.id.tv_ingredients, 30);
    sViewsWithIds.put(R.id.lnrNativeAd, 31);
    sViewsWithIds.put(R.id.imgInfo, 32);
    sViewsWithIds.put(R.id.tvIngreUseSource, 33);
    sViewsWithIds.put(R.id.txtGroupByUse, 34);
    sViewsWithIds.put(R.id.txtWarningTitle, 35);
    sViewsWithIds.put(R.id.txtNeedToCheckTitle, 36);
    sViewsWithIds.put(R.id.lnrNoLocalNutrients, 37);
    sViewsWithIds.put(R.id.txtNoIngredientsFound, 38);
    sViewsWithIds.put(R.id.relNutrientImage, 39);
    sViewsWithIds.put(R.id.imgNutrient, 40);
    sViewsWithIds.put(R.id.txtAddNutrientImage, 41);
    sViewsWithIds.put(R.id.txtAddNewProduct, 42);
    sViewsWithIds.put(R.id.ll_review, 43);
    sViewsWithIds.put(R.id.progressBar, 44);
    sViewsWithIds.put(R.id.webview, 45);
  }

  /**
   * -1 sets every bit, so the binding reads as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  public ProductDetailsBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
  }
  private ProductDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields. Slots are passed in the parent's parameter order, not slot order. For
    // example, slot 32 (imgInfo) comes first and slot 0, the root LinearLayout, comes eighth.
    // Slots 3 and 4 are cast to the included binding types PrintSizeGridBinding and
    // DetailBinding2. Each cast must match the type of the view mapBindings put in that slot, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[32]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[25]
        ,(com.selnolia.databinding.PrintSizeGridBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[26]
        ,(com.selnolia.databinding.DetailBinding2) bindings[4]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[43]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[37]
        , (android.widget.ProgressBar) bindings[44]
        , (android.widget.RelativeLayout) bindings[39]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (com.selnolia.widgets.TextView) bindings[15]
        , (com.selnolia.widgets.TextView) bindings[24]
        , (com.selnolia.widgets.TextView) bindings[16]
        , (com.selnolia.widgets.TextView) bindings[18]
        , (com.selnolia.widgets.TextView) bindings[33]
        , (com.selnolia.widgets.TextView) bindings[21]
        , (com.selnolia.widgets.TextView) bindings[30]
        , (com.selnolia.widgets.TextView) bindings[20]
        , (com.selnolia.widgets.TextView) bindings[14]
        , (com.selnolia.widgets.TextView) bindings[19]
        , (com.selnolia.widgets.TextView) bindings[13]
        , (com.selnolia.widgets.TextView) bindings[22]
        , (com.selnolia.widgets.TextView) bindings[7]
        , (com.selnolia.widgets.TextView) bindings[42]
        , (com.selnolia.widgets.TextView) bindings[41]
        , (com.selnolia.widgets.TextView) bindings[34]
        , (com.selnolia.widgets.TextView) bindings[36]
        , (android.widget.TextView) bindings[38]
        , (com.selnolia.widgets.TextView) bindings[17]
        , (com.selnolia.widgets.TextView) bindings[35]
        , (android.webkit.WebView) bindings[45]
        );
    // After mapping, the tags on these three views are cleared, and setRootTag then records this
    // binding on the root.
    this.headerLayout.setTag(null);
    this.bodyLayout.setTag(null);
    this.rowLayoutTwo.setTag(null);
    setRootTag(root);
    // rebind dependencies
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flag is reset first, then both included layouts run their pending bindings in this
    // order; there are no expressions of its own.
    executeBindingsOn(this.includedHeader);
    executeBindingsOn(this.includedFooter);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Each included binding is checked after the own flag, outside the lock. Any one pending makes
    // the result true.
    if (includedHeader.hasPendingBindings()) {
        return true;
    }
    if (includedFooter.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 marks this binding dirty. Both includes are also invalidated, so the rebind that
      // requestRebind schedules executes them too.
      mDirtyFlags = 0x4L;
    }
    includedHeader.invalidateAll();
    includedFooter.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field change leads to a rebind.
        return false;
    }
}
