/*
 * Shows the user's cards in a RecyclerView. The owner can select cards for bulk actions, and any
 * card's sharing can be viewed and undone. Each card's selected flag picks the check icon, and its
 * expanded flag shows or hides that icon, so expanded acts as "selection mode" for the row.
 * Tapping a row toggles selection while anything is selected; otherwise it opens
 * CardOptionsDialog. Tapping the avatar opens a dialog of users backed by SharedUserAdapter, and
 * unsharing runs through onStep and then unshareCallback. The context is cast to BaseActivity for
 * progress, messages, session and repository, so it must be one.
 */
package com.selnolia.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.callback.RefreshCallback;
import com.selnolia.callback.CancelCallback;
import com.selnolia.callback.StatusCallback;
import com.selnolia.callback.StepCallback;
import com.selnolia.databinding.ImageTextBaseBinding;
import com.selnolia.databinding.RecyclerToolbarBinding;
import com.selnolia.dialogs.CardOptionsDialog;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.UserCardsResponse;
import com.selnolia.models.UserCardsResponse.SharedUser;
import com.selnolia.models.UserCardsResponse.UserCardRecord;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareCardAdapter extends RecyclerView.Adapter<ShareCardAdapter.CardViewHolder> implements StepCallback, StatusCallback {

  /**
   * Cast to BaseActivity in nearly every method, so any other Context type fails at the first
   * network call or message.
   */
  private Context context;
  /**
   * Backing list for all rows; setCards replaces it by reference and addCards appends to it.
   */
  private List<UserCardRecord> cards;
  /**
   * Id of the latest unshare request, set in onStep and read by unshareCallback so its logs match
   * the request log.
   */
  private String requestId;
  /**
   * Rebuilt each time a share avatar is tapped; onStep indexes into it, so it is only set once a
   * share dialog has been opened.
   */
  private List<SharedUser> shareList;
  private FragmentManager fragmentManager;
  /**
   * Called from onStep when a card shared with this user loses its sharer and it was the only
   * card.
   */
  private CancelCallback emptyListListener;
  /**
   * Called by removeSharedCards once no cards remain.
   */
  private RefreshCallback selectionListener;

  public ShareCardAdapter(Context context, FragmentManager fragmentManager, CancelCallback emptyListListener, RefreshCallback selectionListener) {
    this.context = context;
    cards = new ArrayList<>();
    this.fragmentManager = fragmentManager;
    this.emptyListListener = emptyListListener;
    this.selectionListener = selectionListener;
  }

  // Turns selection mode on or off for every card.
  private void setAllChecked(boolean checked) {
    for (int i = 0; i < cards.size(); i++) {
      cards.get(i).setExpanded(checked);
    }
    notifyDataSetChanged();
  }

  /**
   * Stores the response string as the card's balance and redraws only that row, where bind formats
   * it with balance_d.
   */
  @Override public void onStatus(int position, String response) {
    cards.get(position).setBalance(response);
    notifyItemChanged(position);
  }

  /**
   * position indexes shareList, parentPos indexes cards, and response is passed to unshareUserCard
   * as the id to unshare; without network only a message is shown and nothing changes.
   */
  @Override public void onStep(int position, String response, int parentPos) {
    if (AppUtils.isNetworkAvailable(context)) {
      ((BaseActivity) context).showProgress(context);
      // A new id is made before logging so the request log and the callback's outcome log share
      // it.
      requestId = AppUtils.getUniqueId();
      AnalyticsLogger.logRequest("User_card/unShareUserCard", requestId, ((BaseActivity) context).session.getUserId());
      ((BaseActivity) context).repository.unshareUserCard(((BaseActivity) context).session.getUserId(), response, unshareCallback);
      // The original object is kept before replacement because removal from the card's shareWith
      // list below needs that same instance.
      SharedUser removedUser = shareList.get(position);
      // A placeholder with only the first name, put back at the same index, keeps the dialog's
      // list the same size so other positions stay valid.
      SharedUser sharedUser = new UserCardsResponse().createSharedUser(shareList.get(position).getFirstName(), "", "");
      shareList.remove(position);
      shareList.add(position, sharedUser);
      // For owned cards shareList was built from getShareWith(), so the same user object is
      // removed from the card's list. Other cards have a single sharer, so it is cleared
      // instead.
      if (cards.get(parentPos).getIsOwner() != null && cards.get(parentPos).getIsOwner().equals("1")) {
        cards.get(parentPos).getShareWith().remove(removedUser);
      } else {
        cards.get(parentPos).setShareBy((SharedUser) null);
      }
      // Applies to a card this user does not own whose sharer was just cleared; the listener fires
      // only when cards holds one item, e.g. size 1, and the card is not removed from cards here.
      if (cards.get(parentPos).getIsOwner() != null && cards.get(parentPos).getIsOwner().equalsIgnoreCase("0") && cards.get(parentPos).getShareBy() == null) {
        if (cards.size() <= 1) {
          emptyListListener.onCancel();
        }
      }
      notifyDataSetChanged();
    } else {
      ((BaseActivity) context).showMessage(context.getResources().getString(R.string.internet_not_connected));
    }
  }

  @Override public void onBindViewHolder(CardViewHolder viewHolder, int position) {
    int pos = position;
    viewHolder.bind(pos);
  }

  /**
   * cardIds is comma-separated, as built by getSelectedIds: "12,15" gives ["12","15"], while "12"
   * goes in as one entry; each is compared with getUserCardId().toString().
   */
  public void removeSharedCards(String cardIds) {
    List<String> selectedCardIds = new ArrayList<>();
    if (cardIds.contains(",")) {
      selectedCardIds.addAll(Arrays.asList(cardIds.split(",")));
    } else {
      selectedCardIds.add(cardIds);
    }
    for (int i = 0; i < cards.size(); i++) {
      for (int j = 0; j < selectedCardIds.size(); j++) {
        if (cards.get(i).getUserCardId().toString().equals(selectedCardIds.get(j))) {
          cards.remove(i);
        }
      }
    }
    // Leaves selection mode after removal; selectionListener fires only when the list ends up
    // empty.
    setAllChecked(false);
    notifyDataSetChanged();
    if (cards.size() == 0) {
      selectionListener.onRefresh();
    }
  }

  /**
   * Appends to the current list, which after setCards is the caller's own list object.
   */
  public void addCards(List<UserCardRecord> cardList) {
    cards.addAll(cardList);
    notifyDataSetChanged();
  }

  /**
   * Clears every selected flag, then hides every check icon through setAllChecked(false).
   */
  public void clearSelection() {
    for (int i = 0; i < cards.size(); i++) {
      cards.get(i).setSelected(false);
    }
    setAllChecked(false);
    notifyDataSetChanged();
  }

  /**
   * The list is kept by reference, so later removals and appends here also change the caller's
   * list.
   */
  public void setCards(List<UserCardRecord> cards) {
    this.cards = cards;
    notifyDataSetChanged();
  }

  /**
   * Joins selected ids with trailing commas and then drops the last one: cards 12 and 15 selected
   * give "12,15," and then "12,15"; with none selected it returns an empty string.
   */
  public String getSelectedIds() {
    String selectedIds = "";
    for (int i = 0; i < cards.size(); i++) {
      if (cards.get(i).isSelected()) {
        selectedIds += cards.get(i).getUserCardId() + ",";
      }
    }
    if (!selectedIds.equals("")) {
      selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
    }
    return selectedIds;
  }

  /**
   * onClick uses this to choose between toggling a card and opening the options dialog.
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
   * Only owned cards (isOwner "1") become selected, but every row enters selection mode and shows
   * its check icon.
   */
  public void selectAllShareable() {
    for (int i = 0; i < cards.size(); i++) {
      if (cards.get(i).getIsOwner() != null && cards.get(i).getIsOwner().equals("1")) {
        cards.get(i).setSelected(true);
      }
    }
    setAllChecked(true);
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return cards.size();
  }

  /**
   * Each row is inflated from row_card into an ImageTextBaseBinding that CardViewHolder keeps.
   */
  @Override public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ImageTextBaseBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_card, parent, false);
    return new CardViewHolder(binding);
  }

  /**
   * One callback instance serves every unshare request and reads the requestId field, so it logs
   * with the latest id.
   */
  Callback<BaseResponse> unshareCallback = new Callback<BaseResponse>() {

    @Override public void onFailure(Call<BaseResponse> call, Throwable t) {
      AnalyticsLogger.logError("User_card/unShareUserCard", t.getMessage(), requestId, ((BaseActivity) context).session.getUserId());
      ((BaseActivity) context).hideProgress();
      ((BaseActivity) context).showMessage(t.getMessage());
    }

    // The progress dialog is hidden on every response before the status is looked at.
    @Override public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
      ((BaseActivity) context).hideProgress();
      // isSuccessful means an HTTP 2xx reply; the body's code then decides. Codes 1 and 0 return
      // silently when the message is null or empty, -3 shows the auth-failure dialog, and other
      // cases show the message.
      if (response.isSuccessful()) {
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
        AnalyticsLogger.logFailure("User_card/unShareUserCard", response.message(), requestId, ((BaseActivity) context).session.getUserId());
      }
    }
  };

  /**
   * The root view handles both click and long click; the avatar gets its own click listener in
   * bind.
   */
  class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    ImageTextBaseBinding binding;

    public CardViewHolder(ImageTextBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      binding.getRoot().setOnClickListener(this);
      binding.getRoot().setOnLongClickListener(this);
    }

    /**
     * Reads all state from cards at the bound position; balance text is cleared when empty, and
     * expiry is hidden when null, empty or "0000-00-00".
     */
    public void bind(final int position) {
      if (cards.get(position).getBalance() != null && !cards.get(position).getBalance().equals("")) {
        binding.tvValue.setText(context.getResources().getString(R.string.balance_d, cards.get(position).getBalance()));
      } else {
        binding.tvValue.setText("");
      }
      if (cards.get(position).getExpiryDate() != null && !cards.get(position).getExpiryDate().equals("") && !cards.get(position).getExpiryDate().equals("0000-00-00")) {
        binding.tvTitle.setText(context.getResources().getString(R.string.expiry_date_s, cards.get(position).getExpiryDate()));
        binding.tvTitle.setVisibility(View.VISIBLE);
      } else {
        binding.tvTitle.setVisibility(View.GONE);
      }
      // The icon reflects selected, but its visibility follows expanded, so selection only shows
      // while in selection mode.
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
      // getShareWith() is read without a null check, so every card needs a non-null list; the
      // avatar's parent shows when the card is shared with anyone or by someone.
      if (cards.get(position).getShareWith().size() > 0 || cards.get(position).getShareBy() != null) {
        ((View) binding.ivAvatar.getParent()).setVisibility(View.VISIBLE);
      } else {
        ((View) binding.ivAvatar.getParent()).setVisibility(View.GONE);
      }
      // The listener captures the bind-time position and is replaced on every bind.
      binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // A card not owned by the user lists its single sharer, while an owned card, or one
          // whose isOwner is null, lists everyone in shareWith.
          shareList = new ArrayList<>();
          if (cards.get(position).getIsOwner() != null && !cards.get(position).getIsOwner().equals("1")) {
            shareList.add(cards.get(position).getShareBy());
          } else {
            shareList.addAll(cards.get(position).getShareWith());
          }
          RecyclerToolbarBinding alertLayoutBinding =
              DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_unshare, null, false);
          // The window has no title and a transparent background, so the inflated dialog_unshare
          // layout draws the visible frame.
          AlertDialog builder = new AlertDialog.Builder(context, R.style.dilog_forgot_pass).create();
          builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
          DisplayMetrics metrics = context.getResources().getDisplayMetrics();
          int width = (int) (metrics.widthPixels * 0.9);
          int height = (int) (metrics.heightPixels * 0.9);
          builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
          builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
          builder.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
          builder.getWindow().setLayout(height, WindowManager.LayoutParams.WRAP_CONTENT);
          if (cards.get(position).getIsOwner() != null && cards.get(position).getIsOwner().equals("1")) {
            alertLayoutBinding.textView.setText(R.string.shared_with);
          } else {
            alertLayoutBinding.textView.setText(R.string.shared_by);
          }
          alertLayoutBinding.recyclerView.setPadding(0, 0, 0, 100);
          alertLayoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
          // SharedUserAdapter gets the same shareList object that onStep later edits, this adapter
          // as callback and the card's row index.
          alertLayoutBinding.recyclerView.setAdapter(new SharedUserAdapter(context, shareList, ShareCardAdapter.this, position));
          alertLayoutBinding.imageView.setOnClickListener(view1 -> builder.dismiss());
          builder.setView(alertLayoutBinding.getRoot());
          builder.show();
        }
      });
      // The position is stored as text so onLongClick can parse it back with Integer.parseInt.
      binding.getRoot().setTag("" + position);
    }

    /**
     * With any selection active, an owned card toggles and, if none stay selected, selection mode
     * ends; a card the user does not own shows no_right. Without a selection, the options dialog
     * opens for this card.
     */
    @Override public void onClick(View view) {
      if (hasSelection()) {
        if (cards.get(getAdapterPosition()).getIsOwner() != null && cards.get(getAdapterPosition()).getIsOwner().equals("1")) {
          if (cards.get(getAdapterPosition()).isSelected()) {
            cards.get(getAdapterPosition()).setSelected(false);
          } else {
            cards.get(getAdapterPosition()).setSelected(true);
          }
          notifyItemChanged(getAdapterPosition());
          if (!hasSelection()) {
            setAllChecked(false);
            notifyDataSetChanged();
          }
        } else {
          ((BaseActivity) context).showMessage(context.getString(R.string.no_right));
        }
      } else {
        // getAdapterPosition gives the row's current index, not the one captured at bind time.
        DialogFragment dialog = new CardOptionsDialog(cards.get(getAdapterPosition()), ShareCardAdapter.this, getAdapterPosition());
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogActivityTheme);
        dialog.show(fragmentManager.beginTransaction(), "dialog");
      }
    }

    /**
     * Only an owned card starts selection mode: every row shows its icon and this card toggles.
     * Its index comes from the tag, while ownership is checked by adapter position.
     */
    @Override public boolean onLongClick(View view) {
      int poss = Integer.parseInt("" + view.getTag());
      if (cards.get(getAdapterPosition()).getIsOwner() != null && cards.get(getAdapterPosition()).getIsOwner().equals("1")) {
        setAllChecked(true);
        if (cards.get(poss).isSelected()) {
          cards.get(poss).setSelected(false);
        } else {
          cards.get(poss).setSelected(true);
        }
        notifyDataSetChanged();
      } else {
        ((BaseActivity) context).showMessage(context.getString(R.string.no_right));
      }
      // Returning true consumes the long press, so no click follows it.
      return true;
    }
  }
}
