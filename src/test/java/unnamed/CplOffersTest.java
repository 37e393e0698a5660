/*
 * Robolectric tests of the offers page and what surrounds it. With no network, the page must load
 * a single placeholder row. The confirm dialog must tag and pass on its start click. An offer's
 * claim must step through its states only once per step. A weighted draw must keep zero-weight
 * offers after the weighted ones. host supplies a ready FragmentActivity for the UI tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** R3: the surveys page (CPL offers) and its confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class CplOffersTest {
    private static FragmentActivity host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // AppCompat views and dialogs need an AppCompat theme on their activity.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return activity;
    }

    @Test
    public void offlinePageLoadsAndShowsOnlyThePlaceholderRow() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        FragmentActivity activity = host();
        // The main screen's entry of the offer data (nothing in the program calls it yet: see the report).
        OfferCplDataManager.INSTANCE.enterMain();
        CplOfferFragment fragment = new CplOfferFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // binding is a private field of the fragment, so it is read by reflection.
        java.lang.reflect.Field field = CplOfferFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        FragmentCplOfferBinding binding = (FragmentCplOfferBinding) field.get(fragment);
        OfferItemAdapter adapter = (OfferItemAdapter) binding.rvList.getAdapter();
        // Loading finishes off the main thread, so this waits up to 150 times 100 ms of real time,
        // idling the main looper each round so posted updates reach the adapter.
        for (int i = 0; i < 150 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, adapter.getItemCount());
        // The single row must be a placeholder, not a real offer.
        assertTrue(adapter.hasOnlyPlaceholders());
    }

    @Test
    public void confirmTagsTheClickWithANewIdAndHandsItOn() {
        FragmentActivity activity = host();
        TrackItem offer = new TrackItem(7);
        JumpConfirmDialog dialog = new JumpConfirmDialog(activity, new AnalyticsEvent(2, offer, null, 0L, 0));
        View[] clicked = new View[1];
        // Records the view passed on by the dialog's click.
        dialog.setClickListener(v -> clicked[0] = v);
        dialog.show();
        assertTrue(dialog.isShowing());
        View start = dialog.findViewById(com.funny.play.cash.rewards.R.id.btn_start);
        // One click must dismiss the dialog, hand on the same start view, and leave a non-empty
        // tag on it.
        start.performClick();
        assertFalse(dialog.isShowing());
        assertSame(start, clicked[0]);
        assertNotNull(start.getTag());
        assertFalse(start.getTag().toString().isEmpty());
    }

    @Test
    public void offerClaimsStepThroughTheirStatesOnce() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        OfferCplDataManager manager = OfferCplDataManager.INSTANCE;
        manager.enterMain();
        CplOfferRecord offer = new CplOfferRecord(8801, "", "", "", 1, 0L, 5L, 7L, 0L, 0L);
        OfferStore.INSTANCE.save(offer);
        AppHolder none = AppHolder.AppInfo.none();
        AppHolder success = AppHolder.AppInfo.success();

        // The asserts trace the claim states: completion is refused before activation, activation
        // succeeds once and sets state 2, state 3 is set by hand, completion then moves it to 4
        // once, and an unknown id is refused.
        assertSame(none, manager.completeOffer(8801));   // not submitted yet
        assertSame(success, manager.activateOffer(8801));
        assertEquals(2, offer.getState());
        assertSame(none, manager.activateOffer(8801));   // only once
        offer.setState(3);                               // as ExpireOffersContinuation moves it on
        assertSame(success, manager.completeOffer(8801));
        assertEquals(4, offer.getState());
        assertSame(none, manager.completeOffer(8801));
        assertSame(none, manager.activateOffer(8802));   // unknown offer
    }

    /** Offers drawn by weight keep those of weight zero, after the others. */
    @Test
    public void drawByWeightKeepsTheOffersOfWeightZero() {
        TrackItem weighted = new TrackItem(1);
        // A non-zero start time gives this item weight; the other two stay at zero.
        weighted.setStartTime(5L);
        List<TrackItem> drawn = WeightedListBalancer.selectByWeight(List.of(new TrackItem(2), weighted, new TrackItem(3)), false);
        // The weighted item comes first, then the zero-weight items in their input order, 2 then
        // 3.
        assertEquals(List.of(weighted, new TrackItem(2), new TrackItem(3)), drawn);
    }
}
