/*
 * Holds references to a screen made of an image, four linear-layout rows and an included toolbar
 * that has its own binding. A subclass supplies all of these from its mapped bindings array. The
 * constructor then links the toolbar binding to this one.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ChangePasswordBaseBinding extends ViewDataBinding {

    public final ImageView ivChangePassword;
    public final LinearLayout llCaloryTarget;
    public final LinearLayout llChangePassword;
    public final LinearLayout llExpenseBudget;
    public final LinearLayout llIngredients;
    public final ImageToolbarBinding toolbarBack;

    protected ChangePasswordBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivChangePassword
            , LinearLayout llCaloryTarget
            , LinearLayout llChangePassword
            , LinearLayout llExpenseBudget
            , LinearLayout llIngredients
            , ImageToolbarBinding toolbarBack
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivChangePassword = ivChangePassword;
        this.llCaloryTarget = llCaloryTarget;
        this.llChangePassword = llChangePassword;
        this.llExpenseBudget = llExpenseBudget;
        this.llIngredients = llIngredients;
        this.toolbarBack = toolbarBack;
        // Marks toolbarBack as contained in this binding, which the library uses to route the
        // child's rebind requests through this parent. It has to come after the field is assigned.
        setContainedBinding(this.toolbarBack);
    }
}
