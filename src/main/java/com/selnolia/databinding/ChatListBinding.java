/*
 * Keeps final references to a list screen's logo ImageView, RecyclerView, Toolbar and title
 * TextView. A subclass sets them once through the protected constructor, after ViewDataBinding
 * receives the root view.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;

public abstract class ChatListBinding extends ViewDataBinding {

  public final ImageView logoImage;

  public final RecyclerView itemsRecyclerView;

  public final Toolbar toolbar;

  public final TextView titleText;

  /**
   * Views must come in this order: logo, list, toolbar, title.
   */
  protected ChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, RecyclerView itemsRecyclerView, Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.itemsRecyclerView = itemsRecyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
