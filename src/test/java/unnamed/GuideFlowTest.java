package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.callevex.resea.main.MainActivity;
import com.funny.play.cash.rewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

// R6: the new user's guide. MainActivity.checkState hands an otherwise empty main screen to
// PagerConfig (dismissAll), which picks the step list and starts its first step; each step hands on to
// the next by code.
@RunWith(RobolectricTestRunner.class)
public class GuideFlowTest {
    @org.junit.After
    public void guideAndCashModeAsBefore() {
        MainScreen.close();
        PagerConfig.setEnabled(true);
        PagerConfig.setLoading(false);
        AppConfig.INSTANCE.setValue(false);
    }

    @Test
    public void mainScreenShowsTheFirstStepAndItsTapTurnsToTheRedeemTab() throws Exception {
        AppConfig.INSTANCE.setValue(true); // cash mode: the guide runs
        MainActivity main = MainScreen.open().get();
        // as MainActivity.checkState does once its window has the focus and no other dialog shows
        // (there NoviceRewardDialog first stops on its hidden colours)
        PagerConfig.facade.dismissAll();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        ViewGroup overlay = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        TextView tip = overlay.findViewById(R.id.text);
        assertEquals(main.getString(R.string.guild_auto_pay_redeem_tip), tip.getText().toString());

        Thread.sleep(1100); // taps within the tip's fade-in are ignored (measured by the wall clock)
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0);
        overlay.getChildAt(0).dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(PagerConfig.facade.getCodesNarrowCode(), PagerConfig.facade.getPagerView().getCurrentItem());
    }

    @Test
    public void stepsAreChosenByCodeAndTheLastOneEndsTheGuide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PagerConfig.facade.bindActivity(activity);
        PagerConfig.setEnabled(true);
        ArrayMap<Integer, Integer> next = new ArrayMap<>();
        next.put(300, 142);
        assertTrue(PagerConfig.facade.resolveStep(142, next) instanceof PagerGuideTask);
        assertEquals(null, PagerConfig.facade.resolveStep(999, next));

        // no view registered for either step: each hands on at once, and after the last the guide ends
        assertTrue(PagerConfig.facade.resolveStep(300, next).showStep());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(PagerConfig.isEnabled());
        assertTrue(PlaybackPrefs.instance.isOnboarded());
    }
}
