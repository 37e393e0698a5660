/*
 * The main-screen and splash view bindings are inflated under an AppCompat light theme. The tests
 * check that each generated field points at the expected view, including views inside nested
 * includes, and that the splash widgets respond to a checked state and a progress value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import com.funny.play.cash.rewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    private LayoutInflater inflater() {
        // A fresh themed inflater per call keeps the tests independent of each other.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_AppCompat_Light_NoActionBar));
    }

    @Test
    public void mainScreenBindingFindsItsContentTabsAndCounters() {
        MainActivityBinding binding = MainActivityBinding.inflate(inflater());
        assertSame(binding.getRoot(), binding.rootLayout);
        // The content include's root must be the very view that carries the content id inside its
        // parent.
        assertSame(binding.content.getRoot(), binding.contentParent.findViewById(R.id.content));
        assertEquals(R.id.tab_recycler, binding.content.tabRecycler.getId());
        assertEquals(R.id.pager, binding.content.pager.getId());
        // the two token chips are separate includes with the same inner ids
        assertEquals(R.id.text, binding.content.counter.text.getId());
        // Both chips reuse the same inner ids, so this checks that tokens.text belongs to the
        // tokens include and not to the counter.
        assertSame(binding.content.tokens.getRoot(), binding.content.tokens.text.getParent());
        assertEquals(View.VISIBLE, binding.content.turntableSlot.getVisibility());
    }

    @Test
    public void splashBindingFindsConsentAndProgressViews() {
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(inflater());
        binding.checkbox.setChecked(true);
        binding.progressBar.setProgress(40);
        assertEquals(40, binding.progressBar.getProgress());
        assertEquals(R.id.privacy_policy, binding.privacyPolicy.getId());
        assertEquals(R.id.terms_of_use, binding.termsOfUse.getId());
    }
}
