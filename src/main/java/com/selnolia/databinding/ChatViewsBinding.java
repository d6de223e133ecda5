/*
 * Keeps the views of the consumer news list screen as public final fields. The protected
 * constructor fills them once from views a concrete subclass found in the layout. Nothing else is
 * stored, so each field stays fixed for the life of the binding.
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

/**
 * Consumer news list: toolbar with back and search, the news list and the not-found panel.
 */
public abstract class ChatViewsBinding extends ViewDataBinding {
    public final EditText edtSearch;
    public final ImageView ivBack;
    public final LinearLayout rootLayout;
    public final RelativeLayout rlSend;
    public final RecyclerView rvChat;
    public final Toolbar toolbarChat;
    public final TextView tvTitle;

    /**
     * The parameter order is the contract with the subclass. A swap between the two views of the
     * same type would compile but misassign fields.
     */
    protected ChatViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText edtSearch,
            ImageView ivBack,
            LinearLayout rootLayout,
            RelativeLayout rlSend,
            RecyclerView rvChat,
            Toolbar toolbarChat,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.ivBack = ivBack;
        this.rootLayout = rootLayout;
        this.rlSend = rlSend;
        this.rvChat = rvChat;
        this.toolbarChat = toolbarChat;
        this.tvTitle = tvTitle;
    }
}
