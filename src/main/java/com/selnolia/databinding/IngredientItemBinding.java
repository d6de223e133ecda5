/*
 * Abstract base holding a CheckBox and an app TextView as public final fields. A subclass passes
 * in both views it found, and the constructor stores each once.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;
import com.rey.material.widget.CheckBox;

public abstract class IngredientItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final TextView txtIngredientName;

  protected IngredientItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelected, TextView txtIngredientName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.txtIngredientName = txtIngredientName;
  }
}
