/*
 * Under the xhdpi qualifier, where the density is 2, dpToPx turns 10 dp into 20 px, and the app's
 * string resources load.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.funny.play.cash.rewards.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class DimensTest {
    @Test
    public void dpToPxUsesTheDisplayDensityAndTheAppResourcesLoad() {
        assertEquals(20, Dimens.dpToPx(10f));
        // Reading app_name shows that the app's own resources are on the test classpath.
        assertEquals("Cash Rewards", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
