/*
 * Success callback for a manual-payout order. It logs the response, stamps the record with the
 * current time from TimeKeeper and saves it, then asks PaymentScheduler to start its sync.
 */
package unnamed;

import com.callevex.resea.pay.error.PayFailException;

import java.util.Collections;

// Pay API accepted a manual-payout order: keep it submitted and sync the order states.
final class PaymentScheduler$ManualSubmitSuccess implements PayCallback<CacheEntry<ResourceKey>> {
    final PayItem record;

    PaymentScheduler$ManualSubmitSuccess(PayItem record) {
        this.record = record;
    }

    @Override
    public void onSuccess(CacheEntry<ResourceKey> result) {
        AppLog2.debug(PaymentScheduler.getTag(), StringDecoder2.decode("") + result);
        // Unlike the failure callbacks, this does not change the type; only the timestamp moves.
        this.record.setUpdatedAt(TimeKeeper.instance.getCurrentMillis());
        ItemRepository.INSTANCE.updateItems(Collections.singletonList(this.record));
        PaymentScheduler.INSTANCE.startSync();
    }
}
