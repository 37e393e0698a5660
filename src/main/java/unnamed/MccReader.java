/*
 * Reads the mobile country code from the context's current resource configuration, logs it with a
 * formatted message, and returns it unchanged.
 */
package unnamed;

import android.content.Context;

public class MccReader {
    public static int readMcc(Context context) {
        alwaysOne();
        int mcc = context.getResources().getConfiguration().mcc;
        AppLog.logDebugPair(StringDecoder.decode(StringDecoder2.decode("")), String.format(StringDecoder.decode(StringDecoder2.decode("")), mcc));

        return mcc;
    }

    private static int alwaysOne() {
        return 1;
    }
}
