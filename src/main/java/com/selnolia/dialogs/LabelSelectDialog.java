/*
 * Lists the labels the current user owns, taken from the label list in the session, in a vertical
 * RecyclerView. Only labels whose isOwner is "1" (case-insensitive) are shown; a null isOwner is
 * skipped. Selection is left to LabelAdapter, which receives the DataCallback. setLabels must
 * therefore be called before onActivityCreated runs, because that is where the adapter is built.
 */
package com.selnolia.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.R;
import com.selnolia.adapters.LabelAdapter;
import com.selnolia.callback.DataCallback;
import com.selnolia.databinding.ChatListBinding;
import com.selnolia.models.LabelListResponse.Label;
import com.selnolia.utility.AuthDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class LabelSelectDialog extends AuthDialogFragment {
    protected ChatListBinding binding;
    /**
     * The callback handed to the adapter. It is read once, when the adapter is created.
     */
    private DataCallback labels;

    public void setLabels(DataCallback labels) {
        this.labels = labels;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This local list shadows the field of the same name. this.labels below still refers to
        // the callback.
        List<Label> labels = new ArrayList<>();
        for (Label label : session.getLabelList().getLabels()) {
            if (label.getIsOwner() != null && label.getIsOwner().equalsIgnoreCase("1")) {
                labels.add(label);
            }
        }
        // The adapter gets only the filtered owned labels plus the callback. An empty result gives
        // an empty list.
        binding.itemsRecyclerView.setAdapter(new LabelAdapter(getActivity(), labels, this.labels));
        // logoImage is this dialog's close control.
        binding.logoImage.setOnClickListener(view1 -> {
            dismiss();
        });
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
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_label_list, container, false);
            view = binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }
}
