/*
 * A two-argument callback singleton that sets a TextView's text to the given string, a decoded
 * separator and RewardTaskManager's max ticks.
 */
package unnamed;

import android.widget.TextView;

final class SuffixTextBinder extends Lambda implements Callback2 {
   public static final SuffixTextBinder INSTANCE = new SuffixTextBinder();

   SuffixTextBinder() {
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
      // The tick count is read when the callback runs, not when the singleton is built. Example:
      // value "A" with 5 ticks gives "A", the separator, then "5".
      String sb = sb2.append(value).append(StringDecoder2.decode("")).append(RewardTaskManager.INSTANCE.getMaxTicks()).append("").toString();
      view.setText(sb);
   }
}
