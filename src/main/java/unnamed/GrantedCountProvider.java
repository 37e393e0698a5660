/*
 * Returns StatsSummary.instance.getCountC() on each invoke; PermissionDialog wraps it in a lazy as
 * its optional granted reward amount.
 */
package unnamed;

final class GrantedCountProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final GrantedCountProvider INSTANCE = new GrantedCountProvider();

    GrantedCountProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return StatsSummary.instance.getCountC();
    }
}
