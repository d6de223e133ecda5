/*
 * Lists notifications in one of two row styles, chosen by the layoutType given at construction. A
 * layoutType of 1 uses a compact home-screen row and caps the count at homeLimit; any other value
 * uses the full row and shows every item. Both holders put the created date in the first or top
 * text and the notification text below it. Tapping a home row asks the hosting MainActivity to
 * open the notifications screen.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.activities.MainActivity;
import com.selnolia.databinding.TextPairBinding;
import com.selnolia.databinding.TitleSubtitleBinding;
import com.selnolia.models.NotificationResponse;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NotificationResponse.Notification> items;
    private Context context;
    /**
     * The most rows shown when layoutType is 1.
     */
    private int homeLimit = 5;
    private int layoutType;

    public NotificationAdapter(Context context, List<NotificationResponse.Notification> items, int layoutType) {
        this.context = context;
        this.items = items;
        this.layoutType = layoutType;

    }

    /**
     * Appends the batch and reports only the inserted range: with 3 items and a batch of 4,
     * positions 3 to 6 are reported. The list object passed to the constructor is the one that
     * grows.
     */
    public void addItems(List<NotificationResponse.Notification> list) {
        int startPosition = items.size();
        items.addAll(list);
        notifyItemRangeInserted(startPosition, list.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // layout type 2 is the full list, 1 the home screen list
        if (layoutType == 2) {
            return items.size();
        } else if (layoutType == 1) {
            // With 8 notifications the home list reports 5 rows; with 3 it reports 3.
            if (items.size() > homeLimit) {
                return homeLimit;
            } else {
                return items.size();
            }
        } else {
            // Any other layout type behaves like the full list.
            return items.size();
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides which bind runs, matching the layout chosen in
        // onCreateViewHolder.
        if (holder instanceof NotificationHolder) {
            ((NotificationHolder) holder).bindData(position);
        } else if (holder instanceof HomeNotificationHolder) {
            ((HomeNotificationHolder) holder).bindData(position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is ignored; the row style depends only on layoutType, so every row in one
        // adapter uses the same holder class.
        if (layoutType != 1) {
            TextPairBinding itemNotificationBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_notification, parent, false);
            holder = new NotificationHolder(itemNotificationBinding);
        } else {
            TitleSubtitleBinding homeNotificationBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_notification_home, parent, false);
            holder = new HomeNotificationHolder(homeNotificationBinding);
        }
        return holder;
    }


    class NotificationHolder extends RecyclerView.ViewHolder {
        TextPairBinding binding;

        public NotificationHolder(TextPairBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(int position) {
            // A null or empty text or date leaves whatever text the view already had.
            if (items.get(position).getNotificationText() != null && !items.get(position).getNotificationText().equals("")) {
                binding.textBottom.setText(items.get(position).getNotificationText());
            }

            if (items.get(position).getCreatedDate() != null && !items.get(position).getCreatedDate().equals("")) {
                binding.textTop.setText(items.get(position).getCreatedDate());
            }
        }
    }


    class HomeNotificationHolder extends RecyclerView.ViewHolder {
        TitleSubtitleBinding binding;

        public HomeNotificationHolder(TitleSubtitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The cast requires the adapter's context to be a MainActivity; any other context
            // throws ClassCastException on tap.
            binding.getRoot().setOnClickListener(view -> {
                ((MainActivity) context).openNotifications();
            });
        }

        public void bindData(int position) {
            if (items.get(position).getNotificationText() != null && !items.get(position).getNotificationText().equals("")) {
                binding.secondText.setText(items.get(position).getNotificationText());
            }

            if (items.get(position).getCreatedDate() != null && !items.get(position).getCreatedDate().equals("")) {
                binding.firstText.setText(items.get(position).getCreatedDate());
            }
        }
    }


}
