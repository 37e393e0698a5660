/*
 * Callback that receives the PayFailException when a payment fails.
 */
package unnamed;

import com.callevex.resea.pay.error.PayFailException;

public interface PayFailListener {
    void onPayFailed(PayFailException payFailException);
}
