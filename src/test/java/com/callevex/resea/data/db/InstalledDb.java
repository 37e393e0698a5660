/*
 * Builds the test database file directly with SQLiteDatabase, then opens AppDb on it through Room.
 * open creates every table in TABLES, writes Room's identity row, sets the file's version to 12,
 * and closes the raw connection before Room opens the same file, so Room finds the schema and
 * version already in place. Every statement uses IF NOT EXISTS or INSERT OR REPLACE, so calling
 * open on an existing file rewrites only the identity row. A table that already exists keeps its
 * old columns even if TABLES now declares different ones.
 */
package com.callevex.resea.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.io.File;

import unnamed.StringDecoder2;

/**
 * The database of an installed app, for the tests: AppDb's name and create statements are hidden
 * strings (they read empty), so the tables are laid here as the entities' annotations declare them,
 * with Room's identity row, at AppDb's version (12), and AppDb is opened on that file.
 */
public final class InstalledDb {
    /** The tables of AppDb's entities, as their annotations declare them. */
    private static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS `matter` (`offer_id` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, `task_type` INTEGER NOT NULL, `task_target_second` INTEGER NOT NULL, `reward` INTEGER NOT NULL, `reward_t2` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `task_create_time` INTEGER NOT NULL, `open_days` INTEGER NOT NULL, `finished` INTEGER NOT NULL, PRIMARY KEY(`offer_id`))",
            "CREATE TABLE IF NOT EXISTS `offer_record` (`offer_id` INTEGER NOT NULL, `pkgName` TEXT, `installer` TEXT, `installTime` INTEGER NOT NULL, `installDay` INTEGER NOT NULL, `launchCount` INTEGER NOT NULL, `foregroundMinute` INTEGER NOT NULL, `title` TEXT, `icon` TEXT, `clickUrl` TEXT, `ecpc` REAL NOT NULL, `priceRatio` INTEGER NOT NULL, `adType` TEXT, PRIMARY KEY(`offer_id`))",
            "CREATE TABLE IF NOT EXISTS `tokens_record` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coinType` INTEGER NOT NULL DEFAULT 1, `time` INTEGER NOT NULL, `tokens` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `text` TEXT)",
            "CREATE TABLE IF NOT EXISTS `rdm_record` (`redeemId` INTEGER NOT NULL DEFAULT 0, `mode` INTEGER NOT NULL DEFAULT 0, `costType` INTEGER NOT NULL DEFAULT 0, `cashValue` REAL NOT NULL DEFAULT 0.0, `target` REAL NOT NULL DEFAULT 0.0, `targetActiveDay` INTEGER NOT NULL DEFAULT 0, `needTask` INTEGER NOT NULL DEFAULT 0, `needInstall` INTEGER NOT NULL DEFAULT 0, `verifyDay` INTEGER NOT NULL DEFAULT 0, `queueId` INTEGER NOT NULL, `state` INTEGER NOT NULL DEFAULT 0, `failureReason` INTEGER NOT NULL DEFAULT 0, `createTime` INTEGER NOT NULL DEFAULT 0, `createTime1` INTEGER NOT NULL DEFAULT 0, `createTime2` INTEGER NOT NULL DEFAULT 0, `createTime3` INTEGER NOT NULL DEFAULT 0, `createTime4` INTEGER NOT NULL DEFAULT 0, `initQueue` REAL NOT NULL DEFAULT 0.0, `appMethod` TEXT DEFAULT '', `accountA` TEXT DEFAULT '', `accountB` TEXT DEFAULT '', `userName` TEXT DEFAULT '', `limitBonusId` INTEGER NOT NULL DEFAULT 0, `startTaskValue` INTEGER NOT NULL DEFAULT 0, `startInstallValue` INTEGER NOT NULL DEFAULT 0, `startDoubleCollectionTime` INTEGER NOT NULL DEFAULT 0, `un_lock_end_time` INTEGER NOT NULL DEFAULT -1, `login_day` INTEGER NOT NULL DEFAULT 0, `create_cur_login_day` INTEGER NOT NULL DEFAULT 0, `neededCurrency` INTEGER NOT NULL DEFAULT 0, `game_box_time` INTEGER NOT NULL DEFAULT 0, `start_game_box_time` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`redeemId`, `mode`, `limitBonusId`))",
            "CREATE TABLE IF NOT EXISTS `limit_record` (`bonusId` INTEGER NOT NULL, `state` INTEGER NOT NULL, `cashValue` REAL NOT NULL, `rewardValue` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `limitTimeSecond` INTEGER NOT NULL, `instantCash` REAL NOT NULL, PRIMARY KEY(`bonusId`))",
            "CREATE TABLE IF NOT EXISTS `auto_pay` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `redeem_id` INTEGER NOT NULL DEFAULT 0, `activity_id` INTEGER NOT NULL DEFAULT 0, `mode` INTEGER NOT NULL DEFAULT 2, `reward_type` INTEGER NOT NULL DEFAULT 1, `reward_type_str` TEXT DEFAULT '', `costType` INTEGER NOT NULL DEFAULT 1, `cash_value` REAL NOT NULL DEFAULT 0.0, `install_open` INTEGER NOT NULL DEFAULT 0, `target` INTEGER NOT NULL DEFAULT 0, `config_install_open` INTEGER NOT NULL DEFAULT 0, `state` INTEGER NOT NULL DEFAULT 1, `create_time` INTEGER NOT NULL DEFAULT 0, `activation_start_time` INTEGER NOT NULL DEFAULT 0, `complete_time` INTEGER NOT NULL DEFAULT 0, `start_install_open` INTEGER NOT NULL DEFAULT 0, `pay_type` TEXT DEFAULT '', `account_a` TEXT DEFAULT '', `account_b` TEXT DEFAULT '', `user_name` TEXT DEFAULT '', `redeem_code` TEXT DEFAULT '', `commission` REAL NOT NULL DEFAULT 0.0, `abbr` TEXT DEFAULT '', `round_id` INTEGER NOT NULL DEFAULT 0, `un_lock_end_time` INTEGER NOT NULL DEFAULT -1, `un_lock_day` INTEGER NOT NULL DEFAULT 0, `next_redeem_id` INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS `cpl_offer_record` (`offer_id` INTEGER NOT NULL DEFAULT 0, `event_token` TEXT DEFAULT '', `target_url` TEXT DEFAULT '', `title` TEXT DEFAULT '', `state` INTEGER NOT NULL DEFAULT 0, `price_ratio` INTEGER NOT NULL DEFAULT 0, `submit_reward` INTEGER NOT NULL DEFAULT 0, `pb_reward` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER NOT NULL DEFAULT 0, `fill_complete_time` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`offer_id`))"
    };

    private InstalledDb() {
    }

    /**
     * The name is relative: getDatabasePath resolves it in the app's database folder, the same
     * place Room's databaseBuilder looks for that name, so both steps work on one file.
     */
    public static AppDb open(Context context, String name) {
        File file = context.getDatabasePath(name);
        // On a fresh test device the database folder may not exist yet, and the file cannot be
        // created without it.
        file.getParentFile().mkdirs();
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String table : TABLES) {
            raw.execSQL(table);
        }
        // Room's master table keeps a single row under id 42, which is where Room looks for the
        // schema identity.
        raw.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)");
        // INSERT OR REPLACE overwrites that row on each call, so repeated opens still leave one
        // row.
        raw.execSQL("INSERT OR REPLACE INTO room_master_table (id, identity_hash) VALUES (42, ?)",
                new Object[]{StringDecoder2.decode("")});
        // setVersion writes SQLite's user version, which Room compares with AppDb's declared
        // version to decide whether to create, migrate or open the file as it is. If AppDb's
        // version changes, this number must change with it, or Room will look for a migration from
        // 12.
        raw.setVersion(12);
        // The raw connection is closed first, so Room's open helper is the only connection left on
        // the file.
        raw.close();
        // allowMainThreadQueries lets tests call DAO methods directly on the test thread, which
        // Room would otherwise reject. Each call builds a new AppDb, and TestMainApp calls open
        // only when no instance is set yet.
        return Room.databaseBuilder(context, AppDb.class, name).allowMainThreadQueries().build();
    }
}
