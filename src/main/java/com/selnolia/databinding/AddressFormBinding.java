/*
 * Keeps typed references to a form layout made of fourteen edit fields, a Material
 * TextInputLayout, an icon, two text views and an NdSpinner, so screen code can read and fill the
 * form without view lookups. A subclass builds it by passing each view into the protected
 * constructor, which stores every one in a final field. It has no nested bindings, variables or
 * binding expressions.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnolia.utility.NdSpinner;

/**
 * Abstract, so instances come only from a subclass that has mapped the view tree.
 */
public abstract class AddressFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.selnolia.widgets.EditText nameEdit;
    @NonNull
    public final com.selnolia.widgets.EditText streetEdit;
    @NonNull
    public final com.selnolia.widgets.EditText cityEdit;
    @NonNull
    public final com.selnolia.widgets.EditText stateEdit;
    @NonNull
    public final com.selnolia.widgets.EditText zipEdit;
    @NonNull
    public final com.selnolia.widgets.EditText phoneEdit;
    @NonNull
    public final com.selnolia.widgets.EditText emailEdit;
    @NonNull
    public final com.selnolia.widgets.EditText noteEdit;
    @NonNull
    public final com.selnolia.widgets.EditText extraEdit;
    @NonNull
    public final com.selnolia.widgets.EditText extraEdit2;
    @NonNull
    public final com.selnolia.widgets.EditText extraEdit3;
    @NonNull
    public final com.selnolia.widgets.EditText extraEdit4;
    @NonNull
    public final com.selnolia.widgets.EditText extraEdit5;
    @NonNull
    public final com.selnolia.widgets.EditText extraEdit6;
    /**
     * TextInputLayout from the Material components library is a container that adds a floating
     * hint and error text around an edit field.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.selnolia.widgets.TextView labelText;
    @NonNull
    public final com.selnolia.widgets.TextView hintText;
    /**
     * NdSpinner comes from com.selnolia.utility, not from the widgets package that the other edit
     * and text views use.
     */
    @NonNull
    public final NdSpinner countrySpinner;

    /**
     * The spinner is the first view parameter even though its field is declared last; callers must
     * follow this parameter order, and the fourteen EditText parameters share one type, so a
     * swapped pair still compiles.
     */
    protected AddressFormBinding(@Nullable Object _bindingComponent, @Nullable View _root
        , int _localFieldCount, NdSpinner countrySpinner
        , com.selnolia.widgets.EditText nameEdit, com.selnolia.widgets.EditText streetEdit
        , com.selnolia.widgets.EditText cityEdit, com.selnolia.widgets.EditText stateEdit
        , com.selnolia.widgets.EditText zipEdit, com.selnolia.widgets.EditText phoneEdit
        , com.selnolia.widgets.EditText emailEdit, com.selnolia.widgets.EditText noteEdit
        , com.selnolia.widgets.EditText extraEdit, com.selnolia.widgets.EditText extraEdit2
        , com.selnolia.widgets.EditText extraEdit3, com.selnolia.widgets.EditText extraEdit4
        , com.selnolia.widgets.EditText extraEdit5, com.selnolia.widgets.EditText extraEdit6
        , com.google.android.material.textfield.TextInputLayout inputLayout, android.widget.ImageView iconImage
        , com.selnolia.widgets.TextView labelText, com.selnolia.widgets.TextView hintText
    ) {
        // Passes the root and the count of observed local fields to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.streetEdit = streetEdit;
        this.cityEdit = cityEdit;
        this.stateEdit = stateEdit;
        this.zipEdit = zipEdit;
        this.phoneEdit = phoneEdit;
        this.emailEdit = emailEdit;
        this.noteEdit = noteEdit;
        this.extraEdit = extraEdit;
        this.extraEdit2 = extraEdit2;
        this.extraEdit3 = extraEdit3;
        this.extraEdit4 = extraEdit4;
        this.extraEdit5 = extraEdit5;
        this.extraEdit6 = extraEdit6;
        this.inputLayout = inputLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.hintText = hintText;
        this.countrySpinner = countrySpinner;
    }
}
