/*
 * Keeps typed references to a chart layout: a ConstraintLayout, five icons, eight LinearLayout
 * rows, two PieView charts, two RecyclerViews, text views for a heading, three values, four
 * labels, five percentages and a total, and nine plain View dividers. A subclass passes all
 * forty-one views to the protected constructor, which stores each in a final field.
 * ProductListBinding holds one instance as its chartInclude. No variables or binding expressions
 * are declared.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come only from a subclass that has mapped the view tree.
 */
public abstract class StatsChartBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFour;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFive;
    /**
     * The eight rows are plain LinearLayouts; only LinearLayout and View methods are reachable on
     * them without a cast.
     */
    @NonNull
    public final android.widget.LinearLayout rowOne;
    @NonNull
    public final android.widget.LinearLayout rowTwo;
    @NonNull
    public final android.widget.LinearLayout rowThree;
    @NonNull
    public final android.widget.LinearLayout rowFour;
    @NonNull
    public final android.widget.LinearLayout rowFive;
    @NonNull
    public final android.widget.LinearLayout rowSix;
    @NonNull
    public final android.widget.LinearLayout rowSeven;
    @NonNull
    public final android.widget.LinearLayout rowEight;
    /**
     * PieView comes from the im.dacer.androidcharts library; its slices are set through that
     * library's own API, not through this binding.
     */
    @NonNull
    public final im.dacer.androidcharts.PieView pieOne;
    @NonNull
    public final im.dacer.androidcharts.PieView pieTwo;
    /**
     * chartLayout is the only ConstraintLayout field here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout chartLayout;
    /**
     * Each list needs its own adapter and layout manager before it shows rows.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listOne;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listTwo;
    /**
     * The value, heading and total views are AppCompatTextView while the label and percent views
     * are android.widget.TextView; both accept setText, since AppCompatTextView extends TextView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueThree;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.TextView labelThree;
    @NonNull
    public final android.widget.TextView labelFour;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headingText;
    @NonNull
    public final android.widget.TextView percentOne;
    @NonNull
    public final android.widget.TextView percentTwo;
    @NonNull
    public final android.widget.TextView percentThree;
    @NonNull
    public final android.widget.TextView percentFour;
    @NonNull
    public final android.widget.TextView percentFive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalText;
    /**
     * Typed as plain View, so only base View methods such as setVisibility are reachable without a
     * cast.
     */
    @NonNull
    public final android.view.View dividerOne;
    @NonNull
    public final android.view.View dividerTwo;
    @NonNull
    public final android.view.View dividerThree;
    @NonNull
    public final android.view.View dividerFour;
    @NonNull
    public final android.view.View dividerFive;
    @NonNull
    public final android.view.View dividerSix;
    @NonNull
    public final android.view.View dividerSeven;
    @NonNull
    public final android.view.View dividerEight;
    @NonNull
    public final android.view.View dividerNine;

    /**
     * Parameters follow field order here, but long runs share a type, such as the nine divider
     * Views, eight LinearLayouts and five percentage TextViews, so a shifted argument still
     * compiles; callers must count positions carefully.
     */
    protected StatsChartBinding(@Nullable Object _bindingComponent, @Nullable View _root
        , int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconOne
        , androidx.appcompat.widget.AppCompatImageView iconTwo
        , androidx.appcompat.widget.AppCompatImageView iconThree
        , androidx.appcompat.widget.AppCompatImageView iconFour
        , androidx.appcompat.widget.AppCompatImageView iconFive, android.widget.LinearLayout rowOne
        , android.widget.LinearLayout rowTwo, android.widget.LinearLayout rowThree
        , android.widget.LinearLayout rowFour, android.widget.LinearLayout rowFive
        , android.widget.LinearLayout rowSix, android.widget.LinearLayout rowSeven
        , android.widget.LinearLayout rowEight, im.dacer.androidcharts.PieView pieOne
        , im.dacer.androidcharts.PieView pieTwo
        , androidx.constraintlayout.widget.ConstraintLayout chartLayout
        , androidx.recyclerview.widget.RecyclerView listOne, androidx.recyclerview.widget.RecyclerView listTwo
        , androidx.appcompat.widget.AppCompatTextView valueOne
        , androidx.appcompat.widget.AppCompatTextView valueTwo
        , androidx.appcompat.widget.AppCompatTextView valueThree, android.widget.TextView labelOne
        , android.widget.TextView labelTwo, android.widget.TextView labelThree
        , android.widget.TextView labelFour, androidx.appcompat.widget.AppCompatTextView headingText
        , android.widget.TextView percentOne, android.widget.TextView percentTwo
        , android.widget.TextView percentThree, android.widget.TextView percentFour
        , android.widget.TextView percentFive, androidx.appcompat.widget.AppCompatTextView totalText
        , android.view.View dividerOne, android.view.View dividerTwo, android.view.View dividerThree
        , android.view.View dividerFour, android.view.View dividerFive, android.view.View dividerSix
        , android.view.View dividerSeven, android.view.View dividerEight, android.view.View dividerNine
    ) {
        // Passes the root and the count of observed local fields to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.pieOne = pieOne;
        this.pieTwo = pieTwo;
        this.chartLayout = chartLayout;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.headingText = headingText;
        this.percentOne = percentOne;
        this.percentTwo = percentTwo;
        this.percentThree = percentThree;
        this.percentFour = percentFour;
        this.percentFive = percentFive;
        this.totalText = totalText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;
        this.dividerEight = dividerEight;
        this.dividerNine = dividerNine;
    }

}
