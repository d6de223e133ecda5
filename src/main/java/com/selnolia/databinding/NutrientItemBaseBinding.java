/*
 * Keeps the receipt item row's two action icons and four text views as public final fields. The
 * protected constructor sets them once from views a concrete subclass supplies.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

/**
 * Receipt item row: name, status badge, nutrients and ingredients links, delete and more actions.
 */
public abstract class NutrientItemBaseBinding extends ViewDataBinding {
    public final ImageView btnDelete;
    public final ImageView btnMore;
    public final TextView tvIngredients;
    public final TextView tvItemName;
    public final TextView tvNutrients;
    public final TextView tvStatusBadge;

    /**
     * Icons come first, then texts in alphabetical name order. NutrientItemBinding passes slots 1
     * to 6 in exactly this sequence.
     */
    protected NutrientItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnDelete,
            ImageView btnMore,
            TextView tvIngredients,
            TextView tvItemName,
            TextView tvNutrients,
            TextView tvStatusBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnMore = btnMore;
        this.tvIngredients = tvIngredients;
        this.tvItemName = tvItemName;
        this.tvNutrients = tvNutrients;
        this.tvStatusBadge = tvStatusBadge;
    }
}
