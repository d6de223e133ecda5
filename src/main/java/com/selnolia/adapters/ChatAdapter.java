/*
 * Shows chat messages held as TokenHolder items in a RecyclerView, one row_chatbot row per item,
 * and serialises the same list for upload. The adapter keeps a reference to the list it is given
 * rather than a copy, so addMessage appends to the caller's list and redraws every row. toJson
 * reads that list in order and needs the context to be a BaseActivity, whose session supplies the
 * user id.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.databinding.MessageBaseBinding;
import com.selnolia.models.TokenHolder;
import com.selnolia.utility.BaseActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    private Context context;
    /**
     * Shared with the caller; every count, bind and toJson call reads this list directly.
     */
    private List<TokenHolder> messages;

    public ChatAdapter(Context context, List<TokenHolder> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        holder.bind(position);
    }

    public void addMessage(TokenHolder message) {
        messages.add(message);
        // A full refresh rather than an insert notification, so every visible row is rebound after
        // each added message.
        notifyDataSetChanged();
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The cast throws ClassCastException if the adapter was built with a context that is
            // not a BaseActivity.
            jsonObject.put("user_master_id", ((BaseActivity) context).session.getUserId());
            JsonArray jsonArray = new JsonArray();
            for (int i = 0; i < messages.size(); i++) {
                JsonObject msgJson = new JsonObject();
                msgJson.addProperty("message_body", messages.get(i).getMessage());
                // getSender() may be null here, as bind allows for; a null sender maps to "user".
                msgJson.addProperty("sender", "ChatBot".equals(messages.get(i).getSender()) ? "bot" : "user");
                // Timestamps are held in milliseconds but sent in whole seconds, truncated: 1700
                // ms becomes 1.
                msgJson.addProperty("timestamp", TimeUnit.MILLISECONDS.toSeconds(messages.get(i).getTimestamp()));
                jsonArray.add(msgJson);
            }
            jsonObject.put("messages", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
            // A null return means the payload could not be built, so callers must check for it
            // before sending.
            return null;
        }
        return jsonObject;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageBaseBinding bindingBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_chatbot, parent, false);
        return new ChatViewHolder(bindingBase);
    }

    class ChatViewHolder extends RecyclerView.ViewHolder {
        MessageBaseBinding binding;

        public ChatViewHolder(MessageBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            // Each field is set only when the item has a value, so an empty sender or message
            // leaves whatever text the view already holds.
            if (messages.get(position).getSender() != null && !messages.get(position).getSender().equals("")) {
                binding.tvUsername.setText(messages.get(position).getSender());
            }
            if (messages.get(position).getMessage() != null && !messages.get(position).getMessage().equals("")) {
                binding.tvMsg.setText(messages.get(position).getMessage());
            }
            if (messages.get(position).getTimestamp() != 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(messages.get(position).getTimestamp());
                String amPmValue = "";
                // AM_PM is 0 before noon and 1 after, and HOUR is the 12-hour field, so a
                // timestamp at 13:45 local time shows as 1:45 PM.
                if (calendar.get(Calendar.AM_PM) == 0)
                    amPmValue = " AM";
                else
                    amPmValue = " PM";
                binding.tvTime.setText(calendar.get(Calendar.HOUR) + ":" + calendar.get(Calendar.MINUTE) + amPmValue);
            }
            // The tag holds the position as a string, e.g. "3", for code that reads the row view's
            // tag.
            binding.getRoot().setTag("" + position);
        }
    }
}
