package unnamed;

final class RewindTenDaysAction extends Lambda implements ResultSupplier {
   public static final RewindTenDaysAction INSTANCE = new RewindTenDaysAction();

   RewindTenDaysAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.execute();
      return Sentinel.instance;
   }

   public final void execute() {
      // Mask 2 leaves the second argument to its default value.
      DebugMenuDialog.runTimed$default(-864000000L, 0L, 2, null);
   }
}
