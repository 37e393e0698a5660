/*
 * Supplies getSet and get2 on top of observeSet and observe, unwrapping the ValueProvider each of
 * them returns.
 */
package unnamed;

import java.util.Set;

abstract class AbstractInstanceProvider implements ComponentProvider {

   @Override
   public <T> Set<T> getSet(Class<T> type) {
      return (Set) this.observeSet(type).get();
   }

   @Override
   public <T> T get2(Class<T> type) {
      ValueProvider contentApi = this.observe(type);
      // A null provider from observe yields null rather than an exception.
      return (T) (contentApi == null ? null : contentApi.get());
   }

}
