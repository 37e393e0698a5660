/*
 * Empty subclass that only inherits IndexChecks and adds no members.
 */
package unnamed;

class EmptyHolder4 extends IndexChecks {}
