/*
 * Function object that returns the auto-pay DAO, on each invoke, from the app database opened with
 * the application context.
 */
package unnamed;

import com.callevex.resea.MainApp;
import com.callevex.resea.data.db.AppDb;

final class AutoPayDaoProvider extends LambdaBase<AutoPayDao> implements ResultSupplier<AutoPayDao> {
   public static final AutoPayDaoProvider INSTANCE = new AutoPayDaoProvider();

   AutoPayDaoProvider() {
      super(0);
   }

   @Override
   public final AutoPayDao invoke() {
      return AppDb.Companion.getInstance(MainApp.instance.getContext()).getSecondDao();
   }
}
