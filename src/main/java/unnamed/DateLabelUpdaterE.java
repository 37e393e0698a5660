/*
 * Two-argument callback that shows a string in a TextView, then a newline, then
 * DebugMenuDialog.formatTimeInZone's result for the string using the formatter map captured at
 * construction.
 */
package unnamed;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Map;

final class DateLabelUpdaterE extends LambdaBase implements Callback2 {
    final Map<String, SimpleDateFormat> formatters;
    DateLabelUpdaterE(Map<String, SimpleDateFormat> formatters) { super(2); this.formatters = formatters; }

    @Override
    public Object invoke(Object view, Object payload) {
        // Throws ClassCastException when the arguments are not a TextView and a String.
        this.bindText((TextView) view, (String) payload);
        return Sentinel.instance;
    }

    public final void bindText(TextView view, String payload) {
        IntrinsicChecks.checkNotNullParameter(view, StringDecoder2.decode("Kg=="));
        IntrinsicChecks.checkNotNullParameter(payload, StringDecoder2.decode("KQ=="));
        view.setText(payload + "\n" + DebugMenuDialog.formatTimeInZone(this.formatters, payload));
    }
}
