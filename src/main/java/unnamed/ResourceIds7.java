/*
 * Two fixed integer resource ids, assigned once in a static initializer.
 */
package unnamed;

public final class ResourceIds7 {
    public final static int resIdPrimary;
    public final static int resIdSecondary;

    static {
        resIdPrimary = 2131689473;
        resIdSecondary = 2131689472;
    }
}
