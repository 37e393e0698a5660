/*
 * Supplies an empty string through one shared instance, for callers that take a ResultSupplier of
 * String.
 */
package com.callevex.resea.widget;

import unnamed.LambdaBase;
import unnamed.ResultSupplier;

final
class EmptyStringSupplier extends LambdaBase<String> implements ResultSupplier<String> {

    final
    public static EmptyStringSupplier instance = new EmptyStringSupplier();

    EmptyStringSupplier() {
        super(0);
    }

    @Override
    final
    public String invoke() {
        return "";
    }
}
