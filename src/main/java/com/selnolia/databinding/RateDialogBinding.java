/*
 * Keeps typed references to a dialog layout with an icon, a RelativeLayout and four text views,
 * and offers static inflate methods that build it from R.layout.dialog_rate. Both methods end in
 * ViewDataBinding.inflateInternal with no parent, so the returned root view is detached and the
 * caller must place it, for example as a dialog's content view.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

/**
 * Abstract; the static inflate methods return the subclass bound to R.layout.dialog_rate typed as
 * this class.
 */
public abstract class RateDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final RelativeLayout rateLayout;
    @NonNull
    public final com.selnolia.widgets.TextView titleText;
    @NonNull
    public final com.selnolia.widgets.TextView messageText;
    @NonNull
    public final com.selnolia.widgets.TextView yesText;
    @NonNull
    public final com.selnolia.widgets.TextView noText;

    protected RateDialogBinding(@Nullable Object _bindingComponent, @Nullable View _root
        , int _localFieldCount
        , android.widget.ImageView iconImage, RelativeLayout rateLayout
        , com.selnolia.widgets.TextView titleText, com.selnolia.widgets.TextView messageText
        , com.selnolia.widgets.TextView yesText, com.selnolia.widgets.TextView noText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.rateLayout = rateLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.yesText = yesText;
        this.noText = noText;
    }
    /**
     * Uses DataBindingUtil's default component, which is whatever was last set with
     * setDefaultComponent and may be null.
     */
    @NonNull
    public static RateDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the rate dialog layout, taking the binding component as an Object.
     */
    @Deprecated
    @NonNull
    public static RateDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the root is inflated without parent layout
        // params and left unattached; the cast holds because the layout maps to a subclass of this
        // type.
        return androidx.databinding.ViewDataBinding.<RateDialogBinding>inflateInternal(inflater, R.layout.dialog_rate, null, false, component);
    }

}
