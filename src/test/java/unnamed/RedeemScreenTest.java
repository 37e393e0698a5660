package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** R4: the redeem page lists RewardTaskManager's rules; its unlock-time and first-finish dialogs. */
@RunWith(RobolectricTestRunner.class)
public class RedeemScreenTest {
    private static FragmentActivity host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return activity;
    }

    @Test
    public void pageListsTheManagersRulesWhenTheyChange() {
        FragmentActivity activity = host();
        RewardsFragment fragment = new RewardsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        FragmentRdmBinding binding = RewardsFragment.bindingOf(fragment);
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());

        List<PriceRule> rules = new ArrayList<>(Arrays.asList(new PriceRule()));
        RewardTaskManager.INSTANCE.setDisplayItems(rules);
        // the page refreshes only while its window shows (Robolectric's stays hidden until the app is made visible)
        try {
            Object root = activity.getWindow().getDecorView().getClass().getMethod("getViewRootImpl").invoke(activity.getWindow().getDecorView());
            root.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(root, true);
        } catch (Exception e) { throw new AssertionError(e); }
        ShadowLooper.idleMainLooper();
        RewardTaskManager.listenerOf(RewardTaskManager.INSTANCE).dispatchStart();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // the rule and the list's foot, both laid out
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        assertEquals(2, binding.recyclerView.getChildCount());
        RewardTaskManager.INSTANCE.setDisplayItems(new ArrayList<>());
    }

    @Test
    public void unlockDialogShowsTheTimeLeftAndItsButtonCloses() {
        FragmentActivity activity = host();
        long end = TimeKeeper.instance.getNowMillis() + 90_000L;
        CountdownDialog dialog = new CountdownDialog(activity, "unlock", end);
        dialog.show();
        RdmUnlockTimeBinding binding = (RdmUnlockTimeBinding) ((ValueSupplier) field(dialog, "binding$delegate")).getValue();
        assertEquals("unlock", binding.contentText.getText().toString());
        String left = binding.time.getText().toString();
        assertTrue(left, left.equals(TimeKeeper.instance.formatSeconds(90)) || left.equals(TimeKeeper.instance.formatSeconds(89)));
        binding.button.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void firstFinishDialogShowsItsTextAndCloses() {
        FragmentActivity activity = host();
        RewardDialog dialog = new RewardDialog(activity, "done");
        dialog.show();
        DialogRdmTaskFirstFinishBinding binding = (DialogRdmTaskFirstFinishBinding) ((LazyValue) field(dialog, "bindingLazy")).getValue();
        assertEquals("done", binding.tvContent.getText().toString());
        binding.btn.performClick();
        assertFalse(dialog.isShowing());
    }

    /** EntryRepository's pairs are (CashAmount, ItemInfo); the offer lookup sorts them by the entry's height, highest first. */
    @Test
    public void offerPairsSortByTheEntrysHeightDescending() {
        Pair2 low = new Pair2(new CashAmount(1, 1.0, "a", "u"), new ItemInfo(1, 0, 10, 0, 0, "", 0.0, "", 0, 0));
        Pair2 high = new Pair2(new CashAmount(2, 1.0, "a", "u"), new ItemInfo(2, 0, 30, 0, 0, "", 0.0, "", 0, 0));
        List sorted = CollectionUtils2.sortedWith(Arrays.asList(low, high), new ComparatorByRank<>());
        assertEquals(Arrays.asList(high, low), sorted);
    }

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
