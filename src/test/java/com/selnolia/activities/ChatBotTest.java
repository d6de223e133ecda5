/*
 * Robolectric tests that drive the chat screen end to end against the replacement server. Each
 * test signs in, builds ChatBotActivity, types into the question field and taps the header to
 * send, then waits until the chat list holds the expected rows. Leaving through the back view is
 * checked against the server's "chats" table: the first test expects one transcript row for the
 * signed-in user, and the second expects an empty question to add nothing and an empty chat to
 * store nothing.
 */
package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.stub.ReplacementServer;
import com.selnolia.utility.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatBotTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Puts the text into the question field and taps the header, which these tests use as the send
     * action; it does not wait, so callers must idle the looper or use ServerRule.idleUntil before
     * reading the list.
     */
    private static void ask(ChatBotActivity chat, String question) {
        ((EditText) chat.findViewById(R.id.edt_question)).setText(question);
        Tap.on(chat.findViewById(R.id.rl_header));
    }

    private static String message(RecyclerView list, int position) {
        // Lets the list lay out rows added since the last pass; findViewHolderForAdapterPosition
        // returns null for a row not yet laid out, and the next line would then throw.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_msg)).getText().toString();
    }

    @Test
    public void answersAQuestionAndSavesTheSessionOnBack() {
        AppPreferences session = SignedIn.as("demo@selnolia.test", "demo1234");
        ChatBotActivity chat = Robolectric.buildActivity(ChatBotActivity.class).setup().get();
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        ask(chat, "How can I scan my receipt?");
        // Two rows mean the question and the bot's answer have both been added.
        ServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("How can I scan my receipt?", message(list, 0));
        assertTrue(message(list, 1), message(list, 1).contains("photo of the receipt"));
        // The field must be cleared after a send, so the next ask starts from empty text.
        assertEquals("", ((EditText) chat.findViewById(R.id.edt_question)).getText().toString());
        ask(chat, "What is the weather?");
        // Four rows: both questions and both replies, so index 3 is the reply to the second
        // question.
        ServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(message(list, 3).startsWith("Sorry"));

        View back = chat.findViewById(R.id.iv_send);
        // The second child of the back view's parent carries the back label, which ties iv_send to
        // the back action despite its id.
        assertEquals(chat.getString(R.string.views_word_back), ((TextView) ((ViewGroup) back.getParent()).getChildAt(1)).getText().toString());
        Tap.on(back);
        // Saving happens on the way out, so the table is read only once the activity is finishing.
        ServerRule.idleUntil(chat::isFinishing);
        List<JsonObject> saved = ReplacementServer.get().backend.table("chats");
        assertEquals(1, saved.size());
        assertEquals(session.getUserId(), saved.get(0).get("user_master_id").getAsString());
        String transcript = saved.get(0).get("user_chat").getAsString();
        // The transcript is stored as a string holding escaped JSON, so the search looks for
        // \"sender\":\"bot\" with backslashes included.
        assertTrue(transcript, transcript.contains("How can I scan my receipt?") && transcript.contains("\\\"sender\\\":\\\"bot\\\""));
    }

    @Test
    public void anEmptyChatIsNotSavedAndAnEmptyQuestionNotSent() {
        SignedIn.as("demo@selnolia.test", "demo1234");
        ChatBotActivity chat = Robolectric.buildActivity(ChatBotActivity.class).setup().get();
        ask(chat, "");
        // Runs any pending main-thread work, so a send would already show in the list.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.rv_chat)).getAdapter().getItemCount());
        // back from the screen's own back button
        Tap.on(chat.findViewById(R.id.iv_send));
        // Checked at once, with no wait, and nothing may reach the table.
        assertTrue(chat.isFinishing());
        assertEquals(0, ReplacementServer.get().backend.table("chats").size());
    }
}
