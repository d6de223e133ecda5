package com.selnolia.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.selnolia.R;
import com.selnolia.SkipLineApp;
import com.selnolia.activities.NotificationActivity;
import com.selnolia.utility.AppPreferences;
import com.selnolia.utility.IntentKeys;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Shows a notification for incoming push messages and saves refreshed FCM tokens.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    private static final String CHANNEL_ID = "notifications";

    private static int notificationId = 0;

    /**
     * Returns the next notification id, starting over after 10000.
     *
     * @return The id to use for the next notification.
     */
    private static int nextNotificationId() {
        // Ids wrap so they stay between 1 and 10000. After 10000 the next id is 1, which replaces
        // any notification still shown under that id.
        if (notificationId == 10000) {
            notificationId = 0;
        }
        return ++notificationId;
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        Log.d(TAG, "From: " + from);
        // Check if message contains a data payload.
        String message = "";
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification()
                    .getBody());
        }

        // Messages carrying a "custom" data key are dropped here, with no notification.
        if (remoteMessage.getData().containsKey("custom")) {
            return;
        }

        if (remoteMessage.getData().containsKey("message")) {
            // Without a "message" data key the text stays empty; a notification payload body is
            // only logged.
            message = remoteMessage.getData().get("message");
        }

        // Notifications show only to a logged-in user.
        if (AppPreferences.getInstance(this).isLoggedIn())
        showNotification(message, this);

    }

    private void storeFcmToken(String token) {
        // Empty or null tokens are skipped, so any stored token is kept.
        if (!TextUtils.isEmpty(token))
            ((SkipLineApp) getApplicationContext()).getAppPreferences().setFcmToken(token);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.e(TAG, "Refreshed token: " + s);
        storeFcmToken(s);
    }

    public static void showNotification(String message, Context context) {
        Intent intent;
        try {
            // When NotificationActivity is already running, the intent has no target, so tapping
            // the notification launches no activity.
            if (!NotificationActivity.isVisible) {
                intent = new Intent(context, NotificationActivity.class);
            } else
                intent = new Intent();
        } catch (Exception e) {
            e.printStackTrace();
            intent = new Intent();
        }

        intent.putExtra(IntentKeys.IS_FROM_NOTIFICATION, true);

        // Each notification uses its own id as request code with FLAG_ONE_SHOT, so each has its
        // own PendingIntent that fires only once. Android 12 and later refuse one that does not
        // say whether it is mutable.
        int id = nextNotificationId();
        PendingIntent resultPendingIntents = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Android 8 and later post a notification only on a channel the app has created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);

        // Below Lollipop the launcher icon is used as the small icon.
        mBuilder.setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_logo_new : R.mipmap.ic_launcher);
        mBuilder.setColor(context.getResources().getColor(R.color.white));
        mBuilder.setContentTitle(context.getString(R.string.app_name));
        mBuilder.setContentText(message);
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(soundUri);
        mBuilder.setContentIntent(resultPendingIntents);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, mBuilder.build());
    }
}
