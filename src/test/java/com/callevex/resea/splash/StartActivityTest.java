/*
 * Robolectric tests of StartActivity, the splash screen: it holds while offline and retries, it
 * steps into MainActivity, its terms link opens WebViewActivity, and declining the terms closes
 * it. showSplash builds the splash and gives it window focus. nextStarted advances the main looper
 * in 100 ms steps until the splash starts an activity or the given time runs out. The offline test
 * mixes looper time with real sleeps because the retry delay is measured on the wall clock.
 */
package com.callevex.resea.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.callevex.resea.main.MainActivity;
import com.funny.play.cash.rewards.R;
import com.jalrono.web.WebViewActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Focus is given on top of setup, as a visible window would receive it.
     */
    private static ActivityController<StartActivity> showSplash() {
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
        splash.windowFocusChanged(true);
        return splash;
    }

    /**
     * Steps are seconds times 10, e.g. 5 gives 50 steps of 100 ms and 0.1 gives one step; null
     * means nothing started in that time.
     */
    private static Intent nextStarted(Activity activity, double seconds) {
        Intent next = null;
        // The loop ends early once an activity is found, so the caller waits no longer than
        // needed.
        for (int step = 0; step < seconds * 10 && next == null; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    // With the hidden names read as "" the app's network check says "offline": the splash holds
    // with its no-network dialog, whose Retry brings it back while offline; the splash's own success
    // step opens the main screen.
    @Test
    public void splashHeldOfflineThenItsSuccessStepOpensTheMainScreenWithItsTabs() throws InterruptedException {
        StartActivity splash = showSplash().get();
        // Five seconds of looper time with nothing started shows the splash is held.
        assertNull(nextStarted(splash, 5));
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        // R.id.btn is the dialog's Retry button.
        offline.findViewById(R.id.btn).performClick();
        assertFalse(offline.isShowing());
        // it checks again 3 s (wall clock: CouponDialog reads System.currentTimeMillis) after Retry
        for (int step = 0; step < 50 && !offline.isShowing(); step++) {
            // Each round advances the looper 100 ms and sleeps 100 ms of real time; up to 50
            // rounds give about 5 s of wall clock, more than the 3 s delay.
            assertNull(nextStarted(splash, 0.1));
            Thread.sleep(100);
        }
        assertTrue(offline.isShowing());

        // Called directly because the offline check never reaches the success step on its own.
        StartActivity.onNavigateToMain(splash);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The intent the splash started is passed on, so the main screen gets the same extras as
        // in a real start.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = main.get().findViewById(R.id.pager);
        RecyclerView tabs = main.get().findViewById(R.id.tab_recycler);
        // At least three pages, with exactly one tab for each.
        assertTrue(pager.getAdapter().getItemCount() >= 3);
        assertEquals(pager.getAdapter().getItemCount(), tabs.getAdapter().getItemCount());
        main.pause().stop().destroy();
    }

    @Test
    public void termsLinkOpensTheTermsPageAndItsBackButtonClosesIt() {
        StartActivity splash = showSplash().get();
        splash.findViewById(R.id.terms_of_use).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals("http://site.example/ter76%20copy.html", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void decliningTheTermsClosesTheSplash() {
        StartActivity splash = showSplash().get();
        ((CheckBox) splash.findViewById(R.id.checkbox)).setChecked(false);
        // Unchecking the box shows the decline dialog; its R.id.no button finishes the splash.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(splash.isFinishing());
    }
}
