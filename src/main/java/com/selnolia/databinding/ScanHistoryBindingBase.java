/*
 * Holds final references to the six scan-history views, from the back button to the title text,
 * which ScanHistoryBinding fills. The constructor hands the component, root and field count to
 * ViewDataBinding. It then stores each view in the field of the same name.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;

public abstract class ScanHistoryBindingBase extends ViewDataBinding {
  public final ImageView backButton;

  public final LinearLayout linearLayout;

  public final RecyclerView scanHistoryList;

  public final Toolbar toolbar;

  /**
   * This is a RelativeLayout rather than a text view, even though ScanHistoryBinding fills it from
   * the tv_product_not_found id.
   */
  public final RelativeLayout notFoundLayout;

  public final TextView titleText;

  protected ScanHistoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout linearLayout, RecyclerView scanHistoryList,
      Toolbar toolbar, RelativeLayout notFoundLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.linearLayout = linearLayout;
    this.scanHistoryList = scanHistoryList;
    this.toolbar = toolbar;
    this.notFoundLayout = notFoundLayout;
    this.titleText = titleText;
  }
}
