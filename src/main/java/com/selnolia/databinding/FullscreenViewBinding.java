package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the activity_fullscreen_view layout; no screen reads its views, so only the root is bound.
 */
public class FullscreenViewBinding extends RootOnlyBinding {

    /**
     * Adds no fields or state of its own; all binding work is left to RootOnlyBinding.
     */
    public FullscreenViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
