package unnamed;

import android.os.Trace;

/** Marks sections of image work in the system trace. */
public final class DebugLog {
    private static final int MAX_LENGTH = 127;

    private DebugLog() {
    }

    /** Opens a section named by {@code format} filled with {@code args}. */
    public static void logValues(String format, Object... args) {
        String name = String.format(format, args);
        Trace.beginSection(name.length() > MAX_LENGTH ? name.substring(0, MAX_LENGTH) : name);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
