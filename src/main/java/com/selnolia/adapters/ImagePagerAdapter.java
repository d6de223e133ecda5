/*
 * Supplies one ViewPager page per URL in imageUrls, each built from the detail_item layout with
 * Picasso loading that URL into its TouchImageView asynchronously. The inflated page root is both
 * the view added to the pager and the key object returned to it, so isViewFromObject matches by
 * identity and destroyItem removes that same view.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import com.selnolia.R;
import com.selnolia.fishBun.util.TouchImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Image Pager Adapter
 *
 */
public class ImagePagerAdapter extends PagerAdapter {
	private LayoutInflater inflater;

	private List<String> imageUrls;
	public ImagePagerAdapter(Context context, List<String> imageUrls) {
		this.imageUrls = imageUrls;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		// Passing false for attachToRoot returns the page layout itself instead of the container,
		// which is why it is added to the container separately before returning.
		View imageLayout = inflater.inflate(R.layout.detail_item, view, false);
		TouchImageView imageView = (TouchImageView) imageLayout
				.findViewById(R.id.img_detail_image);

		Picasso.get().load(imageUrls.get(position)).into(imageView);

		view.addView(imageLayout);
		return imageLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (container instanceof ViewPager) {
			((ViewPager) container).removeView((ConstraintLayout) object);
		}

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the inflated view itself as
		// the page key.
		return view == object;
	}

}
