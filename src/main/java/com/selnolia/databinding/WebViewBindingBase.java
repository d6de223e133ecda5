/*
 * Keeps the six views of a layout that includes a WebView, the root among them, as public final
 * fields that screens read directly. The constructor forwards the component, root and local field
 * count to ViewDataBinding, then stores each argument once.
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

public abstract class WebViewBindingBase extends ViewDataBinding {
  /**
   * A subclass has to pass the back image, root, progress bar, toolbar, title and web view in this
   * order; WebViewBinding2 fills them from slots 2, 0, 4, 1, 3 and 5.
   */
  protected WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView ivBack
    , LinearLayout rootLayout
    , ProgressBar progressBar
    , Toolbar toolbar
    , TextView tvToolbarTitle
    , WebView webView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.webView = webView;
  }
  public final ImageView ivBack;
  public final LinearLayout rootLayout;
  public final ProgressBar progressBar;
  public final Toolbar toolbar;
  public final TextView tvToolbarTitle;
  public final WebView webView;
}
