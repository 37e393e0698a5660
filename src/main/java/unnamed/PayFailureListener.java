package unnamed;

import com.callevex.resea.pay.error.PayFailException;

/**
 * 支付错误监听
 */
public interface PayFailureListener {
     /**
      * 支付失败
      */
     void onPayFailure(PayFailException e);
 }
