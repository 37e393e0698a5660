/*
 * Puts the redeem page (RewardsFragment) and its dialogs inside a plain FragmentActivity and
 * drives them through the shared RewardTaskManager.INSTANCE, reading views through generated
 * bindings or through private fields via reflection. The manager is shared static state, so any
 * test that sets display items puts back an empty list, and the After hook tears down the last
 * host activity. Further tests check CountdownDialog and RewardDialog, RdmListViewModel's split of
 * rules from redeem records and its listener release, the sort order of offer pairs, and whether
 * CashRewardAdapter keeps each rule's expanded state across rebinds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** R4: the redeem page lists RewardTaskManager's rules; its unlock-time and first-finish dialogs. */
@RunWith(RobolectricTestRunner.class)
public class RedeemScreenTest {
    /**
     * This holds the host built by host(). It stays null in tests that never call host(), such as
     * the sorting and view-model tests.
     */
    private ActivityController<FragmentActivity> controller;

    // The page's guide observer is one object for all pages: end each test's page with its activity.
    @After
    public void closeActivity() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * The host is created, started and resumed before the theme is set. The theme is set before
     * any fragment is added, so views inflated later use this AppCompat theme.
     */
    private FragmentActivity host() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return activity;
    }

    @Test
    public void pageListsTheManagersRulesWhenTheyChange() {
        FragmentActivity activity = host();
        RewardsFragment fragment = new RewardsFragment();
        // commitNow adds the fragment synchronously, so its view and binding exist before
        // bindingOf reads them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        FragmentRdmBinding binding = RewardsFragment.bindingOf(fragment);
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());

        List<PriceRule> rules = new ArrayList<>(Arrays.asList(new PriceRule()));
        RewardTaskManager.INSTANCE.setDisplayItems(rules);
        // the page refreshes only while its window shows (Robolectric's stays hidden until the app is made visible)
        try {
            // getViewRootImpl and dispatchAppVisibility are called by reflection on the decor's
            // runtime class. Any reflective failure becomes an AssertionError, so the test fails
            // loudly instead of silently skipping the refresh.
            Object root = activity.getWindow().getDecorView().getClass().getMethod("getViewRootImpl").invoke(activity.getWindow().getDecorView());
            root.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(root, true);
        } catch (Exception e) { throw new AssertionError(e); }
        ShadowLooper.idleMainLooper();
        // Starting the manager's listener triggers the page's refresh, and one second of looper
        // time lets the posted update and layout run.
        RewardTaskManager.listenerOf(RewardTaskManager.INSTANCE).dispatchStart();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // the rule and the list's foot, both laid out
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        // The adapter count of 2 is one rule plus the list's foot. The child count proves that
        // both rows were really laid out as views.
        assertEquals(2, binding.recyclerView.getChildCount());
        // The empty list is put back so later tests do not see this rule.
        RewardTaskManager.INSTANCE.setDisplayItems(new ArrayList<>());
    }

    // The page's view is dropped and made again while the fragment stays (detach, then attach): the new
    // list gets the page's adapter and the new pull its refresh.
    @Test
    public void aRecreatedPageListsAndRefreshesOnItsNewView() {
        FragmentActivity activity = host();
        RewardsFragment fragment = new RewardsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Detaching destroys the fragment's view and attaching creates a new one; each step is
        // committed synchronously.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        ShadowLooper.idleMainLooper();
        View view = fragment.requireView();
        assertTrue(((androidx.recyclerview.widget.RecyclerView) view.findViewById(com.funny.play.cash.rewards.R.id.rv)).getAdapter() instanceof CashRewardAdapter);
        // The mListener field must be declared on the refresh view's own class, because field()
        // does not search superclasses.
        assertTrue(field(view.findViewById(com.funny.play.cash.rewards.R.id.refresh_warp), "mListener") != null);
    }

    @Test
    public void redeemHeaderOpensTheMethodDialog() {
        FragmentActivity activity = host();
        RewardsFragment fragment = new RewardsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        RewardsFragment.bindingOf(fragment).redeemLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WithdrawDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unlockDialogShowsTheTimeLeftAndItsButtonCloses() {
        FragmentActivity activity = host();
        long end = TimeKeeper.instance.getNowMillis() + 90_000L;
        CountdownDialog dialog = new CountdownDialog(activity, "unlock", end);
        dialog.show();
        // The binding is read through the dialog's private delegate field rather than through a
        // public accessor.
        RdmUnlockTimeBinding binding = (RdmUnlockTimeBinding) ((ValueSupplier) field(dialog, "binding$delegate")).getValue();
        assertEquals("unlock", binding.contentText.getText().toString());
        // the seconds left when it showed: between now's and the full 90
        String left = binding.time.getText().toString();
        boolean matches = false;
        // The loop tries each whole second from the current remainder up to 90. For example, if
        // 1.2 s have passed, 88.8 s floors to 88, and it tries 88, 89 and 90, stopping at the
        // first formatted match.
        for (long s = (end - TimeKeeper.instance.getNowMillis()) / 1000; s <= 90 && !matches; s++) {
            matches = left.equals(TimeKeeper.instance.formatSeconds(s));
        }
        assertTrue(left, matches);
        binding.button.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void firstFinishDialogShowsItsTextAndCloses() {
        FragmentActivity activity = host();
        RewardDialog dialog = new RewardDialog(activity, "done");
        dialog.show();
        // The binding sits behind the private bindingLazy field and is resolved here through
        // LazyValue.getValue.
        DialogRdmTaskFirstFinishBinding binding = (DialogRdmTaskFirstFinishBinding) ((LazyValue) field(dialog, "bindingLazy")).getValue();
        assertEquals("done", binding.tvContent.getText().toString());
        binding.btn.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void recordsViewModelSplitsRulesFromRedeemRecords() throws Exception {
        PriceRule rule = new PriceRule();
        PriceRule record = new PriceRule();
        // Only the mode differs between the two rules, and this mode value is what sends record to
        // the second list.
        record.setMode(ErrorCode.ACCESSOR.getThree());
        RewardTaskManager.INSTANCE.setDisplayItems(new ArrayList<>(Arrays.asList(rule, record)));
        ViewModelStore store = new ViewModelStore();
        // A private store is used so the test can clear it later, which ends the model the same
        // way a closing screen would.
        RdmListViewModel model = new ViewModelProvider(store,
                ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication())).get(RdmListViewModel.class);
        // This polls up to 300 times at 50 ms each, about 15 s in all, idling the main looper each
        // time so a posted LiveData value can land.
        for (int i = 0; i < 300 && model.getItems().getValue() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Pair<List<PriceRule>, List<PriceRule>> split = model.getItems().getValue();
        // The manager is reset before the asserts, so a failing assert still leaves it empty for
        // other tests.
        RewardTaskManager.INSTANCE.setDisplayItems(new ArrayList<>());
        assertEquals(Arrays.asList(rule), split.getFirst());
        assertEquals(Arrays.asList(record), split.getSecond());
        // its screen gone (the model cleared), the manager holds its refresh listener no more
        Object listener = field(model, "refreshListener");
        store.clear();
        // The manager holds its listeners as WeakReferences. A reference already cleared yields
        // null, which also passes the check.
        for (Object ref : (List<?>) field(RewardTaskManager.listenerOf(RewardTaskManager.INSTANCE), "listeners")) {
            assertNotSame(listener, ((java.lang.ref.WeakReference<?>) ref).get());
        }
    }

    /** EntryRepository's pairs are (CashAmount, ItemInfo); the offer lookup sorts them by the entry's height, highest first. */
    @Test
    public void offerPairsSortByTheEntrysHeightDescending() {
        Pair2 low = new Pair2(new CashAmount(1, 1.0, "a", "u"), new ItemInfo(1, 0, 10, 0, 0, "", 0.0, "", 0, 0));
        // The two pairs differ in their ids and in the third ItemInfo argument, 10 against 30. The
        // expected result puts high, with 30, first.
        Pair2 high = new Pair2(new CashAmount(2, 1.0, "a", "u"), new ItemInfo(2, 0, 30, 0, 0, "", 0.0, "", 0, 0));
        // A raw List is used so that Pair2 elements can be compared against Arrays.asList without
        // generic casts.
        List sorted = CollectionUtils2.sortedWith(Arrays.asList(low, high), new ComparatorByRank<>());
        assertEquals(Arrays.asList(high, low), sorted);
    }

    // A row expanded for one rule and recycled for another (view types 104 and 106: RewardViewHolder7,
    // TaskViewHolder2) shows the other rule folded, and the first rule expanded again when bound back.
    @Test
    public void recycledExpandableRowsShowTheirOwnRulesState() {
        FragmentActivity activity = host();
        // Each view type runs the same scenario on a fresh adapter, so state from one pass cannot
        // carry into the next.
        for (int viewType : new int[]{104, 106}) {
            PriceRule first = new PriceRule();
            first.setViewType(viewType);
            PriceRule second = new PriceRule();
            second.setViewType(viewType);
            // Setting kind to 1 gives the second rule a field that differs from the first rule.
            second.setKind(1);
            CashRewardAdapter adapter = new CashRewardAdapter();
            adapter.setItems(Arrays.asList(first, second), false);
            // The FrameLayout is only a parent for inflation; the holder's view is never attached
            // to the activity.
            ItemViewHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(activity), viewType);
            View arrow = holder.itemView.findViewById(com.funny.play.cash.rewards.R.id.iv_arrow);
            adapter.onBindViewHolder(holder, 0);
            holder.itemView.findViewById(com.funny.play.cash.rewards.R.id.parent_ex).performClick();
            assertEquals(180f, arrow.getRotation(), 0f);
            // Rebinding the same holder to the other rule folds the arrow back to 0. Binding the
            // first rule again restores 180, so the expanded state follows the rule, not the
            // holder.
            adapter.onBindViewHolder(holder, 1);
            assertEquals(0f, arrow.getRotation(), 0f);
            adapter.onBindViewHolder(holder, 0);
            assertEquals(180f, arrow.getRotation(), 0f);
            // The companion's shared tracked-refs list is emptied after each pass, so the next
            // view type and later tests start without this pass's entries.
            RewardsFragment.Companion.getTrackedRefs().clear();
        }
    }

    /**
     * This reads a field of any visibility declared on the owner's exact runtime class. Inherited
     * fields are not found, and any reflective failure becomes an AssertionError.
     */
    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
