/*
 * Shows a grid of Drive files with thumbnails and check icons, and lets the user select up to a
 * fixed number of them. Each row's bind loads the thumbnail, draws and toggles the file's selected
 * flag, and opens a multi-image viewer on tap. The selected flag lives on the SelectableDriveFile
 * objects themselves, so countSelected and getSelectedFiles read back whatever the rows have
 * toggled. Every selection change rebinds all rows through notifyDataSetChanged.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.activities.ViewMultipleImageActivity;
import com.selnolia.databinding.LoadingCardBinding;
import com.selnolia.models.GlideUtils;
import com.selnolia.models.SelectableDriveFile;
import com.selnolia.utility.IntentKeys;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.api.services.drive.model.File;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DriveImageAdapter extends RecyclerView.Adapter<DriveImageAdapter.DriveImageViewHolder> {

    private Context context;
    /**
     * Held by reference, so addItems and selection toggles also change the caller's list.
     */
    private List<SelectableDriveFile> items;
    /**
     * Upper bound on selected files; with 0 no file can be selected, because countSelected() < 0
     * never holds.
     */
    private int maxSelection;

    public DriveImageAdapter(final Context context, final List<SelectableDriveFile> items, int maxSelection) {
        this.context = context;
        this.items = items;
        this.maxSelection = maxSelection;
    }

    @Override
    public DriveImageViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        final LoadingCardBinding banner = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_drive, viewGroup, false);
        return new DriveImageViewHolder(banner);
    }

    @Override
    public void onBindViewHolder(final DriveImageViewHolder holder, final int position) {
        holder.bind(position);

    }

    public void addItems(List<SelectableDriveFile> products) {
        items.addAll(products);
        notifyDataSetChanged();
    }

    /**
     * Collects the Drive file of each selected entry in list order; nothing selected gives an
     * empty list.
     */
    public List<File> getSelectedFiles() {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                files.add(items.get(i).getFile());
            }
        }
        return files;
    }

    /**
     * Scans the whole list on each call, so the cap check in bind costs one pass per tap.
     */
    public int countSelected() {
        int selected = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                selected++;
            }
        }
        return selected;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DriveImageViewHolder extends RecyclerView.ViewHolder {
        LoadingCardBinding binding;

        public DriveImageViewHolder(final LoadingCardBinding banner) {
            super(banner.getRoot());
            binding = banner;

        }

        void bind(final int position) {

            // Only files with a non-null, non-empty id get a remote thumbnail load; the rest get
            // the local placeholder through Picasso.
            if (items.get(position).getFile().getId() != null && !items.get(position).getFile().getId().equals("")) {
                binding.loadingIndicator.setVisibility(View.VISIBLE);
                // Memory caching stays on. Both listener callbacks hide the spinner and return
                // false, so Glide still puts the image or its error drawable into the view.
                GlideUtils.with(context)
                        .load(items.get(position).getFile().getThumbnailLink()).skipMemoryCache(false)
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                binding.loadingIndicator.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                binding.loadingIndicator.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(binding.imgCardStore);
            } else {
                Picasso.get().load(R.drawable.ic_placeholder)
                        .into(binding.imgCardStore);
            }
            if (items.get(position).isSelected()) {
                binding.ivCheck.setImageResource(R.drawable.ic_check);
            } else {
                binding.ivCheck.setImageResource(R.drawable.ic_uncheck);
            }
            binding.ivCheck.setOnClickListener((v) -> {
                // Deselecting is always allowed. Selecting is refused with a toast once the count
                // reaches the cap, e.g. maxSelection 5 with 5 already selected.
                if (items.get(position).isSelected()) {
                    items.get(position).setSelected(false);
                } else {
                    if (countSelected() < maxSelection) {
                        items.get(position).setSelected(true);
                    } else {
                        Toast.makeText(context, "Can select Max " + maxSelection + " images!", Toast.LENGTH_LONG).show();
                    }

                }
                // Full rebind, so every row's check icon matches the flags.
                DriveImageAdapter.this.notifyDataSetChanged();
            });
            binding.imgCardStore.setOnClickListener((v) -> {
                // Builds one URL per item from its file id, selected or not, so the viewer can
                // page through the whole list starting at the tapped position.
                ArrayList<String> uris = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    uris.add("https://docs.google.com/uc?id=" + items.get(i).getFile().getId());
                }

                Intent intent = new Intent(context, ViewMultipleImageActivity.class);
                intent.putStringArrayListExtra(IntentKeys.IMAGE_URI, uris);
                intent.putExtra(IntentKeys.POSITION, position);
                context.startActivity(intent);
            });


        }
    }
}
