/*
 * Abstract base that exposes thirteen views as public final fields: three ImageViews, a
 * LinearLayout, two RelativeLayouts, a RecyclerView, a Toolbar and five TextViews of the app's own
 * class. A subclass finds these views in the inflated tree and passes them to the protected
 * constructor, which assigns each field exactly once.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;

public abstract class DetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvAmount;

  /**
   * Callers must keep this parameter order. Same-typed views such as ivPhoto and ivAvatar, or any
   * two of the five TextViews, would still compile if swapped but would land in the wrong fields.
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto, ImageView ivAvatar, ImageView ivClose, LinearLayout llContainer,
      RelativeLayout rlHeader, RelativeLayout rlFooter, RecyclerView recyclerList, Toolbar toolbar,
      TextView tvName, TextView tvSubtitle, TextView tvStatus, TextView tvDate, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.rlHeader = rlHeader;
    this.rlFooter = rlFooter;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.tvStatus = tvStatus;
    this.tvDate = tvDate;
    this.tvAmount = tvAmount;
  }
}
