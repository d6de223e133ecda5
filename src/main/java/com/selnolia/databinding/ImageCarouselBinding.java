/*
 * Holds references to 24 views, among them a ViewPager, a page indicator, three progress bars and
 * eight caption texts, so callers can use them without searching the view tree. A subclass
 * resolves the views and passes them to the protected constructor. The constructor first hands the
 * binding component, root and observable-field count to ViewDataBinding, then stores every view in
 * a public final field. Only imageCarousel may be null; every other field is annotated @NonNull,
 * so code that reads imageCarousel has to check it before use.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCarouselBinding extends ViewDataBinding {
    @NonNull
    public final com.selnolia.widgets.EditText inputField;
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    /**
     * CirclePageIndicator comes from the viewpagerindicator library. It is stored like any other
     * view and is not attached to imageCarousel here, so the code that uses the binding must link
     * the two.
     */
    @NonNull
    public final com.viewpagerindicator.CirclePageIndicator pageIndicator;
    @NonNull
    public final android.widget.ImageView thirdImage;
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
    @Nullable
    public final androidx.viewpager.widget.ViewPager imageCarousel;
    @NonNull
    public final android.widget.ProgressBar firstProgressBar;
    @NonNull
    public final android.widget.ProgressBar secondProgressBar;
    @NonNull
    public final android.widget.ProgressBar thirdProgressBar;
    @NonNull
    public final android.widget.RelativeLayout overlayLayout;
    @NonNull
    public final com.selnolia.widgets.TextView firstCaption;
    @NonNull
    public final com.selnolia.widgets.TextView secondCaption;
    @NonNull
    public final com.selnolia.widgets.TextView thirdCaption;
    @NonNull
    public final com.selnolia.widgets.TextView fourthCaption;
    @NonNull
    public final com.selnolia.widgets.TextView fifthCaption;
    @NonNull
    public final com.selnolia.widgets.TextView sixthCaption;
    @NonNull
    public final com.selnolia.widgets.TextView seventhCaption;
    @NonNull
    public final com.selnolia.widgets.TextView eighthCaption;
    @NonNull
    public final androidx.cardview.widget.CardView cardContainer;

    /**
     * The parameter list repeats many types (three ImageViews, five LinearLayouts, three
     * ProgressBars, eight TextViews), so a subclass that passes two same-typed views in swapped
     * positions still compiles but binds the wrong widget. The ViewPager is the eleventh view
     * argument, between fifthContainer and firstProgressBar.
     */
    protected ImageCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selnolia.widgets.EditText inputField, android.widget.ImageView firstImage
        , android.widget.ImageView secondImage, com.viewpagerindicator.CirclePageIndicator pageIndicator
        , android.widget.ImageView thirdImage, android.widget.LinearLayout firstContainer
        , android.widget.LinearLayout secondContainer, android.widget.LinearLayout thirdContainer
        , android.widget.LinearLayout fourthContainer, android.widget.LinearLayout fifthContainer
        , androidx.viewpager.widget.ViewPager imageCarousel, android.widget.ProgressBar firstProgressBar
        , android.widget.ProgressBar secondProgressBar, android.widget.ProgressBar thirdProgressBar
        , android.widget.RelativeLayout overlayLayout, com.selnolia.widgets.TextView firstCaption
        , com.selnolia.widgets.TextView secondCaption, com.selnolia.widgets.TextView thirdCaption
        , com.selnolia.widgets.TextView fourthCaption, com.selnolia.widgets.TextView fifthCaption
        , com.selnolia.widgets.TextView sixthCaption, com.selnolia.widgets.TextView seventhCaption
        , com.selnolia.widgets.TextView eighthCaption, androidx.cardview.widget.CardView cardContainer) {
        // Super runs before any field is set, as Java requires, and passes the count of observable
        // fields on to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.pageIndicator = pageIndicator;
        this.thirdImage = thirdImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.fifthContainer = fifthContainer;
        this.imageCarousel = imageCarousel;
        this.firstProgressBar = firstProgressBar;
        this.secondProgressBar = secondProgressBar;
        this.thirdProgressBar = thirdProgressBar;
        this.overlayLayout = overlayLayout;
        this.firstCaption = firstCaption;
        this.secondCaption = secondCaption;
        this.thirdCaption = thirdCaption;
        this.fourthCaption = fourthCaption;
        this.fifthCaption = fifthCaption;
        this.sixthCaption = sixthCaption;
        this.seventhCaption = seventhCaption;
        this.eighthCaption = eighthCaption;
        this.cardContainer = cardContainer;
    }

}
