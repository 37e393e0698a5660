/*
 * Exactly two marker instances exist, because the private constructor prevents any others.
 */
package unnamed;

final class Marker3 {

    public static final Marker3 FIRST = new Marker3();
    public static final Marker3 SECOND = new Marker3();

    private Marker3() {
    }

}
