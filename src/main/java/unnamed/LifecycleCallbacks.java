package unnamed;

public interface LifecycleCallbacks {
   void onStart();

   void onStop();

   final class DefaultImpls {
      public static void startDefault(LifecycleCallbacks callbacks) {
      }

      public static void stopDefault(LifecycleCallbacks callbacks) {
      }
   }
}
