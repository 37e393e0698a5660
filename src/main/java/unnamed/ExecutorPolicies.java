/*
 * Looks up once, at class load, a ScheduledThreadPoolExecutor method that takes a boolean, then
 * lets callers invoke it with true on an executor. applyPolicy returns true only when the executor
 * is a ScheduledThreadPoolExecutor, the method was found, and the call did not throw.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorPolicies {
   // Looked up reflectively; stays null where the method is not available.
   private static final Method policyMethod;

   static {
      Method method = null;

      try {
         // Any Throwable during the lookup leaves policyMethod null, so later calls return false.
         Method m = ScheduledThreadPoolExecutor.class.getMethod(Strings2.decode(""), Boolean.TYPE);
         method = m;
      } catch (Throwable e) {
         method = null;
      }

      policyMethod = method;
   }

   public static final boolean applyPolicy(Executor executor) {
      try {
         ScheduledThreadPoolExecutor scheduled;
         if (executor instanceof ScheduledThreadPoolExecutor) {
            scheduled = (ScheduledThreadPoolExecutor)executor;
         } else {
            scheduled = null;
         }

         ScheduledThreadPoolExecutor target = scheduled;
         if (target == null) {
            return false;
         } else if (ExecutorPolicies.policyMethod == null) {
            return false;
         } else {
            Method method = ExecutorPolicies.policyMethod;
            // Errors from the reflective call are caught below, and false is returned.
            method.invoke(target, true);
            return true;
         }
      } catch (Throwable e) {
         return false;
      }
   }
}
