/*
 * Holds final references to the login screen's views: two text inputs, two Material
 * TextInputLayouts, a root layout and three tappable text actions. The protected constructor hands
 * the binding component, root and local field count to ViewDataBinding before storing each view,
 * so a subclass must pass all eight in declared order.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;

/**
 * Login screen: email and password inputs in their layouts, and the forgot-password, login and sign-up actions.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final EditText emailInput;
    public final EditText passwordInput;
    /**
     * The TextInputLayouts are fields of their own, separate from the EditText inputs above.
     */
    public final TextInputLayout inputEmail;
    public final TextInputLayout inputPassword;
    public final LinearLayout rootLayout;
    public final TextView forgotPasswordButton;
    public final TextView loginButton;
    public final TextView signUpButton;

    /**
     * Parameters mirror field order; the two EditText, two TextInputLayout and three TextView
     * slots can each be swapped without a compile error.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText emailInput,
            EditText passwordInput,
            TextInputLayout inputEmail,
            TextInputLayout inputPassword,
            LinearLayout rootLayout,
            TextView forgotPasswordButton,
            TextView loginButton,
            TextView signUpButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.inputEmail = inputEmail;
        this.inputPassword = inputPassword;
        this.rootLayout = rootLayout;
        this.forgotPasswordButton = forgotPasswordButton;
        this.loginButton = loginButton;
        this.signUpButton = signUpButton;
    }
}
