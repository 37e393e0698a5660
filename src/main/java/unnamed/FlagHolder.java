/*
 * Mutable holder for one package-visible boolean flag, starting false.
 */
package unnamed;

public final class FlagHolder {
    boolean enabled = false;
}
