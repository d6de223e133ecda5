/*
 * Collects a receipt item's barcode, product name, brand and expiry date in a dialog and hands
 * them to a ScanResultCallback. The constructor preloads the values, onCreateView inflates the
 * binding, and onActivityCreated then fills and wires that binding, so inflation must succeed
 * before onActivityCreated runs. Add checks the inputs and reports either a new or an updated
 * product depending on editMode, while close and cancel report onCleared. The expiry date comes
 * from a date picker whose onDateSet sets expiryDate and whose dismissal reaches onDismiss, which
 * re-enables the date field.
 */
package com.selnolia.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.ProductEntryBinding;
import com.selnolia.callback.ScanResultCallback;
import com.selnolia.utility.AuthDialogFragment;
import com.selnolia.utility.AppUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class AddReceiptItemDialog extends AuthDialogFragment implements DatePickerDialog.OnDateSetListener, DialogInterface.OnDismissListener {
    private ScanResultCallback listener;
    /**
     * Only initialExpiryDate starts as an empty string and the other fields start null. expiryDate
     * therefore stays null, and Add is refused, until a date is picked or edit mode converts
     * initialExpiryDate.
     */
    private String productName, barcode, brand, categoryName, unitName, source, storeName, expiryDate, initialExpiryDate = "";
    private ProductEntryBinding binding;
    private boolean editMode = false;

    public AddReceiptItemDialog() {
    }

    /**
     * The values are stored as given. categoryName, unitName, source and storeName are never shown
     * and go to the callback unchanged, except that an empty source becomes manual.
     */
    public AddReceiptItemDialog(String barcode, String brand, String productName,  String categoryName,
                                String unitName, String source, String storeName, boolean editMode, String initialExpiryDate) {
        this.barcode = barcode;
        this.brand = brand;
        this.productName = productName;
        this.categoryName = categoryName;
        this.unitName = unitName;
        this.source = source;
        this.storeName = storeName;
        this.editMode = editMode;
        this.initialExpiryDate = initialExpiryDate;
    }

    public void setListener(ScanResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based as in Calendar, hence the +1. A monthOfYear of 2 with day 7
        // stores the month and day as 3-7, without zero padding, and the same text is passed to
        // reformatDate with the yyyy-MM-dd pattern for display.
        expiryDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        binding.tvExpDate.setText(AppUtils.reformatDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, "yyyy-MM-dd",
                "MMM dd, yyyy"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a listener no result can be delivered, so the dialog closes before any view is
        // wired.
        if (listener == null) {
            dismiss();
            return;
        }

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCleared();
                dismiss();
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCleared();
                dismiss();
            }
        });

        // In edit mode expiryDate holds the converted initialExpiryDate, so Add can pass without
        // reopening the picker. The date field still shows initialExpiryDate unconverted.
        if (editMode) {
            binding.tvTitle.setText("Edit Item");
            binding.tvAdd.setText("Edit");
            expiryDate = AppUtils.toIsoDate(initialExpiryDate);
        }
        binding.edtBarcode.setText(barcode);
        binding.edtProductName.setText(productName);
        binding.edtBrand.setText(brand);
        binding.tvExpDate.setText(initialExpiryDate);

        // The checks run in a fixed order and only the first empty input is reported. Input made
        // only of spaces is not empty here.
        binding.tvAdd.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.edtBarcode.getText().toString())) {
                showMessage(getResources().getString(R.string.enter_barcode));
            } else if (TextUtils.isEmpty(binding.edtProductName.getText().toString())) {
                showMessage(getResources().getString(R.string.enter_product_name));
            } else if (TextUtils.isEmpty(binding.edtBrand.getText().toString())) {
                showMessage(getResources().getString(R.string.enter_brand));
            } else if (TextUtils.isEmpty(expiryDate)) {
                showMessage(getResources().getString(R.string.enter_expiry_date));
            } else {
                // editMode chooses onProductUpdated over onProductFound. Both receive the same
                // arguments, with a null or empty source replaced by manual.
                if (editMode)
                    listener.onProductUpdated(binding.edtBarcode.getText().toString(), binding.edtProductName.getText().toString(),
                            binding.edtBrand.getText().toString(), categoryName,
                            unitName,
                            TextUtils.isEmpty(source) ? "manual" : source,
                            storeName, expiryDate);
                else listener.onProductFound(binding.edtBarcode.getText().toString(), binding.edtProductName.getText().toString(),
                        binding.edtBrand.getText().toString(), categoryName,
                        unitName,
                        TextUtils.isEmpty(source) ? "manual" : source,
                        storeName, expiryDate);
                dismiss();
            }
        });

        binding.tvExpDate.setOnClickListener(view -> {
            // The date field is disabled so that repeated taps cannot stack pickers, and onDismiss
            // enables it again.
            AppUtils.setViewEnabled(binding.tvExpDate, false);
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

            // A picker already registered under this tag is reinitialised with today's date and
            // this listener instead of being created a second time.
            DatePickerDialog datePickerDialog = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("Datepickerdialog");
            if (datePickerDialog == null)
                datePickerDialog = DatePickerDialog.newInstance(
                        AddReceiptItemDialog.this, mYear, mMonth, mDay);
            else
                datePickerDialog.initialize(
                        AddReceiptItemDialog.this, mYear, mMonth, mDay);
            // Routing the picker's dismissal to this fragment lets onDismiss re-enable the date
            // field.
            datePickerDialog.setOnDismissListener(this);
            datePickerDialog.setMinDate(c);
            // Adds 100 years to the same Calendar after it was passed to setMinDate(c), so setMinDate(c) and setMaxDate(c)
            // get two points in time from one object.
            c.add(Calendar.YEAR, 100);
            datePickerDialog.setMaxDate(c);
            datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A view kept from an earlier creation is detached from its old parent before a new one is
        // inflated.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        // If inflation throws, the error is printed and the previously stored view, possibly null,
        // is returned.
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_recipt_item, container, false);
            view = binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        AppUtils.setViewEnabled(binding.tvExpDate, true);
        // This method also receives the date picker's dismissal. Only this fragment's own dialog
        // is forwarded to the superclass, so closing the picker does not run this dialog's
        // dismissal handling.
        if (dialog == getDialog())
            super.onDismiss(dialog);
    }

}
