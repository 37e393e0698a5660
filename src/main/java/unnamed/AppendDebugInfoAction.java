/*
 * Two-argument callback that takes a TextView and a string and replaces the view's text with a
 * decoded prefix followed by RiskRepository's tertiary config; the string is null-checked but not
 * put in the text.
 */
package unnamed;

import android.widget.TextView;

final class AppendDebugInfoAction extends FunctionLambda implements Callback2 {

    /**
     * One shared instance serves every caller, since the class holds no state.
     */
    public static final AppendDebugInfoAction INSTANCE = new AppendDebugInfoAction();

    AppendDebugInfoAction() {
        // Arity 2 matches the two arguments that invoke receives.
        super(2);
    }

    @Override
    public Object invoke(Object textView, Object str) {
        appendDebugInfo((TextView) textView, (String) str);
        return UnitResult.instance;
    }

    public final void appendDebugInfo(android.widget.TextView textView, String str) {
        NullChecks.checkNotNullParameter(textView, StringDecoder2.decode(""));
        NullChecks.checkNotNullParameter(str, StringDecoder2.decode(""));
        // setText replaces whatever text the view already shows.
        textView.setText(StringDecoder2.decode("") + RiskRepository.instance.getTertiaryConfig());
    }
}
