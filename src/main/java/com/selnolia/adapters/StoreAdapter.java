/*
 * Shows receipts as store tiles in a RecyclerView, each displaying the store logo once it loads
 * and the store name otherwise. The adapter reads and mutates the list passed to its constructor,
 * and getItems returns that same list. A tap hands the receipt's store card master id, its
 * position and its store name to the OnStoreItemClickListener.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.databinding.AvatarBaseBinding;
import com.selnolia.models.UserCardsResponse2;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {
    private Context context;
    private List<UserCardsResponse2.Receipt> items;
    private OnStoreItemClickListener itemClickListener;

    public StoreAdapter(Context context, List<UserCardsResponse2.Receipt> items, FragmentManager fragmentManager, OnStoreItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        notifyDataSetChanged();
    }

    /**
     * Removes the item from the shared list, then notifies both the single removal and a full
     * refresh.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        holder.bind(position);
    }

    public void addItem(UserCardsResponse2.Receipt item) {
        // New receipts are inserted at the top of the list.
        items.add(0, item);
        notifyDataSetChanged();
    }

    public void addItems(List<UserCardsResponse2.Receipt> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public List<UserCardsResponse2.Receipt> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvatarBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_card_store, parent, false);
        return new StoreViewHolder(binding);
    }

    public interface OnStoreItemClickListener {
        void onItemClick2(String storeCardMasterId, int position, String storeName);
    }

    class StoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AvatarBaseBinding binding;

        public StoreViewHolder(AvatarBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(int position) {
            // With no image URL, any pending Picasso load into this recycled view is cancelled, so
            // a logo from the row's earlier use cannot arrive late, and the name is shown.
            if (TextUtils.isEmpty(items.get(position).getStoreImage())) {
                Picasso.get().cancelRequest(binding.ivFirst);
                binding.ivFirst.setVisibility(View.GONE);
                binding.tvLabel.setVisibility(View.VISIBLE);

                binding.tvLabel.setText(items.get(position).getStoreName());
            } else {
                // Both branches first reset to the name state, because the holder may be recycled
                // from a row that had shown a logo.
                binding.ivFirst.setVisibility(View.GONE);
                binding.tvLabel.setVisibility(View.VISIBLE);

                binding.tvLabel.setText(items.get(position).getStoreName());

                // the store name stays visible until the logo has loaded
                Picasso.get().load(items.get(position).getStoreImage()).into(binding.ivFirst, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The tile swaps to the logo only after Picasso has placed the image.
                        binding.ivFirst.setVisibility(View.VISIBLE);
                        binding.tvLabel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        // A failed load leaves the store name showing and the image hidden.
                        binding.ivFirst.setVisibility(View.GONE);
                        binding.tvLabel.setVisibility(View.VISIBLE);
                    }
                });
            }

            // The position is stored as a string tag; onClick uses getAdapterPosition instead of
            // this tag.
            binding.getRoot().setTag("" + position);
        }

        /**
         * getAdapterPosition can be NO_POSITION (-1) during layout changes; such a click is ignored.
         */
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // Each of the three values is read at click time from the current list at the live
            // adapter position.
            itemClickListener.onItemClick2(
                    items.get(position).getStoreCardMasterId(),
                    position,
                    items.get(position).getStoreName());
        }
    }
}
