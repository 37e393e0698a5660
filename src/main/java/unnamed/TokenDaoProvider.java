/*
 * Supplies the TokenDao: each invoke fetches the AppDb instance for the app context and returns
 * its getFourthDao.
 */
package unnamed;

import com.callevex.resea.MainApp;
import com.callevex.resea.data.db.AppDb;

final class TokenDaoProvider extends LambdaBase<TokenDao> implements ResultSupplier<TokenDao> {
    public static final TokenDaoProvider INSTANCE = new TokenDaoProvider();

    TokenDaoProvider() {
        // Arity 0, because invoke takes no arguments.
        super(0);
    }

    @Override
    public final TokenDao invoke() {
        return AppDb.Companion.getInstance(MainApp.instance.getContext()).getFourthDao();
    }
}
