/*
 * Abstract binding base that holds a LinearLayout row and four labels of the app's own TextView
 * class as public final fields. A subclass constructor supplies the views, while the component,
 * root and local field count go straight to ViewDataBinding.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class ChatQuadTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootRow;

  @NonNull
  public final TextView labelR;

  @NonNull
  public final TextView labelS;

  @NonNull
  public final TextView labelT;

  @NonNull
  public final TextView labelU;

  protected ChatQuadTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootRow, TextView labelR, TextView labelS, TextView labelT, TextView labelU) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootRow = rootRow;
    this.labelR = labelR;
    this.labelS = labelS;
    this.labelT = labelT;
    this.labelU = labelU;
  }
}
