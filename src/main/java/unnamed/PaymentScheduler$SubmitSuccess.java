package unnamed;

import com.callevex.resea.pay.error.PayFailException;

import java.util.Collections;

// Pay API accepted the order of an auto-pay record: keep it submitted and sync the order states.
final class PaymentScheduler$SubmitSuccess implements PayCallback<TimedMessage> {
    final PayItem record;

    PaymentScheduler$SubmitSuccess(PayItem record) {
        this.record = record;
    }

    @Override
    public void onSuccess(TimedMessage result) {
        AppLog2.debug(PaymentScheduler.getTag(), StringDecoder2.decode("") + result);
        this.record.setUpdatedAt(TimeKeeper.instance.getCurrentMillis());
        ItemRepository.INSTANCE.updateItems(Collections.singletonList(this.record));
        PaymentScheduler.INSTANCE.startSync();
    }
}
