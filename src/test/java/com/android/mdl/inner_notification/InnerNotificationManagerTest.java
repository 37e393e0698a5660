package com.android.mdl.inner_notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.callevex.resea.main.MainActivity;
import com.funny.play.cash.rewards.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PriceRule;
import unnamed.RiskManager;

@RunWith(RobolectricTestRunner.class)
public class InnerNotificationManagerTest {

    // Runs the main thread while the manager's queue coroutine (a background dispatcher) works.
    private static View waitFor(MainActivity activity, int id, boolean present) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View view = activity.findViewById(id);
            if ((view != null) == present) {
                return view;
            }
            Thread.sleep(50);
        }
        return activity.findViewById(id);
    }

    // RewardTaskManager posts a withdraw record that may be collected double (its bonus and
    // countdown) to the double-collection LiveData; the main screen shows it as a bar over its
    // content and takes it away after the dismiss delay.
    @Test
    public void doubleCollectionRulePostedByTheTaskManagerShowsABarOnTheMainScreen() throws Exception {
        RiskManager.INSTANCE.getWithdrawInProgress().set(true); // as the splash does before it opens the main screen
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PriceRule rule = new PriceRule();
        rule.setBonusAmount(0.5);
        rule.setCountdown(65_000);
        InnerNotificationManager.instance.getDoubleCollectionLiveData().setValue(rule);

        TextView bonus = (TextView) waitFor(main, R.id.tv_bonus, true);
        assertNotNull(bonus);
        assertEquals("+", bonus.getText().toString().substring(0, 1));
        assertNull(waitFor(main, R.id.tv_bonus, false));
    }
}
