/*
 * A singleton that maps an AppHolder state to a tip string from resources and shows it as a short
 * toast. getTipMessage compares the state with known companion values, several low-balance states
 * sharing one message and the tokens case appending a tokens label. Unmatched states, and any
 * empty result, fall back to the state's own message.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.Toast;

import com.funny.play.cash.rewards.R;
import com.callevex.resea.MainApp;

public final class TipToaster {
    public static final TipToaster INSTANCE;

    private TipToaster() {}

    static {
        INSTANCE = new TipToaster();
    }

    public final void showTip(AppHolder state) {
        Intrinsics.checkNotNullParameter(state, StringDecoder2.decode(""));
        CharSequence message = getTipMessage(state);
        // No toast is shown for an empty message; duration 0 equals Toast.LENGTH_SHORT.
        if (message.length() > 0) {
            Toast.makeText(MainApp.INSTANCE.getContext(), message, 0).show();
        }
    }

    public final String getTipMessage(AppHolder state) {
        Intrinsics.checkNotNullParameter(state, StringDecoder2.decode(""));
        Resources resources = MainApp.INSTANCE.getContext().getResources();
        String msg = "";
        if (Intrinsics.areEqual(state, AppHolder.COMPANION.networkTip())) {
            msg = resources.getString(R.string.ji_network_tip);
            Intrinsics.checkNotNullExpressionValue(msg, StringDecoder2.decode(""));
        } else if (Intrinsics.areEqual(state, AppHolder.COMPANION.lowCredit()) || Intrinsics.areEqual(state, AppHolder.COMPANION.lowFunds()) || Intrinsics.areEqual(state, AppHolder.COMPANION.lowStock())) {
            msg = resources.getString(R.string.tip_not_enough);
            Intrinsics.checkNotNullExpressionValue(msg, StringDecoder2.decode(""));
        } else if (Intrinsics.areEqual(state, AppHolder.COMPANION.tokensNotEnough())) {
            msg = resources.getString(R.string.tip_not_enough) + " " + resources.getString(R.string.tokens);
        } else if (Intrinsics.areEqual(state, AppHolder.COMPANION.randomAccess())) {
            // The random-access state picks one of two hints depending on the app-wide flag.
            if (AppConfig.INSTANCE.isRandomAccess()) {
                msg = resources.getString(R.string.rdm_ac_hint);
                Intrinsics.checkNotNullExpressionValue(msg, StringDecoder2.decode(""));
            } else {
                msg = resources.getString(R.string.rdm_ac_hint_);
                Intrinsics.checkNotNullExpressionValue(msg, StringDecoder2.decode(""));
            }
        } else if (Intrinsics.areEqual(state, AppHolder.COMPANION.notEnough())) {
            msg = resources.getString(R.string.tip_not_enough);
            Intrinsics.checkNotNullExpressionValue(msg, StringDecoder2.decode(""));
        } else if (Intrinsics.areEqual(state, AppHolder.COMPANION.customMessage())) {
            msg = state.getMessage();
        }
        // Any empty msg falls back to state.getMessage(), so customMessage and unknown states end
        // up with the state's own message either way.
        return msg.length() == 0 ? state.getMessage() : msg;
    }
}
