/*
 * Maps one double to another through its single method, apply.
 */
package unnamed;

public interface DoubleTransform {
    double apply(double value);
}
