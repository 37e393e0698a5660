// Stand-in for firebase-installations' time/random helper, under the name the copies call it by
// (Firebase is not served by the build's Maven repositories): the clock and the random delay
// that a backoff adds so that clients don't retry in step.
package com.google.firebase.installations;

import java.util.Random;

public final class d_ {
    private static final d_ INSTANCE = new d_();
    private final Random random = new Random();

    private d_() {
    }

    public static d_ g_3ahy0a() {
        return INSTANCE;
    }

    /** The current time in milliseconds. */
    public long v1uBHa_y() {
        return System.currentTimeMillis();
    }

    /** A random delay of up to one second, in milliseconds. */
    public long d_() {
        return random.nextInt(1000);
    }
}
