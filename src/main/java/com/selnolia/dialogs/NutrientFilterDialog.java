/*
 * Collects recipe search filters in a dialog and passes them to a NutrientFilterListener. The
 * constructor seeds the name, keyword and the three category choices. onCreateView inflates the
 * layout into the binding, and onActivityCreated fills the dropdowns, restores the seeded values
 * and wires the buttons. On apply, each text field and dropdown is read back and empty entries
 * become null. Each nutrient amount goes to a minimum or a maximum according to its comparison
 * dropdown, and the listener receives all thirteen values before the dialog closes.
 */
package com.selnolia.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.callback.NutrientFilterListener;
import com.selnolia.databinding.AddProductBindingBase;
import com.selnolia.utility.AuthDialogFragment;
import com.selnolia.utility.BaseActivity;

public class NutrientFilterDialog extends AuthDialogFragment {

    /**
     * Set in onCreateView, which the fragment lifecycle runs before onActivityCreated, so every
     * view access below goes through an already inflated layout.
     */
    private AddProductBindingBase binding;
    /**
     * These three fields hold the dropdown texts to restore. An empty string means there is
     * nothing to restore, and the checks in onActivityCreated skip both empty and null.
     */
    private String dietFilter = "";
    private String cuisineFilter = "";
    private String typeFilter = "";
    /**
     * Receives the applied filters. Without it, onActivityCreated closes the dialog at once.
     */
    private NutrientFilterListener listener;
    private String name = "";
    private String keyword = "";

    public NutrientFilterDialog() {
    }

    /**
     * Stores the name, keyword and category choices that onActivityCreated writes back into the
     * form.
     */
    public NutrientFilterDialog(String name, String keyword, String calories_min, String calories_max, String fat_min, String fat_max, String carbs_min,
                                String carbs_max, String protein_min, String protein_max, String dietFilter, String cuisineFilter, String typeFilter) {
        this.name = name;
        this.keyword = keyword;
        this.dietFilter = dietFilter;
        this.cuisineFilter = cuisineFilter;
        this.typeFilter = typeFilter;

    }

