package com.callevex.resea.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;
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
}
