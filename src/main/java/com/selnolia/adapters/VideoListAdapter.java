/*
 * Shows a list of label and video-id pairs. The first value is drawn as the row label, and the
 * second is opened as a YouTube video when the row is tapped.
 */
package com.selnolia.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.databinding.LabelBaseBinding;
import com.selnolia.models.StringPair;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {

    private Context context;
    /**
     * The empty list from this initializer is replaced by the caller's list in the constructor.
     */
    private List<StringPair> items = new ArrayList<>();

    public VideoListAdapter(Context context, List<StringPair> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // The pair is captured per bind, so a tap opens the video of the item bound to that row at
        // that moment.
        final StringPair pair = items.get(position);
        holder.binding.tvLabel.setText(pair.getFirst());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Try the YouTube app first, fall back to the browser
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + pair.getSecond()));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + pair.getSecond()));
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the row_transaction layout through LabelBaseBinding, and only tvLabel is set.
        LabelBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.row_transaction, parent, false);
        return new VideoViewHolder(binding);
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        LabelBaseBinding binding;

        public VideoViewHolder(LabelBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
