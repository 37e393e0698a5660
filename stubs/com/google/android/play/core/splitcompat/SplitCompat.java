package com.google.android.play.core.splitcompat;

import android.content.Context;

/**
 * Stand-in for Play Core's SplitCompat (not served by Maven Central): it makes the code of split
 * APKs installed on demand usable in a context. This app ships no splits, so there is nothing
 * to add and the context is ready as it is.
 */
public class SplitCompat {
    private SplitCompat() {
    }

    /** Returns whether the context can use the app's splits: always, as there are none. */
    public static boolean install(Context context) {
        return context != null;
    }
}
