/*
 * Static helpers over the CacheItem table: batch deletion by key, and loading rows as objects up
 * to a caller-given count. Keys are passed as selection arguments, and a non-null query cursor is
 * closed before the list is returned.
 */
package sg.bigo.ads.common.cache.store;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.common.database.DatabaseManager;
import sg.bigo.ads.common.cache.model.CacheItem;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.CommonInit;

import unnamed.StringDecoder;

public final class CacheItemStore {
    public static long deleteByKeys(List<String> list) {
        AdLogger.print(0, 3, StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(list.size()).toString());
        // one placeholder per key
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        for (int i = 0; i < list.size(); i++) {
            sb.append(StringDecoder.decode(i == 0 ? "" : ""));
        }
        sb.append(StringDecoder.decode(""));
        long delete = DatabaseManager.delete(StringDecoder.decode(""), sb.toString(), list.toArray(new String[0]));
        AdLogger.print(0, 3, StringDecoder.decode(""), StringDecoder.decode("").concat(String.valueOf(delete)));
        return delete;
    }

    public static List<CacheItem> queryRecent(int i) {
        // Requests up to i rows in a decoded order, then turns each row into a CacheItem. A null
        // cursor yields an empty list rather than null.
        Cursor queryWithLimit = DatabaseManager.queryWithLimit(StringDecoder.decode(""), null, null, StringDecoder.decode(""), i);
        ArrayList<CacheItem> arrayList = new ArrayList<>();
        if (queryWithLimit == null) {
            return arrayList;
        }
        AdLogger.print(0, 3, StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(queryWithLimit.getCount()).toString());
        while (queryWithLimit.moveToNext()) {
            arrayList.add(new CacheItem(queryWithLimit));
            // CommonInit.init() is called once for each row read, right after its item is added.
            CommonInit.init();
        }
        queryWithLimit.close();
        return arrayList;
    }
}
