package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the dialog_scan layout; no screen reads its views, so only the root is bound.
 */
public class BarcodeSearchBinding extends RootOnlyBinding {

    /**
     * Adds no fields. All behaviour comes from RootOnlyBinding.
     */
    public BarcodeSearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
