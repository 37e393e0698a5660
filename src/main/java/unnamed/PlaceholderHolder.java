/*
 * Empty subclass of PlaceholderBase that adds no members.
 */
package unnamed;

class PlaceholderHolder extends PlaceholderBase {}
