/*
 * Holds references to a screen made of a Toolbar with an icon and a title, a LinearLayout
 * container, a ProgressBar and a WebView. The protected constructor sets up ViewDataBinding and
 * then stores each view once in a final field.
 */
package com.selnolia.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class ToolbarWebBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout container;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final TextView titleView;

  /**
   * webView is a platform WebView. Loading pages and pairing its progress with progressBar is left
   * to the code that uses this binding.
   */
  public final WebView webView;

  protected ToolbarWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, ProgressBar progressBar, Toolbar toolbar,
      TextView titleView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.webView = webView;
  }
}
