/*
 * Holds one ImageView and two TextViews as public final fields. A subclass passes them in image,
 * first text, second text order, and the constructor stores them unchanged after ViewDataBinding
 * receives the component, root and field count.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView imageView
    , TextView firstTextView
    , TextView secondTextView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }
  public final ImageView imageView;
  public final TextView firstTextView;
  public final TextView secondTextView;
}
