/*
 * Supplies a LimitRecordDao by getting the AppDb singleton for the application context; TaskCache
 * wraps the shared INSTANCE in its DAO holder.
 */
package unnamed;

import com.callevex.resea.MainApp;
import com.callevex.resea.data.db.AppDb;

final class DaoInitializer extends LambdaBase<LimitRecordDao> implements ResultSupplier<LimitRecordDao> {
    public static final DaoInitializer INSTANCE = new DaoInitializer();

    DaoInitializer()
    {
        super(0);
    }

    @Override
    public final LimitRecordDao invoke() {
        return AppDb.Companion.getInstance(MainApp.Companion.getAppContext()).getSixthDao();
    }
}
