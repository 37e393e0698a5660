/*
 * Returns StatsSummary.instance.getCountF() on each invoke; PermissionDialog wraps it in a lazy as
 * the main reward amount it shows and credits.
 */
package unnamed;

final class TotalCountProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final TotalCountProvider INSTANCE = new TotalCountProvider();

    TotalCountProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return StatsSummary.instance.getCountF();
    }
}
