package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/**
 * D3: the remote config the splash loads (RemoteConfigProvider.load) and its users read. Fetching and receiving
 * stop at hidden strings: the config ids/addresses and their JSON keys read empty, and both broadcast
 * actions of ConfigReceiver read as the package name, so only the first (log) one is taken.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void configLoadedAtSplashIsReadByItsUsers() {
        RemoteConfigProvider.INSTANCE.load();
        RemoteConfig config = RemoteConfigProvider.INSTANCE.getConfig();
        assertNotNull(config);
        // the money shown for tokens divides by the config's count
        assertEquals(100, config.getCount());
        assertEquals("2.5", MoneyFormatKt.formatRatioCore(250, false, true));
    }

    /** The config service's answer sets the config's numbers; an unreadable answer keeps the defaults. */
    @Test
    public void parseTakesTheAnswerAndKeepsDefaultsOnBadText() {
        RemoteConfig parsed = RemoteConfig.Companion.parse("{\"\":250}", null);
        assertEquals(250, parsed.getScale());
        assertEquals(250, parsed.getCount());
        RemoteConfig bad = RemoteConfig.Companion.parse("not json", null);
        assertEquals(100, bad.getScale());
        assertEquals(100, bad.getCount());
    }

    /** The config broadcasts are taken from this app alone: the receiver is registered as not exported. */
    @Test
    public void configReceiverTakesNoBroadcastOfOtherApps() {
        ConfigReceiver.register(RuntimeEnvironment.getApplication());
        boolean found = false;
        for (ShadowApplication.Wrapper w : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof ConfigReceiver) {
                found = true;
                assertTrue((w.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
            }
        }
        assertTrue(found);
    }

    /**
     * A failed fetch falls back to the cached answer once; a cached answer that fails too ends there. Returning is
     * the check (it overflowed the stack before): the store's key is hidden, so other writers may share it.
     */
    @Test
    public void failedFetchWithAnUnusableCachedAnswerEnds() {
        CacheStore.getInstance().setData("{}");
        ConfigManager.INSTANCE.onFullEvent(null, "", null, false, "", 0L);
    }
}
