/*
 * A Reflective that reports a Class through getType.
 */
package unnamed;

public interface TypeProvider extends Reflective {

    Class<?> getType();
}
