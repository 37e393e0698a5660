/*
 * Shared zero-argument supplier whose invoke boxes System.currentTimeMillis, so each call yields
 * the clock reading at that moment.
 */
package unnamed;

final class CurrentTimeSupplier extends LambdaBase<Long> implements ResultSupplier<Long> {
    public static final CurrentTimeSupplier INSTANCE = new CurrentTimeSupplier();

    CurrentTimeSupplier() {
        super(0);
    }

    @Override
    public final Long invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
