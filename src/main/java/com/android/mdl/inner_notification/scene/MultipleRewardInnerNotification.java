/*
 * Shows an in-app notification bar with a progress bar and two multiplier labels, filled from a
 * PriceRule and an optional pair of ScaleOptions given through chained setters. setupView binds
 * the inflated layout into a ProgressBinding. bindView does nothing until a mission is set, then
 * updates the progress and then the labels. Each update runs inside a try block that drops any
 * exception, so a failure leaves its views as they stood. Margins are 12 dp on each side with the
 * status bar height on top.
 */
package com.android.mdl.inner_notification.scene;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.mdl.inner_notification.core.BaseInnerNotification;
import com.funny.play.cash.rewards.R;

import unnamed.DensityUtils;
import unnamed.DisplayUtils;
import unnamed.MoneyFormatKt;
import unnamed.Pair2;
import unnamed.PriceRule;
import unnamed.ProgressBinding;
import unnamed.ScaleOptions;
import unnamed.StringDecoder2;

/**
 * 倍获通知
 * 显示两个不同倍数的奖励选项，支持进度更新
 */
public final class MultipleRewardInnerNotification extends BaseInnerNotification {

    /**
     * Optional; while null, both multiplier labels are hidden and the progress maximum stays at
     * 100.
     */
    private Pair2<ScaleOptions, ScaleOptions> rewards;   // 两个倍数
    private PriceRule mission;  // 任务数据
    private ProgressBinding binding;

    public MultipleRewardInnerNotification(FragmentActivity activity) {
        super(activity);
    }

    public MultipleRewardInnerNotification(Fragment fragment) {
        super(fragment);
    }

    /**
     * 更新任务进度显示
     */
    private void updateProgress() {
        try {
            // The target comes from the second option's sample size, cast to int for the bar
            // maximum; a sample size of 50 gives max 50 and a label ending in the formatted 50.
            int max = 100;
            double total = 0.0;
            if (rewards != null) {
                total = rewards.getSecond().getSampleSize() * 1.0;
                max = (int) total;
            }
            // The scaled quantity is truncated for the bar, so 12.7 sets progress 12, while the
            // text passes the untruncated value to formatCurrency.
            double score = mission.getScaledQuantity();
            int intScore = (int) score;

            binding.progressBar.setMax(max);
            binding.progressBar.setProgress(intScore);
            binding.tvProgress.setText(MoneyFormatKt.formatCurrency$default(Double.valueOf(score), false, false, 6, null) + "/"
                    + MoneyFormatKt.formatCurrency$default(Double.valueOf(total), false, false, 4, null));
        } catch (Exception ignore) {
        }
    }

    /**
     * 更新奖励文本显示
     */
    private void updateLabels() {
        try {
            // The two labels are always hidden together or shown together.
            if (rewards == null) {
                binding.tvMultiple1.setVisibility(View.GONE);
                binding.tvMultiple2.setVisibility(View.GONE);
            } else {
                // 设置第一个倍数奖励文本
                binding.tvMultiple1.setVisibility(View.VISIBLE);
                binding.tvMultiple2.setVisibility(View.VISIBLE);
                // Each label formats its own option's scale with a decoded pattern through
                // formatPattern.
                binding.tvMultiple1.setText(MoneyFormatKt.formatPattern(StringDecoder2.decode(""), rewards.getFirst().getScale()) + "");
                // 设置第二个倍数奖励文本
                binding.tvMultiple2.setText(MoneyFormatKt.formatPattern(StringDecoder2.decode(""), rewards.getSecond().getScale()) + "");
                // 第二项带标记时替换第一项的文本
                if (rewards.getSecond().isAntialias()) {
                    // This overwrites the text set just above, so the check must stay after the
                    // first label is filled.
                    binding.tvMultiple1.setText(StringDecoder2.decode(""));
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 设置任务数据
     */
    public MultipleRewardInnerNotification setMission(PriceRule mission) {
        // Returns this for chaining; the new value is shown only on the next bindView.
        this.mission = mission;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.inner_notification_multiple_reward;
    }

    @Override
    protected void adjustLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        super.adjustLayoutParams(layoutParams);
        // Converts 12 dp to pixels for both side margins; the top margin equals the status bar
        // height so the bar sits directly below it.
        int margin = DensityUtils.dpToPx(12.0F);
        int topOffset = DisplayUtils.INSTANCE.getStatusBarHeight(getContext());

        layoutParams.setMarginStart(margin);
        layoutParams.setMarginEnd(margin);
        layoutParams.topMargin = topOffset;
    }

    @Override
    protected void setupView(View view) {
        binding = ProgressBinding.bind(view);
    }

    @Override
    protected void bindView(View root) {
        // The two updates have separate try blocks, so an exception in the progress update does
        // not stop the labels from being set.
        if (mission == null) return;
        updateProgress();
        updateLabels();
    }

    /**
     * 设置奖励倍数
     */
    public MultipleRewardInnerNotification setRewards(Pair2<ScaleOptions, ScaleOptions> rewards) {
        // A null pair is accepted and hides both labels on the next bindView.
        this.rewards = rewards;
        return this;
    }
}
