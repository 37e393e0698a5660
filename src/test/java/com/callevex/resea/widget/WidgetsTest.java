package com.callevex.resea.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void progressCircleKeepsProgressWithinItsMaximumAndSweepsItsShare() {
        ProgressCircleView view = new ProgressCircleView(RuntimeEnvironment.getApplication());
        view.setProgressMax(60f);
        view.setProgress(15f);
        assertEquals(90f, view.getSweepAngle(), 0.001f);
        view.setProgress(90f);
        assertEquals(60f, view.getProgress(), 0f);
        assertEquals(360f, view.getSweepAngle(), 0.001f);
        view.setProgress(-5f);
        assertEquals(0f, view.getSweepAngle(), 0f);
        // a smaller maximum pulls the progress down with it
        view.setProgress(50f);
        view.setProgressMax(20f);
        assertEquals(20f, view.getProgress(), 0f);
    }

    @Test
    public void touchParentLetsItsInterceptorDecide() {
        TouchParent parent = new TouchParent(RuntimeEnvironment.getApplication(), null);
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 5f, 5f, 0);
        assertFalse(parent.onInterceptTouchEvent(down));
        parent.setListener(event -> event.getAction() == MotionEvent.ACTION_DOWN);
        assertTrue(parent.onInterceptTouchEvent(down));
        down.recycle();
    }
}
