/*
 * Declares a package-private subclass of FallbackParent that adds no members of its own.
 */
package unnamed;

class FallbackBase extends FallbackParent {}
