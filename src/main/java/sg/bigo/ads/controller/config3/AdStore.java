/*
 * Reads and deletes cached ads in a local table through DatabaseManager. queryAd fetches at most
 * one row for a slot key and rebuilds it with AdItem.parseAd, using the row id as request id. It
 * then marks the ad cached and gives it the stored wall-clock deadline, so expiry follows that
 * deadline instead of the creation time. deleteAd removes rows by ad id and reports whether any
 * were removed.
 */
package sg.bigo.ads.controller.config3;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.api.core.AdTiming;
import sg.bigo.ads.api.model.AdRequestInfo;
import sg.bigo.ads.common.database.DatabaseManager;
import sg.bigo.ads.common.utils.CommonInit;

import static unnamed.StringDecoder2.decode;

public final class AdStore {

    /**
     * 查询广告缓存
     *
     * @param slotKey 广告请求信息
     * @return 广告缓存，没有时为 null
     */
    @Nullable
    public static sg.bigo.ads.api.core.AdItem queryAd(@NonNull final AdRequestInfo slotKey, AdTiming notReportedTime) {
        sg.bigo.ads.api.core.AdItem adItem = null;
        final String whereClause = new StringBuilder(decode("")).append(decode(""))
            .toString();
        final String whereArgs = String.valueOf(slotKey.getSlotKey());
        final Cursor cursor =
            DatabaseManager.queryWithLimit(decode(""), whereClause, new String[]{whereArgs}, null, 1);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                final long id = cursor.getLong(cursor.getColumnIndex(decode("")));
                final String json = cursor.getString(cursor.getColumnIndex(decode("")));
                final long cacheExpireTime = cursor.getLong(cursor.getColumnIndex(decode("")));
                adItem = AdItem.parseAd(id, notReportedTime, slotKey, json);
                if (adItem != null) {
                    // Both calls are needed: the wall-clock expiry branch in AdItem applies only
                    // when the ad is cached and the deadline is positive.
                    adItem.setCached();
                    adItem.setCacheExpireTime(cacheExpireTime);
                }
            }
            // The cursor is closed whether or not a row was found or parsed.
            cursor.close();
        }
        return adItem;
    }

    /**
     * 删除广告记录
     *
     * @param adId 广告ID
     * @return 是否删除了记录
     */
    public static boolean deleteAd(@NonNull final String adId) {
        final String whereClause =
            new StringBuilder(decode("")).append(adId).append(decode("")).toString();
        final int count = DatabaseManager.delete(decode(""), whereClause, null);
        // Runs after every delete, even when nothing was removed.
        CommonInit.init();
        return count > 0;
    }
}
