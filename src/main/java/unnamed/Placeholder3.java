/*
 * Holds one eagerly created instance, built in the static initializer; the private constructor
 * blocks any other instance.
 */
package unnamed;

public final class Placeholder3 {
   public static final Placeholder3 INSTANCE;

   private Placeholder3() {
   }

   static {
      Placeholder3 instance = new Placeholder3();
      INSTANCE = instance;
   }
}
