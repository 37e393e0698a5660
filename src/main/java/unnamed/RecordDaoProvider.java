/*
 * Each invoke looks up the AppDb instance for MainApp's instance and returns its first DAO as the
 * RecordDao.
 */
package unnamed;

import com.callevex.resea.MainApp;
import com.callevex.resea.data.db.AppDb;

final class RecordDaoProvider extends LambdaBase<RecordDao> implements ResultSupplier<RecordDao> {
    public static final RecordDaoProvider INSTANCE = new RecordDaoProvider();

    RecordDaoProvider() {
        super(0);
    }

    @Override
    public final RecordDao invoke() {
        return AppDb.Companion.getInstance(MainApp.Companion.getInstance()).getFirstDao();
    }
}
