/*
 * Declares an empty abstract base that joins AbstractComponent with the Marker4 interface.
 */
package unnamed;

public abstract class BaseComponent extends AbstractComponent implements Marker4 {
}
