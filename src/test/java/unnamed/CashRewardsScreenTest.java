/*
 * Robolectric tests that put the cash rewards fragment, or one redeem page, into a bare
 * FragmentActivity and read back what its views hold. Each test builds its own host and commits
 * with commitNow, so views and bindings exist before the asserts. Main-looper idling then runs
 * work the views posted. The binding is read through the static access$getBinding$p. Detach then
 * attach keeps the fragment instance but makes a new view, while recreate rebuilds the activity
 * and restores its fragments from saved state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** P1: the cash rewards screen shows its dollar, token and record tabs over a three-page pager. */
@RunWith(RobolectricTestRunner.class)
public class CashRewardsScreenTest {
    private static FragmentActivity host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before any fragment is added, so every fragment view is inflated after
        // this change.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return activity;
    }

    @Test
    public void screenShowsThreeTabsAndPages() {
        FragmentActivity activity = host();
        CashRewardsFragment fragment = new CashRewardsFragment();
        // commitNow runs the add at once, so the fragment's view and binding exist when it
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs anything the new views posted to the main looper before their adapters are read.
        ShadowLooper.idleMainLooper();
        PayMethodBinding binding = CashRewardsFragment.access$getBinding$p(fragment);
        // Tab count and page count are both checked against 3, so the tab bar and pager stay in
        // step.
        assertEquals(3, binding.tabLayout.getAdapter().getItemCount());
        assertTrue(binding.viewPage.getAdapter() instanceof TabPagerAdapter);
        assertEquals(3, binding.viewPage.getAdapter().getItemCount());
    }

    // The screen's view is dropped and made again while the fragment stays (detach, then attach): the new
    // tab bar and pager get their adapters too.
    @Test
    public void tabsAndPagesComeBackWhenTheViewIsRecreated() {
        FragmentActivity activity = host();
        CashRewardsFragment fragment = new CashRewardsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Detach destroys only the view; the attach that follows makes a new view and binding,
        // which the asserts below read.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        ShadowLooper.idleMainLooper();
        PayMethodBinding binding = CashRewardsFragment.access$getBinding$p(fragment);
        assertEquals(3, binding.tabLayout.getAdapter().getItemCount());
        assertEquals(3, binding.viewPage.getAdapter().getItemCount());
    }

    // A redeem page (ListFragment) whose view is made again keeps following the shared tab state.
    @Test
    public void aRecreatedRedeemPageStillFollowsItsTabState() {
        FragmentActivity activity = host();
        ListFragment page = new ListFragment(1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        // hasActiveObservers counts only observers whose lifecycle is at least started, so an
        // observer left on the destroyed view does not count; the recreated view must have
        // subscribed again.
        assertTrue(new ViewModelProvider(activity).get(ItemsViewModel.class).getLoading().hasActiveObservers());
    }

    // The activity is recreated (rotation, process restore): the pager's pages come back with their list type.
    @Test
    public void pagesComeBackWhenTheActivityIsRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CashRewardsFragment()).commitNow();
        ShadowLooper.idleMainLooper();
        // After recreate the fragment manager holds restored fragments, not the instance added
        // above.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        int pages = 0;
        for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            // Exactly one page that is a ContentFragment but not an OverviewFragment is expected,
            // and its list type must be 1.
            if (page instanceof ContentFragment && !(page instanceof OverviewFragment)) {
                pages++;
                assertEquals(1, ((ContentFragment) page).getListType());
            }
        }
        assertEquals(1, pages);
    }
}
