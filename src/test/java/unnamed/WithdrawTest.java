package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * P2: withdraw. The input dialog (method, name, account, fee) as RewardsLauncher opens it, and the confirm
 * dialog as a redeem item opens it (RewardLoader), whose confirm runs the account check before the
 * withdrawal goes on. (The pay request itself can't be sent: its endpoint and header names are hidden.)
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Test
    public void inputDialogShowsNameAccountAndFee() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PriceRule rule = new PriceRule();
        rule.setBonusRate(2.5);
        RewardsLauncher.showRewards(new RewardsLauncher(), activity, rule, "Ann", "acc1", Tag.Companion.getDefault(), "",
                true, false, new WithdrawDialog.WithdrawListener() {
                    public void onShow(Dialog dialog) { events.add("show"); }
                    public void onConfirm(WithdrawRequest request) { events.add("confirm"); }
                    public void onCancel() { events.add("cancel"); }
                }, 0, null);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WithdrawDialog && dialog.isShowing());
        assertEquals("Ann", ((TextView) dialog.findViewById(R.id.input_edit_name)).getText().toString());
        assertEquals("acc1", ((TextView) dialog.findViewById(R.id.et_account)).getText().toString());
        TextView fee = dialog.findViewById(R.id.tvCommissionTips);
        assertEquals(View.VISIBLE, fee.getVisibility());
        assertEquals(activity.getString(R.string.string_process_fee) + "2.5", fee.getText().toString());
        dialog.findViewById(R.id.no).performClick();
        assertEquals(List.of("show", "cancel"), events);
    }

    @Test
    public void confirmChecksTheAccountFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new RewardLoader().loadRewardPage(activity, new PriceRule(), new WithdrawConfirmDialog.WithdrawListener() {
            public void onWithdraw(Dialog dialog, WithdrawRequest request) { events.add("withdraw"); }
            public void onDismissed() { events.add("shown"); }
            public void onCancel() { events.add("cancel"); }
        });
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WithdrawConfirmDialog && dialog.isShowing());
        dialog.findViewById(R.id.btn).performClick();
        ShadowLooper.idleMainLooper();
        // no usable account saved (method without codes, or no account): the check refuses with a tip,
        // the dialog stays and nothing is withdrawn
        assertTrue(List.of(activity.getString(R.string.rdm_ac_msg6), activity.getString(R.string.rdm_check_error_tip))
                .contains(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertEquals(List.of("shown"), events);
        dialog.dismiss();
    }

    @Test
    public void withdrawRulesWhenRewardsAreOffOrNoRiskCheckApplies() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PriceRule rule = new PriceRule();
        // rewards off (no network tick yet): the withdrawal is refused as disabled
        RewardTaskManager.getEnabledFlag().set(false);
        assertSame(AppHolder.companion.getDisabled(),
                WithdrawConfirmDialog.launcher.performWithdraw(rule, null, "n", "acc", "t", "", activity, 0L));
        // rewards on, but a gift rule's activation is refused (no server time yet): the refusal is returned
        RewardTaskManager.getEnabledFlag().set(true);
        PriceRule gift = new PriceRule();
        gift.setUnit(FeeType.Companion.getTwo());
        assertSame(AppHolder.companion.getDisabled(),
                WithdrawConfirmDialog.launcher.performWithdraw(gift, null, "n", "acc", "t", "", activity, 0L));
        // a plain-unit rule needs no risk check: the withdrawal goes on at once, with no delay
        List<Long> delays = new CopyOnWriteArrayList<>();
        WithdrawConfirmDialog.launcher.verifyIdentity(activity, rule, new WithdrawRequest("n", "acc", rule, "", Tag.Companion.getDefault()),
                (Transform<Long, Unit>) delay -> { delays.add(delay); return Unit.INSTANCE; });
        assertEquals(List.of(0L), delays);
    }

    @Test
    public void amountsShownByUnitAndFeeOnlyWithARate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // a unit-two rule (gift) shows its label, and no fee tip without a fee rate
        PriceRule gift = new PriceRule();
        gift.setUnit(FeeType.Companion.getTwo());
        gift.setLabel("Gift card");
        RewardsLauncher.showRewards(new RewardsLauncher(), activity, gift, "Ann", "acc1", Tag.Companion.getDefault(), "",
                true, false, null, 0, null);
        ShadowLooper.idleMainLooper();
        Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("Gift card", ((TextView) input.findViewById(R.id.tv_reward)).getText().toString());
        assertEquals(View.GONE, input.findViewById(R.id.tvCommissionTips).getVisibility());
        input.dismiss();
        // the confirm dialog shows a plain rule's adjusted amount (a tenth of it while the flag is off)
        PriceRule plain = new PriceRule();
        plain.setQuantity(60.0);
        new RewardLoader().loadRewardPage(activity, plain, null);
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof WithdrawConfirmDialog);
        assertEquals(MoneyFormatKt.formatMoney$default(6.0, false, false, 6, null),
                ((TextView) confirm.findViewById(R.id.tv_reward)).getText().toString());
        confirm.dismiss();
    }

    @Test
    public void sameRedeemRecordInAnotherStateIsOneKey() {
        // one withdrawal's record (equal by its keys: redeem id, mode, limit bonus id) before and after it is paid
        RedeemRecord asked = new RedeemRecord();
        asked.setLimitBonusId(5L);
        RedeemRecord paid = new RedeemRecord();
        paid.setLimitBonusId(5L);
        paid.setState(2);
        paid.setAccountB("order-1");
        assertEquals(asked, paid);
        assertEquals(1, new HashSet<>(List.of(asked, paid)).size());
    }
}
