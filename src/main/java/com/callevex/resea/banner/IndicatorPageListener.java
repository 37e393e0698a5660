/*
 * Keeps BannerView's dots and host listener in step with the pager: each selected position is
 * folded into the banner list range, so with 3 banners position 7 becomes index 1, which selects
 * that dot and goes to onPageSelected. Scroll callbacks are ignored.
 */
package com.callevex.resea.banner;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import unnamed.SessionWrapper;

public final class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    final List<SessionWrapper> banners;
    final BannerView bannerView;

    IndicatorPageListener(List<SessionWrapper> list, BannerView view) {
        banners = list;
        bannerView = view;
    }

    @Override
    public void onPageSelected(int position) {
        int realPos = position % banners.size();
        BannerView.selectIndicator(bannerView, realPos);
        BannerView.OnBannerListener listener = BannerView.listenerOf(bannerView);
        if (listener != null) listener.onPageSelected(realPos);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
