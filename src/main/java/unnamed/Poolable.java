/*
 * One-method interface for objects whose work is started through perform().
 */
package unnamed;

interface Poolable {
   void perform();
}
