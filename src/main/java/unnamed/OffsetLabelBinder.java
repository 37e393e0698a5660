/*
 * Debug-menu binder with two arguments: it sets a TextView's text to the given label followed by
 * PaymentScheduler's current extra count and returns the Sentinel value.
 */
package unnamed;

import android.widget.TextView;

// Debug menu label: the auto-pay extra count.
final class OffsetLabelBinder extends LambdaBase implements Callback2 {
    public static final OffsetLabelBinder INSTANCE = new OffsetLabelBinder();

    OffsetLabelBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object view, Object payload) {
        this.bindText((TextView) view, (String) payload);
        return Sentinel.instance;
    }

    public final void bindText(TextView view, String payload) {
        IntrinsicChecks.checkNotNullParameter(view, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(payload, StringDecoder2.decode(""));
        // The result is the payload, then a decoded separator, then the count; with a count of 3
        // the text ends in "3".
        view.setText(payload + StringDecoder2.decode("") + PaymentScheduler.INSTANCE.getExtraCount());
    }
}
