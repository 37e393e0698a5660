/*
 * Runs after the SDK reports ready. It seeds slots and settings from the stored config, registers
 * a key callback that reapplies the remote config with `immediate` false, and then applies it once
 * with `immediate` true. Seeding must come first so the JSON values can override the seeded ones.
 */
package unnamed;

final class InitCallback extends Lambda implements ZeroArgFunction {
   final AdConfigData $cfg;

   InitCallback(AdConfigData cfg) {
      super(0);
      this.$cfg = cfg;
   }

   private static final void onKeyChanged(AdConfigData cfg, int keyNo, boolean stored) {
      BigoAdManager.applyRemoteConfig$default(BigoAdManager.INSTANCE, cfg, false, 2, null);
   }

   @Override
   public Object invoke() {
      initialize();
      return UnitObject.INSTANCE;
   }

   public final void initialize() {
      BigoAdManager manager = BigoAdManager.INSTANCE;
      BigoAdManager.access$loadStoredIds(manager, $cfg);
      AppCore.getInstance().registerKeyCallback(StringDecoder2.decode(""),
              (keyNo, stored) -> onKeyChanged($cfg, keyNo, stored), false);
      BigoAdManager.access$applyRemoteConfig(manager, $cfg, true);
   }
}
