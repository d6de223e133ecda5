package com.selnolia.adapters;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.databinding.PrintCardBaseBinding;
import com.selnolia.callback.ActionCallback;
import com.selnolia.models.GlideUtils;
import com.selnolia.utility.DebugLog;
import com.selnolia.utility.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PrintImageAdapter extends RecyclerView.Adapter<PrintImageAdapter.PrintImageViewHolder> {

    private Context context;
    private List<Uri> imageUris;
    private ActionCallback listener;
    private boolean showDeleteButton;

    /**
     * Constructor for the Adapter class
     *
     * @param mContext
     * @param imageUris
     * @param listener
     * @param showDeleteButton
     */
    public PrintImageAdapter(Context mContext, List<Uri> imageUris, ActionCallback listener,
                             boolean showDeleteButton) {
        this.context = mContext;
        this.imageUris = imageUris;
        this.listener = listener;
        this.showDeleteButton = showDeleteButton;
    }

    /**
     * onBindViewHolder() is called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The item at the specified position.
     * @param position The position within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(PrintImageViewHolder holder, int position) {
        holder.bindImage(position);
    }

    public List<Uri> getImageUris() {
        return imageUris;
    }

    /**
     * Returns the item count.
     */
    @Override
    public int getItemCount() {
        return imageUris.size();
    }

    /**
     * onCreateViewHolder() is called by RecyclerView to
     * create a new view holder.
     *
     * @param parent
     * @param viewType
     * @return PrintImageViewHolder
     */
    @Override
    public PrintImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PrintCardBaseBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.item_walgreen, parent, false);
        return new PrintImageViewHolder(binding);
    }

    /**
     * Inner class
     */
    class PrintImageViewHolder extends RecyclerView.ViewHolder {

        PrintCardBaseBinding binding;

        public PrintImageViewHolder(PrintCardBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Reads the adapter position once, ignores the click when there is none, then removes
            // the item and notifies with that same index.
            // When the list becomes empty, the owner is told through onAction.
            binding.ivDelete.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                imageUris.remove(position);
                notifyItemRemoved(position);
                if (imageUris.size() == 0) {
                    listener.onAction();
                }
            });
            binding.tvPrint.setOnClickListener(view -> {
                androidx.print.PrintHelper printer = new androidx.print.PrintHelper(context);
                // Configures the printer with mode 1 before printing.
                printer.setScaleMode(1);
                try {
                    // Loads the full bitmap synchronously on the click thread, and any IOException
                    // is only printed.
                    printer.printBitmap("_profile_user.jpg - test print", MediaStore.Images.Media.getBitmap(
                            context.getContentResolver(), Uri.parse(imageUris.get(getAdapterPosition()).toString())));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        }

        public void bindImage(int position) {
            DebugLog.logDebug("TAG", "Image :=> " +
                    FileUtils.getPathFromUri(context, Uri.parse(imageUris.get(position).toString())));
            if (imageUris.get(position) != null) {

                // The real file path is loaded into a 135sdp square, center-cropped, with the
                // placeholder shown while it loads.
                GlideUtils.with(context).load(new File(FileUtils
                        .getPathFromUri(context, Uri.parse(imageUris.get(position).toString()))))
                        .centerCrop().placeholder(R.drawable.ic_product_image_placeholder)
                        .override((int) context.getResources().getDimension(R.dimen._135sdp),
                                (int) context.getResources().getDimension(R.dimen._135sdp)).into(binding.imgCardStore);
            }
            // The showDeleteButton flag shows or hides the print button, while the delete icon
            // keeps its layout visibility.
            if (showDeleteButton) {
                binding.tvPrint.setVisibility(View.VISIBLE);
            } else {
                binding.tvPrint.setVisibility(View.GONE);
            }
        }
    }
}
