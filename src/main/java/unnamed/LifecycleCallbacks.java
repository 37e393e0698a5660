/*
 * Callback contract with two change notifications. DefaultImpls holds empty start and stop bodies
 * that act as no-op defaults.
 */
package unnamed;

public interface LifecycleCallbacks {
   void onTasksChanged();

   void onAccountChanged();

   final class DefaultImpls {
      public static void startDefault(LifecycleCallbacks callbacks) {
      }

      public static void stopDefault(LifecycleCallbacks callbacks) {
      }
   }
}
