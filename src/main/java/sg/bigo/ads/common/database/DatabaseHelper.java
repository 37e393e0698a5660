/*
 * Opens and versions one SQLite database through a single shared SQLiteOpenHelper. getInstance
 * builds the helper lazily at schema version 4. The framework then calls onCreate for a new file,
 * onUpgrade for an older one, or onDowngrade for a newer one. resetInstance drops the cached
 * helper, so the next getInstance builds a fresh one.
 */
package sg.bigo.ads.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Helper shared by every getInstance call; null before first use and after resetInstance.
     */
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context, String name) {
        // The framework compares 4 with the stored version to choose between onCreate, onUpgrade
        // and onDowngrade, so raising it needs a matching step in onUpgrade.
        super(context, name, null, 4);
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
    }

    public static synchronized DatabaseHelper getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context, StringDecoder2.decode(""));
        }
        return instance;
    }

    public static void resetInstance() {
        instance = null;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
        // A new file runs these five statements and is stamped version 4, so onUpgrade's steps
        // never run for it.
        db.execSQL(StringDecoder2.decode(""));
        db.execSQL(StringDecoder2.decode(""));
        db.execSQL(StringDecoder2.decode(""));
        db.execSQL(StringDecoder2.decode(""));
        db.execSQL(StringDecoder2.decode(""));
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode(""));
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AdLogger.print(0, 3, StringDecoder2.decode(""), StringDecoder2.decode("") + oldVersion + StringDecoder2.decode("") + newVersion);
        // The default SQLiteOpenHelper downgrade throws, so opening a newer file fails and reaches
        // DatabaseManager's delete-and-retry path.
        super.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AdLogger.print(1, 4, StringDecoder2.decode(""), StringDecoder2.decode("") + oldVersion + StringDecoder2.decode("") + newVersion);
        // The checks are separate, not else-if, so steps accumulate: version 1 runs all four
        // statements in order, and version 3 runs only the last two.
        if (oldVersion < 2) {
            db.execSQL(StringDecoder2.decode(""));
        }
        if (oldVersion < 3) {
            db.execSQL(StringDecoder2.decode(""));
        }
        if (oldVersion < 4) {
            db.execSQL(StringDecoder2.decode(""));
            db.execSQL(StringDecoder2.decode(""));
        }
    }
}
