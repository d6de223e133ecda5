/*
 * Stores a search EditText, a close ImageView, a RelativeLayout container and two TextViews as
 * final fields. A subclass sets each once through the protected constructor after ViewDataBinding
 * receives the root.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;

public abstract class SearchBinding extends ViewDataBinding {

  public final EditText searchEdit;

  public final ImageView closeIcon;

  public final RelativeLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * titleText and subtitleText share a type, so the compiler does not check their order, title
   * first.
   */
  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEdit, ImageView closeIcon, RelativeLayout container, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.closeIcon = closeIcon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
