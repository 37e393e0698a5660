/*
 * Looks up the indicator row inside BannerView's root the first time the lazy value is read,
 * inflating the root if needed; it throws NullPointerException when the layout lacks that child,
 * so a missing id fails at once.
 */
package com.callevex.resea.banner;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.funny.play.cash.rewards.R;

import unnamed.ResultSupplier;
import unnamed.LambdaBase;
import unnamed.StringDecoder2;

final class IndicatorLayoutProvider extends LambdaBase<LinearLayoutCompat> implements ResultSupplier<LinearLayoutCompat> {
    final BannerView bannerView;

    IndicatorLayoutProvider(BannerView view) {
        super(0);
        bannerView = view;
    }

    @Override
    public final LinearLayoutCompat invoke() {
        View root = BannerView.rootOf(bannerView);
        View findViewById = root.findViewById(R.id.ll_indicator);
        if (findViewById == null) {
            throw new NullPointerException(StringDecoder2.decode(""));
        }
        return (LinearLayoutCompat) findViewById;
    }
}
