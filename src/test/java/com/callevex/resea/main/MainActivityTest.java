/*
 * Robolectric tests drive MainActivity through its lifecycle and check its tabs, menu, menu arrow,
 * back key, notification intents, counter burst and balance listeners. Tests that need an open
 * main screen go through showMain, which sets the withdraw-in-progress flag on
 * RiskManager.INSTANCE first. The restart test shows that without that flag the screen finishes
 * and starts StartActivity instead. The controller field keeps the built activity so
 * closeTheMainScreen can pause, stop and destroy it after each test. Shared singletons, such as
 * the config from RemoteConfigProvider, are changed only inside a test and restored before it
 * checks anything.
 */
package com.callevex.resea.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.funny.play.cash.rewards.R;
import com.jalrono.web.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.callevex.resea.splash.StartActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.AnchoredTipDialog;
import unnamed.CashCounterView;
import unnamed.EventListener;
import unnamed.NotificationControl;
import unnamed.PlanItem;
import unnamed.PlaybackPrefs;
import unnamed.Reading;
import unnamed.RemoteConfig;
import unnamed.RemoteConfigProvider;
import unnamed.ReportCodes;
import unnamed.RiskManager;
import unnamed.TaskListFragment;
import unnamed.TokenBalanceController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by showMain or the counter test; JUnit makes a fresh instance per test, so it stays null
     * in tests that never assign it.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeTheMainScreen() {
        // Null for the restart test, which keeps its activity local, and after the balance test
        // clears it, so nothing is destroyed twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    // The splash marks its start of the main screen (StartActivity.startMainActivity) before it opens it.
    private MainActivity showMain() {
        // Must be set before the activity is built, because the create step already reads it; with
        // false the screen finishes at once.
        RiskManager.INSTANCE.getWithdrawInProgress().set(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Window focus plus an idle main looper let work posted during create and focus handling
        // run before the views are inspected.
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    // S4: the main screen opens on its last page (Redeem); a tab of the tab bar shows its page.
    @Test
    public void theTabBarShowsThePageOfTheTappedTab() {
        MainActivity main = showMain();
        ViewPager2 pager = main.findViewById(R.id.pager);
        RecyclerView tabs = main.findViewById(R.id.tab_recycler);
        // Pages and tabs come from two separate adapters, so equal counts mean one tab per page.
        int pages = pager.getAdapter().getItemCount();
        assertEquals(pages, tabs.getAdapter().getItemCount());
        // The start page is the last index, e.g. four pages open on index 3.
        assertEquals(pages - 1, pager.getCurrentItem());

        // A holder exists for position 0 only after the tab list has been laid out, which setup
        // and the idle in showMain provide.
        tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, so "f0" is
        // the first page's fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f0") instanceof TaskListFragment);
    }

    @Test
    public void theMenuOpensThePrivacyPage() {
        MainActivity main = showMain();
        main.findViewById(R.id.icon_view).performClick();
        // The latest dialog is the menu that the icon tap just showed.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.btn_privacy_policy).performClick();
        // The privacy button both dismisses the menu and starts the web page.
        assertFalse(menu.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
    }

    // The menu's arrow sits under the middle of the view it is opened from, wherever that view is.
    @Test
    public void theMenuArrowFollowsItsAnchor() {
        MainActivity main = showMain();
        // Both anchors are 40 by 60, so only their position differs: 100 across and 200 down
        // between the two dialogs.
        AnchoredTipDialog atOrigin = new AnchoredTipDialog(main, new Rect(0, 0, 40, 60));
        atOrigin.show();
        AnchoredTipDialog away = new AnchoredTipDialog(main, new Rect(100, 200, 140, 260));
        away.show();
        // The arrow view R.id.from is placed once the dialog is shown, so its layout params are
        // read after show.
        ConstraintLayout.LayoutParams first = (ConstraintLayout.LayoutParams) atOrigin.findViewById(R.id.from).getLayoutParams();
        ConstraintLayout.LayoutParams second = (ConstraintLayout.LayoutParams) away.findViewById(R.id.from).getLayoutParams();
        atOrigin.dismiss();
        away.dismiss();
        // Comparing differences cancels any fixed offset the dialog adds, leaving only the 100 and
        // 200 anchor shift.
        assertEquals(100, second.getMarginStart() - first.getMarginStart());
        assertEquals(200, second.topMargin - first.topMargin);
    }

    @Test
    public void theBackKeyPutsTheAppInTheBackgroundWithoutClosingTheMainScreen() {
        MainActivity main = showMain();
        // True means the key was consumed; not finishing shows the screen was only moved to the
        // background.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
    }

    @Test
    public void theMainScreenOpenedWithoutTheSplashClosesAndRestartsTheApp() {
        RiskManager.INSTANCE.getWithdrawInProgress().set(false);
        // Only create runs: the screen decides to close during create, so later lifecycle steps
        // are not needed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }

    // A notification's tap (its intent marked by ReportCodes) reaches the open main screen through
    // MainActivity.start with the notification's extras; the screen handles it once.
    @Test
    public void aNotificationIntentReachesTheOpenMainScreenAndIsHandledOnce() {
        MainActivity main = showMain();
        Intent tap = new Intent();
        // Writes the report extras that make NotificationControl treat this intent as a
        // notification tap.
        ReportCodes.IntentExtras.INSTANCE.putReportExtras(tap, -1, "tap");
        // Robolectric records started activities instead of delivering them, so the recorded
        // intent is passed to newIntent by hand.
        MainActivity.Companion.start(main, tap);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(NotificationControl.INSTANCE.isNotificationIntent(next));

        controller.newIntent(next);
        shadowOf(Looper.getMainLooper()).idle();
        // Handling removes the notification marks from the screen's own intent, so the same intent
        // is not handled a second time.
        assertFalse(NotificationControl.INSTANCE.isNotificationIntent(main.getIntent()));
        assertFalse(main.isFinishing());
    }

    // The counter action (a hidden name, read as empty) shows the counter's burst once: resuming the
    // screen later shows nothing more (each burst adds its overlay to the window).
    @Test
    public void theCounterActionIsShownOnceAndNotAgainOnResume() {
        RiskManager.INSTANCE.getWithdrawInProgress().set(true);
        // The action is the empty string, which is how the counter action reads here; setup runs
        // create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent("")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();
        // The decor's child count after the first resume is the baseline; each shown burst would
        // add one overlay child.
        int overlays = decor.getChildCount();
        // Pause then resume replays the resume path without re-creating the activity.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(overlays, decor.getChildCount());
    }

    // The balance views of the main screen (cash counter; token balance, shown while the token plan
    // has an entry) stop listening to the balance once the screen is destroyed.
    @Test
    public void theBalanceViewsStopListeningWhenTheMainScreenIsDestroyed() {
        // The config is a shared singleton, so its plan, tiers and depth are saved here and put
        // back right after the screen is built.
        RemoteConfig config = RemoteConfigProvider.INSTANCE.getConfig();
        List<PlanItem> plan = config.getRewards();
        List<Reading> tiers = config.getBonuses();
        int depth = config.getDepth();
        // One plan entry gives the token plan an entry, so the token balance view is created along
        // with the cash counter.
        config.setRewards(Arrays.asList(new PlanItem(0, 0, 0.0, 1.0, 0)));
        config.setBonuses(Arrays.asList(new Reading(1, 1.0)));
        config.setDepth(1);
        showMain();
        // Restored after showMain; the balance views already exist by then, so the rest of the
        // test does not need the changed config.
        config.setRewards(plan);
        config.setBonuses(tiers);
        config.setDepth(depth);
        EventListener counter = CashCounterView.getInstance();
        EventListener tokens = TokenBalanceController.getInstance();
        assertNotNull(counter);
        assertNotNull(tokens);
        controller.pause().stop().destroy();
        // Cleared so closeTheMainScreen does not destroy the activity a second time.
        controller = null;
        // False from removeListener means the listener was no longer registered, so destroying the
        // screen had already removed it.
        assertFalse(PlaybackPrefs.instance.removeListener(counter));
        assertFalse(PlaybackPrefs.instance.removeListener(tokens));
    }
}
