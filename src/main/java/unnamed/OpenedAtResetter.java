/*
 * Callback that CouponDialog passes to NoNetworkDialog2; each invoke sets the owner's openedAt to
 * the current time, restarting its 3000 ms wait.
 */
package unnamed;

final class OpenedAtResetter extends LambdaBase<UnitValue> implements NoArgFunction<UnitValue> {
   final CouponDialog owner;

   OpenedAtResetter(CouponDialog dialog) {
      super(0);
      this.owner = dialog;
   }

   @Override
   public UnitValue invoke() {
      this.resetOpenedAt();
      return UnitValue.INSTANCE;
   }

   public final void resetOpenedAt() {
      CouponDialog.access$setOpenedAt$p(this.owner, System.currentTimeMillis());
   }
}
