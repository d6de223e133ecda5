/*
 * Gives callers typed, final references to a password change screen's views: three password
 * EditText boxes, a profile ImageView, three TextInputLayouts, two text views and the binding of
 * an included toolbar. A subclass resolves these and passes them to the protected constructor,
 * which stores them and links the toolbar binding to this one as its container.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ChangePasswordBinding extends ViewDataBinding {

  public final EditText currentPassword;

  public final EditText newPassword;

  public final EditText confirmPassword;

  public final ImageView profileImage;

  public final TextInputLayout firstNameLayout;

  public final TextInputLayout lastNameLayout;

  public final TextInputLayout emailLayout;

  public final TextView changePasswordText;

  public final AppCompatTextView userEmailText;

  public final ImageToolbarBinding toolbarBack;

  /**
   * Parameter order differs from field order: toolbarBack comes before the two text views here.
   * Subclasses must follow this list, not the field declarations.
   */
  protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText currentPassword, EditText newPassword, EditText confirmPassword,
      ImageView profileImage, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout,
      TextInputLayout emailLayout, ImageToolbarBinding toolbarBack, TextView changePasswordText,
      AppCompatTextView userEmailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.confirmPassword = confirmPassword;
    this.profileImage = profileImage;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.emailLayout = emailLayout;
    this.toolbarBack = toolbarBack;
    // Must run after the assignment above, because it passes this.toolbarBack; called earlier, it
    // would receive null.
    setContainedBinding(this.toolbarBack);
    this.changePasswordText = changePasswordText;
    this.userEmailText = userEmailText;
  }
}
