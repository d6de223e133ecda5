/*
 * Exposes an image view, a RecyclerView, a Toolbar and the app's own TextView as final fields. The
 * constructor forwards the component, root and field count to ViewDataBinding, then stores each
 * view once.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView textView;

  protected RecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, Toolbar toolbar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.textView = textView;
  }
}
