/*
 * Keeps final references to one image view and two LinearLayout sections, top and bottom. The
 * constructor stores them after passing the component, root and field count to ViewDataBinding.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleListBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final LinearLayout topLayout;

  public final LinearLayout bottomLayout;

  protected SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout topLayout, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
  }
}
