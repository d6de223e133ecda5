/*
 * Supplies the pages of a how-to guide to a ViewPager, one page per drawable id in images. Page 0
 * hides the image and shows a horizontal list of translated walkthrough videos. Pages 1 and 6 show
 * a caption overlay that opens a web page when tapped. Every other page shows only its image. The
 * video list adapter is built once and reused each time page 0 is created again.
 */
package com.selnolia.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selnolia.R;
import com.selnolia.models.StringPair;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HowToUseAdapter extends PagerAdapter {
  private Context context;
  private LayoutInflater inflater;
  private List<Integer> images;

  /**
   * Cached across instantiateItem calls, so recreating page 0 reuses the same video list.
   */
  private VideoListAdapter videoAdapter;

  public HowToUseAdapter(Context context, List<Integer> images) {
    this.context = context;
    this.images = images;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    // Pages 1 and 6 get their special layout only when the list holds at least that many images.
    return images.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself as its key, so identity comparison is enough.
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {
    // Not attached here because the view is added to the container explicitly before returning.
    View view = inflater.inflate(R.layout.row_how_to_use, container, false);
    ImageView imageView = (ImageView) view.findViewById(R.id.img_detail_image);
    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relVideo);
    ImageView imgOverlay = (ImageView) view.findViewById(R.id.imgOverlay);
    // the overlay shows and hides with the word laid over it
    View overlayFrame = (View) imgOverlay.getParent();
    TextView txtDesc = (TextView) view.findViewById(R.id.txtDesc);
    ImageView imgPlay = (ImageView) view.findViewById(R.id.imgPlay);
    LinearLayout lnrTranslation = (LinearLayout) view.findViewById(R.id.lnrTranslation);
    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    // A page is freshly inflated on each call, so each branch sets the visibility of every part it
    // needs.
    if (position == 0) {
      overlayFrame.setVisibility(View.GONE);
      txtDesc.setVisibility(View.GONE);
      relativeLayout.setVisibility(View.GONE);
      imageView.setVisibility(View.GONE);
      lnrTranslation.setVisibility(View.VISIBLE);
      // The language list is built only on the first creation of page 0.
      if (videoAdapter == null) {
        // Language name and video id of each translated walkthrough
        List<StringPair> videoData = new ArrayList<>();
        videoData.add(new StringPair("English", "pDOwaz3Ftqw"));
        videoData.add(new StringPair("Español", "04hmxuBWa-s"));
        videoData.add(new StringPair("Français", "1HM2Xyqneb4"));
        videoData.add(new StringPair("नेपाली", "6bO58dw4vZs"));
        videoData.add(new StringPair("हिन्दी", "FPDPahysXUM"));
        videoData.add(new StringPair("मराठी", "FNfSB_Q8SEo"));
        videoData.add(new StringPair("বাংলা", "4Id3tSFloSw"));
        videoData.add(new StringPair("മലയാളം", "ZHNWqamtohY"));
        videoData.add(new StringPair("தமிழர்", "CgK0FDBTjP8"));

        videoAdapter = new VideoListAdapter(context, videoData);
      }
      // A new RecyclerView comes with each inflated page, so the layout manager must be set again
      // every time.
      recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
      recyclerView.setAdapter(videoAdapter);
    } else if (position == 1) {
      overlayFrame.setVisibility(View.VISIBLE);
      txtDesc.setVisibility(View.VISIBLE);
      txtDesc.setText(context.getString(R.string.click_here_to_know_more_about_the_app_it_s_benefits_and_how_it_could_be_used));
      relativeLayout.setVisibility(View.GONE);
      imageView.setVisibility(View.VISIBLE);
      lnrTranslation.setVisibility(View.GONE);
    }else if (position==6){
      lnrTranslation.setVisibility(View.GONE);
      overlayFrame.setVisibility(View.VISIBLE);
      txtDesc.setVisibility(View.VISIBLE);
      txtDesc.setText(R.string.clicke_here_for_voice_commands);
      relativeLayout.setVisibility(View.GONE);
      imageView.setVisibility(View.VISIBLE);
    } else {
      relativeLayout.setVisibility(View.GONE);
      imageView.setVisibility(View.VISIBLE);
      overlayFrame.setVisibility(View.GONE);
      txtDesc.setVisibility(View.GONE);
      lnrTranslation.setVisibility(View.GONE);
    }
    // The play button always requests the same fixed video id, whatever the page.
    imgPlay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Try the YouTube app first, fall back to the web page
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:pDOwaz3Ftqw"));
        try {
          context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
          // Runs when no app handles the video-app URI; this fallback start is not itself guarded,
          // so it throws if no browser is available.
          intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=pDOwaz3Ftqw"));
          context.startActivity(intent);
        }
      }
    });
    imgOverlay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Uses the position captured when the page was created; taps on the overlay of any other
        // page do nothing.
        switch (position) {
          case 1:
            try {
              Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://listapp.example/category/app-benefits/"));
              context.startActivity(intent);
            } catch (Exception e) {
              // A failure to open the page is only printed, and the tap has no visible effect.
              e.printStackTrace();
            }
            break;
          case 6:
            try {
              Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://listapp.example/home-draft/smart-voice/"));
              context.startActivity(intent);
            } catch (Exception e) {
              e.printStackTrace();
            }
            break;
        }
      }
    });
    // Picasso loads the drawable resource id for every page, including page 0 where the image view
    // is hidden.
    Picasso.get().load(images.get(position)).into(imageView);

    // PagerAdapter requires the page to be added to the container before it is returned.
    container.addView(view);

    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The page object is cast to RelativeLayout, so the root of the row layout must be one or a
    // ClassCastException follows.
    if (container instanceof ViewPager) {
      ((ViewPager) container).removeView((RelativeLayout) object);
    }
  }
}
