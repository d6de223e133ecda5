/*
 * Holds a back-button ImageView, a root LinearLayout, a ProgressBar, a toolbar, a title TextView
 * and a WebView. A subclass locates these and passes them in. The constructor forwards the binding
 * component, root view and field count to ViewDataBinding, then stores each view in a final field.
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

public abstract class WebViewBaseBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final WebView webView;

    /**
     * Each parameter has a distinct type, so a subclass passing them out of order fails to compile
     * instead of filling the wrong field.
     */
    protected WebViewBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageView backButton,
            LinearLayout root, ProgressBar progressBar, Toolbar toolbar, TextView titleText,
            WebView webView) {
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.root = root;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.webView = webView;
    }

}
