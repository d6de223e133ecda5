/*
 * Shows one loyalty card's store, balance, number, nickname and notes, along with a QR code and a
 * barcode that both encode the card number. The two tab views, tvQrCode and tvBarcode, switch
 * which image is visible. Each tab swaps the green and white half-rounded backgrounds and the bold
 * and regular fonts between them. At open, the QR tab text is styled as the active one.
 * onCreateView must fill binding before onActivityCreated reads it.
 */
package com.selnolia.dialogs;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.barcode.BarcodeGenerator;
import com.selnolia.databinding.CardDetailBinding;
import com.selnolia.models.UserCardsResponse2.LoyaltyCard;
import com.selnolia.utility.AuthDialogFragment;
import com.google.zxing.WriterException;

import androidmads.library.qrgenearator.QRGEncoder;

public class LoyaltyCardDetailDialog extends AuthDialogFragment {

    protected CardDetailBinding binding;
    /**
     * Set only by the one-argument constructor.
     */
    private LoyaltyCard loyaltyCard;

    public LoyaltyCardDetailDialog() {
    }

    public LoyaltyCardDetailDialog(LoyaltyCard loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A dialog re-created through the no-arg constructor has no card to show, so it closes.
        if (loyaltyCard == null) {
            dismiss();
            return;
        }
        // ivBack is this dialog's close control.
        binding.ivBack.setOnClickListener(view -> {
            dismiss();
        });

        // A balance string of exactly "0.00" hides the balance line, the same rule as the gift
        // card dialog.
        if (loyaltyCard.getBalance() != null && !loyaltyCard.getBalance().equals("0.00")) {
            binding.tvBalance.setText(getResources().getString(R.string.balance_d, loyaltyCard.getBalance()));
        } else {
            binding.tvBalance.setVisibility(View.GONE);
        }

        // The store name is always set, with no empty check.
        binding.tvStoreName.setText((loyaltyCard.getStoreName()));

        // With no card number, both the value and its heading are hidden.
        if (TextUtils.isEmpty(loyaltyCard.getCardNumber())) {
            binding.tvCardNumber.setVisibility(View.GONE);
            binding.tvCardNumberTitle.setVisibility(View.GONE);
        } else {
            binding.tvCardNumber.setText(loyaltyCard.getCardNumber());
        }

        if (TextUtils.isEmpty(loyaltyCard.getNickName())) {
            binding.tvNickName.setVisibility(View.GONE);
        } else {
            // The nickname is shown behind a fixed English prefix built in code.
            binding.tvNickName.setText("Nick Name : " + loyaltyCard.getNickName());
        }

        // With no notes, both the value and its heading are hidden.
        if (TextUtils.isEmpty(loyaltyCard.getNotes())) {
            binding.tvNotes.setVisibility(View.GONE);
            binding.tvNoteTitle.setVisibility(View.GONE);
        } else {
            binding.tvNotes.setText(loyaltyCard.getNotes());
        }

        // Encodes the card number as text at size 100. A WriterException is only printed, leaving
        // icQrCode without a new bitmap.
        QRGEncoder qrCodeWriter = new QRGEncoder(loyaltyCard.getCardNumber(), null, "TEXT_TYPE", 100);
        try {
            Bitmap qrcodeImage = qrCodeWriter.encodeAsBitmap();
            binding.icQrCode.setImageBitmap(qrcodeImage);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // The same card number is rendered as a 680 by 300 barcode bitmap for the barcode tab.
        BarcodeGenerator barcodeGenerator = new BarcodeGenerator(getActivity());
        barcodeGenerator.setContent(loyaltyCard.getCardNumber());
        Bitmap bitmap = barcodeGenerator.generate(680, 300);
        binding.icBarcode.setImageBitmap(bitmap);

        // Font and colour lookups need a context, so the initial QR-tab styling is skipped when
        // the fragment has no activity.
        if (getActivity() != null) {
            Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.roboto_bold);
            binding.tvQrCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.tvQrCode.setTypeface(typeface);
        }

        // The QR tab shows the QR image and hides the barcode. It marks itself green on the left
        // half and the barcode tab white on the right half.
        binding.tvQrCode.setOnClickListener(view -> {
            binding.icQrCode.setVisibility(View.VISIBLE);
            binding.icBarcode.setVisibility(View.GONE);
            binding.tvQrCode.setBackgroundResource(R.drawable.left_half_round_rect_green);
            binding.tvBarcode.setBackgroundResource(R.drawable.right_half_round_rect_white);

            // Only the font and colour swap depends on the activity. Visibility and backgrounds
            // change even without one.
            if (getActivity() != null) {
                Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.roboto);
                Typeface typefaceBold = ResourcesCompat.getFont(getActivity(), R.font.roboto_bold);
                binding.tvQrCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                binding.tvQrCode.setTypeface(typefaceBold);
                binding.tvBarcode.setTextColor(ContextCompat.getColor(getActivity(), R.color.lightGreyTextcolor));
                binding.tvBarcode.setTypeface(typeface);
            }
        });

        // Mirror of the QR tab: the barcode image is shown and the green and white halves trade
        // places.
        binding.tvBarcode.setOnClickListener(view -> {
            binding.icQrCode.setVisibility(View.GONE);
            binding.icBarcode.setVisibility(View.VISIBLE);
            binding.tvQrCode.setBackgroundResource(R.drawable.left_half_round_rect_white);
            binding.tvBarcode.setBackgroundResource(R.drawable.right_half_round_rect_green);

            // Makes the barcode tab bold and black, and turns the QR tab regular and light grey.
            if (getActivity() != null) {
                Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.roboto);
                Typeface typefaceBold = ResourcesCompat.getFont(getActivity(), R.font.roboto_bold);
                binding.tvBarcode.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                binding.tvBarcode.setTypeface(typefaceBold);
                binding.tvQrCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.lightGreyTextcolor));
                binding.tvQrCode.setTypeface(typeface);
            }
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
            binding = DataBindingUtil.inflate(inflater, R.layout.act_loyalty_card_detail, container, false);
            view = binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
