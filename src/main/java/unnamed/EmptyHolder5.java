/*
 * Subclass of HolderBase that adds no members of its own.
 */
package unnamed;

class EmptyHolder5 extends HolderBase {}
