/*
 * Implements the token record DAO against a Room database. insert runs the insertion adapter
 * inside a transaction that commits only if the adapter returns normally. getAll runs a query and
 * maps each cursor row to a TokensRecord by column position. Both first call
 * assertNotSuspendingTransaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TokenDaoImpl implements TokenDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TokensRecord> __insertionAdapterOfTokensRecord;

    public TokenDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTokensRecord = new EntityInsertionAdapter<TokensRecord>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder2.decode("AgIRNTcjQiE0UTYzBB4WUCw5NiFGEQMeICksAzoFBw0JAxMRa2QiFAc+Bg5KERQeIiIWCRUSAkIGBR4cLixuEBEYCQsIAhddKy0vHxAZFg5KEQMUMzgiWUUhIyIzNCRRYyI3HAkeBEZZXVdBYmB9XFpbXUJZXUhY");
            }

            // Placeholders are 1-based and must match the column order in the statement from
            // createQuery; text binds as SQL NULL when absent.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final TokensRecord value) {
                stmt.bindLong(1, value.getDbId());
                stmt.bindLong(2, value.getCoinType());
                stmt.bindLong(3, value.getTime());
                stmt.bindLong(4, value.getTokens());
                stmt.bindLong(5, value.getAmount());
                if (value.getText() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getText());
                }
            }
        };
    }

    @Override
    public void insert(final TokensRecord record) {
        __db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTokensRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TokensRecord> getAll() {
        StringDecoder2.decode("GAkONSYjQg4SHhwUJT8dAgAUDRwCEVkRLy4LFAVXIz1GERMTAigiXEUXFgENFBkCFD4nEwoFBg5IERQeIiIWCRUSAk4nIlcRKCMrHjEOEgsGXVcRPyMpFQsEPRwDEhgDLyxsEBEeDwsGUTYiayw2GQgSAkJGEQMeICksAzoFBw0JAxMRZSw2Hw4SDB0GUTYiayw2Hw4SDB0GXVcRPyMpFQsEPRwDEhgDLyxsEAQaDRsIBRdRCh9iEAQaDRsIBRddayw2Hw4SDB05AxISJD4mEEsXFgseBRdRCh9iEBESGhoGUTEjBAFiBAocBwAVLgUUKCMwFA==");
        final String _sql = StringDecoder2.decode("GAkONSYjQg4SHhwUJT8dAgAUDRwCEVkRLy4LFAVXIz1GERMTAigiXEUXFgENFBkCFD4nEwoFBg5IERQeIiIWCRUSAk4nIlcRKCMrHjEOEgsGXVcRPyMpFQsEPRwDEhgDLyxsEBEeDwsGUTYiayw2GQgSAkJGEQMeICksAzoFBw0JAxMRZSw2Hw4SDB0GUTYiayw2Hw4SDB0GXVcRPyMpFQsEPRwDEhgDLyxsEAQaDRsIBRdRCh9iEAQaDRsIBRddayw2Hw4SDB05AxISJD4mEEsXFgseBRdRCh9iEBESGhoGUTEjBAFiBAocBwAVLgUUKCMwFA==");
        // Zero bind arguments, since the query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized from the row count; an empty table gives an empty list, never null.
            final List<TokensRecord> _result = new ArrayList<TokensRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TokensRecord _item;
                final int _tmpDbId;
                // Columns are read by fixed index 0 to 5, so this mapping depends on the query
                // returning columns in exactly that order.
                _tmpDbId = _cursor.getInt(0);
                final int _tmpCoinType;
                _tmpCoinType = _cursor.getInt(1);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(2);
                final int _tmpTokens;
                _tmpTokens = _cursor.getInt(3);
                final int _tmpAmount;
                _tmpAmount = _cursor.getInt(4);
                final String _tmpText;
                // A SQL NULL in column 5 becomes null text and is never passed to getString.
                if (_cursor.isNull(5)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(5);
                }
                _item = new TokensRecord(_tmpDbId,_tmpCoinType,_tmpTime,_tmpTokens,_tmpAmount,_tmpText);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement run even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getEntityClasses() {
        return Collections.emptyList();
    }
}
