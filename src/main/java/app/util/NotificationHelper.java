/*
 * Builds and posts one notification per helper, identified by notificationId, and can update or
 * cancel it later. The constructors set the id, channel, icon and texts and build a shared
 * NotificationCompat.Builder. show, showIntent, updateContent and updateProgress all change that
 * builder and post it through postNotification. On Android 8.0 and later, each post first
 * registers the channel on the platform NotificationManager; earlier versions post through
 * NotificationManagerCompat instead.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;

public class NotificationHelper extends ContextWrapper {

    public NotificationManagerCompat notificationManagerCompat;
    public NotificationManager notificationManager;
    public int notificationId;
    /**
     * Every constructor overwrites this, so the initial "0" never reaches a post.
     */
    public String channelId = "0";
    public int smallIcon;
    public String contentTitle;
    public String contentText;
    public NotificationCompat.Builder builder;
    public final String[] channelNames = new String[]{"常规通知"};

    public NotificationHelper(Context base, int smallIcon, String contentTitle, String contentText) {
        // Defaults to id 1, so channelId becomes "1" and createChannel falls back to
        // channelNames[0].
        this(base, 1, null, smallIcon, contentTitle, contentText);

    }

    public NotificationHelper(Context base, int id, int smallIcon, String contentTitle, String contentText) {
        this(base, id, null, smallIcon, contentTitle, contentText);

    }

    public NotificationHelper(Context base, int id, String channelId, int smallIcon, String contentTitle, String contentText) {
        super(base);
        this.notificationId = id;
        // When no channel is given, the id doubles as the channel id, e.g. id 7 gives channel "7".
        this.channelId = (channelId == null ? (notificationId + "") : channelId);
        this.smallIcon = smallIcon;
        this.contentTitle = contentTitle;
        this.contentText = contentText;
        initBuilder();
    }

    public final void initBuilder() {
        // newBuilder also stores its result in builder, so these chained setters configure the
        // shared field.
        builder = newBuilder(getApplicationContext(), channelId)
                .setSmallIcon(smallIcon).setContentTitle(contentTitle).setContentText(contentText);

        // Auto-cancel is set for every builder this class creates.
        builder.setAutoCancel(true);
    }

    public void cancelNotification(int id) {
        // Both managers are fetched lazily here because cancel may run before anything has been
        // posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            notificationManager.cancel(id);
        } else {
            if (notificationManagerCompat == null) {
                initCompatManager();
            }
            notificationManagerCompat.cancel(null, id);
        }
    }

    public void updateContent(String title, String content) {
        if (builder != null) {
            builder.setContentTitle(title);
            builder.setContentText(content);
            show();
        }
    }

    public NotificationCompat.Builder getBuilder() {
        return builder;
    }

    public final NotificationCompat.Builder createBuilder(Context context) {
        // Replaces the shared builder with one that has no channel, icon or texts; later show
        // calls post this new builder.
        builder = new NotificationCompat.Builder(context, (String) null);
        return builder;
    }

    public final NotificationCompat.Builder newBuilder(Context context, String channelId) {

        builder = new NotificationCompat.Builder(context, channelId);

        return builder;
    }


    /**
     * Null until createChannel, or a cancel on Android 8.0+, has run.
     */
    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public final void createChannel() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // only one channel name exists; fall back to it for other ids
            String channelName = (notificationId >= 0 && notificationId < channelNames.length)
                    ? channelNames[notificationId] : channelNames[0];
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            // The pattern alternates off and on durations in milliseconds: start at once, vibrate
            // 1300, pause 500, vibrate 1700.
            channel.setVibrationPattern(new long[]{0, 1300, 500, 1700});
            notificationManager.createNotificationChannel(channel);
        }
    }

    public final void initCompatManager() {

        notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
    }

    public void show() {
        postNotification(builder);
    }

    public void showIntent(Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        // setContentIntent changes the shared builder, so later show and update calls keep this
        // intent.
        NotificationCompat.Builder temp = builder.setContentIntent(pendingIntent);

        postNotification(temp);
    }

    public final void postNotification(NotificationCompat.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every post so the channel is registered before notify, which Android 8.0+
            // needs for the notification to appear.
            createChannel();

            notificationManager.notify(notificationId, builder.build());
        } else {
            // Below 8.0 no channel is needed, and the compat manager is fetched again on each
            // post.
            initCompatManager();
            notificationManagerCompat.notify(null, notificationId, builder.build());
        }

    }

    public void updateProgress(int max, int process, String title, String content) {
        if (builder != null) {
            // A progress of 0 or less posts nothing.
            if (process > 0) {
                builder.setContentTitle(title);
                builder.setContentText(content);
                // false makes the bar determinate, filled to process out of max, e.g. 40 of 100.
                builder.setProgress(max, process, false);
            } else {
                return;
            }

            show();
        }
    }
}
