/*
 * Gives the print type dialog direct access to its close icon, eight size radio buttons, title bar
 * and two text views through public final fields. The protected constructor copies the views found
 * by a concrete subclass into the fields in parameter order. Nothing is read or changed after
 * that.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

/**
 * Print type dialog: the print sizes as radio buttons, the price link and the select action.
 */
public abstract class DialogChooseWalgreenTypeBinding extends ViewDataBinding {
    public final ImageView ivClose;
    /**
     * The radio fields are independent references. This class neither groups them nor tracks which
     * one is checked.
     */
    public final RadioButton rbCanvas1114;
    public final RadioButton rbCanvas810;
    public final RadioButton rbFlatPhotoCardPrint;
    public final RadioButton rbFoldedCardsRev2;
    public final RadioButton rbPoster1114;
    public final RadioButton rbPoster1620;
    public final RadioButton rbSquarePrint;
    public final RadioButton rbStandardPrint;
    public final RelativeLayout rlytTitle;
    public final TextView tvSelect;
    public final TextView tvWallgreenPrice;

    /**
     * Eight RadioButton parameters sit side by side, so an order slip in a subclass binds a field
     * to another size's button with no compile error.
     */
    protected DialogChooseWalgreenTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose,
            RadioButton rbCanvas1114,
            RadioButton rbCanvas810,
            RadioButton rbFlatPhotoCardPrint,
            RadioButton rbFoldedCardsRev2,
            RadioButton rbPoster1114,
            RadioButton rbPoster1620,
            RadioButton rbSquarePrint,
            RadioButton rbStandardPrint,
            RelativeLayout rlytTitle,
            TextView tvSelect,
            TextView tvWallgreenPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rbCanvas1114 = rbCanvas1114;
        this.rbCanvas810 = rbCanvas810;
        this.rbFlatPhotoCardPrint = rbFlatPhotoCardPrint;
        this.rbFoldedCardsRev2 = rbFoldedCardsRev2;
        this.rbPoster1114 = rbPoster1114;
        this.rbPoster1620 = rbPoster1620;
        this.rbSquarePrint = rbSquarePrint;
        this.rbStandardPrint = rbStandardPrint;
        this.rlytTitle = rlytTitle;
        this.tvSelect = tvSelect;
        this.tvWallgreenPrice = tvWallgreenPrice;
    }
}
