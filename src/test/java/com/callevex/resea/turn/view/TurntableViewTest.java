/*
 * Tests TurntableView with a fixed six-slice adapter and a callback that counts start and end
 * reports. Slice wraps a platform list-item layout with aspect ratio 1; Slices reports six items
 * of one type and binds nothing; Counter counts onTurnStart and onTurnEnd. The test spins before
 * the adapter is set, after it is set, and again after a spin has ended. Each time it advances the
 * main looper 500 ms, enough for a 200 ms spin to finish.
 */
package com.callevex.resea.turn.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.LayoutHolder;
import unnamed.ViewGroupAdapter;

// R5: the wheel of the spin dialog turns to the prize it is given and reports start and end.
@RunWith(RobolectricTestRunner.class)
public class TurntableViewTest {

    /**
     * A minimal holder: a built-in one-text-line layout, and 1 as the aspect ratio the wheel asks
     * each holder for.
     */
    private static final class Slice extends LayoutHolder {
        Slice(ViewGroup parent) {
            super(parent, android.R.layout.simple_list_item_1);
        }

        @Override
        public float getAspectRatio() {
            return 1f;
        }
    }

    /**
     * Six items of one view type with no binding; the wheel only needs the count and a view per
     * slice.
     */
    private static final class Slices extends ViewGroupAdapter<Slice> {
        @Override
        public Slice createViewHolder(ViewGroup parent, int viewType) {
            return new Slice(parent);
        }

        @Override
        public void bindViewHolder(Slice holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 6;
        }

        @Override
        public int getItemType(int position) {
            return 0;
        }
    }

    /**
     * Plain counters; the test checks how many reports arrived, not when.
     */
    private static final class Counter implements TurntableView.TurnCallback {
        int starts;
        int ends;

        @Override
        public void onTurnStart() {
            starts++;
        }

        @Override
        public void onTurnEnd() {
            ends++;
        }
    }

    @Test
    public void spinsToThePrizeOnlyWithSlices() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TurntableView wheel = new TurntableView(activity, null);
        activity.setContentView(wheel);
        Counter counter = new Counter();
        wheel.setTurnCallback(counter);

        // no slices yet: nothing turns
        wheel.spinTo(2, 200L);
        // 500 ms of looper time is well over the 200 ms spin, so zero starts shows no spin began.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, counter.starts);

        wheel.setAdapter(new Slices());
        ShadowLooper.idleMainLooper();
        // One child view per slice once the adapter has been applied.
        assertEquals(6, wheel.getChildCount());

        wheel.spinTo(2, 200L);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // One start and one end for one completed spin.
        assertEquals(1, counter.starts);
        assertEquals(1, counter.ends);

        // stopped: the next spin runs again
        wheel.spinTo(4, 200L);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(2, counter.ends);
    }
}
