/*
 * Three dispatch levels, named NONE, SINGLE and DOUBLE, in that order.
 */
package unnamed;

public enum DISPATCH_LEVEL {
    NONE, SINGLE, DOUBLE
}
