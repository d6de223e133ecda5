/*
 * Abstract base for a layout that embeds another binding, HomeBinding3, next to a frame container,
 * five RelativeLayouts, a toolbar and two app TextViews. The constructor stores every view and
 * registers the embedded binding as contained, so that binding's rebind requests go through this
 * one.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final HomeBinding3 fragmentHome;

  @NonNull
  public final RelativeLayout relRemaining;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RelativeLayout rlChatbot;

  @NonNull
  public final RelativeLayout rlGallery;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView txtRemainingDays;

  /**
   * Four RelativeLayouts arrive back to back, so a swapped argument compiles and silently
   * mislabels a field.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, HomeBinding3 fragmentHome, RelativeLayout relRemaining,
      RelativeLayout rlCart, RelativeLayout rlChatbot, RelativeLayout rlGallery,
      RelativeLayout rlWallet, Toolbar toolbar, TextView tvCartCount, TextView txtRemainingDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.fragmentHome = fragmentHome;
    // This reads this.fragmentHome, so it must come after that assignment; placed earlier, it
    // would be given null.
    setContainedBinding(this.fragmentHome);
    this.relRemaining = relRemaining;
    this.rlCart = rlCart;
    this.rlChatbot = rlChatbot;
    this.rlGallery = rlGallery;
    this.rlWallet = rlWallet;
    this.toolbar = toolbar;
    this.tvCartCount = tvCartCount;
    this.txtRemainingDays = txtRemainingDays;
  }
}
