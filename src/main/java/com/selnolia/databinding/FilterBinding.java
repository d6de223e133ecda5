/*
 * Exposes the views of a filter layout as public final fields: a CheckBox from the
 * com.rey.material library, a title TextView, a FrameLayout, seven icon ImageViews, a
 * FlexboxLayout for tags, a container LinearLayout and four labels. The protected constructor
 * copies each argument into its field once, so the set of views is fixed for the life of the
 * binding.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.rey.material.widget.CheckBox;

public abstract class FilterBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  /**
   * titleView is the platform android.widget.TextView, while tvLabel1 to tvLabel4 use the app's
   * own TextView, so the two kinds cannot be swapped in the constructor.
   */
  public final TextView titleView;

  public final FrameLayout frame;

  public final ImageView ivIcon1;

  public final ImageView ivIcon2;

  public final ImageView ivIcon3;

  public final ImageView ivIcon4;

  public final ImageView ivIcon5;

  public final ImageView ivIcon6;

  public final ImageView ivIcon7;

  public final FlexboxLayout flexTags;

  public final LinearLayout llContainer;

  public final com.selnolia.widgets.TextView tvLabel1;

  public final com.selnolia.widgets.TextView tvLabel2;

  public final com.selnolia.widgets.TextView tvLabel3;

  public final com.selnolia.widgets.TextView tvLabel4;

  /**
   * Arguments are matched by position, and the seven ImageView parameters share one type, so their
   * order alone decides which view each icon field names.
   */
  protected FilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView titleView, FrameLayout frame, ImageView ivIcon1, ImageView ivIcon2,
      ImageView ivIcon3, ImageView ivIcon4, ImageView ivIcon5, ImageView ivIcon6, ImageView ivIcon7,
      FlexboxLayout flexTags, LinearLayout llContainer, com.selnolia.widgets.TextView tvLabel1,
      com.selnolia.widgets.TextView tvLabel2, com.selnolia.widgets.TextView tvLabel3,
      com.selnolia.widgets.TextView tvLabel4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.frame = frame;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivIcon6 = ivIcon6;
    this.ivIcon7 = ivIcon7;
    this.flexTags = flexTags;
    this.llContainer = llContainer;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
  }
}
