/*
 * Holds the three text views of a chatbot message row as public final fields. The protected
 * constructor sets them once from views that a concrete subclass passes in name, message, time
 * order.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

/**
 * Chatbot message row: sender name, message and time.
 */
public abstract class MessageBaseBinding extends ViewDataBinding {
    public final TextView tvUsername;
    public final TextView tvMsg;
    public final TextView tvTime;

    protected MessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvUsername,
            TextView tvMsg,
            TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUsername = tvUsername;
        this.tvMsg = tvMsg;
        this.tvTime = tvTime;
    }
}
