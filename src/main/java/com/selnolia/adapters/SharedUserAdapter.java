/*
 * Shows a list of shared users as rows. Each row has the user's first name and an action text that
 * appears only when the user has a non-empty share card id. Tapping that text passes the row
 * position, the share card id and the actionType given at construction to the StepCallback, so the
 * caller decides what the tap does.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.callback.StepCallback;
import com.selnolia.databinding.LabelPairBinding;
import com.selnolia.models.UserCardsResponse;
import com.selnolia.utility.AppUtils;

import java.util.List;

public class SharedUserAdapter extends RecyclerView.Adapter<SharedUserAdapter.SharedUserViewHolder> {
    private Context context;
    private List<UserCardsResponse.SharedUser> items;

    private StepCallback callback;
    private int actionType;

    public SharedUserAdapter(Context context, List<UserCardsResponse.SharedUser> items, StepCallback callback, int actionType) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.actionType = actionType;
    }

    @Override
    public void onBindViewHolder(SharedUserViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SharedUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_share_unshare, so there is a single view type.
        LabelPairBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_share_unshare, parent, false);
        return new SharedUserViewHolder(binding);
    }

    class SharedUserViewHolder extends RecyclerView.ViewHolder {
        LabelPairBinding binding;

        public SharedUserViewHolder(LabelPairBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bind(int position) {
            binding.titleText.setText(items.get(position).getFirstName());

            // The null check comes first so equals is never called on a null id; a row with a null
            // or empty id gets no action text.
            binding.valueText.setVisibility(items.get(position).getShareCardId() != null && !items.get(position).getShareCardId().equals("")? View.VISIBLE : View.GONE);

            // Each bind replaces the listener, so a recycled row reports the position and id of
            // the item it currently shows.
            binding.valueText.setOnClickListener(view ->  {
                if (AppUtils.isNetworkAvailable(context)) {
                    // The text is hidden right away only when a network is available; the callback
                    // runs either way, so the caller must handle the offline case.
                    binding.valueText.setVisibility(View.GONE);
                }
                callback.onStep(position, items.get(position).getShareCardId(), actionType);
            });

            // The root view is tagged with the position as a string, for example "3" for the
            // fourth row.
            binding.getRoot().setTag(position + "");
        }
    }
}
