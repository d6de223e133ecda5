/*
 * Holds typed references to the views of a toolbar-style layout, so subclasses and callers can
 * reach them without looking them up. A concrete subclass resolves the views and passes them to
 * the single constructor. The constructor forwards the binding component, the root view and the
 * local field count to ViewDataBinding, then stores every view in a final public field. No field
 * is reassigned after construction.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView addText;
    @NonNull
    public final TextView servingText;
    @NonNull
    public final ImageView scanImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;

    /**
     * Parameters come in a different order from the field declarations, and many of them share the
     * type TextView, so a subclass that swaps two of them still compiles; match arguments by name,
     * not by position.
     */
    protected AbstractToolbarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            @NonNull ImageView backImage, @NonNull ImageView scanImage, @NonNull ImageView deleteImage,
            @NonNull LinearLayout rootLayout, @NonNull Toolbar toolbar, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView cancelText, @NonNull TextView addText,
            @NonNull TextView servingText, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
            @NonNull TextView thirdLabel) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.scanImage = scanImage;
        this.deleteImage = deleteImage;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cancelText = cancelText;
        this.addText = addText;
        this.servingText = servingText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
