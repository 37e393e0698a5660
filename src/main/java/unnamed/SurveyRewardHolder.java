/*
 * Binds an AnalyticsEvent to an offer row. It stores the row position on the event, logs a skip,
 * fills the icon, amount and time from the event's TrackItem, and shows a debug id when AppLog2 is
 * enabled. A tap on the info area logs an end event and forwards the position and event to the
 * adapter's click listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import com.funny.play.cash.rewards.R;

public final class SurveyRewardHolder extends AbstractPairBinding<AnalyticsEvent, ItemOfferBinding, OfferItemAdapter> {

    public SurveyRewardHolder(ItemOfferBinding binding, OfferItemAdapter adapter) {
        super(binding, adapter);
        Intrinsics.checkNotNullParameter(binding, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(adapter, StringDecoder2.decode(""));
    }

    @Override
    @SuppressLint("")
    public void onBind(int position, final AnalyticsEvent item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder2.decode(""));
        item.setCount(position);
        item.logSkip();
        TrackItem entry = item.getItem();
        // A null TrackItem ends binding right after the skip log, so the row's views and click
        // listener are not updated.
        if (entry == null) return;
        // The icon is chosen by AppConfig: the dollar icon when isDollarReward is true, otherwise
        // the coin icon.
        int coinIcon = AppConfig.INSTANCE.isDollarReward() ? R.mipmap.ic_surveys_dollar : R.mipmap.ic_surveys_coin;

        getBinding().ivCoin.setImageResource(coinIcon);
        // The amount shown is entry.getRetryCount() passed through MoneyFormatKt.formatPlain.
        getBinding().tvCoin.setText(MoneyFormatKt.formatPlain(entry.getRetryCount()));
        getBinding().tvTime.setText(getBinding().getRoot().getContext()
                .getString(R.string.surveys_item_time, String.valueOf(entry.getDuration())));

        // The lambda captures the position given at bind time, and that value is what the listener
        // receives.
        getBinding().clInfo.setOnClickListener(v -> onRewardClick(item, this, position, v));
        // INVISIBLE hides the debug id but keeps its space in the layout, so the row keeps the
        // same size either way.
        if (AppLog2.isEnabled()) {
            getBinding().tvDebugOfferId.setVisibility(View.VISIBLE);
            getBinding().tvDebugOfferId.setText(StringDecoder2.decode("") + entry.getIdValue());
        } else {
            getBinding().tvDebugOfferId.setVisibility(View.INVISIBLE);
        }
    }

    private static final void onRewardClick(AnalyticsEvent item, SurveyRewardHolder holder, int position, View view) {
        Intrinsics.checkNotNullParameter(item, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(holder, StringDecoder2.decode(""));
        item.logEnd();

        ResultCallback2<AnalyticsEvent> listener = holder.getAdapter().getClickListener();
        // With no listener set, the tap still logs the end event but goes no further. A listener
        // receives null as its first argument.
        if (listener == null) return;
        listener.onResults(null, position, item);
    }
}
