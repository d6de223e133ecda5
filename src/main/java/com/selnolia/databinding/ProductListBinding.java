/*
 * Keeps typed references to a large screen layout: two ConstraintLayout cards, nine LinearLayout
 * sections, two RecyclerViews, a NestedScrollView, two DatePickerTimeline views, four image
 * buttons, images, text views and three nested layouts. A subclass passes every view into the
 * protected constructor, which stores each in a final field and registers the three nested
 * bindings as children. Views of a nested layout are reached through its binding, so
 * chartInclude.pieOne is the StatsChartBinding PieView. No variables or binding expressions are
 * declared here.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaviro.datepicker.DatePickerTimeline;

/**
 * Abstract, so instances come only from a subclass that has mapped the view tree.
 */
public abstract class ProductListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topCardLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomCardLayout;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout filterLayout;
    @NonNull
    public final android.widget.LinearLayout sortLayout;
    @NonNull
    public final android.widget.LinearLayout priceLayout;
    @NonNull
    public final android.widget.LinearLayout dateLayout;
    @NonNull
    public final android.widget.LinearLayout storeLayout;
    @NonNull
    public final android.widget.LinearLayout tagLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    /**
     * Each RecyclerView needs its own adapter and layout manager before it shows any items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryRecycler;
    /**
     * NestedScrollView is the androidx scroll container that cooperates with nested scrolling
     * children.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * pieOne and pieTwo here are DatePickerTimeline views from com.quaviro.datepicker, a different
     * type from the PieView fields of the same names in StatsChartBinding.
     */
    @NonNull
    public final DatePickerTimeline pieOne;
    @NonNull
    public final DatePickerTimeline pieTwo;
    @NonNull
    public final android.widget.ImageButton prevButton;
    @NonNull
    public final android.widget.ImageButton nextButton;
    @NonNull
    public final android.widget.ImageButton addButton;
    @NonNull
    public final android.widget.ImageButton searchButton;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bodyText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final com.selnolia.widgets.TextView storeText;
    // include
    @NonNull
    public final StatsChartBinding chartInclude;
    /**
     * The include fields are whole bindings of their own layouts; their views live on those
     * bindings, not on fields of this class.
     */
    @NonNull
    public final DetailContentBinding footerInclude;
    @NonNull
    public final RecyclerTextBinding navInclude;

    /**
     * Parameter order differs widely from field order, and many neighbours share a type, such as
     * the nine LinearLayouts or the four ImageButtons, so a swapped argument still compiles;
     * callers must follow this order exactly.
     */
    protected ProductListBinding(@Nullable Object _bindingComponent, @Nullable View _root
        , int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout topCardLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomCardLayout
        , DatePickerTimeline pieOne, DatePickerTimeline pieTwo
        , StatsChartBinding chartInclude
        , android.widget.ImageButton prevButton, android.widget.ImageButton nextButton
        , DetailContentBinding footerInclude, android.widget.ImageView avatarImage
        , androidx.appcompat.widget.AppCompatImageView logoImage, RecyclerTextBinding navInclude
        , android.widget.LinearLayout headerLayout, android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout filterLayout, android.widget.LinearLayout sortLayout
        , android.widget.LinearLayout priceLayout, android.widget.LinearLayout dateLayout
        , android.widget.LinearLayout storeLayout, android.widget.LinearLayout tagLayout
        , android.widget.LinearLayout footerLayout, androidx.recyclerview.widget.RecyclerView productRecycler
        , androidx.recyclerview.widget.RecyclerView categoryRecycler
        , android.widget.ImageButton addButton, android.widget.ImageButton searchButton
        , androidx.core.widget.NestedScrollView scrollView, android.widget.TextView titleText
        , android.widget.TextView subtitleText, androidx.appcompat.widget.AppCompatTextView bodyText
        , androidx.appcompat.widget.AppCompatTextView dateText, com.selnolia.widgets.TextView storeText
        , android.widget.TextView countText, androidx.appcompat.widget.AppCompatTextView textView
    ) {
        // Passes the root and the count of observed local fields to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.topCardLayout = topCardLayout;
        this.bottomCardLayout = bottomCardLayout;
        this.pieOne = pieOne;
        this.pieTwo = pieTwo;
        this.chartInclude = chartInclude;
        // Links the chart binding as a child, so it is rebound whenever this binding runs its
        // pending bindings; the call reads the field, so it must come after the assignment.
        setContainedBinding(this.chartInclude);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.priceLayout = priceLayout;
        this.dateLayout = dateLayout;
        this.storeLayout = storeLayout;
        this.tagLayout = tagLayout;
        this.footerLayout = footerLayout;

        this.productRecycler = productRecycler;
        this.categoryRecycler = categoryRecycler;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.addButton = addButton;
        this.searchButton = searchButton;
        this.scrollView = scrollView;
        this.dateText = dateText;
        this.bodyText = bodyText;
        this.storeText = storeText;
        this.footerInclude = footerInclude;
        // Same child link for the footer binding.
        setContainedBinding(this.footerInclude);
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.navInclude = navInclude;
        // Same child link for the navigation binding, completing the three nested bindings.
        setContainedBinding(this.navInclude);
        this.textView = textView;
        this.countText = countText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
