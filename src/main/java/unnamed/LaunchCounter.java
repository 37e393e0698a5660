/*
 * Counts app launches in an MMKV store. Each construction reads the stored count, defaulting to 0,
 * adds one, writes it back and logs the new value, so building more than one instance per launch
 * counts extra launches.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class LaunchCounter {
    private static String launchCountKey = StringDecoder.decode(StringDecoder2.decode(""));
    private static String storeName = StringDecoder.decode(StringDecoder2.decode(""));
    private MMKV store;
    private int launchCount;
    private long startTime = 0;

    public LaunchCounter(){

        this.store = MMKV.mmkvWithID(storeName);
        // On a first run no value is stored, so the count becomes 0 + 1 = 1.
        this.launchCount = store.getInt(launchCountKey, 0) + 1;

        this.store.putInt(launchCountKey, this.launchCount);
        startTime = System.currentTimeMillis();
        AppLog.logDebugPair(StringDecoder.decode(StringDecoder2.decode("")), String.format(
                StringDecoder.decode(StringDecoder2.decode("")), this.launchCount));
    }
}
