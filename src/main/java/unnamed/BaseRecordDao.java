package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Abstract base class for encapsulating database operations for a specific record type.
 * <p>
 * <p>Provides basic functionalities such as querying, deleting by ID, and limiting records.</p>
 *
 * @param <T> The type of record entity.
 */
abstract class BaseRecordDao<T> {


    /**
     * The database helper for low-level database operations.
     */
    protected AppDatabaseHelper database;

    /**
     * Constructs a new BaseRecordDao instance.
     *
     * @param context The Context used for database access.
     */
    protected BaseRecordDao(Context context) {
        database = AppDatabaseHelper.getInstance(context);
    }

    /**
     * Gets the name of the database table.
     *
     * @return The table name.
     */
    public abstract String getTableName();

    /**
     * Executes a database query and returns a list of records of type T.
     *
     * @param selection     The WHERE clause selection string.
     * @param selectionArgs The WHERE clause arguments.
     * @param orderBy       The ORDER BY clause.
     * @param limit         The maximum number of records to return.
     * @return The list of records.
     */
    public abstract List<T> query(String selection, String[] selectionArgs, String orderBy, int limit);

    /**
     * Deletes a record from the database by its unique ID.
     *
     * @param id The unique ID of the record to delete.
     * @return {@code true} if one or more rows were deleted, {@code false} otherwise or if the ID is invalid.
     */
    synchronized boolean deleteById(long id) {
        if (id < 0) {
            return false;
        }
        int affectedRows = database.deleteRows(getTableName(), StringDecoder.decode(StringDecoder2.decode("")),
                new String[]{String.valueOf(id)});
        return affectedRows > 0;
    }

    /**
     * Gets all records in a fixed order, up to a specified limit.
     *
     * @param limit The maximum number of records to return.
     * @return The list of records.
     */
    public List<T> getRecords(int limit) {
        getSchemaVersion();
        return query(null, null, StringDecoder.decode(StringDecoder2.decode("")), limit);
    }

    /**
     * Always returns 1.
     */
    private static int getSchemaVersion() {
        return 1;
    }
}
