/*
 * Shows scan history entries with an image, the date-time as the title and either the entry's
 * title or its redirect URL as the subtitle. The tapped ScanHistory is handed to the
 * EntityCallback. getImageUrl picks the image source: a value starting with "http" is loaded from
 * the network, any other non-empty value is treated as a local file path, and empty values or
 * missing files show the placeholder. Positions travel from bind to onClick through the root
 * view's string tag.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.callback.EntityCallback;
import com.selnolia.dao.models.ScanHistory;
import com.selnolia.databinding.ImageTextBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

public class ScanHistoryAdapter extends RecyclerView.Adapter<ScanHistoryAdapter.HistoryViewHolder> {
    private Context context;
    private List<ScanHistory> items;
    private final EntityCallback listener;

    public ScanHistoryAdapter(Context context, List<ScanHistory> items, EntityCallback listener) {
        this.context = context;
        // Kept by reference, so addItems appends into the caller's list.
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        holder.bind(position);
    }

    public void addItems(List<ScanHistory> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageTextBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_scan_history,
                parent, false);
        return new HistoryViewHolder(binding);
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageTextBinding binding;

        public HistoryViewHolder(@NonNull ImageTextBinding linearLayoutBaseBinding) {
            super(linearLayoutBaseBinding.getRoot());
            this.binding = linearLayoutBaseBinding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(int position) {
            String path;
            // TextUtils.isEmpty covers both null and "", so path is never null below.
            if (TextUtils.isEmpty(items.get(position).getImageUrl())) {
                path = "";
            } else {
                path = items.get(position).getImageUrl();
            }

            if (path.length() > 0) {
                if (path.startsWith("http")) {
                    RequestCreator requestCreator = Picasso.get().load(path);
                    // If the download fails, Picasso shows the placeholder in its place.
                    requestCreator.error(R.drawable.ic_placeholder);
                    requestCreator.into(binding.imageView);
                } else {
                    File file = new File(path);
                    // A missing file goes straight to the placeholder instead of handing Picasso a
                    // path that cannot load. The cancel stops an earlier load for this recycled
                    // view from overwriting it.
                    if (!file.exists()) {
                        Picasso.get().cancelRequest(binding.imageView);
                        binding.imageView.setImageResource(R.drawable.ic_placeholder);
                    } else {
                        RequestCreator requestCreator = Picasso.get().load(file);
                        requestCreator.error(R.drawable.ic_placeholder);
                        requestCreator.into(binding.imageView);
                    }
                }
            } else {
                Picasso.get().cancelRequest(binding.imageView);
                binding.imageView.setImageResource(R.drawable.ic_placeholder);
            }

            binding.textTitle.setText(items.get(position).getDateTime());

            if (items.get(position).getTitle() != null && !items.get(position).getTitle().equals("")) {
                binding.textSubtitle.setText(items.get(position).getTitle());
            } else {
                // When the title is null or empty, the redirect URL is shown instead.
                binding.textSubtitle.setText(items.get(position).getRedirectUrl());
            }
            binding.getRoot().setTag("" + position);
        }

        @Override
        public void onClick(View v) {
            // Parses the position tag written in bind to find the tapped entry.
            int pos = Integer.parseInt("" + v.getTag());
            listener.onEntityLoaded(items.get(pos));
        }
    }
}
