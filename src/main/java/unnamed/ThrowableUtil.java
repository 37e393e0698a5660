/*
 * Marks one throwable as suppressed by another through PlatformRandom.INSTANCE, skipping identical
 * pairs, which Throwable.addSuppressed rejects.
 */
package unnamed;

class ThrowableUtil {
    public static void addSuppressed(Throwable exception, Throwable suppressed) {
        Intrinsics.checkNotNullParameter(exception, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(suppressed, StringDecoder2.decode(""));
        if (exception != suppressed) {
            PlatformRandom.INSTANCE.addSuppressed(exception, suppressed);
        }

    }
}
