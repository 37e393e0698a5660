package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callevex.resea.main.MainActivity;

/**
 * Base ViewHolder class for reward task list items.
 * <p>
 * It provides common functionality for:
 * - Handling item clicks with debounce protection
 * - Verifying withdraw eligibility
 * - Loading and displaying reward dialogs
 * - Navigation to tabs of the main activity
 * <p>
 * Subclasses may override {@link #bind(BindParams)} to implement type-specific binding logic.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

	private long lastClickTime = 0;
	private boolean selected;

	public final boolean getSelected() { return this.selected; }

	public final void setSelected(boolean selected) { this.selected = selected; }

	public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds data to the view holder.
     *
     * @param params Binding parameters containing item and bundle information
     */
    public void bind(BindParams params) {

        // Base implementation does nothing
    }

    public void openMainActivity() {
        if (this.itemView.getContext() instanceof MainActivity) {
            ((MainActivity) this.itemView.getContext()).selectRedeemTabOnStart();
        }
    }

    public void refreshMainActivity() {
        if (this.itemView.getContext() instanceof MainActivity) {
            ((MainActivity) this.itemView.getContext()).openMyAppsTab();
        }
    }

    /**
     * Handles item click event.
     * <p>
     * Verifies withdraw eligibility and shows reward dialog if eligible.
     * <p>
     * Process flow:
     * 1. Debounce check (prevent rapid clicks)
     * 2. Check if reward system is enabled
     * 3. Check if payment account is configured
     * 4. If payment account exists: verify eligibility, then show default reward page
     * 5. If no payment account: verify eligibility, resolve payment details and show reward dialog
     *
     * @param task Reward task to handle
     */
    protected final void handleClick(PriceRule task) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime <= 500) {
            return;
        }
        lastClickTime = currentTime;

        if (!RewardTaskManager.INSTANCE.isEnabled()) {
            TipToaster.INSTANCE.showTip(AppHolder.info.getHolder());
            return;
        }

        if (RewardTaskManager.INSTANCE.hasPaymentAccount()) {

            /**
             * If the user already has a payment account configured, we can quickly verify eligibility and show the default reward dialog.
             */

            AppHolder holder = WithdrawConfirmDialog.launcher.checkEligibility(task);
            // The result of the last comparison is not used
            if (!Intrinsics.areEqual(holder, AppHolder.info.getExemptState()) && !Intrinsics.areEqual(holder, AppHolder.info.getSecondExemptState()) && task.isFlagged()) {
                Intrinsics.areEqual(holder, AppHolder.info.getFlaggedState());
            }
			if (!holder.isReady()) {
                return;
            }
            RewardLoader loader = new RewardLoader();
            loader.loadRewardPage(this.itemView.getContext(), task, new DialogActionListener(task,this));

        } else {

            /**
             * If no payment account is configured, we launch the full withdraw flow which includes verification and then showing the reward dialog.
             */

            AppHolder holder = WithdrawConfirmDialog.launcher.checkEligibility(task);
            // The result of the last comparison is not used
            if (!Intrinsics.areEqual(holder, AppHolder.info.getExemptState()) && !Intrinsics.areEqual(holder, AppHolder.info.getSecondExemptState()) && task.isFlagged()) {
                Intrinsics.areEqual(holder, AppHolder.info.getFlaggedState());
            }
			if (!holder.isReady()) {
                return;
            }

            Tag tag = Tag.Companion.findByCode(task.getRegion());
            String memo = task.getNote();

            Pair<String, String> accountPair;
            String accountId;

            String description = task.getDescription();
            int length = description.length();
            boolean descriptionEmpty = length <= 0;
            if (!descriptionEmpty) {
                accountPair = LookupHelper.Companion.splitPair(description);
                accountId = accountPair.getFirst();
                description = accountPair.getSecond();
            } else {
                accountId = "";
            }

            boolean safeField;
            boolean memoEmpty = memo.length() == 0;
            if (!memoEmpty && description.length() != 0) {
                safeField = false;
            } else {
                safeField = true;
            }
            if (tag == null || safeField) {
                tag = RewardTaskManager.INSTANCE.getPaymentInfo();
                memo = RewardTaskManager.INSTANCE.getAccountName();
                description = RewardTaskManager.INSTANCE.getAccountId();
            }

            RewardsLauncher launcher = new RewardsLauncher();
            RewardsLauncher.showRewardsWithDefaults(launcher, this.itemView.getContext(), task, description, memo, tag, accountId, false, false, new DialogListener(task,this),192, null);
        }
    }

}
