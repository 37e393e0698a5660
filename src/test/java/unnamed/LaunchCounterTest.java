package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D2: a key-value store keeps its value for the next instance that reads it (the launch count). */
@RunWith(RobolectricTestRunner.class)
public class LaunchCounterTest {

    @Test
    public void eachNewCounterReadsTheStoredCountAndKeepsItPlusOne() {
        // the store's id and key are hidden (they read ""), so the app's start may have stored another value there,
        // as the date formatter does once, on the clock's first use
        TimeKeeper.instance.getCurrentMillis();
        MMKV store = MMKV.mmkvWithID(StringDecoder.decode(StringDecoder2.decode("")));
        String key = StringDecoder.decode(StringDecoder2.decode(""));
        store.removeValueForKey(key);
        new LaunchCounter();
        new LaunchCounter();
        assertEquals(2, store.getInt(key, 0));
    }
}
