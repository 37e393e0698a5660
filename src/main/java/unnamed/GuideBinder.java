/*
 * Binds a guide overlay's content views. Tapping the highlighted target reports true to the
 * callback. Tapping elsewhere on the container sends a request and reports false. Both paths first
 * dismiss the builder when one is given. The tip text depends on VIP status, stats and reward task
 * state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import sg.bigo.ads.R;

public final class GuideBinder extends ViewHolderBinder {
    final Callback1<Boolean, Sentinel> callback;

    GuideBinder(Callback1<? super Boolean, Sentinel> callback) {
        super();
        this.callback = (Callback1<Boolean, Sentinel>) callback;
    }

    private static final void onConfirmClicked(HighlightBuilder builder, Callback1 onResult, View view) {
        Intrinsics.checkNotNullParameter(onResult, StringDecoder2.decode(""));
        if (builder != null) {
            builder.dismiss();
        }

        onResult.invoke(Boolean.TRUE);
    }

    private static final void onSkipClicked(HighlightBuilder builder, Callback1 onResult, View view) {
        Intrinsics.checkNotNullParameter(onResult, StringDecoder2.decode(""));
        RequestFactoryKt.createRequestForUrl(StringDecoder2.decode("")).send();
        if (builder != null) {
            builder.dismiss();
        }

        onResult.invoke(Boolean.FALSE);
    }

    @Override
    public void bindView(HighlightBuilder builder, @Nullable ViewGroup group) {
        if (group != null) {
            group.getResources();
            TextView desc = (TextView) group.findViewById(R.id.text);
            ImageView hand = (ImageView) group.findViewById(com.funny.play.cash.rewards.R.id.hand);
            View fingerView = group.findViewById(com.funny.play.cash.rewards.R.id.guide_click);
            // The container listener handles taps outside the target view, and the target view
            // gets its own listener.
            group.setOnClickListener(view -> onSkipClicked(builder, this.callback, view));
            fingerView.setOnClickListener(view -> onConfirmClicked(builder, this.callback, view));
            int tipResId;
            chooseTip:
            if (!Config.instance.isVip() && !StatsSummary.instance.hasActiveEntry() && !RewardTaskManager.INSTANCE.isFlagged()) {
                RewardTaskManager taskManager = RewardTaskManager.INSTANCE;
                if (taskManager.hasPrimaryTask()) {
                    tipResId = com.funny.play.cash.rewards.R.string.guide_step120_msg1;
                    break chooseTip;
                }

                tipResId = com.funny.play.cash.rewards.R.string.guild_auto_pay_step5_tip;
            } else {
                tipResId = com.funny.play.cash.rewards.R.string.string_guide_120;
            }

            desc.setText(tipResId);
        }
    }
}
