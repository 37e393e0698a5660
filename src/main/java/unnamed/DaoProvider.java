/*
 * Supplies the shared MatterDao: each invoke fetches the app database instance and returns the DAO
 * from getFifthDao.
 */
package unnamed;

import com.callevex.resea.MainApp;
import com.callevex.resea.data.db.AppDb;

final class DaoProvider extends LambdaBase<MatterDao> implements ResultSupplier<MatterDao> {
   public static final DaoProvider instance = new DaoProvider();
   /**
    * Both fields refer to the same object.
    */
   public static final DaoProvider INSTANCE = instance;

   DaoProvider() {
      super(0);
   }

   @Override
   public final MatterDao invoke() {
      return AppDb.Companion.getInstance(MainApp.Companion.getApp()).getFifthDao();
   }
}
