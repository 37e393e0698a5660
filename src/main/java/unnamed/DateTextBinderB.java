/*
 * A two-argument callback that writes a string into a TextView as two lines. The first line is the
 * string itself, and the second is DebugMenuDialog.formatTimeInZone applied to it with the format
 * map given at construction.
 */
package unnamed;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Map;

final class DateTextBinderB extends Lambda implements Callback2 {
   final Map<String, SimpleDateFormat> formats;

   DateTextBinderB(Map<String, SimpleDateFormat> map) {
      super(2);
      this.formats = map;
   }

   @Override
   public Object invoke(Object view, Object value) {
      // Casting throws ClassCastException unless the arguments are a TextView and a String.
      this.bindText((TextView)view, (String)value);
      return Sentinel.instance;
   }

   public final void bindText(TextView view, String value) {
      Intrinsics.checkNotNullParameter(view, StringDecoder2.decode("Kg=="));
      Intrinsics.checkNotNullParameter(value, StringDecoder2.decode("KQ=="));
      // For value "X" the text is "X", a newline, then the formatted result for "X".
      String sb2 = value + "\n" + DebugMenuDialog.formatTimeInZone(this.formats, value);
      view.setText(sb2);
   }
}
