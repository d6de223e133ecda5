/*
 * Holds direct, final references to the fifteen views of one layout so callers can reach them
 * without looking each one up. A subclass finds the views, casts each to its type and hands them
 * to the protected constructor, which forwards the binding component, root and observable-field
 * count to ViewDataBinding and then stores every view once.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class CardDetailBinding extends ViewDataBinding {
    public final ImageView icBarcode;
    public final ImageView icQrCode;
    public final ImageView ivBack;
    public final LinearLayout llRoot;
    public final LinearLayout llFrontBack;
    public final Toolbar toolbarChat;
    public final TextView tvBalance;
    public final TextView tvBarcode;
    public final TextView tvCardNumber;
    public final TextView tvCardNumberTitle;
    public final TextView tvNickName;
    public final TextView tvNoteTitle;
    public final TextView tvNotes;
    public final TextView tvQrCode;
    public final TextView tvStoreName;
    /**
     * The parameter order here is fixed and differs from the order of view slots, so a subclass
     * must pass each view in this position, not in slot order; swapping two same-typed arguments,
     * such as the two leading ImageViews, compiles but binds the wrong view.
     */
    protected CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icBarcode
        , ImageView icQrCode
        , ImageView ivBack
        , LinearLayout llRoot
        , LinearLayout llFrontBack
        , Toolbar toolbarChat
        , TextView tvBalance
        , TextView tvBarcode
        , TextView tvCardNumber
        , TextView tvCardNumberTitle
        , TextView tvNickName
        , TextView tvNoteTitle
        , TextView tvNotes
        , TextView tvQrCode
        , TextView tvStoreName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icBarcode = icBarcode;
        this.icQrCode = icQrCode;
        this.ivBack = ivBack;
        this.llRoot = llRoot;
        this.llFrontBack = llFrontBack;
        this.toolbarChat = toolbarChat;
        this.tvBalance = tvBalance;
        this.tvBarcode = tvBarcode;
        this.tvCardNumber = tvCardNumber;
        this.tvCardNumberTitle = tvCardNumberTitle;
        this.tvNickName = tvNickName;
        this.tvNoteTitle = tvNoteTitle;
        this.tvNotes = tvNotes;
        this.tvQrCode = tvQrCode;
        this.tvStoreName = tvStoreName;
    }

}
