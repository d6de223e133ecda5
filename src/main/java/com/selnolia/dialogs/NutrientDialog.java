/*
 * Builds a plain list dialog naming each nutrient from AppUtils, with its unit in brackets.
 */
package com.selnolia.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.selnolia.R;
import com.selnolia.models.consumption.NutrientAmount;
import com.selnolia.utility.AppUtils;

import java.util.List;

/**
 * The nutrient info behind the recipe filter: every nutrient the app tracks, with its unit.
 */
public class NutrientDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<NutrientAmount> nutrients = AppUtils.getNutrientList();
        String[] rows = new String[nutrients.size()];
        for (int i = 0; i < rows.length; i++) {
            String name = nutrients.get(i).getTitle();
            // The unit is trimmed, so a title Protein with a unit of " g " gives the row Protein
            // (g).
            rows[i] = name + " (" + AppUtils.getUnitForNutrient(name).trim() + ")";
        }
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.nutrient_info)
                .setItems(rows, null)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
