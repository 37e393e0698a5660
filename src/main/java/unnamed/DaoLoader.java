/*
 * Shared supplier that fetches the SeptenaryDao from the AppDb instance built on the application
 * context. ItemRegistry2 wraps INSTANCE to obtain its DAO.
 */
package unnamed;

import com.callevex.resea.MainApp;
import com.callevex.resea.data.db.AppDb;

final class DaoLoader extends LambdaBase<SeptenaryDao> implements ResultSupplier<SeptenaryDao> {

    public static final DaoLoader INSTANCE = new DaoLoader();

    DaoLoader() {
        super(0);
    }

    @Override
    public final SeptenaryDao invoke() {
        return AppDb.Companion.getInstance(MainApp.instance.getContext()).getSeventhDao();
    }
}
