/*
 * Shows one saved card's details in a dialog, filling each text view from the card and hiding the
 * views whose value is missing. onCreateView inflates the binding and onActivityCreated fills it,
 * closing at once when no card was passed in. The first image, when present, is loaded into the
 * card image view and opened full screen in ViewImageActivity when tapped.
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
import com.selnolia.databinding.CardDetailBinding2;
import com.selnolia.models.UserCardsResponse;
import com.selnolia.utility.AuthDialogFragment;
import com.selnolia.utility.IntentKeys;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class CouponCardDetailDialog extends AuthDialogFragment {
    private UserCardsResponse.UserCardItem userCard;
    protected CardDetailBinding2 binding;
    public CouponCardDetailDialog() {
    }

    public CouponCardDetailDialog (UserCardsResponse.UserCardItem cardItem) {
        this.userCard = cardItem;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The no-argument constructor leaves userCard null, which ends the dialog here.
        if (userCard == null) {
            dismiss();
            return;
        }

        binding.ivClose.setOnClickListener(view -> {
            dismiss();
        });

        // Only the exact string 1 shows the image view; null or any other value hides it.
        if(userCard.getShowImage()!=null && userCard.getShowImage().equals("1")) {
            binding.ivCard.setVisibility(View.VISIBLE);
        } else {
            binding.ivCard.setVisibility(View.GONE);
        }

        if(userCard.getProductName()!=null && !userCard.getProductName().equals("")) {
            binding.tvProductName.setText("Product Name : " + userCard.getProductName());
        } else {
            binding.tvProductName.setVisibility(View.GONE);
        }

        // A date made only of zeros is handled like no date, and the row is hidden.
        if(userCard.getExpiryDate()!=null && !userCard.getExpiryDate().equals("0000-00-00")) {
            binding.tvExpiryDate.setText(getResources().getString(R.string.expiry_date_s, userCard.getExpiryDate()));
        } else {
            binding.tvExpiryDate.setVisibility(View.GONE);
        }

        // The store name is always set and its view is never hidden.
        binding.tvStoreName.setText(userCard.getStoreName());

        // A missing card number hides both the number and its label.
        if(userCard.getCardNumber()!=null && !userCard.getCardNumber().equals("")) {
            binding.tvCardNumber.setText(userCard.getCardNumber());
        } else {
            binding.tvCardNumber.setVisibility(View.GONE);
            binding.tvCardNumberLabel.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(userCard.getNotes())) {
            binding.tvNotes.setVisibility(View.GONE);
            binding.tvNotesLabel.setVisibility(View.GONE);

        } else {
            binding.tvNotes.setText(userCard.getNotes());
        }

        // Only the first image is used, and Picasso shows ic_placeholder if loading fails. The
        // image view may still be hidden by the showImage check above.
        if(userCard.getImages()!=null && userCard.getImages().size() > 0 && userCard.getImages().get(0)!=null && !userCard.getImages().get(0).equals("")) {
            RequestCreator creator = Picasso.get().load(userCard.getImages().get(0));
            creator.error(R.drawable.ic_placeholder);
            creator.into(binding.ivCard);
        }

        // The tap repeats the image check, so a card without a usable first image ignores taps.
        // IS_FROM_SCAN is always true from here.
        binding.ivCard.setOnClickListener(view -> {
            if(userCard.getImages()!=null && userCard.getImages().size() > 0 && userCard.getImages().get(0) != null && !userCard.getImages().get(0).equals("")) {
                Intent intent = new Intent(getActivity(), ViewImageActivity.class);
                intent.putExtra(IntentKeys.IMAGE_URI, userCard.getImages().get(0));
                intent.putExtra(IntentKeys.IS_FROM_SCAN, true);
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A view kept from an earlier creation is detached before re-inflating; if inflation
        // throws, the old view is returned.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.act_coupon_card_detail, container, false);
            view = binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

}
