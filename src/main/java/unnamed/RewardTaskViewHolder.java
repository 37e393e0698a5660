/*
 * Shows one reward task row in a list and handles taps on it. bind stores the task from the params
 * and fills in the row: the title, the icon animation, a 0–1000 progress bar, the value text, a
 * provider icon and a debug subtitle. It also registers this holder as the click listener. onClick
 * reports the tap and then runs its checks in order: time availability, counts, any existing
 * auto-pay or pending redeem, and a start check. handleClick is called only when all of them pass.
 * bind must run before any click, because onClick reads the task that bind stored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.funny.play.cash.rewards.R;

public final class RewardTaskViewHolder extends ItemViewHolder implements View.OnClickListener {

    /**
     * Views are bound lazily from the row view on the first getBinding call.
     */
    private final Lazy binding;
    private PriceRule task;
    /**
     * Loaded once per holder and reused across binds, so every rebind starts or cancels the same
     * animation instance.
     */
    private final Animation rateAnimation;

    public RewardTaskViewHolder(View parent) {
        super(parent);
        Intrinsics.checkNotNullParameter(parent, StringTable.instance.lookup(""));
        binding = LazyJVMKt.lazy(() -> ItemTurnTokenBinding.bind(itemView));
        rateAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.rate_scale_anim3);
    }

    private ItemTurnTokenBinding getBinding() {
        return (ItemTurnTokenBinding) binding.getValue();
    }

    @Override
    public void onClick(View v) {
        // 判断点击的区域
        if (Intrinsics.areEqual(v, getBinding().actionButton) || Intrinsics.areEqual(v, getBinding().getRoot())) {
            // 按钮点击
            if (Intrinsics.areEqual(task.getUnit(), FeeType.Companion.getDefault()))
                PaymentEventReporter.reportMessageOnly(task, task.getWeight() >= 1 ? StringTable.instance.lookup("") : StringTable.instance.lookup(""));
            else
                PaymentEventReporter.reportSimpleStatus(task);
            // The tap has already been reported at this point, so a tap is recorded even when the
            // flow stops here.
            if (!TimeKeeper.instance.isTimeAvailable()) {
                // 时间不可用时提示并返回
                TipToaster.INSTANCE.showTip(AppHolder.AppInfo.getCurrentLevel());
                return;
            }
            // 次数未达到
            if (task.getMaxCount() < task.getMinCount()) {
                // When the max count is below the min count, for example 3 and 5, the task cannot
                // start. Only default-unit tasks report this case, and nothing else happens.
                if (Intrinsics.areEqual(task.getUnit(), FeeType.Companion.getDefault())) {
                    PaymentEventReporter.reportMessageOnly(task, StringTable.instance.lookup(""));
                }
            } else {
                // 看是否已经存在了,存在直接否决
                var payment = PaymentScheduler.INSTANCE.findLastAutoPay();
                // This local shadows the field. From here on, this.task is the bound row and task
                // is the pending redeem.
                var task = RewardTaskManager.INSTANCE.findLastPendingRedeem();
                AppHolder result;
                // An existing auto-pay or pending redeem blocks a new start. An analytics request
                // is sent, a tips dialog is shown and the click ends.
                if (payment != null || task != null) {
                    Analytics.createRequest(StringTable.instance.lookup("")).setType(1).send();
                    RewardDialog.Companion.show5(v.getContext(), v.getResources().getString(R.string.rdm_task_first_tips));
                    if (Intrinsics.areEqual(this.task.getUnit(), FeeType.Companion.getDefault()))
                        PaymentEventReporter.reportMessageOnly(this.task, StringTable.instance.lookup(""));
                    return;
                }
                // Default-unit tasks are checked by the reward manager using the unit code and
                // kind. Other tasks are checked by the payment scheduler using only the kind.
                if (Intrinsics.areEqual(this.task.getUnit(), FeeType.Companion.getDefault())) {
                    result = RewardTaskManager.INSTANCE.checkTaskStart(this.task.getUnit().getCode(), this.task.getKind(), true);
                } else {
                    result = PaymentScheduler.INSTANCE.checkActivationState(this.task.getKind());
                }
                // Only a result equal to the success level goes on to handleClick. Any other level
                // is shown as a tip.
                if (Intrinsics.areEqual(result, AppHolder.AppInfo.getSuccessLevel())) {
                    // 通过
                    if (Intrinsics.areEqual(this.task.getUnit(), FeeType.Companion.getDefault())) {
                        PaymentEventReporter.reportMessageOnly(this.task, StringTable.instance.lookup(""));
                    }
                    handleClick(this.task);
                } else {
                    TipToaster.INSTANCE.showTip(result);
                }
            }
        }
    }

    @SuppressLint("")
    @Override
    public void bind(BindParams params) {
        Intrinsics.checkNotNullParameter(params, StringTable.instance.lookup(""));
        // The task stored here is the one onClick reads later, so a click always acts on the most
        // recent bind.
        task = params.getPriceRule();
        itemView.getResources();
        // 显示规则
        double progress = task.getWeight();
        TextView valueText = getBinding().titleText;
        // A weight of 1 or more counts as full. For example, a weight of 1.0 sets the cash-out
        // title when the row is selected and the redeem title otherwise.
        if (progress >= 1) {
            // 提现额满
            valueText.setText(getSelected() ? R.string.cash_out_ : R.string.title_redeem);
            // 启动动画
            try {
                // A failure here is caught so the rest of the row still binds.
                getBinding().icon.startAnimation(rateAnimation);
            } catch (Throwable ignored) {
                // 动画出错时忽略
            }
        } else {
            // 挣钱
            valueText.setText(new SpanBuilder()
                    .setIcon(getBinding().getRoot().getContext(), R.mipmap.icon_token)
                    .setBounds(new Rect(0, 0, Dimens.dpToPx(20.0F), Dimens.dpToPx(20.0F)))
                    .append(MoneyFormatKt.formatPlain(task.getMaxCount()) + '/' + MoneyFormatKt.formatPlain(task.getMinCount()))
                    .build());
            try {
                // 清除掉动画
                rateAnimation.cancel();
                // getAnimation returns null when no animation is set on the view. The catch
                // absorbs that case as well.
                getBinding().icon.getAnimation().cancel();
            } catch (Throwable ignored) {
                // 动画出错时忽略
            }
        }
        // 显示进度
        getBinding().progressBar.setMax(1000);
        // Progress is the weight scaled to 1000 and truncated, so a weight of 0.4567 gives 456. A
        // weight above 1 goes past the max and the bar clamps it.
        getBinding().progressBar.setProgress((int) (task.getWeight() * getBinding().progressBar.getMax()));
        // Both the button and the whole row route to onClick, which accepts either view.
        getBinding().actionButton.setOnClickListener(this);
        getBinding().getRoot().setOnClickListener(this);
        getBinding().getRoot().setOnClickListener(this);
        TextView label;
        if (Intrinsics.areEqual(task.getUnit(), FeeType.Companion.getDefault())) {
            // 埋点上报
            PaymentEventReporter.reportStatusCount(task, task.getWeight() >= 1 ? 0 : 1);
            label = getBinding().valueText;
            label.setText(MoneyFormatKt.formatMoney$default(task.getStep(), false, false, 6, null));
        } else {
            // 埋点上报
            PaymentEventReporter.reportStatusChange(task);
            label = getBinding().valueText;
            label.setText(task.getLabel());
        }
        // 获取当前支付
        Tag paymentInfo = RewardTaskManager.INSTANCE.getPaymentInfo();
        int icon;
        // Without payment info the icon id stays 0, and any id that is not positive hides the
        // state icon.
        if (paymentInfo != null) {
            icon = PaymentEventReporter.getProviderIcon(paymentInfo);
        } else {
            icon = 0;
        }
        if (icon > 0) {
            // 有图标
            getBinding().stateIcon.setVisibility(View.VISIBLE);
            getBinding().stateIcon.setImageResource(icon);
        } else {
            getBinding().stateIcon.setVisibility(View.GONE);
        }
        // 设置描述信息
        getBinding().subtitleText.setVisibility(View.GONE);
        // The subtitle was just hidden, so a recycled row drops its old debug text. It is shown
        // again only when logging is enabled, with the kind, the mode name and the formatted
        // stamp.
        if (AppLog2.isEnabled()) {
            getBinding().subtitleText.setVisibility(View.VISIBLE);
            getBinding().subtitleText.setText(StringTable.instance.lookup("") + task.getKind() + StringTable.instance.lookup("") + task.getMode().getDisplayName() + StringTable.instance.lookup("") + TimeKeeper.instance.formatTime(task.getStamp()));
        }
    }
}
