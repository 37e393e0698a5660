/*
 * Robolectric test of HighlightBuilder's guide overlay: it shows a mask over a target view, binds
 * its tip layout, ignores taps during the fade-in, then on a later tap reports the selection,
 * unbinds and removes the overlay. Fade-in is measured in wall-clock time, so the test both idles
 * the looper and really sleeps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.funny.play.cash.rewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HighlightBuilderTest {

    /**
     * Returns the first SimpleFrameLayout under the decor view, or null once the guide has removed
     * it.
     */
    private static SimpleFrameLayout findOverlay(ViewGroup decor) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof SimpleFrameLayout) {
                return (SimpleFrameLayout) decor.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Really sleeps, restoring the interrupt flag if interrupted.
     */
    private static void sleepRealTime(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void guideShowsItsTipThenATapOnTheMaskSelectsAndEndsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        View target = new View(activity);
        // A 100 by 50 target, so the overlay has something to highlight.
        content.addView(target, new FrameLayout.LayoutParams(100, 50));
        activity.setContentView(content);
        ShadowLooper.idleMainLooper();

        final boolean[] events = new boolean[3]; // bound, selected, unbound
        HighlightBuilder builder = new HighlightBuilder(activity)
                .setMaskAlpha(0.5f)
                .setContentLayout(R.layout.guide_down_item5)
                .setListener(new AbstractItemListener(true) {
                    @Override
                    public void onItemSelected(HighlightBuilder b) {
                        events[1] = true;
                    }
                })
                .setSequenceListener(new ViewHolderBinder() {
                    @Override
                    public void bindView(HighlightBuilder b, ViewGroup container) {
                        events[0] = container.findViewById(R.id.guide_click) != null;
                    }

                    @Override
                    public void unbindView(HighlightBuilder b) {
                        events[2] = true;
                    }
                });
        // Ties the tip's guide_click id to the target view before showing.
        builder.createTarget(R.id.guide_click).setTargetView(target).build();
        builder.show(0);

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        SimpleFrameLayout overlay = findOverlay(decor);
        assertNotNull(overlay);
        // The overlay's first child is the mask view that receives the taps.
        assertTrue(overlay.getChildAt(0) instanceof MaskedOverlayView);
        // 600 ms of looper time lets the tip layout get bound.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue("tip bound", events[0]);
        long early = SystemClock.uptimeMillis();
        MotionEvent tooSoon = MotionEvent.obtain(early, early, MotionEvent.ACTION_UP, 10f, 10f, 0);
        // A tap before the fade-in time has passed must not select.
        overlay.getChildAt(0).dispatchTouchEvent(tooSoon);
        tooSoon.recycle();
        ShadowLooper.idleMainLooper();
        assertFalse(events[1]);

        // taps within the fade-in time are ignored; after it a tap selects and ends the guide
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        sleepRealTime(1100); // the builder measures the fade-in with System.currentTimeMillis
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0);
        // The tap after the fade-in is consumed by the mask.
        assertTrue(overlay.getChildAt(0).dispatchTouchEvent(up));
        up.recycle();
        ShadowLooper.idleMainLooper();
        assertTrue("selected", events[1]);
        assertTrue("unbound", events[2]);
        // Ending the guide takes the overlay out of the decor view.
        assertEquals(null, findOverlay(decor));
    }
}
