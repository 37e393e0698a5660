package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.funny.play.cash.rewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class LottieAnimationTest {

    @Test
    public void theTurntableAnimationLoadsAndPlays() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LottieAnimationView view = new LottieAnimationView(activity);
        activity.setContentView(view);
        view.setAnimation(R.raw.lottie_turntable);

        LottieComposition composition = null;
        for (int i = 0; i < 500 && composition == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            composition = view.getComposition();
            if (composition == null) {
                Thread.sleep(10);
            }
        }
        assertNotNull("the animation did not load", composition);
        assertEquals(60f, composition.getEndFrame(), 0.02f);
        assertEquals(1, composition.getLayers().size());

        view.playAnimation();
        assertTrue(view.isAnimating());
        view.setFrame(1);
        view.pauseAnimation();
        assertFalse(view.isAnimating());
        assertEquals(1, view.getFrame());
    }
}
