/*
 * Gives a form screen typed, final access to its widgets: ten text fields, a receipt image, ten
 * MaterialSpinner pickers, a toolbar and two text views. The widgets are found by a subclass,
 * which passes them in. The constructor first passes the binding component, root view and local
 * field count to ViewDataBinding, then stores each widget in its own field. Nothing here reads or
 * changes the widgets after that, and there is no rebind logic.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.selnolia.widgets.spinner.MaterialSpinner;

public abstract class ExpenseFormBaseBinding extends ViewDataBinding {

    /**
     * The EditText and TextView types here come from com.selnolia.widgets, not android.widget, so
     * callers get that package's API.
     */
    public final EditText edtAmount;
    public final EditText edtCardNumber;
    public final EditText edtStoreName;
    public final EditText edtCategory;
    public final EditText edtNote;
    public final EditText edtDate;
    public final EditText edtTotal;
    public final EditText edtTax;
    public final EditText edtItemName;
    public final EditText edtQuantity;
    public final ImageView ivReceipt;
    /**
     * The ten spinners are all the same type, so a subclass that passes two of them in the wrong
     * order compiles and runs but fills the wrong fields.
     */
    public final MaterialSpinner spinnerCategory;
    public final MaterialSpinner spinnerPaymentMethod;
    public final MaterialSpinner spinnerStore;
    public final MaterialSpinner spinnerCurrency;
    public final MaterialSpinner spinnerUnit;
    public final MaterialSpinner spinnerAccount;
    public final MaterialSpinner spinnerTag;
    public final MaterialSpinner spinnerStatus;
    public final MaterialSpinner spinnerRepeat;
    public final MaterialSpinner spinnerReminder;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    /**
     * The 24 widget parameters must be given in this exact order; positions, not names, decide
     * which field each one fills.
     */
    protected ExpenseFormBaseBinding(Object bindingComponent, View view, int localFieldCount, EditText edtAmount,
            EditText edtCardNumber, EditText edtStoreName, EditText edtCategory, EditText edtNote,
            EditText edtDate, EditText edtTotal, EditText edtTax, EditText edtItemName,
            EditText edtQuantity, ImageView ivReceipt, MaterialSpinner spinnerCategory,
            MaterialSpinner spinnerPaymentMethod, MaterialSpinner spinnerStore,
            MaterialSpinner spinnerCurrency, MaterialSpinner spinnerUnit,
            MaterialSpinner spinnerAccount, MaterialSpinner spinnerTag, MaterialSpinner spinnerStatus,
            MaterialSpinner spinnerRepeat, MaterialSpinner spinnerReminder, Toolbar toolbar,
            TextView tvTitle, TextView tvSubtitle) {
        super(bindingComponent, view, localFieldCount);
        this.edtAmount = edtAmount;
        this.edtCardNumber = edtCardNumber;
        this.edtStoreName = edtStoreName;
        this.edtCategory = edtCategory;
        this.edtNote = edtNote;
        this.edtDate = edtDate;
        this.edtTotal = edtTotal;
        this.edtTax = edtTax;
        this.edtItemName = edtItemName;
        this.edtQuantity = edtQuantity;
        this.ivReceipt = ivReceipt;
        this.spinnerCategory = spinnerCategory;
        this.spinnerPaymentMethod = spinnerPaymentMethod;
        this.spinnerStore = spinnerStore;
        this.spinnerCurrency = spinnerCurrency;
        this.spinnerUnit = spinnerUnit;
        this.spinnerAccount = spinnerAccount;
        this.spinnerTag = spinnerTag;
        this.spinnerStatus = spinnerStatus;
        this.spinnerRepeat = spinnerRepeat;
        this.spinnerReminder = spinnerReminder;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

}
