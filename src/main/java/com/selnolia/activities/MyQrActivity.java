/*
 * Shows a QR code that encodes the signed-in user's email, made once in onCreate as a 400-pixel
 * text-type bitmap and placed in the image view. If encoding throws, the stack trace is printed
 * and the image stays empty. The toolbar back icon finishes the activity.
 */
package com.selnolia.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidmads.library.qrgenearator.QRGEncoder;
import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.QrNameBinding;
import com.selnolia.utility.BaseActivity;
import com.google.zxing.WriterException;

public class MyQrActivity extends BaseActivity {

    private QrNameBinding binding;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myqr);
        context = MyQrActivity.this;

        binding.toolbarBack.ivLeft.setOnClickListener(view -> MyQrActivity.this.finish());
        binding.toolbarBack.tvTitle.setText(getResources().getString(R.string.my_qr));

        QRGEncoder qrgEncoder = new QRGEncoder(session.getUserEmail(), null, "TEXT_TYPE", 400);
        try {
            Bitmap bitmap = qrgEncoder.encodeAsBitmap();
            binding.qrImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }
}
