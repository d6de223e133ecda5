/*
 * Lists the user's receipt cards and handles multi-select, receipt detail dialogs and unsharing.
 * Selection state lives on each card: selected picks the check image, expanded shows the icon, and
 * setSelectionMode sets expanded on every card. The shown code selects only cards whose isOwner is
 * "1". Tapping a card's share avatar fills sharedUsers and opens a dialog that lists them through
 * SharedUserAdapter, passing this adapter as its StepCallback. onStep then sends the unshare
 * request, edits the local lists at once, and unShareCallback reports the server result. The
 * context must be a BaseActivity, because progress, messages, session and repository are all
 * reached through that cast.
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
import com.selnolia.dialogs.ReceiptItemDialog;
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

public class SharedCardAdapter extends RecyclerView.Adapter<SharedCardAdapter.CardViewHolder> implements StepCallback {
    private Context context;
    private List<UserCardsResponse.UserCardDetail> cards;
    private FragmentManager fragmentManager;
    /**
     * Invoked from onStep when a card not owned by the user loses its sharer while at most one
     * card is listed.
     */
    private CancelCallback shareListener;
    /**
     * Invoked from removeCards once no cards remain.
     */
    private RefreshCallback emptyListener;
    /**
     * Generated for each unshare request so the request, success, failure and error log entries
     * share one id. A second request made before the first answers replaces it.
     */
    private String requestId;
    /**
     * Users shown in the currently open unshare dialog. The list is rebuilt on each avatar tap and
     * indexed by onStep's position argument.
     */
    private List<UserCardsResponse.SharedUser> sharedUsers;

    public SharedCardAdapter(Context context, FragmentManager fragmentManager, CancelCallback shareListener,
                             RefreshCallback emptyListener) {
        this.context = context;
        // Starts empty. setCards replaces this list object, while addCards appends to whichever
        // list is current.
        this.cards = new ArrayList<>();
        this.fragmentManager = fragmentManager;
        this.shareListener = shareListener;
        this.emptyListener = emptyListener;
    }

    public void addCards(List<UserCardsResponse.UserCardDetail> cards) {
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    public void setCards(List<UserCardsResponse.UserCardDetail> cards) {
        // Keeps the caller's list object itself, so later changes made by either side are shared.
        this.cards = cards;
        notifyDataSetChanged();
    }

    /**
     * Accepts a single id or a comma-joined string such as "12,15", the form getSelectedIds
     * produces. Ids are compared with each card's id converted to a string. Afterwards selection
     * mode is switched off, and emptyListener fires if no cards remain.
     */
    public void removeCards(String userCardId) {
        List<String> ids = new ArrayList<>();
        if (userCardId.contains(",")) {
            ids.addAll(Arrays.asList(userCardId.split(",")));
        } else {
            ids.add(userCardId);
        }

        for (int i = 0; i < cards.size(); i++) {
            for (int j = 0; j < ids.size(); j++) {
                if (cards.get(i).getUserCardId().toString().equals(ids.get(j)))
                    cards.remove(i);
            }
        }
        setSelectionMode(false);
        notifyDataSetChanged();
        if (cards.size() == 0)
            emptyListener.onRefresh();
    }

    /**
     * Unchecks every card and hides all check icons.
     */
    public void clearSelection() {
        for (int i = 0; i < cards.size(); i++)
            cards.get(i).setSelected(false);
        setSelectionMode(false);
        notifyDataSetChanged();
    }

    /**
     * expand sets isExpanded on every card, and bind uses that flag to show or hide the check
     * icon.
     */
    private void setSelectionMode(boolean expand) {
        for (int i = 0; i < cards.size(); i++)
            cards.get(i).setExpanded(expand);
        notifyDataSetChanged();
    }

    /**
     * Joins the ids of selected cards with commas and then drops the trailing comma: selected ids
     * 4 and 9 give "4,9". Returns an empty string when nothing is selected.
     */
    public String getSelectedIds() {
        String userCardIds = "";
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).isSelected())
                userCardIds = userCardIds + cards.get(i).getUserCardId() + ",";
        }
        if (!userCardIds.equals(""))
            userCardIds = userCardIds.substring(0, userCardIds.length() - 1);
        return userCardIds;
    }

    /**
     * Selection mode is inferred from any card being selected. onClick relies on this to choose
     * between toggling a card and opening its details.
     */
    public boolean hasSelection() {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).isSelected())
                return true;
        }
        return false;
    }

    /**
     * Preselects every card whose isOwner is "1". Cards with a null or different isOwner keep
     * their current selected state. Check icons are then shown on all cards.
     */
    public void enableSelection() {
        for (int i = 0; i < cards.size(); i++)
            if (cards.get(i).getIsOwner() != null)
                if (cards.get(i).getIsOwner().equals("1"))
                    cards.get(i).setSelected(true);

        setSelectionMode(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageTextBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_card, parent, false);
        return new CardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Called through StepCallback; position indexes sharedUsers and groupPosition indexes cards.
     * The local lists change immediately, before the server answers, and they stay changed
     * whatever the callback later reports.
     */
    @Override
    public void onStep(int position, String cardId, int groupPosition) {
        if (AppUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/unShareUserCard", requestId, ((BaseActivity) context).session.getUserId());
            ((BaseActivity) context).repository.unshareUserCard(((BaseActivity) context).session.getUserId(), cardId, unShareCallback);

            // The removed user is replaced in place by one that keeps only the first name, with
            // the other two fields empty, so the dialog list keeps its size and positions.
            UserCardsResponse.SharedUser alphaUser = new UserCardsResponse().createSharedUser(sharedUsers.get(position).getFirstName(), "", "");
            UserCardsResponse.SharedUser removedUser = sharedUsers.remove(position);
            sharedUsers.add(position, alphaUser);

            // For an owned card, the user is dropped from shareWith. Otherwise, including a null
            // isOwner, the card loses its sharer because shareBy is cleared.
            if (cards.get(groupPosition).getIsOwner() != null && cards.get(groupPosition).getIsOwner().equals("1")) {
                cards.get(groupPosition).getShareWith().remove(removedUser);
            } else {
                cards.get(groupPosition).setShareBy(null);
            }

            // A card marked "0", now without a sharer, with at most one card in the list, triggers
            // shareListener.onCancel.
            if (cards.get(groupPosition).getIsOwner() != null && cards.get(groupPosition).getIsOwner().equalsIgnoreCase("0") &&
                    cards.get(groupPosition).getShareBy() == null && cards.size() <= 1) {
                shareListener.onCancel();
            }

            notifyDataSetChanged();

        } else {
            ((BaseActivity) context).showMessage(context.getResources().getString(R.string.internet_not_connected));
        }
    }

    /**
     * On failure or on a nonzero status with a message, that message is passed to showMessage.
     * Status 1 or 0 with an empty message ends quietly.
     */
    Callback<BaseResponse> unShareCallback = new Callback<BaseResponse>() {

        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            // Network failures are logged with the throwable's message and the same requestId used
            // when the request was logged.
            AnalyticsLogger.logError("User_card/unShareUserCard", t.getMessage(),
                    requestId, ((BaseActivity) context).session.getUserId());
            ((BaseActivity) context).hideProgress();
            ((BaseActivity) context).showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            ((BaseActivity) context).hideProgress();
            if (response.isSuccessful()) {
                // Status 1 logs success before the message check, while status 0 skips logging.
                // Status -3 shows the auth-failure dialog instead of a message. Any other status
                // falls through to showMessage with the body's message.
                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/unShareUserCard", response.body().getResult(),
                            requestId, ((BaseActivity) context).session.getUserId());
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
                // Non-2xx HTTP responses show the HTTP reason text and log it as a failure.
                AnalyticsLogger.logFailure("User_card/unShareUserCard", response.message(),
                        requestId, ((BaseActivity) context).session.getUserId());
            }
        }
    };

    class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageTextBaseBinding binding;

        /**
         * Click and long-click are wired once per holder. Both handlers read the row position back
         * from the tag set in bind.
         */
        public CardViewHolder(ImageTextBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
            binding.getRoot().setOnLongClickListener(this);
        }

        public void bind(int position) {
            // Amount and purchase date are written only when non-empty.
            if (cards.get(position).getAmount() != null && !cards.get(position).getAmount().equals(""))
                binding.tvValue.setText("Amount : " + cards.get(position).getAmount());
            if (cards.get(position).getPurchaseDate() != null && !cards.get(position).getPurchaseDate().equals(""))
                binding.tvTitle.setText("Purchase Date : " + cards.get(position).getPurchaseDate());

            if (cards.get(position).isSelected())
                binding.ivIcon.setImageResource(R.drawable.ic_check);
            else
                binding.ivIcon.setImageResource(R.drawable.ic_uncheck);

            // The check icon is visible only in selection mode, and its image reflects the card's
            // own selected state.
            if (cards.get(position).isExpanded())
                binding.ivIcon.setVisibility(View.VISIBLE);
            else
                binding.ivIcon.setVisibility(View.GONE);


            if (cards.get(position).getIsOwner() != null)
                cards.get(position).getIsOwner().equals("1");
            binding.ivAvatar.setImageResource(R.drawable.ic_shared_new);


            // The avatar's parent container shows only when the card has users in shareWith or a
            // shareBy user. getShareWith() is called without a null check, so it must return a
            // list.
            if (cards.get(position).getShareWith().size() > 0 ||
                    cards.get(position).getShareBy() != null)
                ((View) binding.ivAvatar.getParent()).setVisibility(View.VISIBLE);
            else
                ((View) binding.ivAvatar.getParent()).setVisibility(View.GONE);

            binding.ivAvatar.setOnClickListener(
                    view -> {
                        // Cards marked with an isOwner other than "1" list their single shareBy
                        // user. Owned cards and cards with a null isOwner list everyone in
                        // shareWith.
                        sharedUsers = new ArrayList<>();
                        if (cards.get(position).getIsOwner() != null &&
                                !cards.get(position).getIsOwner().equals("1"))
                            sharedUsers.add(cards.get(position).getShareBy());
                        else
                            sharedUsers.addAll(cards.get(position).getShareWith());

                        RecyclerToolbarBinding dialogBinding =
                                DataBindingUtil.inflate(LayoutInflater.from(context),
                                        R.layout.dialog_unshare, null, false);
                        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dilog_forgot_pass).create();
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                        // 90% of the screen dimensions, truncated to int: for example, 1080 pixels
                        // wide gives 972.
                        int width = (int) (displayMetrics.widthPixels * 0.90);
                        int height = (int) (displayMetrics.heightPixels * 0.90);

                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setLayout(height, ViewGroup.LayoutParams.WRAP_CONTENT);

                        if (cards.get(position).getIsOwner() != null && cards.get(position).getIsOwner().equals("1"))
                            dialogBinding.textView.setText(context.getString(R.string.shared_with));
                        else
                            dialogBinding.textView.setText(context.getString(R.string.shared_by));

                        // setPadding takes pixels, so the list gets 100 pixels of bottom space.
                        dialogBinding.recyclerView.setPadding(0, 0, 0, 100);
                        dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

                        // This adapter is handed over as the StepCallback, together with this
                        // card's position.
                        dialogBinding.recyclerView.setAdapter(new SharedUserAdapter(context, sharedUsers,
                                SharedCardAdapter.this, position));

                        dialogBinding.imageView.setOnClickListener(view1 -> {
                            dialog.dismiss();
                        });
                        dialog.setView(dialogBinding.getRoot());
                        dialog.show();
                    });

            binding.getRoot().setTag("" + position);
        }

        @Override
        public void onClick(View v) {
            // The position comes from the bind-time tag, while the toggle below uses
            // getAdapterPosition. When any card is selected, tapping an owned card toggles it, and
            // clearing the last selection ends selection mode. With nothing selected, the tap
            // opens ReceiptItemDialog for the card.
            int position = Integer.parseInt("" + v.getTag());
            if (hasSelection()) {
                if (cards.get(position).getIsOwner() != null && cards.get(position).getIsOwner().equals("1")) {
                    if (cards.get(getAdapterPosition()).isSelected())
                        cards.get(getAdapterPosition()).setSelected(false);
                    else
                        cards.get(getAdapterPosition()).setSelected(true);

                    notifyItemChanged(getAdapterPosition());
                    if (!hasSelection()) {
                        setSelectionMode(false);
                        notifyDataSetChanged();
                    }
                } else
                    ((BaseActivity) context).showMessage(context.getString(R.string.no_right));
            } else {
                // Receipt details edited in the dialog are stored on the card at the tag position,
                // and the whole list is redrawn.
                ReceiptItemDialog fragment = new ReceiptItemDialog(cards.get(position));
                fragment.setListener(list -> {
                    cards.get(position).setReceiptDetails(list);
                    notifyDataSetChanged();
                });
                fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogActivityTheme);
                fragment.show(fragmentManager.beginTransaction(), "dialog");
            }
        }

        @Override
        public boolean onLongClick(View v) {

            // A long press on an owned card enters selection mode and toggles that card. Other
            // cards show the no-rights message. Returning true consumes the event, so no click
            // follows the long press.
            int position = Integer.parseInt("" + v.getTag());

            if (cards.get(position).getIsOwner() != null && cards.get(position).getIsOwner().equals("1")) {

                setSelectionMode(true);

                if (cards.get(position).isSelected())
                    cards.get(position).setSelected(false);
                else
                    cards.get(position).setSelected(true);

                notifyDataSetChanged();
            } else
                ((BaseActivity) context).showMessage(context.getString(R.string.no_right));

            return true;
        }
    }
}
