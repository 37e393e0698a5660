/*
 * Two-argument callback that writes the given string, a newline, and
 * DebugMenuDialog.formatTimeInZone's output for that string into a TextView, using the format map
 * passed to the constructor.
 */
package unnamed;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Map;

final class AppendMapTimeBAction extends FunctionLambda implements Callback2 {

    /**
     * Kept by reference, not copied, so it reflects later changes the caller makes to the map.
     */
    final Map<String, SimpleDateFormat> formats;

    AppendMapTimeBAction(Map<String, SimpleDateFormat> formats) {
        super(2);
        this.formats = formats;
    }

    @Override
    public Object invoke(Object textView, Object str) {
        appendMapTimeB((TextView) textView, (String) str);
        return UnitResult.instance;
    }

    public final void appendMapTimeB(android.widget.TextView textView, String str) {
        NullChecks.checkNotNullParameter(textView, StringDecoder2.decode("Kg=="));
        NullChecks.checkNotNullParameter(str, StringDecoder2.decode("KQ=="));
        // The string appears twice: as the first line and as the key argument to formatTimeInZone.
        textView.setText(str + "\n" + DebugMenuDialog.formatTimeInZone(formats, str));
    }
}
