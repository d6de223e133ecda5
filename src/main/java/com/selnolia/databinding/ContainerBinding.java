/*
 * Abstract base that holds one LinearLayout, container, which a subclass constructor supplies;
 * localFieldCount is passed straight to ViewDataBinding.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    public final LinearLayout container;
    protected ContainerBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout container) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
    }
}
