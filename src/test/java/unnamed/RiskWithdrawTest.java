package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P5: the withdraw risk check runs with the shipped (default) risk config: it turns the loading state on first. */
@RunWith(RobolectricTestRunner.class)
public class RiskWithdrawTest {
    @Test
    public void withdrawCheckStartsWithLoading() throws Exception {
        List<Boolean> loading = new CopyOnWriteArrayList<>();
        RiskManager.INSTANCE.checkRiskWithdraw(1.0F, "", (Transform<Boolean, Sentinel>) value -> {
            loading.add(value);
            return Sentinel.instance;
        }, () -> Sentinel.instance, (Transform<Boolean, Sentinel>) value -> Sentinel.instance);
        for (int i = 0; i < 100 && loading.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, loading.get(0));
    }
}
