/*
 * Two-argument callback that sets a TextView to the given string, a space, and TimeKeeper's day
 * number.
 */
package unnamed;

import android.widget.TextView;

final class AppendZoneCodeAction extends FunctionLambda implements Callback2 {

    /**
     * Shared stateless instance reused by all callers.
     */
    public static final AppendZoneCodeAction INSTANCE = new AppendZoneCodeAction();

    AppendZoneCodeAction() {
        super(2);
    }

    @Override
    public Object invoke(Object textView, Object str) {
        appendZoneCode((TextView) textView, (String) str);
        return UnitResult.instance;
    }

    public final void appendZoneCode(android.widget.TextView textView, String str) {
        NullChecks.checkNotNullParameter(textView, StringDecoder2.decode("Kg=="));
        NullChecks.checkNotNullParameter(str, StringDecoder2.decode("KQ=="));
        // The day number is read when the callback runs and is turned into text by concatenation.
        textView.setText(str + " " + TimeKeeper.instance.getDayNumber());
    }
}
