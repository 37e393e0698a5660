/*
 * Singleton supplier that creates a new ListenerRegistry3 on every invoke, so callers never share
 * registry state.
 */
package unnamed;

/**
 * 生成一个ListenerRegistry3
 */
final class NewStateSupplier extends LambdaBase<ListenerRegistry3> implements Function0<ListenerRegistry3> {
   public static final NewStateSupplier INSTANCE = new NewStateSupplier();

   NewStateSupplier() {
      super(0);
   }

   @Override
   public final ListenerRegistry3 invoke() {
      return new ListenerRegistry3();
   }
}
