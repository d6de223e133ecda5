/*
 * Abstract binding base that holds a LinearLayout row and three labels of the app's own TextView
 * class as public final fields. These are set once from the subclass's constructor call, after
 * ViewDataBinding gets the component, root and local field count.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class ChatTripleTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootRow;

  @NonNull
  public final TextView labelR;

  @NonNull
  public final TextView labelS;

  @NonNull
  public final TextView labelT;

  protected ChatTripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootRow, TextView labelR, TextView labelS, TextView labelT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootRow = rootRow;
    this.labelR = labelR;
    this.labelS = labelS;
    this.labelT = labelT;
  }
}
