package unnamed;

import com.callevex.resea.pay.error.PayFailException;

import java.util.Collections;

// A manual-payout order request ended in an error: the record fails (it may be submitted again).
final class PaymentScheduler$ManualSubmitFinish implements PayFailureListener {
    final PayItem record;

    PaymentScheduler$ManualSubmitFinish(PayItem record) {
        this.record = record;
    }

    @Override
    public void onPayFailure(PayFailException e) {
        AppLog2.debug(PaymentScheduler.getTag(), StringDecoder2.decode("") + e.getMessage());
        this.record.setType(4);
        this.record.setUpdatedAt(TimeKeeper.instance.getCurrentMillis());
        ItemRepository.INSTANCE.updateItems(Collections.singletonList(this.record));
    }
}
