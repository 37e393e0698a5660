/*
 * Singleton supplier whose invoke always returns the shared KvSettingsStore.INSTANCE instead of
 * creating a store, so every caller sees the same settings.
 */
package unnamed;

final class DefaultSettingsSupplier extends LambdaBase<KvSettingsStore> implements Function0<KvSettingsStore> {
   public static final DefaultSettingsSupplier INSTANCE = new DefaultSettingsSupplier();

   DefaultSettingsSupplier() {
      super(0);
   }

   @Override
   public final KvSettingsStore invoke() {
      return KvSettingsStore.INSTANCE;
   }
}
