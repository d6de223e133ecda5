/*
 * Binds a seven-slot form made of a root layout, one included toolbar in slot 1, four edit fields
 * and a register text view. The public constructor maps the tree once, and the private constructor
 * passes slots 1 to 6 to the base class while keeping the root. Each bind, pending check and
 * invalidate on this binding handles the local dirty bit first and is then forwarded to the base
 * class's formInclude.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.selnolia.R;
import com.selnolia.widgets.EditText;

public class RegisterBinding2 extends EditFieldsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long mDirtyFlags = -1L;
    /**
     * Root layout from slot 0, kept in this class.
     */
    private final LinearLayout rootLayout;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The toolbar_back include sits in the root (slot 0), and its binding goes to slot 1.
        INCLUDES.setIncludes(0, new String[]{"toolbar_back"}, new int[]{1},
                new int[]{R.layout.toolbar_back});

        VIEWS_WITH_IDS = new SparseIntArray();
        // The edit fields take slots 2 to 5 and the register view takes slot 6. Every slot must
        // stay below the array size of 7.
        VIEWS_WITH_IDS.put(R.id.edt_firstname, 2);
        VIEWS_WITH_IDS.put(R.id.edt_lastname, 3);
        VIEWS_WITH_IDS.put(R.id.edt_email, 4);
        VIEWS_WITH_IDS.put(R.id.edt_mobile, 5);
        VIEWS_WITH_IDS.put(R.id.tv_register, 6);
    }

    public RegisterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private RegisterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. Slot 1 is cast to ImageToolbarBinding, which must match the
        // binding created for the include.
        super(bindingComponent, root, 1
                , (EditText) bindings[4]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[5]
                , (ImageToolbarBinding) bindings[1]
                , (com.selnolia.widgets.TextView) bindings[6]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs formInclude's pending work synchronously, after this binding's flags are cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(formInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if either this binding or formInclude has work.
        if (formInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces earlier bits with 0x2; any nonzero value reads as pending.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include first makes the scheduled pass rebind it too.
        formInclude.invalidateAll();
        requestRebind();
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
