/*
 * Each time it is invoked with no arguments, sends an action-1 request and then shows a short
 * withdrawal-intercept toast in the held context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.funny.play.cash.rewards.R;

final class InterceptToastAction extends Lambda implements Function0 {
        final Context context;

        InterceptToastAction(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public Object invoke() {
            this.showInterceptToast();
            return Unit.INSTANCE;
        }

        public final void showInterceptToast() {
            // The request goes out before the toast, so a toast failure does not stop it.
            RequestFactoryKt.createRequest(StringDecoder.decode("")).setAction(1).send();
            Toast.makeText(this.context, R.string.rsk_intercept_tip_withdrawal, Toast.LENGTH_SHORT).show();
        }
}
