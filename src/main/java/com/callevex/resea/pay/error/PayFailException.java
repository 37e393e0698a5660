/*
 * Checked payment-failure exception that keeps an integer error code beside its message.
 */
package com.callevex.resea.pay.error;

public final class PayFailException extends Exception {
    private final int errorCode;
    public PayFailException(int i, String str) {
        super(str);
        this.errorCode = i;
    }
}
