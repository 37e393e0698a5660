/*
 * A zero-argument action singleton that asks AdFacade to load with two decoded strings, a
 * placement and a scene. It goes through AdFacade's default-argument entry point, so the third
 * argument takes its default.
 */
package unnamed;

final class LoadPlacementAction extends Lambda implements ResultSupplier {
   public static final LoadPlacementAction INSTANCE = new LoadPlacementAction();

   LoadPlacementAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.execute();
      return Sentinel.instance;
   }

   public final void execute() {
      String placement = StringDecoder2.decode("");
      String scene = StringDecoder2.decode("");
      // Mask 4 leaves the third argument to its default value.
      AdFacade.loadWithPlacementDefault(AdFacade.INSTANCE, placement, scene, null, 4, null);
   }
}
