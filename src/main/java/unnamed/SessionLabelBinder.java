/*
 * Shared two-argument callback that labels a TextView with the given string, then the token and
 * label of RewardTaskManager's token state.
 */
package unnamed;

import android.widget.TextView;

final class SessionLabelBinder extends LambdaBase implements Callback2 {
    public static final SessionLabelBinder INSTANCE = new SessionLabelBinder();
    SessionLabelBinder() { super(2); }

    @Override
    public Object invoke(Object view, Object payload) {
        // ClassCastException results unless a TextView and a String are passed.
        this.bindText((TextView) view, (String) payload);
        return Sentinel.instance;
    }

    public final void bindText(TextView view, String payload) {
        IntrinsicChecks.checkNotNullParameter(view, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(payload, StringDecoder2.decode(""));
        // getTokenState is called twice, so the token and the label come from separate reads made
        // within this one bind.
        view.setText(payload + StringDecoder2.decode("") + RewardTaskManager.INSTANCE.getTokenState().getToken() + StringDecoder2.decode("") + RewardTaskManager.INSTANCE.getTokenState().getLabel());
    }
}
