/*
 * Holds two TextViews, firstText and secondText, as final fields that a subclass sets once, in
 * that order, through the protected constructor.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

  public final TextView firstText;

  public final TextView secondText;

  protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
