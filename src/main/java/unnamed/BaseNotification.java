/*
 * Builds a high-priority notification whose content comes from RemoteViews supplied by a subclass,
 * and posts it through NotificationManager under a fixed tag and id. A subclass is constructed
 * with the id, tag and channel, may set ongoing, and then calls initialize. initialize creates the
 * channel where the platform needs one, builds the notification from the three view methods and
 * posts the result.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.funny.play.cash.rewards.R;

/**
 * A local notification built from custom views: the subclass gives the normal, big and collapsed
 * views; initialize posts the notification under its tag and id on its channel.
 */
public abstract class BaseNotification {
    private final int id;
    private final String notificationTag;
    private final String channelId;
    private boolean ongoing;

    public BaseNotification(int id, String notificationTag, String channelId) {
        this.id = id;
        this.notificationTag = notificationTag;
        this.channelId = channelId;
    }

    public final int getId() {
        return id;
    }

    public final int getNotificationId() {
        return id;
    }

    public final String getNotificationTag() {
        return notificationTag;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    public final boolean isOngoing() {
        return ongoing;
    }

    /**
     * FLAG_IMMUTABLE is added only from Android M, the first level that has it; earlier levels get
     * FLAG_UPDATE_CURRENT alone.
     */
    protected final int pendingFlags() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    protected final RemoteViews createRemoteViews(Context context, int layoutId) {
        return new RemoteViews(context.getPackageName(), layoutId);
    }

    public abstract RemoteViews createView(Context context);

    public abstract RemoteViews createBigView(Context context);

    public abstract RemoteViews createCollapsedView(Context context);

    /** Builds the notification from the subclass's views and posts it. */
    protected final void initialize(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification service nothing is posted and no error is raised.
        if (manager == null) {
            return;
        }
        // Channels exist only from Android O. The channel uses its id as its visible name and has
        // high importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
        }
        // An ongoing notification is not auto-cancelled when tapped; a non-ongoing one is.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCustomContentView(createView(context));
        // The big and collapsed views are optional: a null return leaves that slot unset. The
        // collapsed view is used as the heads-up view.
        RemoteViews big = createBigView(context);
        if (big != null) {
            builder.setCustomBigContentView(big);
        }
        RemoteViews collapsed = createCollapsedView(context);
        if (collapsed != null) {
            builder.setCustomHeadsUpContentView(collapsed);
        }
        Notification notification = builder.build();
        // Posting again with the same tag and id replaces the earlier notification instead of
        // adding another.
        manager.notify(notificationTag, id, notification);
    }
}
