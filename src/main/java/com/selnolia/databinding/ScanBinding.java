/*
 * Holds the scan layout's views: a btnScan TextView, a FrameLayout, a back ImageView and a
 * Toolbar. The protected constructor sets each final field once from its arguments, in that order.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class ScanBinding extends ViewDataBinding {
  public final TextView btnScan;

  public final FrameLayout frame;

  public final ImageView ivBack;

  public final Toolbar toolbar;

  protected ScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnScan, FrameLayout frame, ImageView ivBack, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScan = btnScan;
    this.frame = frame;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
  }
}
