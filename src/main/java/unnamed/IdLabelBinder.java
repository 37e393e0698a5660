/*
 * Two-argument callback, shared through INSTANCE, that sets a TextView's text from the given
 * string.
 */
package unnamed;

import android.widget.TextView;

// Binder that updates a label with the counter value.
final class IdLabelBinder extends LambdaBase implements Callback2 {
    public static final IdLabelBinder INSTANCE = new IdLabelBinder();
    IdLabelBinder() { super(2); }

    @Override
    public Object invoke(Object view, Object payload) {
        // The casts fail with ClassCastException when the arguments aren't a TextView and a
        // String; invoke then returns Sentinel.instance.
        this.bindText((TextView) view, (String) payload);
        return Sentinel.instance;
    }

    public final void bindText(TextView view, String payload) {
        IntrinsicChecks.checkNotNullParameter(view, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(payload, StringDecoder2.decode(""));
        // The count is read from PlaybackClock at each bind, so the label shows it only as of this
        // call.
        view.setText(payload + StringDecoder2.decode("") + PlaybackClock.INSTANCE.getCount() + "");
    }
}
