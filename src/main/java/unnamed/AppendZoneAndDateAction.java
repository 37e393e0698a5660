/*
 * Two-argument callback that writes into a TextView the given string, a space, the stored time
 * zone's short standard name, a decoded separator, the zone ID, a closing parenthesis, and the
 * current time formatted by TimeKeeper in that zone.
 */
package unnamed;

import android.widget.TextView;

import java.text.SimpleDateFormat;

final class AppendZoneAndDateAction extends FunctionLambda implements Callback2 {

    /**
     * A single formatter that formatNow applies together with the stored zone.
     */
    final SimpleDateFormat formats;

    AppendZoneAndDateAction(SimpleDateFormat formats) {
        super(2);
        this.formats = formats;
    }

    @Override
    public Object invoke(Object textView, Object str) {
        appendZoneAndDate((TextView) textView, (String) str);
        return UnitResult.instance;
    }

    public final void appendZoneAndDate(android.widget.TextView textView, String str) {
        NullChecks.checkNotNullParameter(textView, StringDecoder2.decode("Kg=="));
        NullChecks.checkNotNullParameter(str, StringDecoder2.decode("KQ=="));
        // Every zone part of the text comes from this one keeper instance.
        TimeKeeper timeKeeper = TimeKeeper.instance;
        // getDisplayName(false, 0) asks for TimeZone.SHORT without daylight time, so a New York
        // zone yields its standard short name, such as EST, next to the ID America/New_York.
        textView.setText(str + " " + timeKeeper.getStoredZone().getDisplayName(false, 0) + StringDecoder2.decode("a2Q=") + timeKeeper.getStoredZone().getID() + ")" + timeKeeper.formatNow(formats, timeKeeper.getStoredZone()));
    }
}
