/*
 * Exposes a favourite or list item's three icons, root layout and six text views as public final
 * fields. The protected constructor copies the views a concrete subclass found into these fields
 * in parameter order, and nothing is kept beyond them.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

/**
 * Favourite or list item: image, check, favourite, title, price, label, date, store and add-to-list.
 */
public abstract class ProductItemBaseBinding extends ViewDataBinding {
    public final ImageView imgProduct;
    public final ImageView ivCheck;
    public final ImageView ivFavourite;
    public final LinearLayout rootLayout;
    public final TextView btnAddToList;
    public final TextView dateText;
    public final TextView tvLabel;
    public final TextView tvPrice;
    public final TextView tvStoreName;
    public final TextView tvTitle;

    /**
     * Three ImageViews and six TextViews sit in runs of the same type. A subclass must pass them
     * in exactly this order, because a swap inside a run compiles but misbinds fields.
     */
    protected ProductItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgProduct,
            ImageView ivCheck,
            ImageView ivFavourite,
            LinearLayout rootLayout,
            TextView btnAddToList,
            TextView dateText,
            TextView tvLabel,
            TextView tvPrice,
            TextView tvStoreName,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgProduct = imgProduct;
        this.ivCheck = ivCheck;
        this.ivFavourite = ivFavourite;
        this.rootLayout = rootLayout;
        this.btnAddToList = btnAddToList;
        this.dateText = dateText;
        this.tvLabel = tvLabel;
        this.tvPrice = tvPrice;
        this.tvStoreName = tvStoreName;
        this.tvTitle = tvTitle;
    }
}
