/*
 * Shows a swipeable pager of how-to-use tip images with a page indicator, opening on a page chosen
 * by the caller. Tapping the image or the title closes it. onCreate fills the image list and reads
 * the start position before building the pager, because the adapter and setCurrentItem use both.
 */
package com.selnolia.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.adapters.HowToUseAdapter;
import com.selnolia.databinding.ImageSliderBinding;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

import java.util.ArrayList;

public class HowToUseActivity extends BaseActivity {

    private ImageSliderBinding binding;
    private Context context;
    /**
     * Drawable ids in page order; the order of the adds in addTipImages sets which image appears
     * on which page.
     */
    private ArrayList<Integer> tipImages = new ArrayList<>();
    private int startPosition = 0;

    private void addTipImages() {
        tipImages.add(R.drawable.tips_4);
        tipImages.add(R.drawable.tips_7);
        tipImages.add(R.drawable.tips_2);
        tipImages.add(R.drawable.tips_3);
        tipImages.add(R.drawable.tips_4);
        tipImages.add(R.drawable.tips_6);
        tipImages.add(R.drawable.tips_5);
    }

    private void readStartPosition() {
        if (getIntent() == null || !getIntent().hasExtra(IntentKeys.POSITION))
            return;
        // Defaults to page 0. The value is passed to setCurrentItem without a range check here.
        startPosition = getIntent().getIntExtra(IntentKeys.POSITION, 0);
    }

    private void setupCloseButtons() {
        binding.image.setOnClickListener(v -> finish());
        binding.title.setOnClickListener(v -> finish());
    }

    private void setupViewPager() {
        HowToUseAdapter adapter = new HowToUseAdapter(
                this, tipImages);
        binding.pager.setAdapter(adapter);
        // The start page is set only after the adapter is attached, and the indicator is linked
        // last so it shows the pager's final page.
        binding.pager.setCurrentItem(startPosition);
        binding.indicator.setViewPager(binding.pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_how_to_use);
        context = this;

        setupCloseButtons();
        addTipImages();
        readStartPosition();
        setupViewPager();
    }
}
