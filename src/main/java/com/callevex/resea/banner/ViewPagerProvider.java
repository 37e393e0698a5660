/*
 * Resolves BannerView's ViewPager from the lazily inflated root on first read, casting the found
 * child and throwing NullPointerException if the layout has no such view. The constructor's
 * installScroller call is what first triggers it.
 */
package com.callevex.resea.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.funny.play.cash.rewards.R;

import unnamed.ResultSupplier;
import unnamed.LambdaBase;
import unnamed.StringDecoder2;

final class ViewPagerProvider extends LambdaBase<ViewPager> implements ResultSupplier<ViewPager> {
    final BannerView bannerView;

    ViewPagerProvider(BannerView view) {
        super(0);
        bannerView = view;
    }

    @Override
    public final ViewPager invoke() {
        View root = BannerView.rootOf(bannerView);
        View findViewById = root.findViewById(R.id.view_pager);
        if (findViewById == null) {
            throw new NullPointerException(StringDecoder2.decode(""));
        }
        return (ViewPager) findViewById;
    }
}
