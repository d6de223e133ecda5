/*
 * Holds the views of a web page screen: a back ImageView, the root LinearLayout, a ProgressBar, a
 * Toolbar, a title TextView and a WebView. rootLayout is public here, so a subclass passes the
 * root as an argument and then reaches it through this field. The protected constructor assigns
 * each field once.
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

public abstract class WebPageBinding extends ViewDataBinding {
  public final ImageView ivBack2;

  public final LinearLayout rootLayout;

  public final ProgressBar progressBar;

  public final Toolbar toolbar2;

  public final TextView title;

  public final WebView webView;

  protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack2, LinearLayout rootLayout, ProgressBar progressBar, Toolbar toolbar2,
      TextView title, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack2 = ivBack2;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.toolbar2 = toolbar2;
    this.title = title;
    this.webView = webView;
  }
}
