package unnamed;

class ThrowableUtil {
    public static void addSuppressed(Throwable exception, Throwable suppressed) {
        Intrinsics.checkNotNullParameter(exception, StringDecoder2.v1uBHa_y(""));
        Intrinsics.checkNotNullParameter(suppressed, StringDecoder2.v1uBHa_y(""));
        if (exception != suppressed) {
            PlatformRandom.INSTANCE.addSuppressed(exception, suppressed);
        }

    }
}
