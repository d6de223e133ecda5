/*
 * Declares typed references to the views of a page that combines a toolbar, stacked row layouts, a
 * WebView, a progress bar and two nested bindings, for a subclass to fill after it resolves them
 * from the inflated layout. The constructor forwards the binding component, the root view and the
 * observed-field count to ViewDataBinding. It stores each view in a final public field and
 * registers both nested bindings as contained bindings of this one. Nothing here reads or writes
 * view content; the class only fixes which views exist and what their types are.
 */
package com.selnolia.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class AbstractWebPageBinding extends ViewDataBinding {


    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final AppCompatImageView actionImage;
    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView closeImage;
    /**
     * Binding of a nested layout rather than a plain view; the constructor registers it as
     * contained, so its rebind requests are routed through this binding.
     */
    @NonNull
    public final PrintSizeGridBinding includedHeader;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Second nested binding, registered as contained in the same way as includedHeader.
     */
    @NonNull
    public final DetailBinding2 includedFooter;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout rowLayoutOne;
    @NonNull
    public final LinearLayout rowLayoutTwo;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout rowLayoutThree;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final LinearLayout rowLayoutFour;
    @NonNull
    public final WebView contentWebView;
    @NonNull
    public final TextView errorText;


    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout rowLayoutFive;
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final TextView noteText;
    /**
     * Typed as the platform android.widget.TextView, while the other text fields take
     * com.selnolia.widgets.TextView, so the subclass must cast this view to the platform type.
     */
    @NonNull
    public final android.widget.TextView plainText;
    @NonNull
    public final LinearLayout rowLayoutSix;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView retryText;

    /**
     * The parameter order groups views by type and differs from the field order. More than twenty
     * TextView parameters sit next to each other, so two swapped arguments still compile and
     * silently bind the wrong views; match arguments to names.
     */
    protected AbstractWebPageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            @NonNull ImageView iconOne, @NonNull AppCompatImageView actionImage, @NonNull ImageView logoImage,
            @NonNull ImageView bannerImage, @NonNull ImageView closeImage, @NonNull ImageView checkImage,
            @NonNull ImageView arrowImage, @NonNull LinearLayout headerLayout, @NonNull LinearLayout contentLayout,
            @NonNull PrintSizeGridBinding includedHeader, @NonNull LinearLayout bodyLayout,
            @NonNull LinearLayout footerLayout, @NonNull LinearLayout actionLayout, @NonNull DetailBinding2 includedFooter,
            @NonNull LinearLayout rowLayoutOne, @NonNull LinearLayout rowLayoutTwo, @NonNull LinearLayout rowLayoutThree,
            @NonNull LinearLayout rowLayoutFour, @NonNull LinearLayout rowLayoutFive, @NonNull LinearLayout rowLayoutSix,
            @NonNull ProgressBar loadingBar, @NonNull RelativeLayout containerLayout, @NonNull RelativeLayout panelLayout,
            @NonNull RelativeLayout overlayLayout, @NonNull Toolbar toolbar, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView valueText,
            @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView nameText, @NonNull TextView priceText,
            @NonNull TextView descriptionText, @NonNull TextView amountText, @NonNull TextView unitText,
            @NonNull TextView footerText, @NonNull TextView statusText, @NonNull TextView counterText,
            @NonNull TextView errorText, @NonNull TextView hintText, @NonNull TextView noteText,
            @NonNull android.widget.TextView plainText, @NonNull TextView emptyText, @NonNull TextView retryText,
            @NonNull WebView contentWebView) {
        // Runs first, so the base binding exists before the nested bindings are attached to it
        // below.
        super(bindingComponent, root, localFieldCount);
        this.iconOne = iconOne;
        this.actionImage = actionImage;
        this.logoImage = logoImage;
        this.bannerImage = bannerImage;
        this.closeImage = closeImage;
        this.checkImage = checkImage;
        this.arrowImage = arrowImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.includedHeader = includedHeader;
        // Links the nested binding to this one. Without this call, a change inside the nested
        // layout would request its own rebind instead of going through this binding's
        // pending-binding cycle.
        setContainedBinding(includedHeader);
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.includedFooter = includedFooter;
        // Same link for the footer binding; each included binding needs its own call.
        setContainedBinding(includedFooter);
        this.rowLayoutOne = rowLayoutOne;
        this.rowLayoutTwo = rowLayoutTwo;
        this.rowLayoutThree = rowLayoutThree;
        this.rowLayoutFour = rowLayoutFour;
        this.rowLayoutFive = rowLayoutFive;
        this.rowLayoutSix = rowLayoutSix;
        this.loadingBar = loadingBar;
        this.containerLayout = containerLayout;
        this.panelLayout = panelLayout;
        this.overlayLayout = overlayLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.amountText = amountText;
        this.unitText = unitText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.counterText = counterText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.plainText = plainText;
        this.emptyText = emptyText;
        this.retryText = retryText;
        // Java requires every final field to be assigned, so adding a view means adding both a
        // parameter and an assignment here, or the class will not compile.
        this.contentWebView = contentWebView;
    }
}
