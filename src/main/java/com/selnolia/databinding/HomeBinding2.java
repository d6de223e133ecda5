package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the frgment_home1 layout; no screen reads its views, so only the root is bound.
 */
public class HomeBinding2 extends RootOnlyBinding {

    /**
     * Adds nothing to RootOnlyBinding; the root view is handed on as it is.
     */
    public HomeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
