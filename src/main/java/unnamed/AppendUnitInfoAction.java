/*
 * Two-argument callback that sets a TextView to the given string, a decoded separator, and
 * PaymentScheduler's adjusted count, so the label comes first and the live count after it.
 */
package unnamed;

import android.widget.TextView;

final class AppendUnitInfoAction extends FunctionLambda implements Callback2 {

    /**
     * Single shared instance; the class has no fields, so any caller can reuse it.
     */
    public static final AppendUnitInfoAction INSTANCE = new AppendUnitInfoAction();

    AppendUnitInfoAction() {
        super(2);
    }

    @Override
    public Object invoke(Object textView, Object str) {
        appendUnitInfo((TextView) textView, (String) str);
        return UnitResult.instance;
    }

    public final void appendUnitInfo(android.widget.TextView textView, String str) {
        NullChecks.checkNotNullParameter(textView, StringDecoder2.decode(""));
        NullChecks.checkNotNullParameter(str, StringDecoder2.decode(""));
        // The count is turned into text by string concatenation, whatever numeric type
        // getAdjustedCount returns.
        textView.setText(str + StringDecoder2.decode("") + PaymentScheduler.INSTANCE.getAdjustedCount());
    }
}
