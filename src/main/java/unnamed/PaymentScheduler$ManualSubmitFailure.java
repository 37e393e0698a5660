package unnamed;

import com.callevex.resea.pay.error.PayFailException;

import java.util.Collections;

// Pay API gave an empty answer to a manual-payout order: the record fails (it may be submitted again).
final class PaymentScheduler$ManualSubmitFailure implements PayFailListener {
    final PayItem record;

    PaymentScheduler$ManualSubmitFailure(PayItem record) {
        this.record = record;
    }

    @Override
    public void onPayFailed(PayFailException e) {
        AppLog2.debug(PaymentScheduler.getTag(), StringDecoder2.decode("") + e.getMessage());
        this.record.setType(4);
        this.record.setUpdatedAt(TimeKeeper.instance.getCurrentMillis());
        ItemRepository.INSTANCE.updateItems(Collections.singletonList(this.record));
    }
}
