/*
 * Shows the user's loyalty cards in a wallet grid and supports choosing several of them. Each row
 * shows the store image, or the store name when no image loads, plus a selection overlay
 * (flContainer) and a shared marker (ivSecond). A long press on a card the user owns toggles its
 * selection. While any card is selected, plain taps toggle too; otherwise a tap opens
 * LoyaltyCardDetailDialog. getSelectedIds produces a comma-separated id string in the same format
 * removeCardsByIds accepts, so the two can work as a pair. The no-permission message casts the
 * context to MyWalletActivity.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.activities.MyWalletActivity;
import com.selnolia.databinding.AvatarBaseBinding;
import com.selnolia.dialogs.LoyaltyCardDetailDialog;
import com.selnolia.models.UserCardsResponse2;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreCardAdapter
        extends RecyclerView.Adapter<StoreCardAdapter.CardViewHolder> {

    private Context context;
    private List<UserCardsResponse2.LoyaltyCard> cards;
    private FragmentManager fragmentManager;

    public StoreCardAdapter(Context context, List<UserCardsResponse2.LoyaltyCard> cards,
                            FragmentManager fragmentManager) {
        this.context = context;
        this.cards = cards;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // itemView and the binding root are the same view, so the string tag set after bindCard
        // replaces this Integer. onClick parses either form.
        holder.itemView.setTag(position);
        holder.bindCard(position);
        holder.binding.getRoot().setTag("" + position);
    }

    public void addCard(UserCardsResponse2.LoyaltyCard userCardsResponse) {
        // New cards go to the top of the list.
        cards.add(0, userCardsResponse);
        notifyDataSetChanged();
    }

    /**
     * "12,15" becomes ["12", "15"] and "12" becomes ["12"]. Each card whose id matches any entry
     * is removed, and then every row is redrawn.
     */
    public void removeCardsByIds(String ids) {
        List<String> idsList = new ArrayList<>();
        if (ids.contains(",")) {
            idsList.addAll(Arrays.asList(ids.split(",")));
        } else {
            idsList.add(ids);
        }
        for (int i = 0; i < cards.size(); i++) {
            for (int j = 0; j < idsList.size(); j++) {
                if (cards.get(i).getUserCardId().equals(idsList.get(j))) {
                    cards.remove(i);
                    // Re-check the card that moved into this index
                    i--;
                    // Card i is already gone, so the remaining ids are checked against the card
                    // that takes its place, not against this one.
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void addCards(List<UserCardsResponse2.LoyaltyCard> cardsList) {
        this.cards.addAll(cardsList);
        notifyDataSetChanged();
    }

    public void clear() {
        this.cards.clear();
        notifyDataSetChanged();
    }

    public void deselectAll() {
        for (int i = 0; i < cards.size(); i++) {
            cards.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * With cards 4 and 9 selected, "4,9," is built and the trailing comma is cut, giving "4,9".
     * With none selected, the result is "".
     */
    public String getSelectedIds() {
        String ids = "";
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).isSelected())
                ids = ids + cards.get(i).getUserCardId() + ",";
        }
        if (!ids.equals(""))
            ids = ids.substring(0, ids.length() - 1);
        return ids;
    }

    public boolean hasSelection() {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Selects every card whose isOwner is "1" and leaves the other cards' selection as it is.
     */
    public void selectEligible() {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getIsOwner() != null && cards.get(i).getIsOwner().equals("1"))
                cards.get(i).setSelected(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets isShared to "1" on every selected card, which makes bindCard show ivSecond. The
     * selection itself stays.
     */
    public void markSelectedAsOwned() {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).isSelected()) {
                cards.get(i).setIsShared("1");
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvatarBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_card_store, parent,
                false);
        return new CardViewHolder(binding);
    }

    class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        AvatarBaseBinding binding;

        public CardViewHolder(AvatarBaseBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
            viewBinding.getRoot().setOnClickListener(this);
            viewBinding.getRoot().setOnLongClickListener(this);
        }

        private void bindCard(int position) {
            // TextUtils.isEmpty covers both null and "".
            if (TextUtils.isEmpty(cards.get(position).getStoreImage())) {
                Picasso.get().cancelRequest(binding.ivFirst);
                binding.ivFirst.setVisibility(View.GONE);
                binding.tvLabel.setVisibility(View.VISIBLE);
                binding.tvLabel.setText(cards.get(position).getStoreName());
            } else {
                // The name label shows first. Only a successful load swaps it for the image, and
                // on error the label stays.
                binding.ivFirst.setVisibility(View.GONE);
                binding.tvLabel.setVisibility(View.VISIBLE);
                binding.tvLabel.setText(cards.get(position).getStoreName());
                RequestCreator requestCreator = Picasso.get().load(cards.get(position).getStoreImage());
                // Images are scaled to 200 by 200 pixels before display.
                requestCreator.resize(200, 200);
                requestCreator.into(binding.ivFirst, new Callback() {
                    @Override
                    public void onError(Exception e) {
                        binding.ivFirst.setVisibility(View.GONE);
                        binding.tvLabel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess() {
                        binding.ivFirst.setVisibility(View.VISIBLE);
                        binding.tvLabel.setVisibility(View.GONE);
                    }
                });
            }
            // flContainer is the selection overlay.
            if (cards.get(position).isSelected())
                binding.flContainer.setVisibility(View.VISIBLE);
            else
                binding.flContainer.setVisibility(View.GONE);

            // The string "1" marks a shared card.
            if (cards.get(position).getIsShared().equals("1")) {
                binding.ivSecond.setVisibility(View.VISIBLE);
            } else {
                binding.ivSecond.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View view) {
            int position = Integer.parseInt("" + view.getTag());
            // Selection mode is on while any card is selected. In that mode a tap toggles an owned
            // card, just as onLongClick does. With nothing selected, a tap opens the detail
            // dialog.
            if (hasSelection()) {
                if (cards.get(position).getIsOwner() != null &&
                        cards.get(position).getIsOwner().equals("1")) {
                    if (cards.get(position).isSelected()) {
                        cards.get(position).setSelected(false);
                        // Only this row's overlay is updated directly, without notifying the
                        // adapter.
                        binding.flContainer.setVisibility(View.GONE);
                    } else {
                        binding.flContainer.setVisibility(View.VISIBLE);
                        cards.get(position).setSelected(true);
                    }
                } else {
                    ((MyWalletActivity) context).showMessage(context.getString(R.string.no_right));
                }
            } else {
                LoyaltyCardDetailDialog eligibleUsersFragment = new LoyaltyCardDetailDialog(cards.get(position));
                eligibleUsersFragment.setStyle(DialogFragment.STYLE_NORMAL,
                        R.style.CustomDialogActivityTheme);
                // Shown in a new fragment transaction under the tag "dialog".
                eligibleUsersFragment.show(fragmentManager.beginTransaction(),"dialog");
            }
        }

        @Override
        public boolean onLongClick(View view) {
            int position = Integer.parseInt("" + view.getTag());
            if (cards.get(position).getIsOwner() != null &&
                    cards.get(position).getIsOwner().equals("1")) {
                if (cards.get(position).isSelected()) {
                    cards.get(position).setSelected(false);
                    binding.flContainer.setVisibility(View.GONE);
                } else {
                    binding.flContainer.setVisibility(View.VISIBLE);
                    cards.get(position).setSelected(true);
                }
            } else {
                ((MyWalletActivity) context).showMessage(context.getString(R.string.no_right));
            }
            // Returning true consumes the long press, so onClick does not fire for the same touch.
            return true;
        }
    }
}
