/*
 * Shows an in-app notification bar for a doubled reward, filled from a PriceRule given through
 * setMission. setupView binds the inflated layout into a DoubleCollectionBinding. bindView then
 * writes the time, the two amounts and the progress bar, and writes nothing while no mission is
 * set. adjustLayoutParams insets the bar 12 dp from each side and places it just below the status
 * bar.
 */
package com.android.mdl.inner_notification.scene;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.mdl.inner_notification.core.BaseInnerNotification;
import com.funny.play.cash.rewards.R;

import java.util.Map;

import unnamed.DensityUtils;
import unnamed.DisplayUtils;
import unnamed.DoubleCollectionBinding;
import unnamed.MoneyFormatKt;
import unnamed.PriceRule;
import unnamed.StringDecoder2;
import unnamed.TimeComponents;

/**
 * 加倍领取通知条
 * 包含时间显示、数额展示与进度条
 */
public final class DoubleCollectionInnerNotification extends BaseInnerNotification {

    public DoubleCollectionInnerNotification(Fragment fragment) {
        super(fragment);
    }

    /**
     * Set through setMission and read only by the bind helpers, which run only when it is
     * non-null.
     */
    private PriceRule mission;
    private DoubleCollectionBinding binding;

    public DoubleCollectionInnerNotification(FragmentActivity activity) {
        super(activity);
    }

    /**
     * 格式化时间
     */
    private String formatTime(int milliseconds) {
        // Splits the millisecond count into hour, minute and second parts, each looked up by a key
        // decoded through StringDecoder2 and unboxed to int.
        Map<String, Integer> timeMap = TimeComponents.INSTANCE.toMap(milliseconds);
        int hours = timeMap.get(StringDecoder2.decode(""));
        int minutes = timeMap.get(StringDecoder2.decode(""));
        int seconds = timeMap.get(StringDecoder2.decode(""));

        StringBuilder sb = new StringBuilder();
        // Hours are written only when non-zero, so shorter spans show only minutes and seconds;
        // any part under 10 gets a decoded prefix first, and a decoded separator follows hours and
        // minutes.
        if (hours > 0) {
            if (hours < 10) sb.append(StringDecoder2.decode(""));
            sb.append(hours).append(StringDecoder2.decode(""));
        }
        if (minutes < 10) sb.append(StringDecoder2.decode(""));
        sb.append(minutes).append(StringDecoder2.decode(""));
        if (seconds < 10) sb.append(StringDecoder2.decode(""));
        sb.append(seconds);
        return sb.toString();
    }

    /**
     * 更新数额文本
     */
    private void bindAmounts() {
  // The adjusted quantity goes to tvQuantity and the discount to tvBonus with a plus sign in
  // front, both through formatMoney defaults.
  double base = mission.getDiscount();
  double doubled = mission.getAdjustedQuantity();

        binding.tvQuantity.setText(MoneyFormatKt.formatMoney$default(Double.valueOf(doubled), false, false, 6, null));
        binding.tvBonus.setText("+" + MoneyFormatKt.formatMoney$default(Double.valueOf(base), false, false, 6, null));
    }

    /**
     * 更新进度条和任务进度文本
     */
    private void updateProgress() {
        int max = mission.getTier();
  int current = mission.getStep();

        // Max is set before progress so the new progress is measured against the new maximum
        // rather than the previous one.
        binding.progressBar.setMax(max);
        binding.progressBar.setProgress(current);
        // For example, step 3 with tier 5 shows the mission string followed by 3/5.
        binding.tvMission.setText(getContext().getString(R.string.rdm_mission) + " " + current + "/" + max);
    }

    /**
     * 更新时间文本
     */
    private void bindTime() {
        // getSeq is passed on as the millisecond count to format.
        String tt = formatTime(mission.getSeq());
        binding.tvTime.setText(tt);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.inner_notification_double_collection;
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
    protected void setupView(View root) {
        binding = DoubleCollectionBinding.bind(root);
    }

    @Override
    protected void bindView(View root) {
        // Each of the three helpers writes its own views, so their order does not change the
        // result.
        if (mission == null) return;

        bindTime();
        bindAmounts();
        updateProgress();
    }

    /**
     * 设置任务数据
     */
    public DoubleCollectionInnerNotification setMission(PriceRule mission) {
        // Returns this so calls can be chained; the views show the value only on the next
        // bindView.
        this.mission = mission;
        return this;
    }
}
