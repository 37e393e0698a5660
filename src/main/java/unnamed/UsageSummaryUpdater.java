/*
 * Two-argument callback that sets a TextView to the given text, a decoded separator, and
 * TimeKeeper's current offset. invoke casts its Object arguments and returns Sentinel.instance as
 * the call's result.
 */
package unnamed;

import android.widget.TextView;

// Debug menu label: the debug time offset of TimeKeeper.
final class UsageSummaryUpdater extends LambdaBase implements Callback2 {
    public static final UsageSummaryUpdater INSTANCE = new UsageSummaryUpdater();

    UsageSummaryUpdater() {
        // The 2 passed to the superclass matches invoke's two arguments.
        super(2);
    }

    @Override
    public Object invoke(Object view, Object payload) {
        // Arguments of the wrong types throw ClassCastException here.
        this.bindText((TextView) view, (String) payload);
        return Sentinel.instance;
    }

    public final void bindText(TextView view, String payload) {
        IntrinsicChecks.checkNotNullParameter(view, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(payload, StringDecoder2.decode(""));
        view.setText(payload + StringDecoder2.decode("") + TimeKeeper.instance.getOffsetMillis());
    }
}
