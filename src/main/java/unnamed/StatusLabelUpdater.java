/*
 * Sets the debug label's text to the payload followed by TimeKeeper's time-available flag.
 */
package unnamed;

import android.widget.TextView;

// Debug menu label: whether TimeKeeper has a usable time.
final class StatusLabelUpdater extends LambdaBase implements Callback2 {
    public static final StatusLabelUpdater INSTANCE = new StatusLabelUpdater();

    StatusLabelUpdater() {
        super(2);
    }

    @Override
    public Object invoke(Object view, Object payload) {
        // Arguments that are not a TextView and a String fail here with a ClassCastException.
        this.bindText((TextView) view, (String) payload);
        return Sentinel.instance;
    }

    public final void bindText(TextView view, String payload) {
        IntrinsicChecks.checkNotNullParameter(view, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(payload, StringDecoder2.decode(""));
        // The boolean is appended as "true" or "false".
        view.setText(payload + StringDecoder2.decode("") + TimeKeeper.instance.isTimeAvailable());
    }
}
