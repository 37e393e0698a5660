/*
 * Supplies the network-tip string resource as text through one shared instance, converting it
 * through TextConverter again on every invoke call instead of caching it.
 */
package com.callevex.resea.widget;

import com.funny.play.cash.rewards.R;

import unnamed.LambdaBase;
import unnamed.ResultSupplier;
import unnamed.TextConverter;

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
        // the no-network text: the app's network tip
        return TextConverter.INSTANCE.convert(R.string.ji_network_tip);
    }
}
