/*
 * Holds the twenty views of one layout as public final fields that callers read directly. The
 * constructor takes the views in one fixed order and hands the component, root and local field
 * count to ViewDataBinding. It then stores each view argument unchanged. A subclass such as
 * AddProductBinding3 decides which mapped slot feeds each parameter, so a new parameter has to be
 * added at the same position in both classes.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.selnolia.widgets.spinner.MaterialSpinner;

public abstract class AddProductBindingBase extends ViewDataBinding {
  /**
   * Parameters are in alphabetical order by field name. Several share a type, so a subclass that
   * swaps two EditText or MaterialSpinner arguments still compiles but wires the wrong views.
   */
  protected AddProductBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , EditText edtAllergies
    , EditText edtCalories
    , EditText edtCarbs
    , EditText edtFat
    , EditText edtIngredients
    , EditText edtProtein
    , ImageView icLeftArrow
    , ImageView ivBack
    , TextView llPurchaseProduct
    , LinearLayout llPurchaseProduct1
    , MaterialSpinner spCalories
    , MaterialSpinner spCarbs
    , MaterialSpinner spFat
    , MaterialSpinner spProtein
    , MaterialSpinner spinnerCuisine
    , MaterialSpinner spinnerDiet
    , MaterialSpinner spinnerType
    , Toolbar toolbar
    , TextView tvApply
    , TextView tvTitle
  ) {
    // Each field is final and set only in this constructor, so a binding's views never change
    // after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAllergies = edtAllergies;
    this.edtCalories = edtCalories;
    this.edtCarbs = edtCarbs;
    this.edtFat = edtFat;
    this.edtIngredients = edtIngredients;
    this.edtProtein = edtProtein;
    this.icLeftArrow = icLeftArrow;
    this.ivBack = ivBack;
    this.llPurchaseProduct = llPurchaseProduct;
    this.llPurchaseProduct1 = llPurchaseProduct1;
    this.spCalories = spCalories;
    this.spCarbs = spCarbs;
    this.spFat = spFat;
    this.spProtein = spProtein;
    this.spinnerCuisine = spinnerCuisine;
    this.spinnerDiet = spinnerDiet;
    this.spinnerType = spinnerType;
    this.toolbar = toolbar;
    this.tvApply = tvApply;
    this.tvTitle = tvTitle;
  }
  public final EditText edtAllergies;
  public final EditText edtCalories;
  public final EditText edtCarbs;
  public final EditText edtFat;
  public final EditText edtIngredients;
  public final EditText edtProtein;
  public final ImageView icLeftArrow;
  public final ImageView ivBack;
  /**
   * Holds a TextView, which AddProductBinding3 fills from slot 5.
   */
  public final TextView llPurchaseProduct;
  /**
   * Holds a LinearLayout, which AddProductBinding3 fills from slot 19.
   */
  public final LinearLayout llPurchaseProduct1;
  public final MaterialSpinner spCalories;
  public final MaterialSpinner spCarbs;
  public final MaterialSpinner spFat;
  public final MaterialSpinner spProtein;
  public final MaterialSpinner spinnerCuisine;
  public final MaterialSpinner spinnerDiet;
  public final MaterialSpinner spinnerType;
  /**
   * AddProductBinding3 fills this from slot 1, the first ID it maps.
   */
  public final Toolbar toolbar;
  public final TextView tvApply;
  public final TextView tvTitle;
}
