package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the dialog_amazon_filter_list layout; no screen reads its views, so only the root is bound.
 */
public class LabelListBinding3 extends RootOnlyBinding {

    /**
     * Adds no fields or state; all binding work is left to RootOnlyBinding.
     */
    public LabelListBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
