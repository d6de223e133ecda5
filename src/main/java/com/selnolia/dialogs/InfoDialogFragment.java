/*
 * Shows a food product's name and its storage guidance in three groups: pantry, refrigerate and
 * freeze. For each group, the text sections are joined with a blank line between them and placed
 * under that group's label. A group with a null holder, a null section list or no sections has
 * both its label and text hidden. onCreateView must inflate binding before onActivityCreated fills
 * it.
 */
package com.selnolia.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.PantryBinding;
import com.selnolia.models.foodsafety.FoodSafetyProduct;
import com.selnolia.models.foodsafety.PantryInfo;
import com.selnolia.utility.AuthDialogFragment;

public class InfoDialogFragment extends AuthDialogFragment {
    protected PantryBinding binding;
    /**
     * Set only by the one-argument constructor; the no-arg constructor leaves it null.
     */
    private FoodSafetyProduct safetyInfo;

    public InfoDialogFragment() {
    }

    public InfoDialogFragment(FoodSafetyProduct safetyInfo) {
        this.safetyInfo = safetyInfo;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A re-created dialog has no product to show, so it closes.
        if (safetyInfo == null) {
            dismiss();
            return;
        }

        // closeIcon is this dialog's close control.
        binding.closeIcon.setOnClickListener(v -> dismiss());

        binding.productNameText.setText(safetyInfo.getProductName());
        // pantryInfo is used only for the null check. The rest of the pantry block reads through
        // safetyInfo.getPantry() again.
        PantryInfo pantryInfo = safetyInfo.getPantry();
        // text is reused for all three groups and reset before each.
        String text = "";
        if (pantryInfo != null && safetyInfo.getPantry().getSections() != null && safetyInfo.getPantry().getSections().size() > 0) {
            for (int i = 0; i < safetyInfo.getPantry().getSections().size(); i++) {
                // Each section is appended with a trailing blank line, and the last one is trimmed
                // below.
                text += safetyInfo.getPantry().getSections().get(i) + "\n\n";
            }
            // Drops the final "\n\n". Sections "A" and "B" build "A\n\nB\n\n", which becomes
            // "A\n\nB".
            binding.pantryText.setText(text.substring(0, text.length() - 2));
        } else {
            // An empty pantry group hides both its text and its label, so no heading stands alone.
            binding.pantryText.setVisibility(View.GONE);
            binding.pantryLabel.setVisibility(View.GONE);
        }

        text = "";
        // Same building and hiding rule as the pantry group, applied to the refrigerate sections.
        if (safetyInfo.getRefrigerate() != null && safetyInfo.getRefrigerate().getSections() != null && safetyInfo.getRefrigerate().getSections().size() > 0) {
            for (int i = 0; i < safetyInfo.getRefrigerate().getSections().size(); i++) {
                text += safetyInfo.getRefrigerate().getSections().get(i) + "\n\n";
            }
            binding.refrigerateText.setText(text.substring(0, text.length() - 2));
        } else {
            binding.refrigerateText.setVisibility(View.GONE);
            binding.refrigerateLabel.setVisibility(View.GONE);
        }

        text = "";
        // Same rule again, applied to the freeze sections.
        if (safetyInfo.getFreeze() != null && safetyInfo.getFreeze().getSections() != null && safetyInfo.getFreeze().getSections().size() > 0) {
            for (int i = 0; i < safetyInfo.getFreeze().getSections().size(); i++) {
                text += safetyInfo.getFreeze().getSections().get(i) + "\n\n";
            }
            binding.freezeText.setText(text.substring(0, text.length() - 2));
        } else {
            binding.freezeText.setVisibility(View.GONE);
            binding.freezeLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Detach the cached root view from its previous parent before reusing it
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        try {
            // An inflate failure is only printed, and the previously held view, possibly null, is
            // returned.
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_product_safety_tips, container, false);
            view = binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
