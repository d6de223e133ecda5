/*
 * Shows a swipeable pager of images whose paths come in the intent, opened at a given position.
 * The path list goes to ImagePagerAdapter and the pager then moves to the requested page.
 */
package com.selnolia.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.adapters.ImagePagerAdapter;
import com.selnolia.databinding.ImagePagerBinding;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

import java.util.ArrayList;

public class ViewMultipleImageActivity extends BaseActivity {

    private ImagePagerBinding binding;
    private ArrayList<String> imagePaths;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.act_view_multiple_iamges);

        context = ViewMultipleImageActivity.this;

        binding.pagerIcon.setOnClickListener(v -> finish());

        if (getIntent() != null && getIntent().hasExtra(IntentKeys.IMAGE_URI)) {
            imagePaths = getIntent().getStringArrayListExtra(IntentKeys.IMAGE_URI);
        }

        // Opens at the first image unless POSITION is supplied.
        int position = 0;

        if (getIntent() != null && getIntent().hasExtra(IntentKeys.POSITION))
            position = getIntent().getIntExtra(IntentKeys.POSITION, 0);

        binding.imagePager.setAdapter(new ImagePagerAdapter(this, imagePaths));
        // Set after the adapter, so that the pager has pages to move to.
        binding.imagePager.setCurrentItem(position);
    }
}
