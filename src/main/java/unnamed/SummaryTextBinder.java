/*
 * A two-argument callback singleton that sets a TextView's text to the given string followed by
 * PlaybackPrefs' total play time and total play count, each after a decoded separator.
 */
package unnamed;

import android.widget.TextView;

final class SummaryTextBinder extends Lambda implements Callback2 {
   public static final SummaryTextBinder INSTANCE = new SummaryTextBinder();

   SummaryTextBinder() {
      super(2);
   }

   @Override
   public Object invoke(Object view, Object value) {
      this.bindText((TextView)view, (String)value);
      return Sentinel.instance;
   }

   public final void bindText(TextView view, String value) {
      Intrinsics.checkNotNullParameter(view, StringDecoder2.decode(""));
      Intrinsics.checkNotNullParameter(value, StringDecoder2.decode(""));
      StringBuilder sb2 = new StringBuilder();
      // Both totals are read from PlaybackPrefs at bind time, so each call shows the current
      // values in the order time, then count.
      String sb = sb2.append(value).append(StringDecoder2.decode("")).append(PlaybackPrefs.instance.getTotalPlayTime()).append(StringDecoder2.decode("")).append(PlaybackPrefs.instance.getTotalPlayCount())
         .toString();
      view.setText(sb);
   }
}
