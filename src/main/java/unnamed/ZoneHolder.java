/*
 * Supplies, through invoke, a TimeZone looked up by an id decoded from a fixed string, serving as
 * DateFormatter's lazily built default zone.
 */
package unnamed;

import java.util.TimeZone;

final class ZoneHolder extends LambdaBase<TimeZone> implements ResultSupplier<TimeZone> {

    public static final ZoneHolder INSTANCE = new ZoneHolder();

    ZoneHolder() {
        super(0);
    }

    @Override
    public final TimeZone invoke() {
        return TimeZone.getTimeZone(IndexingKt.decodeMapItemFromBooleanArray("DAEWW1VP"));
    }
}
