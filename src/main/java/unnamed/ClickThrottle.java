/*
 * Runs a click block on a view only when enough time has passed since the last click it accepted.
 * setThrottledClick gives each view its own CounterValue, captured by the listener lambda;
 * throttleClick compares wall-clock time with it, drops the click or stores the new time, and then
 * invokes the block.
 */
package unnamed;

import android.view.View;

public final class ClickThrottle {
    public static void setThrottledClick$default(
            final View view,
            final Transform<? super View, Sentinel> block,
            final long throttleTime,
            final int mask,
            final Object unused
    ) {
        // Bit 2 of mask swaps in a 500 ms default: mask 2 with throttleTime 100 gives 500, while
        // mask 0 keeps 100.
        setThrottledClick(view, block, (mask & 2) != 0 ? 500L : throttleTime);
    }

    public static final void setThrottledClick(
            final View view,
            final Transform<? super View, Sentinel> block,
            final long throttleTime) {
        NullChecks.checkNotNullParameter(view, StringDecoder2.decode(""));
        NullChecks.checkNotNullParameter(block, StringDecoder2.decode(""));
        final CounterValue lastClickTime = new CounterValue();
        view.setOnClickListener(v -> throttleClick(lastClickTime, throttleTime, block, v));
    }

    // Ignores clicks that arrive within throttleTime ms of the last handled one.
    private static final void throttleClick(
            final CounterValue lastClickTime,
            final long throttleTime,
            final Transform<? super View, Sentinel> block,
            final View v) {
        NullChecks.checkNotNullParameter(lastClickTime, StringDecoder2.decode(""));
        NullChecks.checkNotNullParameter(block, StringDecoder2.decode(""));
        final long now = System.currentTimeMillis();
        // The test is inclusive, so a click exactly throttleTime ms later is still dropped.
        if (now - lastClickTime.value <= throttleTime) {
            return;
        }
        lastClickTime.value = now;
        NullChecks.checkNotNullValue(v, StringDecoder2.decode(""));
        block.invoke(v);
    }
}
