package com.callevex.resea.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.widget.ProgressBar;

import com.callevex.resea.widget.progress_multiple.ProgressMultipleView;
import com.funny.play.cash.rewards.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Pair2;
import unnamed.ScaleOptions;
import unnamed.ServerClock;
import unnamed.TimeKeeper;

// once started, the server clock runs for the rest of the class: the test without it goes first (by name)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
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

    @Test
    public void strokeTextDrawsItsOutlineAndKeepsItsOwnTextColour() {
        StrokeTextView view = new StrokeTextView(RuntimeEnvironment.getApplication(), null);
        view.setText("12");
        view.setTextColor(Color.BLUE);
        view.setStrokeColor(Color.RED);
        view.setStrokeWidth(4);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 80);
        view.draw(new Canvas(Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888)));
        // the outline pass paints in the stroke colour; the text pass puts the text's own colour back
        assertEquals(Color.BLUE, view.getCurrentTextColor());
        assertEquals(Paint.Style.FILL, view.getPaint().getStyle());
        assertEquals(0f, view.getPaint().getStrokeWidth(), 0f);
    }

    // The reward item's step bar takes its step: one bar and one label for it. Showing progress is stopped by hidden
    // strings: updateProgress reads the label colours first (Color.parseColor of empty names throws).
    @Test
    public void progressMultipleBuildsTheBarOfItsStep() {
        ProgressMultipleView view = new ProgressMultipleView(RuntimeEnvironment.getApplication(), null);
        ScaleOptions step = new ScaleOptions(2.0, 100, false, false);
        view.setDoubleConditionInfos(List.of(step));
        ProgressBar bar = find(view, ProgressBar.class);
        assertEquals(2, bar.getMax());
        assertEquals(0, bar.getProgress());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_multiple).getVisibility());
    }

    // A countdown on a screen waits for the server clock: without it (its time comes under a hidden config name) the
    // view shows the no-time text and reports no end, even past its end time.
    @Test
    public void countDownReportsNoEndWithoutTheServerClock() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownTextView view = new CountDownTextView(activity, null);
        List<String> finished = new ArrayList<>();
        CountDownTextView.CountDownListener listener = () -> finished.add("end"); // the view holds it weakly
        view.setText("placeholder");
        view.setCountDown(System.currentTimeMillis() - 1_000L, listener, false);
        activity.setContentView(view);
        ShadowLooper.idleMainLooper();
        assertTrue(view.isAttachedToWindow());
        assertEquals("", view.getText().toString());
        assertTrue(finished.isEmpty());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Once the server clock runs (its time has come), a countdown past its end reports its end once, however many
    // ticks follow.
    @Test
    public void countDownWithTheServerClockReportsItsEndOnce() throws Exception {
        ServerClock.INSTANCE.startAsync(System.currentTimeMillis());
        for (int i = 0; i < 100 && !TimeKeeper.INSTANCE.isTimeAvailable(); i++) {
            Thread.sleep(20);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownTextView view = new CountDownTextView(activity, null);
        List<String> finished = new ArrayList<>();
        CountDownTextView.CountDownListener listener = () -> finished.add("end"); // the view holds it weakly
        view.setCountDown(System.currentTimeMillis() - 1_000L, listener, false);
        activity.setContentView(view);
        long now = System.currentTimeMillis();
        view.onProgress(now, now, true);
        view.onProgress(now + 1_000L, now + 1_000L, true);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("end"), finished);
    }
}
