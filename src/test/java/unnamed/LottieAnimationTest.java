package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.funny.play.cash.rewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LottieAnimationTest {

    /** The floating turntable ball's layout and binding, played and paused as TurntableDragView does. */
    @Test
    public void theTurntableAnimationLoadsFromItsLayoutAndPlays() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        LayoutInflater.from(activity).inflate(R.layout.drag_view_turntable, parent, true);
        LottieAnimationView view = TurntableBinding.bind(parent.getChildAt(0)).lavTurn;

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
