/*
 * Runs OverlayManager against a real Robolectric activity and advances the main looper by set
 * amounts of time to sample a BitmapLayer mid-animation. The first test chains a positioning
 * action, a delay and a scale in a sequence and checks each stage at its own point in time, then
 * checks that the overlay view leaves the decor. The second test checks that an action run for 0.2
 * seconds brings alpha from its current value down to zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OverlayEngineTest {

    /**
     * Counts only direct children of the decor, so an OverlayView nested deeper is not counted.
     */
    private static int overlayCount(ViewGroup decor) {
        int count = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof OverlayView) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void sequenceMovesThenScalesTheLayerAndTheOverlayGoesWhenDone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        OverlayManager manager = new OverlayManager(activity);
        // The 10-pixel width gives the half-width of 5 that the translation check depends on.
        BitmapLayer layer = new BitmapLayer(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        layer.setPosition(0f, 0f);
        layer.setPivot(0.5f, 0.5f, true);

        // The timeline is 0.2 s of movement, then 0.1 s of delay, then 0.1 s of scaling, ending at
        // 0.4 s.
        manager.add(ActionFactory.sequence(
                ActionFactory.createWithInterpolator(0.2f, 100f, 50f, Easing.DEFAULT),
                ActionFactory.createDelay(0.1f),
                ActionFactory.createScale(0.1f, 2f)), layer);
        assertTrue(manager.isRunning());
        assertEquals(1, overlayCount(decor));

        // 250 ms falls inside the delay, which runs from 200 to 300 ms, so the move is complete
        // and scaling has not started.
        ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(100f, layer.getPivotX(), 0.01f);
        assertEquals(50f, layer.getPivotY(), 0.01f);
        assertEquals(1f, layer.getScaleX(), 0.01f);
        // the pivot sits on the position: the bitmap's left edge is half its width to the left
        assertEquals(95f, layer.getTranslationX(), 0.01f);

        // The total is now 650 ms, well past the 400 ms end of the sequence.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(2f, layer.getScaleX(), 0.01f);
        assertFalse(manager.isRunning());
        // The decor is laid out once before the overlay count is checked again.
        decor.requestLayout();
        decor.layout(0, 0, 100, 100);
        assertEquals(0, overlayCount(decor));
    }

    @Test
    public void fadeGoesFromTheCurrentAlphaToTheGivenOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OverlayManager manager = new OverlayManager(activity);
        BitmapLayer layer = new BitmapLayer(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        layer.setAlpha(0.8f);
        // Although this action comes from createMove, it is the layer's alpha that the test
        // checks.
        manager.add(ActionFactory.createMove(0.2f, 0f), layer);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        float half = layer.getAlpha();
        // At 100 ms the alpha must be strictly between the start value of 0.8 and the end value of
        // 0.
        assertTrue("alpha " + half, half < 0.8f && half > 0f);
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0f, layer.getAlpha(), 0.001f);
    }
}
