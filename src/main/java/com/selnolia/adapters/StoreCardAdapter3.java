/*
 * Shows store cards as tiles with either the store image or the store name. Taps report the card's
 * master id, row position and store name to a StoreItemClickListener. The caller's list is kept by
 * reference, and removeAt, addToTop, addAll and clear change it in place. getItems returns that
 * same list.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.databinding.AvatarBaseBinding;
import com.selnolia.models.UserCardsResponse2;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StoreCardAdapter3 extends RecyclerView.Adapter<StoreCardAdapter3.StoreViewHolder> {

    private List<UserCardsResponse2.WarrantyCard> items;
    private Context context;
    private StoreCardAdapter3.StoreItemClickListener listener;

    public StoreCardAdapter3(Context context, List<UserCardsResponse2.WarrantyCard> items, FragmentManager fragmentManager, StoreCardAdapter3.StoreItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        notifyDataSetChanged();
    }

    /**
     * The position must be inside the list, or remove throws. The full refresh after the removal
     * rebinds later rows so their position tags match their new places.
     */
    public void removeAt(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull StoreCardAdapter3.StoreViewHolder storeViewHolder, int i) {
        storeViewHolder.bind(i);
    }

    /**
     * Inserts at index 0 and redraws everything, so every row's position tag moves up by one.
     */
    public void addToTop(UserCardsResponse2.WarrantyCard item) {
        items.add(0, item);
        notifyDataSetChanged();
    }

    public void addAll(List<UserCardsResponse2.WarrantyCard> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<UserCardsResponse2.WarrantyCard> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public StoreCardAdapter3.StoreViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AvatarBaseBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_card_store,
                        viewGroup, false);
        return new StoreCardAdapter3.StoreViewHolder(binding);
    }

    class StoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AvatarBaseBinding binding;

        public StoreViewHolder(AvatarBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(int position) {

// With no image URL, any pending Picasso load into ivFirst is cancelled, so a recycled tile cannot
// later show an image from an earlier binding.
if(TextUtils.isEmpty(items.get(position).getStoreImage())){

    Picasso.get().cancelRequest(binding.ivFirst);
    binding.ivFirst.setVisibility(View.GONE);
    binding.tvLabel.setVisibility(View.VISIBLE);
    binding.tvLabel.setText(items.get(position).getStoreName());
}else {
    // The store name shows while the image loads. The callback swaps to the image on success and
    // keeps the name on error.
    binding.ivFirst.setVisibility(View.GONE);
    binding.tvLabel.setVisibility(View.VISIBLE);
    binding.tvLabel.setText(items.get(position).getStoreName());

    Picasso.get().load(items.get(position).getStoreImage())
            .into(binding.ivFirst, new Callback() {
                @Override
                public void onSuccess() {
                    binding.ivFirst.setVisibility(View.VISIBLE);
                    binding.tvLabel.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    binding.ivFirst.setVisibility(View.GONE);
                    binding.tvLabel.setVisibility(View.VISIBLE);
                }
            });
}



            // Rewritten on each bind so the click handler reads the tile's current position.
            binding.getRoot().setTag("".concat("" + position));
        }

        @Override
        public void onClick(View view) {
            // The position comes from the tag set in bind rather than from the adapter.
            int position = Integer.parseInt((view.getTag() + ""));
            listener.onItemClick(items.get(position).getStoreCardMasterId(),position,items.get(position).getStoreName());
        }
    }

        /**
         * Receives the tapped card's store card master id, its row position and its store name.
         */
        public interface StoreItemClickListener {
                    void onItemClick(String store_card_master_id, int adapterPosition,String storename);
        }
    }
