/*
 * Shows one image full screen, loaded from a URL or from a local file path given in the intent.
 * The IS_FROM_SCAN flag picks which of two image views receives it, and a loading indicator stays
 * up until the loader's callback delivers the drawable.
 */
package com.selnolia.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.ReceiptPreviewBindingBase;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

import java.io.File;

public class ViewImageActivity extends BaseActivity {

    private ReceiptPreviewBindingBase binding;
    /**
     * Set from IS_FROM_SCAN; true puts the image in businessCardImage instead of receiptImage.
     */
    private boolean showInSecondView;
    private Context context;
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_view_image);
        context = ViewImageActivity.this;
        binding.ivBack.setOnClickListener(v -> finish());

        if (getIntent() != null && getIntent().hasExtra(IntentKeys.IS_FROM_SCAN)) {
            showInSecondView = getIntent().getBooleanExtra(IntentKeys.IS_FROM_SCAN, false);
        }

        if (getIntent() != null && getIntent().hasExtra(IntentKeys.IMAGE_URI)) {
            imagePath = getIntent().getStringExtra(IntentKeys.IMAGE_URI);
        }
        // Without a path the screen stays empty and no indicator is shown.
        if (imagePath == null) {
            return;
        }

        binding.loadingIndicator.show();

        // Remote images are loaded by URL, everything else as a local file
        if (imagePath.startsWith("htt")) {
            AppUtils.loadDrawable(this, imagePath, drawable -> {

                binding.loadingIndicator.hide();

                if (showInSecondView)
                    binding.businessCardImage.setImageDrawable(drawable);
                else
                    binding.receiptImage.setImageDrawable(drawable);
            });
        } else {
            AppUtils.loadDrawable(this, new File(imagePath), drawable -> {

                binding.loadingIndicator.hide();

                if (showInSecondView)
                    binding.businessCardImage.setImageDrawable(drawable);
                else
                    binding.receiptImage.setImageDrawable(drawable);
            });
        }
    }
}
