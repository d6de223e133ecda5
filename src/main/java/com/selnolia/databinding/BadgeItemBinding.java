/*
 * Keeps typed references to the three views of one layout, an icon, a LinearLayout and a text
 * view, which a subclass sets once through the protected constructor.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class BadgeItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView badgeIcon;
    @NonNull
    public final LinearLayout badgeLayout;
    /**
     * TextView here is the imported com.selnolia.widgets.TextView, not android.widget.TextView.
     */
    @NonNull
    public final TextView badgeText;

    protected BadgeItemBinding(@Nullable Object _bindingComponent, @Nullable View _root
        , int _localFieldCount
        , android.widget.ImageView badgeIcon, LinearLayout badgeLayout
        , TextView badgeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeIcon = badgeIcon;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
    }
}
