/*
 * Lists a user's cards and supports multi-selection among cards whose isOwner is "1". It also
 * opens a dialog of users a card is shared with or by, from which a user can be unshared.
 * Selection mode runs on every card's expanded flag: setAllSelected shows or hides all check
 * icons, and it is switched on by a long press or selectAllShared and off once no card is
 * selected. In selection mode a tap toggles a card, and otherwise it opens CouponCardDetailDialog.
 * context must be a BaseActivity, because every progress, message and network call casts it.
 */
package com.selnolia.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.callback.CancelCallback;
import com.selnolia.callback.RefreshCallback;
import com.selnolia.callback.StepCallback;
import com.selnolia.databinding.ImageTextBaseBinding;
import com.selnolia.databinding.RecyclerToolbarBinding;
import com.selnolia.dialogs.CouponCardDetailDialog;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.UserCardsResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCardAdapter extends RecyclerView.Adapter<UserCardAdapter.CardViewHolder> implements StepCallback {
    private Context context;
    /**
     * Starts empty. setCards replaces it, while addCards and the remove and select methods change
     * it in place.
     */
    private List<UserCardsResponse.UserCardItem> cards;
    /**
     * Gets onCancel when an unshare leaves a non-owned card with no sharer while the list holds
     * one card or fewer.
     */
    private CancelCallback emptyCardsListener;
    /**
     * Gets onRefresh when removeCardsById empties the list.
     */
    private RefreshCallback listener;
    private FragmentManager fragmentManager;
    /**
     * Set fresh for each unshare request, so the logs in unshareCallback carry the same id as the
     * logged request. A second request made before the first answers overwrites it.
     */
    private String requestId;
    /**
     * Holds the user list of the most recently opened unshare dialog. onStep indexes into it by
     * dialog row, so it is the same instance handed to SharedUserAdapter.
     */
    private List<UserCardsResponse.SharedUser> shareUsers;

    public UserCardAdapter(Context context, FragmentManager fragmentManager, CancelCallback listener, RefreshCallback listener2) {
        this.context = context;
        cards = new ArrayList<>();
        this.fragmentManager = fragmentManager;
        this.emptyCardsListener = listener;
        this.listener = listener2;
    }

    /**
     * Sets the expanded flag on every card, which bind uses to show or hide the check icon.
     * Selected flags are left unchanged.
     */
    private void setAllSelected(boolean visible) {
        for (int i = 0; i < cards.size(); i++) {
            cards.get(i).setExpanded(visible);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onStep(int pos, String id, int cardPos) {

        if (AppUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context);
            // A fresh id per request ties the request log to the matching success, failure or
            // error log in unshareCallback.
            requestId = AppUtils.getUniqueId();

            AnalyticsLogger.logRequest("User_card/unShareUserCard", requestId, ((BaseActivity) context).session.getUserId());
            ((BaseActivity) context).repository.unshareUserCard(((BaseActivity) context).session.getUserId(), id, unshareCallback);

            // Puts a copy holding only the first name at the same index, so the dialog's positions
            // stay put; the same user object is then removed from shareWith.
            UserCardsResponse.SharedUser sharedUser = new UserCardsResponse().createSharedUser(shareUsers.get(pos).getFirstName(), "", "");
            UserCardsResponse.SharedUser removedUser = shareUsers.remove(pos);
            shareUsers.add(pos, sharedUser);
            // For a card with isOwner "1", the removed user object is dropped from shareWith; bind
            // filled shareUsers from shareWith, so the same object is found there. For any other
            // card, the single shareBy is cleared instead.
            if (cards.get(cardPos).getIsOwner() != null && cards.get(cardPos).getIsOwner().equals("1")) {
                cards.get(cardPos).getShareWith().remove(removedUser);
            } else {
                cards.get(cardPos).setShareBy(null);
            }

            // Example: a list of one card with isOwner "0" whose sharer was just removed calls
            // onCancel. With two cards, it does not.
            if (cards.get(cardPos).getIsOwner() != null && cards.get(cardPos).getIsOwner().equalsIgnoreCase("0")) {
                if (cards.get(cardPos).getShareBy() == null) {
                    if (cards.size() <= 1) {
                        emptyCardsListener.onCancel();
                    }

                }
            }
            // The full refresh lets the card row hide its shared icon once shareWith is empty and
            // shareBy is null.
            notifyDataSetChanged();
        } else {
            ((BaseActivity) context).showMessage(context.getResources().getString(R.string.internet_not_connected));
        }
    }

    /**
     * Retrofit delivers these callbacks on the Android main thread, so the activity's views can be
     * touched directly.
     */
    Callback<BaseResponse> unshareCallback = new Callback<BaseResponse>() {

        @Override
        public void onFailure(Call<BaseResponse> request, Throwable t) {
            AnalyticsLogger.logError("User_card/unShareUserCard", t.getMessage(), requestId, ((BaseActivity) context).session.getUserId());
            ((BaseActivity) context).hideProgress();
            ((BaseActivity) context).showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> request, Response<BaseResponse> response) {
            ((BaseActivity) context).hideProgress();
            // response.isSuccessful() is the success check. Response code 1 or 0 with a blank message ends
            // quietly. Code -3 hides the progress dialog and shows the auth dialog. Anything else shows
            // the server message.
            if (response.isSuccessful()) {
                // Example: code 1 with message "Done" logs success and then falls through to show
                // "Done".
                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/unShareUserCard", response.body().getRequestId(), requestId, ((BaseActivity) context).session.getUserId());
                    if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                        return;
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                    if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                        return;
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                    ((BaseActivity) context).hideProgress();
                    ((BaseActivity) context).showAuthFailDialog(context);
                    return;
                }
                ((BaseActivity) context).showMessage(response.body().getResponseMsg());
            } else {
                ((BaseActivity) context).showMessage(response.message());
                // Only responses that are not successful at the HTTP level are logged as failures.
                AnalyticsLogger.logFailure("User_card/unShareUserCard", response.message(), requestId, ((BaseActivity) context).session.getUserId());
            }
        }
    };

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * ids is comma-separated, as produced by getSelectedIds. For example, "4,7" yields ["4","7"],
     * and an id with no comma yields a one-element list.
     */
    public void removeCardsById(String ids) {

        List<String> idList = new ArrayList<>();
        if (ids.contains(",")) {
            String[] temp = ids.split(",");
            idList.addAll(Arrays.asList(temp));
        } else {
            idList.add(ids);
        }

        for (int i = 0; i < cards.size(); i++) {
            for (int j = 0; j < idList.size(); j++) {
                if (cards.get(i).getUserCardId().equals(idList.get(j))) {
                    cards.remove(i);
                }
            }
        }
        // Leaves selection mode by hiding every check icon. The selected flags of the remaining
        // cards are not reset here.
        setAllSelected(false);
        notifyDataSetChanged();
        if (cards.size() == 0) {
            listener.onRefresh();
        }
    }

    public void addCards(List<UserCardsResponse.UserCardItem> cards) {
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    /**
     * Clears both every selected flag and selection mode.
     */
    public void deselectAll() {
        for (int i = 0; i < cards.size(); i++) {
            cards.get(i).setSelected(false);
        }
        setAllSelected(false);
        notifyDataSetChanged();
    }

    public void setCards(List<UserCardsResponse.UserCardItem> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    /**
     * Joins the selected card ids with commas and drops the trailing one. For example, selected
     * ids 4 and 7 give "4,7", and no selection gives "".
     */
    public String getSelectedIds() {
        String ids = "";
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).isSelected()) {
                ids += cards.get(i).getUserCardId() + ",";
            }
        }

        return !ids.equals("") ? ids.substring(0, ids.length() - 1) : ids;
    }

    /**
     * Stops at the first selected card. onClick uses this to decide whether a tap toggles a card
     * or opens its details.
     */
    public boolean hasSelection() {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only cards with isOwner "1" become selected, but every row enters selection mode.
     */
    public void selectAllShared() {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getIsOwner() != null && cards.get(i).getIsOwner().equals("1")) {
                cards.get(i).setSelected(true);
            }
        }
        setAllSelected(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageTextBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.row_card,
                parent, false);
        return new CardViewHolder(binding);
    }

    class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageTextBaseBinding binding;

        public CardViewHolder(@NonNull ImageTextBaseBinding rowCardBinding) {
            super(rowCardBinding.getRoot());
            this.binding = rowCardBinding;
            binding.getRoot().setOnClickListener(this);
            binding.getRoot().setOnLongClickListener(this);
        }

        public void bind(int position) {

            if (cards.get(position).getProductName() != null && !cards.get(position).getProductName().equals("")) {
                binding.tvValue.setText(cards.get(position).getProductName());
            }

            if (cards.get(position).getExpiryDate() != null && !cards.get(position).getExpiryDate().equals("")) {
                binding.tvTitle.setText("Expiry Date : " + cards.get(position).getExpiryDate());
            }

            // The icon's image comes from the selected flag, while its visibility comes from the
            // expanded flag.
            if (cards.get(position).isSelected()) {
                binding.ivIcon.setImageResource(R.drawable.ic_check);

            } else {
                binding.ivIcon.setImageResource(R.drawable.ic_uncheck);
            }

            if (cards.get(position).isExpanded()) {
                binding.ivIcon.setVisibility(View.VISIBLE);
            } else {
                binding.ivIcon.setVisibility(View.GONE);
            }

            if (cards.get(position).getIsOwner() != null) {
                if (cards.get(position).getIsOwner().equals("1")) {

                }
            }

            binding.ivAvatar.setImageResource(R.drawable.ic_shared_new);

            // Hides the shared icon's parent when the card is shared with nobody and by nobody.
            // getShareWith must not be null here.
            if (cards.get(position).getShareWith().size() <= 0 && cards.get(position).getShareBy() == null) {
                ((View) binding.ivAvatar.getParent()).setVisibility(View.GONE);
            } else {
                ((View) binding.ivAvatar.getParent()).setVisibility(View.VISIBLE);
            }

            // Captures the bind-time position and rebuilds shareUsers from that card each time the
            // dialog opens.
            binding.ivAvatar.setOnClickListener(v -> {

                shareUsers = new ArrayList<>();
                // A card whose isOwner is present and not "1" lists its single shareBy user. A
                // card whose isOwner is null or "1" lists all of shareWith.
                if (cards.get(position).getIsOwner() != null && !cards.get(position).getIsOwner().equals("1")) {
                    shareUsers.add(cards.get(position).getShareBy());
                } else {
                    shareUsers.addAll(cards.get(position).getShareWith());
                }
                RecyclerToolbarBinding dialogBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.dialog_unshare, null, false);

                AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dilog_forgot_pass).create();
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // 90 percent of the screen size, so a screen 1080 pixels wide gives 972.
                int width = (int) (displayMetrics.widthPixels * 0.90);
                int height = (int) (displayMetrics.heightPixels * 0.90);
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                alertDialog.getWindow().setLayout(height, WindowManager.LayoutParams.WRAP_CONTENT);

                if (cards.get(position).getIsOwner() != null && cards.get(position).getIsOwner().equals("1")) {
                    dialogBinding.textView.setText("Shared With");
                } else {
                    dialogBinding.textView.setText("Shared By");
                }

                dialogBinding.recyclerView.setPadding(0, 0, 0, 100);
                dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // This adapter is the dialog list's StepCallback, and position is the card index
                // passed along with it.
                dialogBinding.recyclerView.setAdapter(new SharedUserAdapter(context, shareUsers, UserCardAdapter.this, position));
                dialogBinding.imageView.setOnClickListener(v1 -> alertDialog.dismiss());
                alertDialog.setView(dialogBinding.getRoot());
                alertDialog.show();


            });

            binding.getRoot().setTag("" + position);
        }

        @Override
        public void onClick(View v) {
            // In selection mode, only cards with isOwner "1" can be toggled, and any other card
            // shows the no_right message. Outside selection mode, a tap opens the detail dialog
            // for the tapped card.
            if (hasSelection()) {

                if (cards.get(getAdapterPosition()).getIsOwner() != null && cards.get(getAdapterPosition()).getIsOwner().equals("1")) {
                    if (cards.get(getAdapterPosition()).isSelected()) {
                        cards.get(getAdapterPosition()).setSelected(false);
                    } else {
                        cards.get(getAdapterPosition()).setSelected(true);
                    }
                    // Redraws just this row. If this was the last selected card, the block below
                    // leaves selection mode for every row.
                    notifyItemChanged(getAdapterPosition());

                    if (!hasSelection()) {
                        setAllSelected(false);
                        notifyDataSetChanged();
                    }
                } else {
                    ((BaseActivity) context).showMessage(context.getString(R.string.no_right));
                }
            } else {
                DialogFragment newFragment = new CouponCardDetailDialog(cards.get(getAdapterPosition()));
                newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogActivityTheme);
                newFragment.show(fragmentManager.beginTransaction(), "dialog");
            }
        }

        @Override
        public boolean onLongClick(View v) {

            // Reads the position from the tag set in bind rather than from getAdapterPosition.
            int pos = Integer.parseInt("" + v.getTag());
            if (cards.get(pos).getIsOwner() != null && cards.get(pos).getIsOwner().equals("1")) {

                // Enters selection mode for all rows, then toggles this card. For example, a long
                // press on an unselected card with isOwner "1" shows every check icon and checks
                // this card.
                setAllSelected(true);
                if (cards.get(pos).isSelected()) {
                    cards.get(pos).setSelected(false);
                } else {
                    cards.get(pos).setSelected(true);
                }
                notifyDataSetChanged();
            } else {
                ((BaseActivity) context).showMessage(context.getString(R.string.no_right));
            }
            // Returning true consumes the long press, so the regular click handler does not also
            // run.
            return true;
        }
    }
}
