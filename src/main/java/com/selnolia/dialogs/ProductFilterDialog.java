/*
 * Collects product filters from one form and hands them to a ProductFilterListener. Four number
 * fields each pair with a spinner of ">" and "<". Index 0 sends the value as the lower bound of
 * its nutrient and index 1 sends it as the upper bound, so each nutrient gets at most one bound
 * per apply. Twelve allergy boxes share a running count kept by onCheckedChanged. Three buttons
 * build different subsets: everything, allergies only, or nutrients only. The listener must be set
 * through setListener before onActivityCreated. That method uses the binding made in onCreateView,
 * which the fragment lifecycle runs first.
 */
package com.selnolia.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.callback.ProductFilterListener;
import com.selnolia.databinding.ProfileFormBaseBinding;
import com.selnolia.utility.AuthDialogFragment;

public class ProductFilterDialog extends AuthDialogFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Receives the filter values. It is only set through setListener, so a dialog the framework
     * recreates has none and closes itself in onActivityCreated.
     */
    private ProductFilterListener listener;
    private ProfileFormBaseBinding binding;
    /**
     * Number of allergy boxes currently counted as checked. Only onCheckedChanged raises or lowers
     * it, and that method pulls it back down whenever it would pass two.
     */
    private int selectedAllergyCount = 0;

    /**
     * The framework builds fragments again through this constructor, so a dialog made this way has
     * no listener until setListener is called.
     */
    public ProductFilterDialog() {
    }

    public ProductFilterDialog(String calorieFrom, String calorieTo, String lipidFrom, String lipidTo,
                               String proteinFrom, String proteinTo,
                               String carbsFrom, String carbsTo) {
    }
    public void setListener(ProductFilterListener listener) {
        this.listener = listener;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every apply button calls the listener, so without one the dialog closes before any
        // handler is attached.
        if (listener == null) {
            dismiss();
            return;
        }
        // Closing through this view reports nothing to the listener.
        binding.ivMain.setOnClickListener(view -> dismiss());
        // The order of the items matters. The apply buttons test getSelectedIndex()==0, so ">"
        // maps a field to its From value and "<" maps it to its To value.
        binding.spinnerSecond.setItems(">", "<");
        binding.spinnerFirst.setItems(">", "<");
        binding.spinnerThird.setItems(">", "<");
        binding.spinnerFourth.setItems(">", "<");
        // Each box is routed to onCheckedChanged here, which keeps the two-box limit; a box left
        // out of this list would not be counted.
        binding.checkBoxFirst.setOnCheckedChangeListener(this);
        binding.checkBoxSecond.setOnCheckedChangeListener(this);
        binding.checkBoxSeventh.setOnCheckedChangeListener(this);
        binding.checkBoxThird.setOnCheckedChangeListener(this);
        binding.checkBoxFifth.setOnCheckedChangeListener(this);
        binding.checkBoxSixth.setOnCheckedChangeListener(this);
        binding.checkBoxEighth.setOnCheckedChangeListener(this);
        binding.checkBoxNinth.setOnCheckedChangeListener(this);
        binding.checkBoxTenth.setOnCheckedChangeListener(this);
        binding.checkBoxEleventh.setOnCheckedChangeListener(this);
        binding.checkBoxFourth.setOnCheckedChangeListener(this);
        binding.checkBoxTwelfth.setOnCheckedChangeListener(this);
        // Applies all filters at once: nutrient bounds, allergies and ingredients, with null for
        // any part the user left empty.
        binding.tvFirst.setOnClickListener(view -> {
            String calorieFrom = null;
            String calorieTo = null;
            String lpidFrom = null;
            String lipidTo = null;
            String proteinFrom = null;
            String protienTo = null;
            String carbsFrom = null;
            String carbsTo = null;
            String allergies = null;
            // spinnerSecond with editTextSecond sets the calorie bound. For example, "<" with 200
            // gives calorieTo "200" and leaves calorieFrom null.
            if (binding.spinnerSecond.getSelectedIndex()==0) {
                // Nutrient text is passed as typed, without trimming, and only an empty field
                // becomes null.
                calorieFrom = (TextUtils.isEmpty(binding.editTextSecond.getText().toString())) ? null : String.valueOf(binding.editTextSecond.getText().toString());

            } else {
                calorieTo = ((TextUtils.isEmpty(binding.editTextSecond.getText().toString())) ? null : String.valueOf(binding.editTextSecond.getText().toString()));

            }
            // spinnerFirst with editTextFirst gives the lipid bound, in the same way as calories.
            if (binding.spinnerFirst.getSelectedIndex()==0) {
                lpidFrom = (TextUtils.isEmpty(binding.editTextFirst.getText().toString())) ? null : String.valueOf(binding.editTextFirst.getText().toString());

            } else {
                lipidTo = ((TextUtils.isEmpty(binding.editTextFirst.getText().toString())) ? null : String.valueOf(binding.editTextFirst.getText().toString()));

            }
            // spinnerThird with editTextThird gives the protein bound.
            if (binding.spinnerThird.getSelectedIndex()==0) {
                proteinFrom = (TextUtils.isEmpty(binding.editTextThird.getText().toString())) ? null : String.valueOf(binding.editTextThird.getText().toString());
            } else {
                protienTo = (TextUtils.isEmpty(binding.editTextThird.getText().toString())) ? null : String.valueOf(binding.editTextThird.getText().toString());
            }
            // Carbs use spinnerFourth with editTextFifth, while editTextFourth holds the
            // ingredients text read below.
            if (binding.spinnerFourth.getSelectedIndex()==0) {
                carbsFrom = (TextUtils.isEmpty(binding.editTextFifth.getText().toString())) ? null : String.valueOf(binding.editTextFifth.getText().toString());
            } else {
                carbsTo = (TextUtils.isEmpty(binding.editTextFifth.getText().toString())) ? null : String.valueOf(binding.editTextFifth.getText().toString());
            }
            // Ingredients are trimmed before the emptiness test, so text made only of spaces
            // becomes null.
            String ingredients = (TextUtils.isEmpty(binding.editTextFourth.getText().toString().trim())) ? null : binding.editTextFourth.getText().toString().trim();
            // allergies turns from null into an empty string only when some box is checked.
            // Otherwise the appends below would start from null and give text beginning with
            // "null". With no box checked, the listener gets null.
            if(binding.checkBoxFirst.isChecked() || binding.checkBoxSecond.isChecked() || binding.checkBoxSeventh.isChecked() ||
                    binding.checkBoxThird.isChecked() || binding.checkBoxFifth.isChecked()|| binding.checkBoxSixth.isChecked() ||
                    binding.checkBoxEighth.isChecked() || binding.checkBoxNinth.isChecked() || binding.checkBoxTenth.isChecked()
            ||binding.checkBoxEleventh.isChecked()||
                    binding.checkBoxFourth.isChecked()|| binding.checkBoxTwelfth.isChecked()){
                allergies = "";
            }

            // Names are appended in this fixed order, not the order in which the boxes were
            // checked. Each is followed by a comma except the last one, Wheat.
            if(binding.checkBoxFirst.isChecked()){
                allergies= allergies+"Dairy,";
            }

            if(binding.checkBoxSecond.isChecked()){
                allergies= allergies+"Egg,";
            }

            if(binding.checkBoxSeventh.isChecked()){
                allergies= allergies+"Sesame,";
            }
            if(binding.checkBoxThird.isChecked()){
                allergies= allergies+"Gluten,";
            }
            if(binding.checkBoxFifth.isChecked()){
                allergies= allergies+"Peanut,";
            }
            if(binding.checkBoxSixth.isChecked()){
                allergies= allergies+"Seafood,";
            }
            if(binding.checkBoxEighth.isChecked()){
                allergies= allergies+"Shellfish,";
            }
            if(binding.checkBoxNinth.isChecked()){
                allergies= allergies+"Soy,";
            }
            if(binding.checkBoxTenth.isChecked()){
                allergies= allergies+"Sulfite,";
            }
            if(binding.checkBoxEleventh.isChecked()){
                allergies= allergies+"Tree,";
            }
            if(binding.checkBoxFourth.isChecked()){
                allergies= allergies+"Nut,";
            }
            if(binding.checkBoxTwelfth.isChecked()){
                allergies= allergies+"Wheat";
            }
            // Drops the one trailing comma. Dairy and Soy give "Dairy,Soy," and then "Dairy,Soy",
            // while Egg and Wheat already end as "Egg,Wheat".
            if(allergies!=null && allergies.length()>0){
                if(allergies.endsWith(",")){
                    allergies = allergies.substring(0,allergies.length()-1);
                }

            }
            // Arguments follow the listener's order: the four nutrient pairs, then allergies, then
            // ingredients.
            listener.onFilterApplied(calorieFrom,calorieTo,lpidFrom,lipidTo,proteinFrom,protienTo,carbsFrom,carbsTo,allergies,ingredients);
            dismiss();
        });
        // Applies allergies alone. All nutrient bounds and the ingredients go as null, and the
        // dialog stays open if no box is checked.
        binding.tvSecond.setOnClickListener(view -> {
            String allergies = null;
            if(binding.checkBoxFirst.isChecked() || binding.checkBoxSecond.isChecked() || binding.checkBoxSeventh.isChecked() ||
                    binding.checkBoxThird.isChecked() || binding.checkBoxFifth.isChecked()|| binding.checkBoxSixth.isChecked() ||
                    binding.checkBoxEighth.isChecked() || binding.checkBoxNinth.isChecked() || binding.checkBoxTenth.isChecked()
                    ||binding.checkBoxEleventh.isChecked()||
                    binding.checkBoxFourth.isChecked()|| binding.checkBoxTwelfth.isChecked()){
                allergies = "";
            }

            if(binding.checkBoxFirst.isChecked()){
                allergies= allergies+"Dairy,";
            }

            if(binding.checkBoxSecond.isChecked()){
                allergies= allergies+"Egg,";
            }

            if(binding.checkBoxSeventh.isChecked()){
                allergies= allergies+"Sesame,";
            }
            if(binding.checkBoxThird.isChecked()){
                allergies= allergies+"Gluten,";
            }
            if(binding.checkBoxFifth.isChecked()){
                allergies= allergies+"Peanut,";
            }
            if(binding.checkBoxSixth.isChecked()){
                allergies= allergies+"Seafood,";
            }
            if(binding.checkBoxEighth.isChecked()){
                allergies= allergies+"Shellfish,";
            }
            if(binding.checkBoxNinth.isChecked()){
                allergies= allergies+"Soy,";
            }
            if(binding.checkBoxTenth.isChecked()){
                allergies= allergies+"Sulfite,";
            }
            if(binding.checkBoxEleventh.isChecked()){
                allergies= allergies+"Tree,";
            }
            if(binding.checkBoxFourth.isChecked()){
                allergies= allergies+"Nut,";
            }
            if(binding.checkBoxTwelfth.isChecked()){
                allergies= allergies+"Wheat";
            }
            if(allergies!=null && allergies.length()>0){
                if(allergies.endsWith(",")){
                    allergies = allergies.substring(0,allergies.length()-1);
                }

            }
            // With no box checked, allergies is still null, which TextUtils.isEmpty treats the
            // same as an empty string.
            if(TextUtils.isEmpty(allergies)){
                showMessage(getString(R.string.please_select_atleaset_one_allergy));
            }else {
                listener.onFilterApplied(null, null, null, null, null, null, null, null, allergies, null);
                dismiss();
            }
        });
        // Applies nutrient bounds alone, with allergies and ingredients sent as null.
        binding.tvThird.setOnClickListener(view -> {
            String calorieFrom = null;
            String calorieTo = null;
            String lpidFrom = null;
            String lipidTo = null;
            String proteinFrom = null;
            String protienTo = null;
            String carbsFrom = null;
            String carbsTo = null;
            // Uses the same spinner-to-field mapping as the first apply button.
            if (binding.spinnerSecond.getSelectedIndex()==0) {
                calorieFrom = (TextUtils.isEmpty(binding.editTextSecond.getText().toString())) ? null : String.valueOf(binding.editTextSecond.getText().toString());

            } else {
                calorieTo = ((TextUtils.isEmpty(binding.editTextSecond.getText().toString())) ? null : String.valueOf(binding.editTextSecond.getText().toString()));

            }
            if (binding.spinnerFirst.getSelectedIndex()==0) {
                lpidFrom = (TextUtils.isEmpty(binding.editTextFirst.getText().toString())) ? null : String.valueOf(binding.editTextFirst.getText().toString());

            } else {
                lipidTo = ((TextUtils.isEmpty(binding.editTextFirst.getText().toString())) ? null : String.valueOf(binding.editTextFirst.getText().toString()));

            }
            if (binding.spinnerThird.getSelectedIndex()==0) {
                proteinFrom = (TextUtils.isEmpty(binding.editTextThird.getText().toString())) ? null : String.valueOf(binding.editTextThird.getText().toString());
            } else {
                protienTo = (TextUtils.isEmpty(binding.editTextThird.getText().toString())) ? null : String.valueOf(binding.editTextThird.getText().toString());
            }
            if (binding.spinnerFourth.getSelectedIndex()==0) {
                carbsFrom = (TextUtils.isEmpty(binding.editTextFifth.getText().toString())) ? null : String.valueOf(binding.editTextFifth.getText().toString());
            } else {
                carbsTo = (TextUtils.isEmpty(binding.editTextFifth.getText().toString())) ? null : String.valueOf(binding.editTextFifth.getText().toString());
            }
            // Needs at least one of the eight bounds to be set. Otherwise the message is shown and
            // the dialog stays open.
            if (TextUtils.isEmpty(calorieFrom) && TextUtils.isEmpty(calorieTo) && TextUtils.isEmpty(lpidFrom) && TextUtils.isEmpty(lipidTo) && TextUtils.isEmpty(proteinFrom) && TextUtils.isEmpty(protienTo) && TextUtils.isEmpty(carbsFrom) && TextUtils.isEmpty(carbsTo)){
                showMessage(getString(R.string.please_select_atleast_one_nutrient_value));
            }else {
                listener.onFilterApplied(calorieFrom, calorieTo, lpidFrom, lipidTo, proteinFrom, protienTo, carbsFrom, carbsTo, null, null);
                dismiss();
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This runs for every change by the user. The uncheck below happens inside this call, so
        // CompoundButton does not call it again, and the line after it takes the refused box off
        // the count.
        selectedAllergyCount = isChecked ? (selectedAllergyCount + 1) : (selectedAllergyCount - 1);

        // A third box pushes the count to 3, so the message appears, the box is unchecked and the
        // count drops back to 2.
        if(selectedAllergyCount > 2){
            showMessage(getString(R.string.allergies_selection_limitation));
            buttonView.setChecked(false);
            selectedAllergyCount -= 1;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The superclass result is discarded; the returned view comes from the binding inflated
        // below.
        super.onCreateView(inflater, container, savedInstanceState);

        // Detach a previously inflated root before inflating again
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        // If inflation throws, the exception is printed and view keeps whatever it held before.
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_spoonacular_product_filter, container, false);
            view = binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
