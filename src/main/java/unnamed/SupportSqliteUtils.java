/*
 * Two static SQLite helpers that ignore their arguments: isTransactionActive always returns false
 * and execSql always throws UnsupportedOperationException.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SupportSqliteUtils {
    public static boolean isTransactionActive(SupportSQLiteDatabase database) {
        return false;
    }

    public static void execSql(SupportSQLiteDatabase database, @NonNull String sql, @SuppressLint("ArrayReturn") @Nullable Object[] bindArgs) {
        throw new UnsupportedOperationException();
    }
}
