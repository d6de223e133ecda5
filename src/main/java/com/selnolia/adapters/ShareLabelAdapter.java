/*
 * Lists the user's labels together with the people each one is shared with, and lets the owner
 * delete a label or stop sharing it with a person. Rows the user owns, where isOwner is "1", show
 * the action icons and every shareWith first name; other rows show only the sharer's first name.
 * The context must be a ManageLabelActivity and a BaseActivity, because the handlers cast it to
 * set resultChanged and to reach the repository, session, progress and message helpers. Both
 * network calls report to the two Retrofit callbacks at the bottom, which share currentLabelId for
 * analytics.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.selnolia.R;
import com.selnolia.activities.ManageLabelActivity;
import com.selnolia.databinding.TagInputBinding;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.LabelListResponse;
import com.selnolia.models.LabelListResponse.Label;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.widgets.tagview.TagView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareLabelAdapter extends RecyclerView.Adapter<ShareLabelAdapter.LabelViewHolder> {
    private Context context;
    private List<Label> labels;
    /**
     * Id of the most recent request, which ties that request's log entry to its success, failure
     * or error log in either callback.
     */
    private String currentLabelId;

    public ShareLabelAdapter(Context context, List<Label> labels, FragmentManager fragmentManager) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public void onBindViewHolder(final LabelViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        holder.binding.tvLabel.setText(labels.get(position).getLabelTitle());
        // isOwner is compared as the string "1", so null or any other value counts as not owner.
        // INVISIBLE hides the delete and share controls but keeps their space, so the rows still
        // line up.
        if (labels.get(position).getIsOwner() != null && labels.get(position).getIsOwner().equals("1")) {
            ((View) holder.binding.ivClear.getParent()).setVisibility(View.VISIBLE);
            ((View) holder.binding.ivIcon.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) holder.binding.ivClear.getParent()).setVisibility(View.INVISIBLE);
            ((View) holder.binding.ivIcon.getParent()).setVisibility(View.INVISIBLE);
        }
        // The delete takes effect locally at once: right after the request is sent, the label is
        // removed from the cached session list and from this adapter, without waiting for
        // removeCallback. When offline, only a message is shown, though resultChanged has already
        // been set.
        holder.binding.ivIcon.setOnClickListener(view -> {
            ((ManageLabelActivity) context).resultChanged = true;
            if (AppUtils.isNetworkAvailable(context)) {
                ((BaseActivity) context).showProgress(context);

                currentLabelId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("Label/removeLabel", currentLabelId, ((BaseActivity) context).session.getUserId());
                ((BaseActivity) context).repository.removeLabel(((BaseActivity) context).session.getUserId(), labels.get(position).getLabelMylistId(), removeCallback);
                LabelListResponse labelListResponse = ((BaseActivity) context).session.getLabelList();
                // Removes only the first cached label with the same id, then stops.
                for (int i = 0; i < labelListResponse.getLabels().size(); i++) {
                    if (labelListResponse.getLabels().get(i).getLabelMylistId().equals(labels.get(position).getLabelMylistId())) {
                        labelListResponse.getLabels().remove(i);
                        break;
                    }
                }
                ((BaseActivity) context).session.saveLabelList(labelListResponse);
                labels.remove(position);
                notifyDataSetChanged();
                return;
            }
            ((BaseActivity) context).showMessage(context.getResources().getString(R.string.internet_not_connected));
        });
        // The clear icon hands the position and the label to ManageLabelActivity's share dialog.
        holder.binding.ivClear.setOnClickListener(view -> {
            ((ManageLabelActivity) context).showShareDialog(position, labels.get(position));
        });
        // Clears any tags left from the label this recycled holder showed before.
        holder.binding.tagContainer.removeAllTags();
        List<String> tags = new ArrayList<>();
        // Owners see every shareWith first name, in list order, with the hint hidden. Other users
        // see only the sharer's first name and the hint, when shareBy and its name exist.
        if (labels.get(position).getIsOwner() != null && labels.get(position).getIsOwner().equals("1")) {
            holder.binding.tvHint.setVisibility(View.GONE);
            for (int i = 0; i < labels.get(position).getShareWith().size(); i++) {
                tags.add(labels.get(position).getShareWith().get(i).getFirstName());
            }

        } else {
            if (labels.get(position).getShareBy() != null && labels.get(position).getShareBy().getFirstName() != null) {
                holder.binding.tvHint.setVisibility(View.VISIBLE);
                tags.add(labels.get(position).getShareBy().getFirstName());
            }

        }
        holder.binding.tagContainer.setTags(tags);
        holder.binding.tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int tagIndex, String text) {

            }

            @Override
            public void onTagRemoveClick(int tagIndex) {
                ((ManageLabelActivity) context).resultChanged = true;
                // Removing a tag asks for confirmation first; on Ok, and only with a network, the
                // sharing id is sent to unshareLabelProduct.
                SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(context, 3);

                sweetAlertDialog1.setTitleText(context.getResources().getString(R.string.app_name));
                sweetAlertDialog1.setContentText("Are you sure you want to remove user?");
                sweetAlertDialog1.setCancelText("Cancel");
                sweetAlertDialog1.setConfirmText("Ok");
                sweetAlertDialog1.setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    if (AppUtils.isNetworkAvailable(context)) {
                        ((BaseActivity) context).showProgress(context);
                        // tagIndex lines up with shareWith because owner tags were added in that
                        // order; non-owners have one tag, so the shareBy sharing id is used
                        // instead.
                        currentLabelId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("Label/shareProductLabel", currentLabelId, ((BaseActivity) context).session.getUserId());
                        ((BaseActivity) context).repository.unshareLabelProduct(((BaseActivity) context).session.getUserId(), "label", "1".equals(labels.get(position).getIsOwner()) ? labels.get(position).getShareWith().get(tagIndex).getProductLabelSharingId() : labels.get(position).getShareBy().getProductLabelSharingId(), shareCallback);
                        return;
                    }
                    ((BaseActivity) context).showMessage(context.getResources().getString(R.string.internet_not_connected));
                });
                sweetAlertDialog1.setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.cancel();
                });
                sweetAlertDialog1.show();

            }

            @Override
            public void onTagLongClick(int tagIndex, String text) {

            }
        });
        // Replaces the Integer tag set at the top of this method with its String form.
        holder.binding.getRoot().setTag("" + position);
    }

    /**
     * Clears and refills the same list object the constructor received, so the caller's list
     * changes too.
     */
    public void setLabels(List<Label> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TagInputBinding holder = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_share_label, parent, false);
        return new LabelViewHolder(holder);
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {
        TagInputBinding binding;

        public LabelViewHolder(TagInputBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Handles the unshare request, which is logged under Label/shareProductLabel.
     */
    Callback<LabelListResponse> shareCallback = new Callback<LabelListResponse>() {
        @Override
        public void onFailure(Call<LabelListResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("Label/shareProductLabel", t.getMessage(), currentLabelId, ((BaseActivity) context).session.getUserId());
            ((BaseActivity) context).hideProgress();
            ((BaseActivity) context).showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<LabelListResponse> call, Response<LabelListResponse> response) {
            ((BaseActivity) context).hideProgress();

            // Code 1 shows any message, saves the returned labels in the session and replaces this
            // list with them. Code 0 only shows a non-empty message, -3 opens the auth-failure
            // dialog, and any other code shows its message.
            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {

                    AnalyticsLogger.logSuccess("Label/shareProductLabel",response.body().getRequestId(), currentLabelId, ((BaseActivity) context).session.getUserId());
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        ((BaseActivity) context).showMessage(response.body().getResponseMsg());
                    }
                    ((BaseActivity) context).session.saveLabelList(response.body());
                    labels.clear();
                    labels.addAll(response.body().getLabels());
                    notifyDataSetChanged();
                } else if (response != null && response.body() != null && response.body().getResponseCode() == 0) {
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        ((BaseActivity) context).showMessage(response.body().getResponseMsg());
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                    ((BaseActivity) context).hideProgress();
                    ((BaseActivity) context).showAuthFailDialog(context);
                } else {
                    ((BaseActivity) context).showMessage(response.body().getResponseMsg());
                }
            } else {
                ((BaseActivity) context).showMessage(response.message());
                // Responses that are not successful are logged as errors with the HTTP message;
                // onFailure covers calls that got no response.
                AnalyticsLogger.logError("Label/shareProductLabel", response.message(), currentLabelId, ((BaseActivity) context).session.getUserId());
            }
        }
    };

    /**
     * Handles removeLabel. The row has already been removed locally, so this callback never
     * updates the list, whatever the result.
     */
    private Callback<BaseResponse> removeCallback = new Callback<BaseResponse>() {
        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("Label/removeLabel", t.getMessage(), currentLabelId, ((BaseActivity) context).session.getUserId());
            ((BaseActivity) context).hideProgress();
            ((BaseActivity) context).showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            ((BaseActivity) context).hideProgress();

            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {

                    AnalyticsLogger.logSuccess("Label/removeLabel",response.body().getRequestId(), currentLabelId, ((BaseActivity) context).session.getUserId());
                    // Codes 1 and 0 stay silent when the message is empty; otherwise they fall
                    // through to the showMessage call below, as do codes other than 1, 0 and -3.
                    if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                        return;
                    }
                } else if (response != null && response.body() != null && response.body().getResponseCode() == 0) {
                    if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                        return;
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                    ((BaseActivity) context).hideProgress();
                    ((BaseActivity) context).showAuthFailDialog(context);
                    // The auth failure returns early, so no message is shown on top of the dialog.
                    return;
                }
                ((BaseActivity) context).showMessage(response.body().getResponseMsg());
            } else {
                ((BaseActivity) context).showMessage(response.message());
                AnalyticsLogger.logError("Label/removeLabel", response.message(), currentLabelId, ((BaseActivity) context).session.getUserId());
            }
        }
    };
}
