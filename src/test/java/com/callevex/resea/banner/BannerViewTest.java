/*
 * Inflates the task list's banner layout inside a plain activity and gives it three offers. It
 * then checks the carousel: there is one indicator point per offer, and the adapter has more pages
 * than offers. After scrollToNext, the selected point and the last position reported to the
 * listener must both equal the pager's page modulo three.
 */
package com.callevex.resea.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.funny.play.cash.rewards.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SessionWrapper;
import unnamed.TrackedEvent;

@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {

    // The task list's banner row (item_task_banner, as its view holder inflates it) shows the offers
    // as an endless carousel with one indicator point per offer; the selected point follows the page.
    @Test
    public void bannersFillTheCarouselAndTheIndicatorFollowsThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // The view is inflated with attachToRoot false and added by hand, so it takes layout
        // parameters from the frame before it goes on screen.
        BannerView banner = (BannerView) LayoutInflater.from(activity).inflate(R.layout.item_task_banner, parent, false);
        parent.addView(banner);
        activity.setContentView(parent);
        List<Integer> selected = new ArrayList<>();
        banner.setOnBannerListener(new BannerView.OnBannerListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }

            @Override
            public void onBannerClick(int position) {
            }
        });

        banner.setBanners(Arrays.asList(new SessionWrapper(new TrackedEvent(11)),
                new SessionWrapper(new TrackedEvent(12)), new SessionWrapper(new TrackedEvent(13))));
        // Runs any work queued on the main thread, including anything the banner posted, before
        // the views are inspected.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = banner.findViewById(R.id.view_pager);
        LinearLayoutCompat points = banner.findViewById(R.id.ll_indicator);
        assertEquals(3, points.getChildCount());
        // The check only requires more pages than offers, which is what lets the carousel keep
        // scrolling; it does not fix the exact count.
        assertTrue(pager.getAdapter().getCount() > 3);
        banner.scrollToNext();
        shadowOf(Looper.getMainLooper()).idle();
        // Pages map onto offers modulo the offer count, e.g. page 301 is offer 301 % 3 = 1.
        int page = pager.getCurrentItem() % 3;
        assertTrue(points.getChildAt(page).isSelected());
        assertFalse(points.getChildAt((page + 1) % 3).isSelected());
        // The listener must report the offer index, not the raw pager page, and it must match the
        // selected point.
        assertEquals(Integer.valueOf(page), selected.get(selected.size() - 1));
        banner.release();
    }
}
