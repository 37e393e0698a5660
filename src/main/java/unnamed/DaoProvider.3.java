package unnamed;

import com.callevex.resea.MainApp;
import com.callevex.resea.data.db.AppDb;

final class DaoProvider extends LambdaBase<TokenDao> implements ResultSupplier<TokenDao> {
    public static final DaoProvider INSTANCE = new DaoProvider();

    DaoProvider() {
        super(0);
    }

    @Override
    public final TokenDao invoke() {
        return AppDb.Companion.getInstance(MainApp.instance.getContext()).getFourthDao();
    }
}
