/*
 * Robolectric tests of risk control as the withdraw confirm and the main screen run it. The tests
 * share static flags: RewardTaskManager's enabled flag, RiskManager's withdraw-in-progress flag
 * and RiskStrategyManager's ready flag. Each test sets these flags before its call, because the
 * checks read them, and the first test resets the enabled flag when it ends. The asynchronous
 * checks are awaited by polling, with a sleep and a main-looper idle in each round.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.callevex.resea.splash.StartActivity;
import com.funny.play.cash.rewards.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** P5: risk control as the withdraw confirm (WithdrawConfirmDialog.verifyIdentity) and the main screen run it. */
@RunWith(RobolectricTestRunner.class)
public class RiskWithdrawTest {
    @Test
    public void withdrawCheckWithoutRiskAnswerShowsLoadingThenIntercepts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardTaskManager.getEnabledFlag().set(true); // as its tick sets it while the network is up
        PriceRule rule = new PriceRule();
        rule.setUnit(FeeType.Companion.getTwo());
        rule.setQuantity(5.0);
        // Gathers each delay the continue callback receives. An empty list at the end shows that
        // the withdrawal never went on.
        List<Long> delays = new CopyOnWriteArrayList<>();
        WithdrawConfirmDialog.launcher.verifyIdentity(activity, rule, new WithdrawRequest("Ann", "acc1", rule, "", Tag.Companion.getDefault()),
                (Transform<Long, Unit>) delay -> { delays.add(delay); return Unit.INSTANCE; });
        // Waits up to 250 rounds of 20 ms, about 5 seconds, and stops early once any toast has
        // been shown.
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the risk service gives no answer here: with the shipped config the withdrawal is intercepted
        assertEquals(activity.getString(R.string.rsk_intercept_tip_withdrawal), ShadowToast.getTextOfLatestToast());
        // The last dialog shown was the loading dialog, and by now it has been dismissed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(delays.isEmpty());
        // Puts the static flag back to off, so later tests start with rewards disabled.
        RewardTaskManager.getEnabledFlag().set(false);
    }

    @Test
    public void screenReachedWithoutSplashRestartsTheApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the flag cleared, the check treats the screen as reached without the splash. It
        // returns false, finishes the activity and starts StartActivity.
        RiskManager.INSTANCE.getWithdrawInProgress().set(false);
        assertFalse(RiskManager.INSTANCE.checkRiskSafe(activity));
        assertTrue(activity.isFinishing());
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RiskManager.INSTANCE.getWithdrawInProgress().set(true); // the splash sets it before the main screen
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(RiskManager.INSTANCE.checkRiskSafe(second));
        assertFalse(second.isFinishing());
    }

    @Test
    public void splashCheckWithNoRiskFoundGoesOnAndStartsTheDeviceIdClient() throws Exception {
        List<String> actions = new CopyOnWriteArrayList<>();
        // The first action records "block" and the second records "go on". The test expects
        // exactly one call, to "go on".
        RiskManager.INSTANCE.checkRisk(() -> { actions.add("block"); return Sentinel.instance; },
                () -> { actions.add("go on"); return Sentinel.instance; });
        // Polls until an action has been recorded and the strategy manager reports ready, for at
        // most about 5 seconds.
        for (int i = 0; i < 250 && (actions.isEmpty() || !RiskStrategyManager.getReady().get()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("go on"), actions);
        assertTrue(RiskStrategyManager.getReady().get());
    }
}
