/*
 * Shows each label's title in a list and passes the tapped Label object to a DataCallback. The
 * list is held as given and never changed here.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.callback.DataCallback;
import com.selnolia.databinding.SingleLabelBinding;
import com.selnolia.models.LabelListResponse;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder> {

    /**
     * Kept by reference; this adapter only reads it.
     */
    private List<LabelListResponse.Label> labels;
    private Context context;
   private DataCallback listener;

    public LabelAdapter(Context context, List<LabelListResponse.Label> labels,DataCallback mylistCallback) {
        this.context = context;
        this.labels = labels;
        this.listener=mylistCallback;
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SingleLabelBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_label,
                        parent, false);
        return new LabelViewHolder(binding);
    }

    class LabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SingleLabelBinding binding;

        public LabelViewHolder(SingleLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(int position) {
            // Binding sets only the title text; taps are handled by the listener set once in the
            // constructor.
            this.binding.tvLabel.setText(labels.get(position).getLabelTitle());

        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time rather than captured in bind, so it follows later
            // insertions and removals.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            labels.get(position).getLabelMylistId();
            // getAdapterPosition can be NO_POSITION (-1) during a layout change, and the tap
            // is then ignored.
            listener.onDataLoaded(labels.get(position));

        }
    }
}
