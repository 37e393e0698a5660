/*
 * Rebuilds a table from new definition SQL while carrying its data across. recreateTable reads the
 * old column names, runs createTable under a temporary name, reads that table's names and splits
 * them with computeColumnDiff into shared and added columns. Added columns flagged non-null
 * without a default get a value by type from getColumnDefaults. These lists are spliced into a
 * statement naming the temporary table, its target columns, the source values and tableName,
 * followed by two statements on the table names.
 */
package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableRebuilder {
    public static final TableRebuilder INSTANCE = new TableRebuilder();

    private TableRebuilder() { }

    private String joinNames(List<String> names) {
        if (names.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            builder.append(StringDecoder2.decode(""));
            builder.append(name);
        }
        // deleteCharAt(0) drops only the first character, the start of the separator written
        // before the first name.
        boolean deletedFirst = builder.length() > 0;
        if (deletedFirst) {
            builder.deleteCharAt(0);
        }
        String str = builder.toString();
        Intrinsics.checkNotNullExpressionValue(str, StringDecoder2.decode(""));
        return str;
    }

    private Object defaultValueFor(String type) {
        // Dispatches on type.hashCode() and confirms with equals, so types sharing a hash are not
        // confused; unmatched types fall to the empty-string result. recreateTable concatenates
        // the value, so 0 becomes 0 and 0.0 becomes 0.0 in the SQL text.
        switch (type.hashCode()) {
            case 2571565:
                if (type.equals(StringDecoder2.decode(""))) {
                    return StringDecoder2.decode("");
                }
                break;

            case -1618932450:
                if (type.equals(StringDecoder2.decode(""))) {
                    return 0;
                }
                break;
            case 2511262:
                if (type.equals(StringDecoder2.decode(""))) {
                    return 0.0;
                }
                break;
        }
        return "";
    }

    /**
     * Matching is exact and case-sensitive through List.contains. For old [id, name, age] and now
     * [id, name, email]: removed [age], added [email], same [id, name] in old order; the pair
     * holds same and a copy of added, so removed columns are not carried over.
     */
    private Pair2<List<String>, List<String>> computeColumnDiff(List<String> old, List<String> now) {
        List<String> removed = new ArrayList<>();
        for (String o : old) {
            if (!now.contains(o)) {
                removed.add(o);
            }
        }

        List<String> added = new ArrayList<>();
        for (String n : now) {
            if (!old.contains(n)) {
                added.add(n);
            }
        }

        List<String> same = new ArrayList<>();
        for (String o : old) {
            boolean hasExists = false;
            if (!removed.contains(o) && !added.contains(o)) {
                hasExists = true;
            }
            if (hasExists) {
                same.add(o);
            }
        }
        List<String> plus = new ArrayList<>();
        plus.addAll(added);
        Pair2<List<String>, List<String>> diff = new Pair2<>(same, plus);
        return diff;
    }

    /**
     * 返回表的欄位名称。
     *
     * @param tableName 表名
     */
    public List<String> getColumnNames(SupportSQLiteDatabase db, String tableName) {
        Intrinsics.checkNotNullParameter(tableName, StringDecoder2.decode(""));
        if (db == null) {
            return CollectionUtils2.emptyList();
        }
        try {
            // Only the cursor's column names are used, not its rows, and any failure, such as a
            // missing table, yields an empty list rather than an exception.
            Cursor cursor = db.query(StringDecoder2.decode("") + tableName + StringDecoder2.decode(""));
            if (cursor.getColumnCount() <= 0) {
                return CollectionUtils2.emptyList();
            }

            List<String> columns = new ArrayList<>();
            String[] names = cursor.getColumnNames();
            Intrinsics.checkNotNullExpressionValue(names, StringDecoder2.decode(""));
            int size = names.length;
            int i = 0;
            while (i < size) {
                String name = names[i];
                i++;
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder2.decode(""));
                columns.add(name);
            }
            return columns;
        } catch (Exception e) {
            return CollectionUtils2.emptyList();
        }
    }

    /**
     * 重建表
     */
    public void recreateTable(SupportSQLiteDatabase db, String tableName, String createTable) {
        Intrinsics.checkNotNullParameter(db, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(tableName, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(createTable, StringDecoder2.decode(""));
        String tempTableName = StringDecoder2.decode("") + tableName;

        try {
            // Old names are read before the temporary table exists and new names from it
            // afterwards, so both lists come from the database rather than from parsing
            // createTable.
            List<String> oldNames = getColumnNames(db, tableName);
            db.execSQL(StringDecoder2.decode("") + tempTableName + StringDecoder2.decode("") + createTable);

            List<String> newNames = getColumnNames(db, tempTableName);
            Pair2<List<String>, List<String>> diff = computeColumnDiff(oldNames, newNames);
            // 通用欄位
            String commonColumns = joinNames(diff.getFirst());
            // Shared columns have the same names in both tables, so one list serves as target
            // columns and as source values.
            String commonValues = commonColumns;

            // 差異欄位
            String diffColumns = "";
            String diffValues = "";
            Map<String, Object> tableNewDefaults = getColumnDefaults(db, tempTableName);
            Iterator<String> iterator = diff.getSecond().iterator();
            while (iterator.hasNext()) {
                String name = iterator.next();
                Object v = tableNewDefaults.get(name);
                // Added columns without an entry are skipped and left to the table's own handling;
                // e.g. added [email, score] with defaults {score=0} gives diffColumns ",score" and
                // diffValues ",0".
                if (v == null) {
                    continue;
                }
                diffColumns += "," + name;
                diffValues += "," + v;
            }
            // Order matters: this statement names tableName as its source, so it must run before
            // the next two, which act on tableName and then on the temporary name with tableName.
            db.execSQL(StringDecoder2.decode("") + tempTableName + "(" + commonColumns + diffColumns + StringDecoder2.decode("") + commonValues + diffValues + StringDecoder2.decode("") + tableName);
            db.execSQL(StringDecoder2.decode("") + tableName);
            db.execSQL(StringDecoder2.decode("") + tempTableName + StringDecoder2.decode("") + tableName);
        } catch (Exception e) {
            // Logged and rethrown unchanged; only unchecked exceptions can reach here, so no
            // throws clause is needed.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 取无默认值的非空欄位，及按其类型给出的默认值。
     */
    public Map<String, Object> getColumnDefaults(SupportSQLiteDatabase db, String tableName) {
        Intrinsics.checkNotNullParameter(db, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(tableName, StringDecoder2.decode(""));
        Cursor cursor = db.query(StringDecoder2.decode("") + tableName + StringDecoder2.decode(""));
        Map<String, Object> data = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            // Columns are read by position: 1 name, 2 type, 3 non-null flag, 4 declared default; 0
            // and 5 are read and discarded.
            cursor.getInt(0);
            String name = cursor.getString(1);
            String type = cursor.getString(2);
            int _not_null = cursor.getInt(3);
            String _default = cursor.getString(4);
            cursor.getInt(5);
            // Only columns flagged non-null with no declared default get an entry; all others are
            // absent from the map.
            if (_not_null == 1 && _default == null) {
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder2.decode(""));
                Intrinsics.checkNotNullExpressionValue(type, StringDecoder2.decode(""));
                data.put(name, defaultValueFor(type));
            }
        }
        return data;
    }
}
