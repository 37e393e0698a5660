/*
 * Two-argument callback that sets a TextView to the passed string, a newline, and whatever
 * DebugMenuDialog.formatTimeInZone produces from the constructor's format map and that string.
 */
package unnamed;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Map;

final class AppendMapTimeDAction extends FunctionLambda implements Callback2 {

    /**
     * Held by reference, so it reflects any changes the builder of the map makes later.
     */
    final Map<String, SimpleDateFormat> formats;

    AppendMapTimeDAction(Map<String, SimpleDateFormat> formats) {
        super(2);
        this.formats = formats;
    }

    @Override
    public Object invoke(Object textView, Object str) {
        appendMapTimeD((TextView) textView, (String) str);
        return UnitResult.instance;
    }

    public final void appendMapTimeD(android.widget.TextView textView, String str) {
        NullChecks.checkNotNullParameter(textView, StringDecoder2.decode("Kg=="));
        NullChecks.checkNotNullParameter(str, StringDecoder2.decode("KQ=="));
        // The input string is shown on the first line and also handed to formatTimeInZone.
        textView.setText(str + "\n" + DebugMenuDialog.formatTimeInZone(formats, str));
    }
}
