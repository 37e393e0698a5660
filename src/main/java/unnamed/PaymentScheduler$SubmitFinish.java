package unnamed;

import com.callevex.resea.pay.error.PayFailException;

import java.util.Collections;

// An auto-pay order request ended in an error: the record fails (it may be submitted again).
final class PaymentScheduler$SubmitFinish implements PayFailureListener {
    final PayItem record;

    PaymentScheduler$SubmitFinish(PayItem record) {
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
