/*
 * Lists gift cards as store tiles and reports a tap with the card's master id and its position
 * through OnStoreCardClickListener. The list given to the constructor is kept and changed in place
 * by the add, remove and clear methods, each of which then refreshes the whole list. Each tile
 * starts by showing the store name and switches to the store image only after Picasso loads it.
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

public class StoreCardAdapter2 extends RecyclerView.Adapter<StoreCardAdapter2.StoreCardViewHolder> {


    private Context context;
    private List<UserCardsResponse2.GiftCard> cards;
    private OnStoreCardClickListener listener;


    public StoreCardAdapter2(Context context, List<UserCardsResponse2.GiftCard> storeCardItemModels,
                             FragmentManager fragmentManager, OnStoreCardClickListener listener) {
        this.context = context;
        this.cards = storeCardItemModels;
        this.listener = listener;
        notifyDataSetChanged();
    }

    /**
     * Removes by index, then refreshes everything so bound positions match the shortened list.
     */
    public void removeCardAt(int position) {
        cards.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }
    /**
     * onBindViewHolder() is called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The item at the specified position.
     * @param position The position within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(StoreCardViewHolder holder, int position) {
        holder.bindCard();
    }

    /**
     * Inserts at index 0, so the new card becomes the first tile.
     */
    public void addCard(UserCardsResponse2.GiftCard card) {
        cards.add(0, card);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing cards.
     */
    public void addCards(List<UserCardsResponse2.GiftCard> cards) {
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    public void clearCards() {
        this.cards.clear();
        notifyDataSetChanged();
    }

    public List<UserCardsResponse2.GiftCard> getCards() {
        return this.cards;
    }

    /**
     * Returns the item count.
     */
    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    /**
     * onCreateViewHolder() is called by RecyclerView to
     * create a new view holder.
     *
     * @param parent
     * @param viewType
     * @return StoreCardViewHolder
     */
    @Override
    public StoreCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvatarBaseBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.item_card_store, parent, false);
        return new StoreCardViewHolder(binding);
    }

    public interface OnStoreCardClickListener {
        void onCardClick(String storeCardModel, int position);
    }


    /**
     * Inner class
     */
    class StoreCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AvatarBaseBinding binding;

        public StoreCardViewHolder(AvatarBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);

        }

        /**
         * Reads the position from the holder rather than from onBindViewHolder. The name label is
         * always shown first; the image replaces it only on a successful load, and an error keeps
         * the label.
         */
        private void bindCard() {
            final int position = getAdapterPosition();
            if (TextUtils.isEmpty(cards.get(position).getStoreImage())) {
                // Cancels any load still pending on this recycled image view so an earlier card's
                // image cannot appear on this tile.
                Picasso.get().cancelRequest(binding.ivFirst);
                binding.ivFirst.setVisibility(View.GONE);
                binding.tvLabel.setVisibility(View.VISIBLE);
                binding.tvLabel.setText(cards.get(position).getStoreName());
            } else {
                binding.ivFirst.setVisibility(View.GONE);
                binding.tvLabel.setVisibility(View.VISIBLE);
                binding.tvLabel.setText(cards.get(position).getStoreName());
                Picasso.get().load(cards.get(position).getStoreImage()).into(binding.ivFirst, new Callback() {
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
        }

        @Override
        public void onClick(View view) {
            final int position = getAdapterPosition();
            // Taps arriving while the row has no adapter position, such as during removal, are
            // ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onCardClick(cards.get(position).getStoreCardMasterId(), position);

        }
    }
}
