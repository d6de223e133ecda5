/*
 * Shows news articles in a RecyclerView in one of two layouts, chosen once by the mode passed to
 * the constructor. Mode 1 uses the compact home row and shows at most five articles. Any other
 * mode uses the full row and shows every article. Both holders read the shared items list by
 * position, run publishedAt through formatDate, and set the title, date and source name only when
 * each is non-empty. Home rows open the news screen through MainActivity. Full rows start
 * ConsumerNewsDetailActivity with the article URL.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.activities.ConsumerNewsDetailActivity;
import com.selnolia.activities.MainActivity;
import com.selnolia.databinding.ChatTripleTextBinding;
import com.selnolia.databinding.SummaryBinding2;
import com.selnolia.models.NewsResponse;
import com.selnolia.utility.IntentKeys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<NewsResponse.NewsArticle> items;
    /**
     * Layout mode fixed at construction: 1 selects the capped home layout, and 2 or any other
     * value selects the full list. RecyclerView's per-item viewType plays no part in this choice.
     */
    private int viewType;

    /**
     * Cap applied by getItemCount only in mode 1.
     */
    private int maxItems = 5;

    /**
     * T and Z are quoted in the pattern, so they are matched as literal characters, not read as a
     * zone offset. One instance is shared by every formatDate call.
     */
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);

    public NewsAdapter(Context context, List<NewsResponse.NewsArticle> items, int viewType) {
        this.context = context;
        this.items = items;
        this.viewType = viewType;
    }

    /**
     * Returns the timestamp as day, short month name and year. It returns an empty string when the
     * input is null or empty or fails to parse. Parse errors are printed and swallowed, so callers
     * never receive an exception.
     */
    private String formatDate(String apiDateString) {
        if (TextUtils.isEmpty(apiDateString)) {
            return "";
        }
        SimpleDateFormat targetDateFormat = new SimpleDateFormat("dd MMM, yyyy");
        try {
            Date date = apiDateFormat.parse(apiDateString);
            return targetDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * items here is the parameter, so the notified count is the number of new articles.
     * previousSize is read before addAll so the range starts at the old end: 10 existing plus 3
     * new notifies positions 10 to 12. In mode 1 the count stays capped at five however long the
     * list grows.
     */
    public void addItems(List<NewsResponse.NewsArticle> items) {
        int previousSize = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(previousSize, items.size());
    }

    @Override
    public int getItemCount() {
        // Example: with 8 articles, mode 1 reports 5 and mode 2 reports 8. The final return covers
        // every other mode value.
        if (viewType == 2) {
            return items.size();
        } else if (viewType == 1) {
            return items.size() > maxItems ? maxItems : items.size();
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).bind(position);
        } else if (holder instanceof HomeNewsViewHolder) {
            ((HomeNewsViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows the adapter's fixed mode, not the viewType argument, so every holder
        // created by one adapter has the same class.
        if (this.viewType == 1) {
            ChatTripleTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_consumer_news_home, parent, false);
            return new HomeNewsViewHolder(binding);
        } else {
            SummaryBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_consumer_news, parent, false);
            return new NewsViewHolder(binding);
        }
    }

    private class HomeNewsViewHolder extends RecyclerView.ViewHolder {
        private ChatTripleTextBinding binding;

        private HomeNewsViewHolder(ChatTripleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click casts context to MainActivity, so home mode requires that activity as its
            // context. The listener is set once per holder because it does not depend on position.
            binding.rootRow.setOnClickListener(v -> {
                ((MainActivity)context).openConsumerNews();
            });
        }

        public void bind(int position) {
            NewsResponse.NewsArticle currentItem = items.get(position);

            if (!TextUtils.isEmpty(currentItem.getTitle())) {
                binding.labelT.setText(currentItem.getTitle());
            }

            if (!TextUtils.isEmpty(currentItem.getPublishedAt())) {
                String publishedAt = formatDate(currentItem.getPublishedAt());
                binding.labelR.setText(publishedAt);
            }

            // getSource() is dereferenced without a check, so every article must carry a source.
            if (!TextUtils.isEmpty(currentItem.getSource().getName())) {
                binding.labelS.setText(currentItem.getSource().getName());
            }
        }
    }

    private class NewsViewHolder extends RecyclerView.ViewHolder {
        private SummaryBinding2 binding;

        private NewsViewHolder(SummaryBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {

            if (!TextUtils.isEmpty(items.get(position).getTitle())) {
                binding.tvValue.setText(items.get(position).getTitle());
            }

            if (!TextUtils.isEmpty(items.get(position).getPublishedAt())) {
                String publishedAt = formatDate(items.get(position).getPublishedAt());
                binding.tvTitle.setText(publishedAt);
            }

            if (!TextUtils.isEmpty(items.get(position).getSource().getName())) {
                binding.tvSubtitle.setText(items.get(position).getSource().getName());
            }

            // The lambda captures the bind-time position and reads items again on tap, so it acts
            // on whatever article is at that index then. Nothing starts when the URL is empty. The
            // source name goes under the TITLE key and the article URL under the IMAGE_URI key.
            binding.llContainer.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(items.get(position).getUrl())) {
                    Intent intent = new Intent(context, ConsumerNewsDetailActivity.class)
                            .putExtra(IntentKeys.TITLE, items.get(position).getSource().getName())
                            .putExtra(IntentKeys.IMAGE_URI, items.get(position).getUrl());
                    context.startActivity(intent);
                }
            });
            // The position is stored as a string tag on the row root.
            binding.getRoot().setTag("" + position);
        }
    }
}
