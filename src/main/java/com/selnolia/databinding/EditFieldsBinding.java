/*
 * Keeps typed references to four edit fields, a message text view and one nested
 * ImageToolbarBinding of a single layout. A subclass passes them in through the protected
 * constructor, which also registers the nested binding as a child of this one.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EditFieldsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.selnolia.widgets.EditText firstEdit;
    @NonNull
    public final com.selnolia.widgets.EditText secondEdit;
    @NonNull
    public final com.selnolia.widgets.EditText thirdEdit;
    @NonNull
    public final com.selnolia.widgets.EditText fourthEdit;
    @NonNull
    public final com.selnolia.widgets.TextView messageText;
    // include
    @NonNull
    public final ImageToolbarBinding formInclude;

    protected EditFieldsBinding(@Nullable Object _bindingComponent, @Nullable View _root
        , int _localFieldCount, com.selnolia.widgets.EditText firstEdit
        , com.selnolia.widgets.EditText secondEdit, com.selnolia.widgets.EditText thirdEdit
        , com.selnolia.widgets.EditText fourthEdit, ImageToolbarBinding formInclude
        , com.selnolia.widgets.TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.fourthEdit = fourthEdit;
        this.formInclude = formInclude;
        // Registering the child makes a pending-bindings pass on this binding also run the nested
        // toolbar binding; the call reads the field, so it must follow the assignment.
        setContainedBinding(this.formInclude);
        this.messageText = messageText;
    }
}
