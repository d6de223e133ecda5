/*
 * Shows store coupons as a store logo or, failing that, the store name. A tapped card reports its
 * master id, position and store name through OnCardClickListener. The backing list is the caller's
 * own, changed in place by removeAt, addFirst, appendCards and clear, each followed by a notify
 * call. Each logo load starts with the name visible and the image hidden, and the Picasso callback
 * swaps them only once the image arrives. Clicks use the holder's current adapter position rather
 * than a tag set at bind time.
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
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class StoreCardAdapter4 extends RecyclerView.Adapter<StoreCardAdapter4.StoreCardViewHolder> {
    private Context context;
    private OnCardClickListener listener;
    private List<UserCardsResponse2.Coupon> cards;

    public StoreCardAdapter4(Context context, List<UserCardsResponse2.Coupon> cards, FragmentManager fragmentManager, OnCardClickListener listener) {
        this.context = context;
        this.cards = cards;
        this.listener = listener;
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list. notifyItemRemoved
        // signals the removal, and the full refresh after it rebinds every remaining row.
        cards.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull StoreCardViewHolder holder, int position) {
        holder.bind(position);
    }

    public void addFirst(UserCardsResponse2.Coupon card) {
        // Inserting at index 0 shifts every existing card down by one position.
        this.cards.add(0, card);
        notifyDataSetChanged();
    }

    public void appendCards(List<UserCardsResponse2.Coupon> cards) {
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    public void clear() {
        this.cards.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes the caller makes show up only after the next notify.
     */
    public List<UserCardsResponse2.Coupon> getCards() {
        return cards;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public StoreCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvatarBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_card_store,
                parent, false);
        return new StoreCardViewHolder(binding);
    }

    class StoreCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AvatarBaseBinding binding;

        public StoreCardViewHolder(@NonNull AvatarBaseBinding rowCardBinding) {
            super(rowCardBinding.getRoot());
            this.binding = rowCardBinding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(int pos) {
            if (TextUtils.isEmpty(cards.get(pos).getStoreImage())) {
                // Cancelling stops an earlier request for this recycled view, so its onSuccess
                // cannot reveal another store's logo over this name.
                Picasso.get().cancelRequest(binding.ivFirst);
                binding.ivFirst.setVisibility(View.GONE);
                binding.tvLabel.setVisibility(View.VISIBLE);
                binding.tvLabel.setText(cards.get(pos).getStoreName());
            } else {
                // The name is shown while the logo loads. onSuccess swaps to the image, and
                // onError keeps the name.
                binding.ivFirst.setVisibility(View.GONE);
                binding.tvLabel.setVisibility(View.VISIBLE);
                binding.tvLabel.setText(cards.get(pos).getStoreName());
                RequestCreator requestCreator1 = Picasso.get().load(cards.get(pos).getStoreImage());
                requestCreator1.into(binding.ivFirst, new Callback() {

                    @Override
                    public void onSuccess() {
                        binding.ivFirst.setVisibility(View.VISIBLE);
                        binding.tvLabel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception ex) {
                        binding.ivFirst.setVisibility(View.GONE);
                        binding.tvLabel.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        /**
         * getAdapterPosition() gives the live position at the time of the click, not the position
         * at bind time; a click while it is NO_POSITION (-1) is ignored.
         */
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            listener.onCardClick(cards.get(position).getStoreCardMasterId(), position, cards.get(position).getStoreName());
        }
    }

    /**
     * Receives the card's master id, its adapter position at click time and its store name.
     */
    public interface OnCardClickListener {
        void onCardClick(String storeCardMasterId, int position, String storeName);
    }
}
