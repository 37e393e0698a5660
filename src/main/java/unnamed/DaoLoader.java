package unnamed;

import com.callevex.resea.MainApp;
import com.callevex.resea.data.db.AppDb;

final class DaoLoader extends LambdaBase<ItemDao> implements ResultSupplier<ItemDao> {

    public static final DaoLoader INSTANCE = new DaoLoader();

    DaoLoader() {
        super(0);
    }

    @Override
    public final ItemDao invoke() {
        return AppDb.companion.getInstance(MainApp.instance.getContext()).getSeventhDao();
    }
}
