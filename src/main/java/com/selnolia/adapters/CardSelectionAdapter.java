/*
 * Shows the user's warranty card entries as rows. Tapping a row opens a detail dialog, and a long
 * press on a row whose owner flag is "1" starts a multi-select mode. Selection lives on each entry
 * as two flags: selected sets the checkbox image and expanded sets whether the checkbox shows. The
 * hosting screen uses selectAll, deselectAll, getSelectedIds, hasSelection and removeSelected for
 * batch actions. A row's share icon opens a dialog of shared users backed by SharedUserAdapter,
 * which calls onStep on this adapter. onStep sends the unshare request and updates the local
 * lists, and unShareCallback reports the server's answer. Every network and message call casts the
 * context to BaseActivity, so it must be one.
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
import com.selnolia.dialogs.WarrantyCardDialog;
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

public class CardSelectionAdapter extends RecyclerView.Adapter<CardSelectionAdapter.CardViewHolder> implements StepCallback {

    /**
     * Starts empty. setItems replaces it as a whole and addItems appends to it.
     */
    private List<UserCardsResponse.UserCardEntry> items;
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Called from onStep when a non-owner entry loses its share link while the list holds at most
     * one entry.
     */
    private CancelCallback shareListener;
    /**
     * Called from removeSelected once no entries remain.
     */
    private RefreshCallback emptyListener;
    /**
     * Made fresh for each unshare request in onStep and passed to the request, success, failure
     * and error logs so they can be matched. A later onStep overwrites it before an earlier
     * response arrives.
     */
    private String requestId;
    /**
     * Holds the users of the most recently opened share dialog. onStep indexes it by the dialog
     * row position, so a share icon tap must fill it before onStep runs.
     */
    private List<UserCardsResponse.SharedUser> dialogItems;
    /**
     * Result handler for unShareUserCard. Both overloads hide the progress dialog first, then report the
     * outcome through showMessage.
     */
    Callback<BaseResponse> unShareCallback = new Callback<BaseResponse>() {
        // Transport-level failures land here; the throwable's message is both logged and shown to
        // the user.
        @Override
        public void onFailure(Call<BaseResponse> apiCall, Throwable throwable) {
            AnalyticsLogger.logFailure("User_card/unShareUserCard",
                    throwable.getMessage(),
                    requestId,
                    ((BaseActivity) context).session.getToken());
            ((BaseActivity) context).hideProgress();
            ((BaseActivity) context).showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> apiCall, Response<BaseResponse> response) {
            ((BaseActivity) context).hideProgress();
            // The nested checks repeat response.isSuccessful(). Codes 1 and 0 with an empty message return
            // without storing anything. Code -3 shows the auth-fail dialog instead. Any other
            // non-empty message falls through to showMessage.
            if (response.isSuccessful()) {
                // Success is logged only for code 1. With a non-empty message, code 1 and code 0
                // both reach the showMessage call below.
                if (response.isSuccessful() && response.body().getResponseCode() != null &&
                        response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/unShareUserCard",
                            response.body().getRequestId(),
                            requestId,
                            ((BaseActivity) context).session.getToken());

                    if (response.body().getResponseMsg() == null ||
                            response.body().getResponseMsg().equals("")) {
                        return;
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() != null &&
                        response.body().getResponseCode() == 0) {

                    if (response.body().getResponseMsg() == null ||
                            response.body().getResponseMsg().equals("")) {
                        return;
                    }

                } else if (response.isSuccessful() && response.body().getResponseCode() != null &&
                        response.body().getResponseCode().intValue() == -3) {

                    ((BaseActivity) context).hideProgress();
                    ((BaseActivity) context).showAuthFailDialog(context);
                    return;
                }
                ((BaseActivity) context).showMessage(response.body().getResponseMsg());

            } else {
                ((BaseActivity) context).showMessage(response.message());
                // Non-2xx HTTP results show the HTTP reason phrase and are logged as errors, apart
                // from the onFailure path.
                AnalyticsLogger.logError("User_card/unShareUserCard",
                        response.message(),
                        requestId,
                        ((BaseActivity) context).session.getToken());
            }
        }
    };

    public CardSelectionAdapter(Context context, FragmentManager fragmentManager,
                                CancelCallback shareListener,
                                RefreshCallback emptyListener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.fragmentManager = fragmentManager;
        this.shareListener = shareListener;
        this.emptyListener = emptyListener;
    }

    /**
     * Sets the expanded flag, which bind uses to show or hide the checkbox, on every entry and
     * redraws all rows.
     */
    private void setSelectionMode(boolean check) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setExpanded(check);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onStep(int adapterPos, String unsharedId, int mainPosition) {
        if (AppUtils.isNetworkAvailable(context)) {
            ((BaseActivity) context).showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/unShareUserCard",
                    requestId,
                    ((BaseActivity) context).session.getToken());
            ((BaseActivity) context).repository.unshareUserCard(((BaseActivity) context).session.getToken(),
                    unsharedId, unShareCallback);

            // The dialog row is swapped for a new SharedUser that keeps only the first name, so
            // the dialog list keeps its size and positions. The original user object is kept for
            // the removal from shareWith below.
            UserCardsResponse.SharedUser new_user = new UserCardsResponse().createSharedUser(
                    dialogItems.get(adapterPos).getFirstName(), "", "");
            UserCardsResponse.SharedUser removedUser = dialogItems.remove(adapterPos);
            dialogItems.add(adapterPos,new_user);
            // For an owner, the entry shown at the dialog position is removed from shareWith. For a
            // non-owner, the single shareBy link is cleared.
            if(items.get(mainPosition).getIsOwner()!=null && items.get(mainPosition).getIsOwner().equals("1")) {
                // The removal relies on SharedUser equality matching the object taken from
                // dialogItems; for owners dialogItems was filled from this same shareWith list.
                items.get(mainPosition).getShareWith().remove(removedUser);
            }
            else{

                items.get(mainPosition).setShareBy(null);
            }

            if(items.get(mainPosition).getIsOwner()!=null && items.get(mainPosition).getIsOwner().equalsIgnoreCase("0") &&
                    items.get(mainPosition).getShareBy()==null) {
                // Example: a non-owner entry whose only link was just cleared, with one item in
                // the list, triggers onCancel. With two or more items nothing is called here.
                if(items.size()<=1){
                    shareListener.onCancel();

                }
            }

                // A full redraw also recomputes the share icon visibility, which bind derives from
                // shareWith and shareBy.
                notifyDataSetChanged();
        } else {
            ((BaseActivity) context).showMessage(context.getResources().getString(R.string.internet_not_connected));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder cardViewHolder, int i) {
        cardViewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ids is a comma-joined list such as getSelectedIds builds, and a string with no comma is one
     * id. Example: "12,15" becomes ["12","15"], and each entry whose card id matches one of them
     * is removed. Afterwards selection mode is turned off, and an empty list calls emptyListener.
     */
    public void removeSelected(String ids) {
        List<String> selectedIds = new ArrayList<>();
        if (ids.contains(",")) {
            selectedIds.addAll(Arrays.asList(ids.split(",")));
        } else {
            selectedIds.add(ids);
        }
        for (int i = 0; i < items.size(); i++) {
            for (int j = 0; j < selectedIds.size(); j++) {
                // Matching uses the id's toString, so the ids must match that string form exactly.
                // For example, "12, 15" with a space would not match 15.
                if (items.get(i).getUserCardId().toString().equals(selectedIds.get(j))) {
                    items.remove(i);
                }
            }
        }
        // Leaves selection mode for the remaining entries, so their checkboxes hide.
        setSelectionMode(false);
        notifyDataSetChanged();
        if (items.size() == 0) {
            emptyListener.onRefresh();
        }
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ImageTextBaseBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_card,
                        viewGroup, false);
        return new CardViewHolder(binding);
    }

    /**
     * Appends to whichever list is current, including a list handed in earlier through setItems.
     */
    public void addItems(List<UserCardsResponse.UserCardEntry> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Clears every selected flag and then hides all checkboxes.
     */
    public void deselectAll() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
        }
        setSelectionMode(false);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so later addItems, removeSelected and onStep calls
     * change that list.
     */
    public void setItems(List<UserCardsResponse.UserCardEntry> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Joins the card ids of selected entries in list order and drops the trailing comma. Example:
     * entries 7 and 9 selected give "7,9," and then "7,9". No selection returns an empty string.
     */
    public String getSelectedIds() {
        String selectedIds = "";
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                selectedIds = selectedIds + items.get(i).getUserCardId() + ",";
            }
        }
        if (!selectedIds.equals("")) {
            return selectedIds.substring(0, selectedIds.length() - 1);
        } else {
            return selectedIds;
        }
    }

    /**
     * onClick uses this to choose between toggling a row and opening its detail dialog.
     */
    public boolean hasSelection() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Selects only entries whose owner flag is "1" but shows the checkbox on every row.
     */
    public void selectAll() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getIsOwner() != null &&
                    items.get(i).getIsOwner().equals("1")) {
                items.get(i).setSelected(true);
            }
        }
        setSelectionMode(true);
        notifyDataSetChanged();
    }

    /**
     * Listens on each row's root view. bind stores the row position as a string tag, and both
     * handlers parse it back.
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
         * Title and expiry text are set only when values are present; otherwise the recycled view
         * keeps its previous text.
         */
        public void bind(int position) {
                if (items.get(position).getProductName() != null &&
                        !items.get(position).getProductName().equals("")) {
                    binding.tvTitle.setText(items.get(position).getProductName());
                }
                // The expiry line needs a non-null purchase date as well as a non-empty expiry
                // date.
                if (items.get(position).getPurchaseDate() != null &&
                        items.get(position).getExpiryDate() != null &&
                        !items.get(position).getExpiryDate().equals("")) {
                    binding.tvValue.setText("Expiry Date : "+items.get(position).getExpiryDate());
                }

                if (items.get(position).isSelected()) {
                    binding.ivIcon.setImageResource(R.drawable.ic_check);
                } else {
                    binding.ivIcon.setImageResource(R.drawable.ic_uncheck);
                }

                if (items.get(position).isExpanded()) {
                    binding.ivIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.ivIcon.setVisibility(View.GONE);
                }

                // result is not used
                if (items.get(position).getIsOwner() != null) {
                    items.get(position).getIsOwner().equals("1");
                }

            binding.ivAvatar.setImageResource(R.drawable.ic_shared_new);
                   // The share icon's container shows when the entry is shared with anyone or
                   // shared by someone; getShareWith must not be null here.
                   if(items.get(position).getShareWith().size()>0 || items.get(position).getShareBy() != null) {
                        ((View) binding.ivAvatar.getParent()).setVisibility(View.VISIBLE);}
                   else  ((View) binding.ivAvatar.getParent()).setVisibility(View.GONE);


                      binding.ivAvatar.setOnClickListener(view -> {
                          // The list is rebuilt on each tap. An entry whose owner flag is present
                          // and not "1" lists its single shareBy user. Any other entry, including
                          // one with a null flag, lists its shareWith users.
                          dialogItems=new ArrayList<>(); // use for shareUsers dialog
                          if(items.get(position).getIsOwner()!=null && !items.get(position).getIsOwner().equals("1")) { // not the owner
                              dialogItems.add(items.get(position).getShareBy());}
                          else dialogItems.addAll(items.get(position).getShareWith());

                              AlertDialog dialog;
                              RecyclerToolbarBinding dialogBinding =
                                      DataBindingUtil.inflate(LayoutInflater.from(context),
                                              R.layout.dialog_unshare,
                                              null, false);

                              AlertDialog.Builder builder =
                                      new AlertDialog.Builder(context, R.style.dilog_forgot_pass);
                              dialog = builder.create();
                              dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                              DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                              // Example: a 1080 px wide display gives a dialog 972 px wide.
                              int deviceWidth = (int) (displayMetrics.widthPixels * 0.9);
                              // set width of the dialog according to device display
                              dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                              dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                              // The window size is set after create and before show, so the dialog
                              // opens at that size.
                              dialog.getWindow().setLayout(deviceWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                              if(items.get(position).getIsOwner()!=null &&items.get(position).getIsOwner().equals("1")){
                              dialogBinding.textView.setText("Shared With");}

                                       else dialogBinding.textView.setText("Shared By");
                              dialogBinding.recyclerView.setPadding(0, 0, 0, 100);
                              dialogBinding.recyclerView.setLayoutManager(
                                      new LinearLayoutManager(context));
                              // The row position is passed as mainPosition, so onStep can find the
                              // entry that owns the dialog's users.
                              dialogBinding.recyclerView.setAdapter(new SharedUserAdapter(context,
                                      dialogItems, CardSelectionAdapter.this,position));
                              dialogBinding.imageView.setOnClickListener(view1 -> dialog.dismiss());
                              dialog.setView(dialogBinding.getRoot());
                              dialog.show();



                      });

            // Refreshed on every bind, so a recycled view always holds its current row position.
            binding.getRoot().setTag("".concat("" + position));
        }

        @Override
        public void onClick(View view) {
            // When any entry is selected, taps on owner rows toggle them, and clearing the last
            // selection leaves selection mode. Taps on other rows show the no_right message. With
            // no selection, a tap opens the entry's detail dialog.
            int position = Integer.parseInt((view.getTag() + ""));
            if (hasSelection()) {
                if (items.get(position).getIsOwner() != null &&
                        items.get(position).getIsOwner().equals("1")) {
                    if (items.get(position).isSelected()) {
                        items.get(position).setSelected(false);
                    } else {
                        items.get(position).setSelected(true);
                    }
                    notifyItemChanged(position);
                    if (!hasSelection()) {
                        setSelectionMode(false);
                        notifyDataSetChanged();
                    }
                } else {
                    ((BaseActivity) context).showMessage(context.getString(R.string.no_right));
                }
            } else {
                DialogFragment dialog = new WarrantyCardDialog(items.get(position));
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogActivityTheme);
                dialog.show(fragmentManager.beginTransaction(), "dialog");
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // A long press on an owner row shows all checkboxes and toggles this row. It returns
            // true so the event is consumed.
            int position = Integer.parseInt((view.getTag() + ""));
            if (items.get(position).getIsOwner() != null &&
                    items.get(position).getIsOwner().equals("1")) {
                setSelectionMode(true);
                if (items.get(position).isSelected()) {
                    items.get(position).setSelected(false);
                } else {
                    items.get(position).setSelected(true);
                }
                notifyDataSetChanged();
            } else {
                ((BaseActivity) context).showMessage(context.getString(R.string.no_right));
            }
            return true;
        }
    }
}
