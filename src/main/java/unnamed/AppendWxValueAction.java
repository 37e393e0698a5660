/*
 * Two-argument callback that sets a TextView to the given string, a decoded separator, and
 * RewardTaskManager's current index, placing the label before the live index value.
 */
package unnamed;

import android.widget.TextView;

final class AppendWxValueAction extends FunctionLambda implements Callback2 {

    /**
     * One shared instance, since nothing is stored per object.
     */
    public static final AppendWxValueAction INSTANCE = new AppendWxValueAction();

    AppendWxValueAction() {
        super(2);
    }

    @Override
    public Object invoke(Object textView, Object str) {
        appendWxValue((TextView) textView, (String) str);
        return UnitResult.instance;
    }

    public final void appendWxValue(android.widget.TextView textView, String str) {
        NullChecks.checkNotNullParameter(textView, StringDecoder2.decode(""));
        NullChecks.checkNotNullParameter(str, StringDecoder2.decode(""));
        // The index is read at the moment of the call, so the text shows a snapshot that does not
        // update later.
        textView.setText(str + StringDecoder2.decode("") + RewardTaskManager.INSTANCE.getCurrentIndex() + "");
    }
}
