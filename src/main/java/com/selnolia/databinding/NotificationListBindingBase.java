/*
 * Holds the seven views of a searchable list screen as public final fields, among them the root
 * LinearLayout as rootLayout, which the subclass reads to reset the root's tag. The subclass
 * resolves each view from the tree and passes it in. The constructor hands bindingComponent, root
 * and localFieldCount to ViewDataBinding first, as Java requires, then stores each view.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;

public abstract class NotificationListBindingBase extends ViewDataBinding {
    // views
    public final EditText edtSearch;
    public final ImageView ivBack;
    public final LinearLayout rootLayout;
    public final RecyclerView rvNotification;
    public final Toolbar toolbar;
    /**
     * Receives the view with id tv_notification_not_found in the subclass mapping.
     */
    public final RelativeLayout notFoundLayout;
    public final TextView tvTitle;

    protected NotificationListBindingBase(Object bindingComponent, View root, int localFieldCount
            , EditText edtSearch
            , ImageView ivBack
            , LinearLayout rootLayout
            , RecyclerView rvNotification
            , Toolbar toolbar
            , RelativeLayout notFoundLayout
            , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.edtSearch = edtSearch;
        this.ivBack = ivBack;
        this.rootLayout = rootLayout;
        this.rvNotification = rvNotification;
        this.toolbar = toolbar;
        this.notFoundLayout = notFoundLayout;
        this.tvTitle = tvTitle;
    }
}
