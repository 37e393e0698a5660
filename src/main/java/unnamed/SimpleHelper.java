/*
 * Subclass of BaseHelper that adds no members of its own.
 */
package unnamed;

class SimpleHelper extends BaseHelper {
}
