/*
 * Robolectric tests of the notification screen and push handling, with ServerRule as the test rule
 * and ReplacementServer's backend recording notifications and pushes. One test pages and searches
 * a signed-in user's list in NotificationActivity. Others hand a recorded push to
 * MyFirebaseMessagingService through deliver and read what it posted with posted: the notification
 * text, its channel, and a content intent that reopens the list and makes back go to MainActivity.
 * pushRules covers a logged-out session, custom data, an already open list and a new token, and
 * the last test covers an unknown user id. Rows are read with text, which first lets the main
 * looper run.
 */
package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.fcm.MyFirebaseMessagingService;
import com.selnolia.stub.ReplacementServer;
import com.selnolia.utility.AppPreferences;
import com.selnolia.utility.IntentKeys;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The Robolectric application, used by posted and by the tests to reach the notification
     * manager and the session.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The messaging host's part: hands a push the backend sent to the app's messaging service. */
    private static void deliver(JsonObject push, String... extra) {
        // The message is addressed to the push's "to" value and carries its "message" as data; a
        // push lacking either member fails here, because Gson's get returns null for a missing
        // member.
        RemoteMessage.Builder message = new RemoteMessage.Builder(push.get("to").getAsString())
                .addData("message", push.get("message").getAsString());
        // extra is read as key/value pairs, so ("custom", "1") adds the data custom=1; an odd
        // count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extra.length; i += 2) message.addData(extra[i], extra[i + 1]);
        // Each call builds and creates a new service, then calls onMessageReceived directly, as
        // the messaging host would.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
    }

    private List<Notification> posted() {
        // All notifications posted during the test, so an empty list proves that a delivery showed
        // nothing.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String text(RecyclerView list, int position) {
        // Letting the looper run for 100 ms lets the adapter bind its rows; a row that is not laid
        // out has no view holder, and the call below would then throw NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void notificationsPageAndSearch() {
        AppPreferences session = SignedIn.as("demo@selnolia.test", "demo1234");
        // 35 notifications, "Offer 1" to "Offer 35"; the first page holds 30 and starts with the
        // newest, so row 0 is "Offer 35".
        for (int i = 1; i <= 35; i++) ReplacementServer.get().backend.notify(session.getUserId(), "Offer " + i);
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        NotificationActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.rv_notification);
        ServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 30);
        assertEquals("Offer 35", text(list, 0));
        // Scrolling to row 29, the last row of the first page, loads the next page; its 5 items
        // bring the count to 35.
        list.scrollToPosition(29);
        ServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 35);

        EditText search = screen.findViewById(R.id.edt_search);
        // Exactly one row matches, so the search ignores case and matches a run of characters:
        // "Offer 17" and "Offer 27" do not contain "offer 7".
        search.setText("offer 7");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Offer 7", text(list, 0));
        // Clearing the text, with no editor action, brings back the first page of 30, so the list
        // reacts to the text itself.
        search.setText("");
        ServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 30);
        controller.pause().stop();
    }

    @Test
    public void pushPostsANotificationThatOpensThem() {
        AppPreferences session = SignedIn.as("demo@selnolia.test", "demo1234");
        ReplacementServer.get().backend.notify(session.getUserId(), "Sam shared the list Party with you.");
        // The first push the backend recorded after the notify call above.
        JsonObject push = ReplacementServer.get().backend.pushes.get(0);
        assertEquals(session.getFcmToken(), push.get("to").getAsString());
        deliver(push);

        Notification shown = posted().get(0);
        assertEquals("Sam shared the list Party with you.", shown.extras.getString(Notification.EXTRA_TEXT));
        // getNotificationChannel returns null for a channel nobody created, so a non-null result
        // shows that the app made the channel.
        assertNotNull("posted on a channel the app made", ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(shown.getChannelId()));
        // contentIntent is a PendingIntent; the shadow returns the Intent it wraps, which is what
        // a tap would start.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra(IntentKeys.IS_FROM_NOTIFICATION, false));

        // Starting the screen with that intent stands in for the user tapping the notification.
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_notification);
        ServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Sam shared the list Party with you.", text(list, 0));
        // opened from the notification, back goes home
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushRules() {
        // The session starts logged out here, so the first delivery must post nothing.
        AppPreferences session = AppPreferences.getInstance(app);
        JsonObject push = new JsonObject();
        push.addProperty("to", session.getFcmToken());
        push.addProperty("message", "Your card was shared.");
        deliver(push);
        assertTrue("logged out: nothing shown", posted().isEmpty());

        SignedIn.as("demo@selnolia.test", "demo1234");
        deliver(push, "custom", "1");
        assertTrue("custom messages are the app's own: nothing shown", posted().isEmpty());

        // With the list already open, the push still posts a notification, but its intent names no
        // component, so a tap does not open the screen a second time.
        ActivityController<NotificationActivity> open = Robolectric.buildActivity(NotificationActivity.class).setup();
        deliver(push);
        assertNull("the list is already open", shadowOf(posted().get(0).contentIntent).getSavedIntent().getComponent());
        open.pause().stop();

        // A new token from the messaging host is stored in the session at once.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("device-token-2");
        assertEquals("device-token-2", session.getFcmToken());
    }

    @Test
    public void anUnknownUserIsAskedToLogInAgain() {
        AppPreferences session = AppPreferences.getInstance(app);
        // A logged-in session whose user id the backend does not know.
        session.setLoggedIn(true);
        session.setUserId("999");
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The dialog appears only after the server's reply, so the test polls the latest dialog
        // until it is a SweetAlertDialog.
        ServerRule.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof cn.pedant.SweetAlert.SweetAlertDialog);
        assertEquals(screen.getString(R.string.auth_fail_msg), ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
    }
}
