package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.android.mdl.notification.activity.NotificationJumpActivity;
import com.funny.play.cash.rewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationsTest {

    // A send of NotifyManager (here the one DelayToPayManager asks for when a payout is due while the
    // app is in the background) keeps the resident notification: ongoing, and a tap on it opens the
    // notification jump screen.
    @Test
    public void residentNotificationIsPostedAndItsTapOpensTheJumpScreen() {
        Application app = RuntimeEnvironment.getApplication();
        NotifyManager.INSTANCE.scheduleInitialSend();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification("1000", 1000);
        assertNotNull(notification);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        View shown = notification.contentView.apply(app, new FrameLayout(app));
        shown.findViewById(R.id.rl_info).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NotificationJumpActivity.class.getName(), next.getComponent().getClassName());
    }
}
