package unnamed;

final class RewindOneDayAction extends Lambda implements ResultSupplier {
   public static final RewindOneDayAction INSTANCE = new RewindOneDayAction();

   RewindOneDayAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.execute();
      return Sentinel.instance;
   }

   public final void execute() {
      // Mask 2 leaves the second argument to its default value.
      DebugMenuDialog.runTimed$default(-86400000L, 0L, 2, null);
   }
}
