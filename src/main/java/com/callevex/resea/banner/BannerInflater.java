/*
 * Supplies BannerView's lazily created root by inflating the banner layout with the view's
 * context; the null parent means the layout's own root layout parameters are not applied.
 */
package com.callevex.resea.banner;

import android.view.LayoutInflater;
import android.view.View;

import com.funny.play.cash.rewards.R;

import unnamed.ResultSupplier;
import unnamed.LambdaBase;

final class BannerInflater extends LambdaBase<View> implements ResultSupplier<View> {
    final BannerView bannerView;

    BannerInflater(BannerView view) {
        super(0);
        bannerView = view;
    }

    @Override
    public final View invoke() {
        return LayoutInflater.from(bannerView.getContext()).inflate(R.layout.layout_banner_view, null);
    }
}
