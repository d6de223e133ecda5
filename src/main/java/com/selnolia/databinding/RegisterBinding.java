/*
 * Binds a registration screen under a LinearLayout root. The screen holds a back icon, email,
 * mobile, password and confirm-password fields, a password input layout, a terms CheckBox, privacy
 * and terms links, and a register action. mapBindings fills eleven slots. The private constructor
 * passes every slot, the root included, to FormFieldsBinding. It then clears the tag of the
 * inherited container view, attaches the binding to the root and schedules a rebind. With no
 * variables or observed fields, binding only clears the dirty flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.rey.material.widget.CheckBox;

public class RegisterBinding extends FormFieldsBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.img_back, 1);
        viewIdIndex.put(R.id.edt_email, 2);
        viewIdIndex.put(R.id.edt_mobile, 3);
        viewIdIndex.put(R.id.input_password, 4);
        viewIdIndex.put(R.id.edt_password, 5);
        viewIdIndex.put(R.id.edt_confirm_password, 6);
        viewIdIndex.put(R.id.cb_terms, 7);
        viewIdIndex.put(R.id.tv_privacy_policy, 8);
        viewIdIndex.put(R.id.tv_terms, 9);
        viewIdIndex.put(R.id.tv_register, 10);
    }

    /**
     * Starts at -1, so all bits read as dirty before invalidateAll() runs.
     */
    private long dirtyFlags = -1;

    public RegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdIndex));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout in slot 0 goes to the superclass as an argument instead of being
        // kept as a field here. Through the imports, TextView and EditText resolve to the
        // com.selnolia.widgets classes, so slots 8, 10 and 9 are cast to those. Swapping any two
        // of them compiles and casts without error.
        super(bindingComponent, root, 0, (CheckBox) bindings[7], (EditText) bindings[6], (EditText) bindings[2],
                (EditText) bindings[3], (EditText) bindings[5], (ImageView) bindings[1], (TextInputLayout) bindings[4],
                (LinearLayout) bindings[0], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[9]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // hasPendingBindings() returns false after this until invalidateAll() sets bit 0 again.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
