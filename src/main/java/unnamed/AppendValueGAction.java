/*
 * Two-argument callback that replaces a TextView's text with a decoded prefix followed by
 * RiskRepository's fallback config; the passed string is null-checked only.
 */
package unnamed;

import android.widget.TextView;

final class AppendValueGAction extends FunctionLambda implements Callback2 {

    /**
     * Stateless, so one shared instance is enough for all callers.
     */
    public static final AppendValueGAction INSTANCE = new AppendValueGAction();

    AppendValueGAction() {
        super(2);
    }

    @Override
    public Object invoke(Object textView, Object str) {
        appendValueG((TextView) textView, (String) str);
        return UnitResult.instance;
    }

    public final void appendValueG(android.widget.TextView textView, String str) {
        NullChecks.checkNotNullParameter(textView, StringDecoder2.decode(""));
        NullChecks.checkNotNullParameter(str, StringDecoder2.decode(""));
        // Concatenation turns the config value into text through its string form.
        textView.setText(StringDecoder2.decode("") + RiskRepository.instance.getFallbackConfig());
    }
}
