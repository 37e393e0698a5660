/*
 * Two-argument callback that writes a decoded prefix followed by RiskRepository's secondary config
 * into a TextView; the string argument is null-checked but unused in the text.
 */
package unnamed;

import android.widget.TextView;

final class AppendValueWAction extends FunctionLambda implements Callback2 {

    /**
     * The class holds no state, so callers share this one instance.
     */
    public static final AppendValueWAction INSTANCE = new AppendValueWAction();

    AppendValueWAction() {
        super(2);
    }

    @Override
    public Object invoke(Object textView, Object str) {
        appendValueW((TextView) textView, (String) str);
        return UnitResult.instance;
    }

    public final void appendValueW(android.widget.TextView textView, String str) {
        NullChecks.checkNotNullParameter(textView, StringDecoder2.decode(""));
        NullChecks.checkNotNullParameter(str, StringDecoder2.decode(""));
        // setText overwrites the view's text, and the config value becomes text through
        // concatenation.
        textView.setText(StringDecoder2.decode("") + RiskRepository.instance.getSecondaryConfig());
    }
}
