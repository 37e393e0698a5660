package com.callevex.resea.widget;

import unnamed.LambdaBase;
import unnamed.ResultSupplier;
import unnamed.TextConverter;
import unnamed.ValueProvider;

final
class LazyStringSupplier extends LambdaBase<String> implements ResultSupplier<String> {

    final
    public static LazyStringSupplier instance = new LazyStringSupplier();

    LazyStringSupplier() {
        super(0);
    }

    @Override
    final
    public String invoke() {
        return TextConverter.INSTANCE.convert(ValueProvider.INSTANCE.provide());
    }
}
