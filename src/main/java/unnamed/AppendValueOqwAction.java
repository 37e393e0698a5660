/*
 * Two-argument callback that sets a TextView to a decoded prefix followed by RiskRepository's
 * primary config; the passed string is only checked, not displayed.
 */
package unnamed;

import android.widget.TextView;

final class AppendValueOqwAction extends FunctionLambda implements Callback2 {

    /**
     * No fields, so one shared instance serves everyone.
     */
    public static final AppendValueOqwAction INSTANCE = new AppendValueOqwAction();

    AppendValueOqwAction() {
        super(2);
    }

    @Override
    public Object invoke(Object textView, Object str) {
        appendValueOqw((TextView) textView, (String) str);
        return UnitResult.instance;
    }

    public final void appendValueOqw(android.widget.TextView textView, String str) {
        NullChecks.checkNotNullParameter(textView, StringDecoder2.decode(""));
        NullChecks.checkNotNullParameter(str, StringDecoder2.decode(""));
        // The config value is turned into text by string concatenation, and setText then replaces
        // the view's old text.
        textView.setText(StringDecoder2.decode("") + RiskRepository.instance.getPrimaryConfig());
    }
}
