/*
 * Static guards that throw on bad input. The ActiveAnimation checks throw IllegalStateException,
 * and the data checks throw IllegalArgumentException with the caller's message.
 */
package unnamed;

import android.text.TextUtils;

public final class Checks2 {

    /**
     * Started is checked first, so an animation that has not started fails that check whether or
     * not it is finished.
     */
    public static void checkState(ActiveAnimation activity){
        checkStarted(activity);
        checkNotFinished(activity);
    }


    private static void checkStarted(ActiveAnimation activity){
        if (!activity.started)
            throw new IllegalStateException(StringDecoder2.decode(""));
    }

    public static void checkAvailable(ActiveAnimation activity){
        if(!activity.isAvailable())
            throw new IllegalStateException(StringDecoder2.decode(""));
    }


    public static void checkNotFinished(ActiveAnimation activity){
        if (activity.finished)
            throw new IllegalStateException(StringDecoder2.decode(""));
    }

    public static void checkNotEmpty(String data, String errorMessage){
        // Null and zero-length strings both fail.
        if(TextUtils.isEmpty(data))
            throw new IllegalArgumentException(errorMessage);
    }

    public static void checkNotNull(Object data, String errorMessage){
        if(data == null)
            throw new IllegalArgumentException(errorMessage);
    }

}
