/*
 * The instance showRewards packs the given values into a WithdrawRequest and passes it, with
 * RewardTaskManager's default tags, to WithdrawDialog.Companion.showDialog. Its confirm callback
 * then stores the confirmed account. The static overload applies a bit mask of defaults and fills
 * name, account and method from RewardTaskManager at call time. The $default and WithDefaults
 * variants only forward to that overload.
 */
package unnamed;

import android.content.Context;

/**
 * Opens the withdraw dialog (payout method, name, account) for a reward rule. What is not given
 * comes from the account the user saved last (RewardTaskManager); confirming saves that account.
 */
public final class RewardsLauncher {

    public final void showRewards(Context context, PriceRule rule, String name, String account, Tag method,
                                  String value, boolean showCancel, boolean blocking,
                                  WithdrawDialog.WithdrawListener listener) {
        // WithdrawRequest takes its arguments as name, account, rule, value, method, which is not
        // the order of this method's parameters. Keep that order when changing the call.
        WithdrawRequest request = new WithdrawRequest(name, account, rule, value, method);
        RewardTaskManager manager = RewardTaskManager.INSTANCE;
        // getDefaultTags is read when the dialog opens. On confirm, the confirmed extra, type and
        // tag go to saveAccount with true, which is how a later masked call picks them up as
        // defaults.
        WithdrawDialog.Companion.showDialog(context, manager.getDefaultTags(), request, showCancel, blocking, listener,
                confirmed -> manager.saveAccount(confirmed.getExtra(), confirmed.getType(), confirmed.getTag(), true));
    }

    // Kotlin default arguments: bit 2 rule, 4 name, 8 account, 16 method, 32 value, 64 showCancel, 128 blocking
    public static void showRewards(RewardsLauncher launcher, Context context, PriceRule rule, String name,
                                   String account, Tag method, String value, boolean showCancel, boolean blocking,
                                   WithdrawDialog.WithdrawListener listener, int mask, Object marker) {
        RewardTaskManager manager = RewardTaskManager.INSTANCE;
        // The defaults are read from the manager at each call. Bit 64 forces showCancel to true
        // and bit 128 forces blocking to false. For example, mask 28 (4 | 8 | 16) fills name,
        // account and method from the manager and keeps the other arguments.
        launcher.showRewards(context,
                (mask & 2) != 0 ? null : rule,
                (mask & 4) != 0 ? manager.getUserName() : name,
                (mask & 8) != 0 ? manager.getAccount() : account,
                (mask & 16) != 0 ? manager.getSelectedTag() : method,
                (mask & 32) != 0 ? "" : value,
                (mask & 64) != 0 || showCancel,
                (mask & 128) == 0 && blocking,
                listener);
    }

    /**
     * Forwards every argument unchanged to the mask overload.
     */
    public static void showRewards$default(RewardsLauncher launcher, Context context, PriceRule rule, String name,
                                           String account, Tag method, String value, boolean showCancel,
                                           boolean blocking, WithdrawDialog.WithdrawListener listener, int mask,
                                           Object marker) {
        showRewards(launcher, context, rule, name, account, method, value, showCancel, blocking, listener, mask, marker);
    }

    /**
     * Same forwarding as showRewards$default.
     */
    public static void showRewardsWithDefaults(RewardsLauncher launcher, Context context, PriceRule rule, String name,
                                               String account, Tag method, String value, boolean showCancel,
                                               boolean blocking, WithdrawDialog.WithdrawListener listener, int mask,
                                               Object marker) {
        showRewards(launcher, context, rule, name, account, method, value, showCancel, blocking, listener, mask, marker);
    }

    /**
     * Same forwarding again, also to the mask overload.
     */
    public static void showRewardsWithDefaults$default(RewardsLauncher launcher, Context context, PriceRule rule,
                                                       String name, String account, Tag method, String value,
                                                       boolean showCancel, boolean blocking,
                                                       WithdrawDialog.WithdrawListener listener, int mask,
                                                       Object marker) {
        showRewards(launcher, context, rule, name, account, method, value, showCancel, blocking, listener, mask, marker);
    }
}