    /**
     * Must be called before the dialog is shown. A fragment built with the no-argument
     * constructor, as the framework does when restoring one, has no listener and dismisses itself.
     */
    public void setListener(NutrientFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returning here also leaves every button unwired, so nothing can reach the null listener.
        if (listener == null) {
            dismiss();
            return;
        }

        binding.ivBack.setOnClickListener(v -> dismiss());

        /*INIT Diet values*/
        String[] filterDiet = {"Clear Diet Filter", "Pescetarian", "Lacto Vegetarian", "Ovo Vegetarian", "Vegan", "Paleo", "Primal", "Vegetarian"};
        // Entry 0 of each category array is a clear option. The apply handler compares against its
        // exact text, so that text must stay identical in both places.
        binding.spinnerDiet.setItems(filterDiet);

        /*INIT Cuisine values*/
        String[] filterCuisine = {"Clear Cuisine Filter", "African", "Chinese", "Japanese", "Korean", "Vietnamese", "Thai", "Indian", "British",
                "Irish", "French", "Italian", "Mexican", "Spanish", "Middle Eastern", "Jewish", "American", "Cajun", "Southern", "Greek", "German",
                "Nordic", "Eastern European", "Caribbean", "Latin American"};
        binding.spinnerCuisine.setItems(filterCuisine);

        /*INIT Dish Type values*/
        String[] filterType = {"Clear Type Filter", "Main Course", "Side Dish", "Dessert", "Appetizer", "Salad", "Bread", "Breakfast", "Soup",
                "Beverage", "Sauce", "Drink"};
        binding.spinnerType.setItems(filterType);

        // Order matters: index 0 (">") makes an amount a minimum and index 1 ("<") makes it a
        // maximum in the apply handler.
        String[] filterValue = {">", "<"};
        binding.spCarbs.setItems(filterValue);
        binding.spCalories.setItems(filterValue);
        binding.spFat.setItems(filterValue);
        binding.spProtein.setItems(filterValue);

        /*If name is not empty*/
        if(name != null && !name.equals("")) {
            // Only non-empty seeds are written, so an empty or null seed leaves the field's layout
            // default in place.
            binding.edtIngredients.setText(name);
        }
        /*If keyword is not empty*/
        if(keyword != null && !keyword.equals("")) {
            binding.edtAllergies.setText(keyword);
        }

        /*If diet is not empty*/
        if(dietFilter != null && !dietFilter.equals("")) {
            // The stored text is shown directly, and the apply handler later reads this same text
            // back.
            binding.spinnerDiet.setText(dietFilter);
        }
        /*If cuisine is not empty*/
        if(cuisineFilter != null && !cuisineFilter.equals("")) {
            binding.spinnerCuisine.setText(cuisineFilter);
        }
        /*If dish type is not empty*/
        if(typeFilter != null && !typeFilter.equals("")) {
            binding.spinnerType.setText(typeFilter);
        }

        binding.tvApply.setOnClickListener(v -> {
            String product = null;
            // The text is trimmed first, so a field holding only spaces counts as empty and yields
            // null.
            if (binding.edtIngredients.getText().toString().trim().length() > 0) {
                product = binding.edtIngredients.getText().toString().trim();
            }
            String keyword = null;
            if (binding.edtAllergies.getText().toString().trim().length() > 0) {
                keyword = binding.edtAllergies.getText().toString().trim();
            }
            /*Check carbs greater or less*/
            String carbs_min = null;
            String carbs_max = null;
            // Example: carbs "30" with "<" selected (index 1) gives carbs_max "30" and carbs_min
            // null, while ">" gives carbs_min "30". The amount is passed untrimmed and unparsed,
            // and only one bound per nutrient can be set at a time.
            if (binding.spCarbs.getSelectedIndex() == 0) {
                if (!TextUtils.isEmpty(binding.edtCarbs.getText().toString()))
                    carbs_min = String.valueOf(binding.edtCarbs.getText().toString());
            } else {
                if (!TextUtils.isEmpty(binding.edtCarbs.getText().toString()))
                    carbs_max = String.valueOf(binding.edtCarbs.getText().toString());
            }

            /*Check calories greater or less*/
            String calories_min = null;
            String calories_max = null;
            if (binding.spCalories.getSelectedIndex() == 0) {
                if (!TextUtils.isEmpty(binding.edtCalories.getText().toString()))
                    calories_min = String.valueOf(binding.edtCalories.getText().toString());
            } else {
                if (!TextUtils.isEmpty(binding.edtCalories.getText().toString()))
                    calories_max = String.valueOf(binding.edtCalories.getText().toString());
            }

            /*Check fat greater or less*/
            String fat_min = null;
            String fat_max = null;
            if (binding.spFat.getSelectedIndex() == 0) {
                if (!TextUtils.isEmpty(binding.edtFat.getText().toString()))
                    fat_min = String.valueOf(binding.edtFat.getText().toString());
            } else {
                if (!TextUtils.isEmpty(binding.edtFat.getText().toString()))
                    fat_max = String.valueOf(binding.edtFat.getText().toString());
            }

            /*Check protein greater or less*/
            String protein_min = null;
            String protein_max = null;
            if (binding.spProtein.getSelectedIndex() == 0) {
                if (!TextUtils.isEmpty(binding.edtProtein.getText().toString()))
                    protein_min = String.valueOf(binding.edtProtein.getText().toString());
            } else {
                if (!TextUtils.isEmpty(binding.edtProtein.getText().toString()))
                    protein_max = String.valueOf(binding.edtProtein.getText().toString());
            }

            /*Cleared filters count as not selected*/
            String dietFilter;
            // Choosing the clear entry is how a previous choice is dropped. The comparison is
            // exact and case-sensitive, so it must match the array entry character for character.
            if (binding.spinnerDiet.getText().toString().equals("Clear Diet Filter")) {
                dietFilter = null;
            } else {
                dietFilter = binding.spinnerDiet.getText().toString();
            }
            String cuisineFilter;
            if (binding.spinnerCuisine.getText().toString().equals("Clear Cuisine Filter")) {
                cuisineFilter = null;
            } else {
                cuisineFilter = binding.spinnerCuisine.getText().toString();
            }
            String typeFilter;
            if (binding.spinnerType.getText().toString().equals("Clear Type Filter")) {
                typeFilter = null;
            } else {
                typeFilter = binding.spinnerType.getText().toString();
            }

            // TextUtils.isEmpty treats null and "" alike, so the form is rejected only when all
            // thirteen values are empty. A single non-empty value, such as one nutrient bound, is
            // enough to apply.
            if (TextUtils.isEmpty(product) && TextUtils.isEmpty(keyword) && TextUtils.isEmpty(carbs_min)
                    && TextUtils.isEmpty(carbs_max) && TextUtils.isEmpty(calories_min)
                    && TextUtils.isEmpty(calories_max) && TextUtils.isEmpty(fat_min)
                    && TextUtils.isEmpty(fat_max) && TextUtils.isEmpty(protein_min)
                    && TextUtils.isEmpty(protein_max) && TextUtils.isEmpty(dietFilter)
                    && TextUtils.isEmpty(cuisineFilter) && TextUtils.isEmpty(typeFilter)) {
                /*Show error toast*/
                showMessage(getString(R.string.please_select_atleast_one_nutrient_value));
            } else {
                // The argument order is the listener's contract, with carbs placed before
                // calories. Swapping any two positions would silently misroute values.
                listener.onFilterApplied(product, keyword, carbs_min, carbs_max, calories_min, calories_max, fat_min, fat_max, protein_min, protein_max, dietFilter, cuisineFilter, typeFilter);
                dismiss();
            }
        });

        // When a session is logged in, this opens NutrientDialog through this dialog's fragment
        // manager. Otherwise the host activity, which must be a BaseActivity for the cast to hold,
        // is asked to start login.
        binding.llPurchaseProduct.setOnClickListener(v -> {
            if (session.isLoggedIn()) {
                NutrientDialog nutrientDialog = new NutrientDialog();
                nutrientDialog.setStyle(0, R.style.CustomDialogActivityTheme);
                nutrientDialog.show(getFragmentManager().beginTransaction(), "dialog");
            } else {
                ((BaseActivity) getActivity()).goToLogin();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // A view kept from an earlier inflation is detached from its old parent before the layout
        // is inflated again. If inflation throws, the stack trace is printed and the previously
        // held view, possibly null, is returned.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.dialog_filter, container, false);
            view = binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
