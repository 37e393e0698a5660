/*
 * Two-argument callback that sets a TextView to the given string, a space, and TimeKeeper's count
 * of days since install.
 */
package unnamed;

import android.widget.TextView;

final class AppendZoneNameAction extends FunctionLambda implements Callback2 {

    /**
     * One shared instance, because the class keeps no state.
     */
    public static final AppendZoneNameAction INSTANCE = new AppendZoneNameAction();

    AppendZoneNameAction() {
        super(2);
    }

    @Override
    public Object invoke(Object textView, Object str) {
        appendZoneName((TextView) textView, (String) str);
        return UnitResult.instance;
    }

    public final void appendZoneName(android.widget.TextView textView, String str) {
        NullChecks.checkNotNullParameter(textView, StringDecoder2.decode("Kg=="));
        NullChecks.checkNotNullParameter(str, StringDecoder2.decode("KQ=="));
        // The count is read at call time, so the label shows the value as of this call.
        textView.setText(str + " " + TimeKeeper.instance.getDaysSinceInstall());
    }
}
