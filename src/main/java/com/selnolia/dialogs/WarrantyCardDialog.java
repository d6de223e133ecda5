/*
 * Displays one saved card entry read-only. Each field of the UserCardEntry is shown when it has a
 * value and its row is hidden otherwise. The first image is loaded with Picasso, and tapping the
 * image opens it in ViewImageActivity.
 */
package com.selnolia.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.activities.ViewImageActivity;
import com.selnolia.databinding.NoteDetailBaseBinding;
import com.selnolia.models.UserCardsResponse.UserCardEntry;
import com.selnolia.utility.AuthDialogFragment;
import com.selnolia.utility.IntentKeys;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class WarrantyCardDialog extends AuthDialogFragment {
    protected NoteDetailBaseBinding binding;
    /**
     * Set only by the argument constructor. Without it, onActivityCreated closes the dialog before
     * touching any view.
     */
    private UserCardEntry warranty;

    public WarrantyCardDialog(){
    }

    public WarrantyCardDialog(UserCardEntry warranty){
        this.warranty = warranty;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (warranty == null) {
            dismiss();
            return;
        }

        binding.ivClose.setOnClickListener((v) -> {
            dismiss();
        });

        // The image view is shown only when the owner flag is "1", so only owners can reach the
        // tap handler below.
        if (warranty.getIsOwner() != null && warranty.getIsOwner().equals("1"))
            binding.ivCard.setVisibility(View.VISIBLE);
        else
            binding.ivCard.setVisibility(View.GONE);

        if (warranty.getProductName() != null && !warranty.getProductName().equals(""))
            binding.tvProductName.setText("Product Name : " + warranty.getProductName());
        else
            binding.tvProductName.setVisibility(View.GONE);

        // The expiry row is hidden when the date is null or equals the all-zero placeholder
        // string. Otherwise it is formatted through the expiry_date_s resource.
        if (warranty.getExpiryDate() != null && !warranty.getExpiryDate().equals("0000-00-00"))
            binding.tvExpiryDate.setText(getResources().getString(R.string.expiry_date_s, warranty.getExpiryDate()));
        else
            binding.tvExpiryDate.setVisibility(View.GONE);

        // Set without a check, so a null store name just shows empty text.
        binding.tvStoreName.setText(warranty.getStoreName());

        if (warranty.getCardNumber() != null && !warranty.getCardNumber().equals(""))
            binding.tvCardNumber.setText(warranty.getCardNumber());
        else {
            // The value and its label are hidden together so that no bare label remains.
            binding.tvCardNumber.setVisibility(View.GONE);
            binding.tvCardNumberLabel.setVisibility(View.GONE);
        }

        // isEmpty covers both null and "", and hides the notes row with its label.
        if (TextUtils.isEmpty(warranty.getNotes())) {
            binding.tvNotes.setVisibility(View.GONE);
            binding.tvNotesLabel.setVisibility(View.GONE);
        } else
            binding.tvNotes.setText(warranty.getNotes());

        // Uses the same non-empty first-image check as the tap handler. If the image fails to
        // load, Picasso shows ic_placeholder instead.
        if (warranty.getImages() != null && warranty.getImages().size() > 0 && warranty.getImages().get(0) != null && !warranty.getImages().get(0).equals("")) {
            final RequestCreator requestCreator = Picasso.get().load(warranty.getImages().get(0));
            requestCreator.error(R.drawable.ic_placeholder);
            requestCreator.into(binding.ivCard);
        }

        binding.ivCard.setOnClickListener(view -> {
            if (warranty.getImages() != null && warranty.getImages().size() > 0 && warranty.getImages().get(0) != null && !warranty.getImages().get(0).equals("")) {
                final Intent intent = new Intent(getActivity(), ViewImageActivity.class);
                intent.putExtra(IntentKeys.IMAGE_URI, warranty.getImages().get(0));
                // IS_FROM_SCAN is passed as true for every image opened from this dialog.
                intent.putExtra(IntentKeys.IS_FROM_SCAN, true);
                startActivity(intent);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Any view held from an earlier inflation is first detached from its parent. If inflation
        // throws, the error is printed and the earlier view, possibly null, is returned.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.act_warranty_card_detail, container, false);
            view = binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Passes the call unchanged to the superclass.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode)
    {
        super.startActivityForResult(intent, requestCode);
    }
}
