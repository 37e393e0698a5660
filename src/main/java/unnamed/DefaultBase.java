/*
 * Subclass of EmptyWrapper that declares no members of its own.
 */
package unnamed;

class DefaultBase extends EmptyWrapper {
}
