/*
 * Keeps the card detail views as public final fields, so a screen reads them straight off the
 * binding instead of looking each one up by id. A concrete subclass finds the views in the
 * inflated tree and passes them to the protected constructor. The constructor copies them one to
 * one into the fields and keeps no other state.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

/**
 * Coupon card detail: card image, store, product, expiry, number and notes.
 */
public abstract class CardDetailBinding2 extends ViewDataBinding {
    public final ImageView ivCard;
    public final ImageView ivClose;
    public final LinearLayout rootLayout;
    public final Toolbar toolbarChat;
    public final TextView tvCardNumber;
    public final TextView tvCardNumberLabel;
    public final TextView tvExpiryDate;
    public final TextView tvNotesLabel;
    public final TextView tvNotes;
    public final TextView tvProductName;
    public final TextView tvStoreName;

    /**
     * The view arguments after the field count must arrive in exactly this order. Swapping two of
     * the same type, such as two TextViews, still compiles but points each field at the wrong
     * view.
     */
    protected CardDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCard,
            ImageView ivClose,
            LinearLayout rootLayout,
            Toolbar toolbarChat,
            TextView tvCardNumber,
            TextView tvCardNumberLabel,
            TextView tvExpiryDate,
            TextView tvNotesLabel,
            TextView tvNotes,
            TextView tvProductName,
            TextView tvStoreName) {
        // _localFieldCount goes straight to ViewDataBinding as the number of observed local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCard = ivCard;
        this.ivClose = ivClose;
        this.rootLayout = rootLayout;
        this.toolbarChat = toolbarChat;
        this.tvCardNumber = tvCardNumber;
        this.tvCardNumberLabel = tvCardNumberLabel;
        this.tvExpiryDate = tvExpiryDate;
        this.tvNotesLabel = tvNotesLabel;
        this.tvNotes = tvNotes;
        this.tvProductName = tvProductName;
        this.tvStoreName = tvStoreName;
    }
}
