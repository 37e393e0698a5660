package com.android.mdl.inner_notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.callevex.resea.main.MainActivity;
import com.funny.play.cash.rewards.R;

import androidx.lifecycle.MutableLiveData;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.MoneyFormatKt;
import unnamed.PriceRule;
import unnamed.ScaleOptions;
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

    // The main screen as the splash opens it; past the cooldown (the wall clock's) of a bar shown before.
    private static ActivityController<MainActivity> openMainScreen() throws InterruptedException {
        RiskManager.INSTANCE.getWithdrawInProgress().set(true); // as the splash does before it opens the main screen
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(InnerNotificationManager.getCooldownMillis());
        return screen;
    }

    // RewardTaskManager posts a withdraw record that may be collected double (its bonus and
    // countdown) to the double-collection LiveData; the main screen shows it as a bar over its
    // content and takes it away after the dismiss delay.
    @Test
    public void doubleCollectionRulePostedByTheTaskManagerShowsABarOnTheMainScreen() throws Exception {
        ActivityController<MainActivity> screen = openMainScreen();
        MainActivity main = screen.get();
        PriceRule rule = new PriceRule();
        rule.setBonusAmount(0.5);
        rule.setCountdown(65_000);
        InnerNotificationManager.instance.getDoubleCollectionLiveData().setValue(rule);

        TextView bonus = (TextView) waitFor(main, R.id.tv_bonus, true);
        assertNotNull(bonus);
        assertEquals("+", bonus.getText().toString().substring(0, 1));
        assertNull(waitFor(main, R.id.tv_bonus, false));
        screen.pause().stop().destroy();
    }

    private static PriceRule doubleCollection(double bonus) {
        PriceRule rule = new PriceRule();
        rule.setBonusAmount(bonus);
        rule.setCountdown(65_000);
        return rule;
    }

    private static String bonusText(double bonus) {
        return "+" + MoneyFormatKt.formatMoney$default(Double.valueOf(bonus), false, false, 6, null);
    }

    // A bar posted within the 3 s cooldown after one was shown, and a bar with the bonus last
    // accepted, are dropped: the next bar shown is the first new bonus posted after the cooldown.
    @Test
    public void barsWithinTheCooldownOrWithTheLastBonusAreDropped() throws Exception {
        ActivityController<MainActivity> screen = openMainScreen();
        MainActivity main = screen.get();
        MutableLiveData<PriceRule> bars = InnerNotificationManager.instance.getDoubleCollectionLiveData();
        bars.setValue(doubleCollection(0.25));
        assertEquals(bonusText(0.25), ((TextView) waitFor(main, R.id.tv_bonus, true)).getText().toString());
        bars.setValue(doubleCollection(0.75));
        assertNull(waitFor(main, R.id.tv_bonus, false));

        Thread.sleep(InnerNotificationManager.getCooldownMillis());
        bars.setValue(doubleCollection(0.25));
        bars.setValue(doubleCollection(0.35));
        assertEquals(bonusText(0.35), ((TextView) waitFor(main, R.id.tv_bonus, true)).getText().toString());
        screen.pause().stop().destroy();
    }

    // The withdraw item with its reward steps (multiple-reward scene) shows a progress bar towards the
    // step above its amount.
    @Test
    public void multipleRewardRuleShowsTheProgressTowardsTheNextStep() throws Exception {
        ActivityController<MainActivity> screen = openMainScreen();
        PriceRule rule = new PriceRule();
        rule.setTiered(true);
        rule.setValid(true);
        rule.setQuantity(3.0);
        rule.setSteps(Arrays.asList(new ScaleOptions(1.5, 100, false, true), new ScaleOptions(2.0, 200, false, true)));
        InnerNotificationManager.instance.getMultipleRewardLiveData().setValue(rule);

        TextView progress = (TextView) waitFor(screen.get(), R.id.tv_progress, true);
        assertNotNull(progress);
        assertTrue(progress.getText().toString().endsWith(
                "/" + MoneyFormatKt.formatCurrency$default(Double.valueOf(rule.findBounds().getSecond().getSampleSize()), false, false, 4, null)));
        screen.pause().stop().destroy();
    }
}
