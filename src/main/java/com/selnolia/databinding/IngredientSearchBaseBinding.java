/*
 * Holds a search EditText, a RecyclerView and the binding of an included toolbar layout, all
 * passed in by a subclass. After storing them, the constructor registers the toolbar binding as
 * contained, so ViewDataBinding treats it as a child of this one.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.EditText;

public abstract class IngredientSearchBaseBinding extends ViewDataBinding {

    public final EditText edtSearch;
    public final RecyclerView recyclerIngredients;
    public final ImageToolbarBinding toolbarBack;

    protected IngredientSearchBaseBinding(Object bindingComponent, View view, int localFieldCount, EditText edtSearch,
            RecyclerView recyclerIngredients, ImageToolbarBinding toolbarBack) {
        super(bindingComponent, view, localFieldCount);
        this.edtSearch = edtSearch;
        this.recyclerIngredients = recyclerIngredients;
        this.toolbarBack = toolbarBack;
        // Must run after the field is set, since it links the included binding that later rebind
        // calls forward to.
        setContainedBinding(toolbarBack);
    }

}
