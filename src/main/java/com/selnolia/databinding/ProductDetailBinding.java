/*
 * Holds 15 views (three icons, five LinearLayouts, a title and six detail TextViews) plus one
 * nested binding for an included layout. The protected constructor stores each in a public final
 * field after ViewDataBinding is set up. It also registers the nested binding as contained, so it
 * is managed together with this one. The fields never change after construction.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProductDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView badgeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView checkIcon;
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final android.widget.LinearLayout firstContainer;
    @NonNull
    public final android.widget.LinearLayout secondContainer;
    @NonNull
    public final android.widget.LinearLayout thirdContainer;
    @NonNull
    public final android.widget.LinearLayout fourthContainer;
    @NonNull
    public final android.widget.LinearLayout fifthContainer;
    /**
     * This field holds a binding object for the included layout rather than a view.
     */
    @NonNull
    public final com.selnolia.databinding.ImageToolbarBinding summaryInclude;
    @NonNull
    public final com.selnolia.widgets.TextView summaryTitle;
    @NonNull
    public final com.selnolia.widgets.TextView firstDetailText;
    @NonNull
    public final com.selnolia.widgets.TextView secondDetailText;
    @NonNull
    public final com.selnolia.widgets.TextView thirdDetailText;
    @NonNull
    public final com.selnolia.widgets.TextView fourthDetailText;
    @NonNull
    public final com.selnolia.widgets.TextView fifthDetailText;
    @NonNull
    public final com.selnolia.widgets.TextView sixthDetailText;

    /**
     * Same-typed arguments (five LinearLayouts, seven TextViews) can be swapped by a subclass
     * without a compile error; the nested binding is the ninth argument after the root and field
     * count.
     */
    protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView badgeIcon, androidx.appcompat.widget.AppCompatImageView checkIcon
        , android.widget.ImageView shareIcon, android.widget.LinearLayout firstContainer
        , android.widget.LinearLayout secondContainer, android.widget.LinearLayout thirdContainer
        , android.widget.LinearLayout fourthContainer, android.widget.LinearLayout fifthContainer
        , com.selnolia.databinding.ImageToolbarBinding summaryInclude
        , com.selnolia.widgets.TextView summaryTitle, com.selnolia.widgets.TextView firstDetailText
        , com.selnolia.widgets.TextView secondDetailText, com.selnolia.widgets.TextView thirdDetailText
        , com.selnolia.widgets.TextView fourthDetailText, com.selnolia.widgets.TextView fifthDetailText
        , com.selnolia.widgets.TextView sixthDetailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeIcon = badgeIcon;
        this.checkIcon = checkIcon;
        this.shareIcon = shareIcon;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.fifthContainer = fifthContainer;
        this.summaryInclude = summaryInclude;
        // This call must follow the assignment above it, because it reads this.summaryInclude. It
        // makes this binding the container of the included one, which links their rebinding.
        setContainedBinding(this.summaryInclude);
        this.summaryTitle = summaryTitle;
        this.firstDetailText = firstDetailText;
        this.secondDetailText = secondDetailText;
        this.thirdDetailText = thirdDetailText;
        this.fourthDetailText = fourthDetailText;
        this.fifthDetailText = fifthDetailText;
        this.sixthDetailText = sixthDetailText;
    }

}
