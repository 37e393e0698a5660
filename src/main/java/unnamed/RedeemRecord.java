/*
 * Holds one redeem request as a Room row in table rdm_record, with 32 columns covering its
 * amounts, targets, progress counters, timestamps, queue position, state and account details. Rows
 * are keyed by redeemId, mode and limitBonusId, and equals and hashCode use just those three
 * fields, so identity in memory matches the table key. The mask constructor fills unset arguments
 * with the same defaults the column annotations declare, and the no-argument constructor uses it
 * to give every field its default. copy builds a new record from a full argument list, and
 * copyWithDefaults picks each argument either from an existing record or from the caller by mask
 * bit.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * The composite key means inserting a second row with the same redeemId, mode and limitBonusId
 * collides with the first, however much the other columns differ.
 */
@Entity(tableName = "rdm_record", primaryKeys = {"redeemId", "mode", "limitBonusId"})

public final class RedeemRecord {
    // First part of the key; there is no setter, so it is fixed once the record is built.
    @ColumnInfo(defaultValue = "0", name = "redeemId")
    private int redeemId;

    // Second part of the key, also without a setter; getModeType turns this raw code into a
    // ResultCode.
    @ColumnInfo(defaultValue = "0", name = "mode")
    private int mode;

    @ColumnInfo(defaultValue = "0", name = "costType")
    private int costType;

    @ColumnInfo(defaultValue = "0.0", name = "cashValue")
    private double cashValue;

    @ColumnInfo(defaultValue = "0.0", name = "target")
    private double target;

    @ColumnInfo(defaultValue = "0", name = "targetActiveDay")
    private int targetActiveDay;

    @ColumnInfo(defaultValue = "0", name = "needTask")
    private int needTask;

    @ColumnInfo(defaultValue = "0", name = "needInstall")
    private int needInstall;

    @ColumnInfo(defaultValue = "0", name = "verifyDay")
    private int verifyDay;

    // The only column with no declared defaultValue; the mask constructor still gives it 0 when
    // its bit is set.
    @ColumnInfo(name = "queueId")
    private int queueId;

    // Raw state code; getStateType maps it through ErrorCode, so any value written with setState
    // should be one that fromCode accepts.
    @ColumnInfo(defaultValue = "0", name = "state")
    private int state;

    // Read by both getFailureReason and getOrderStatus, so the two always return the same number.
    @ColumnInfo(defaultValue = "0", name = "failureReason")
    private int failureReason;

    @ColumnInfo(defaultValue = "0", name = "createTime")
    private long createTime;

    @ColumnInfo(defaultValue = "0", name = "createTime1")
    private long createTime1;

    @ColumnInfo(defaultValue = "0", name = "createTime2")
    private long createTime2;

    @ColumnInfo(defaultValue = "0", name = "createTime3")
    private long createTime3;

    @ColumnInfo(defaultValue = "0", name = "createTime4")
    private long createTime4;

    @ColumnInfo(defaultValue = "0.0", name = "initQueue")
    private double initQueue;

    @ColumnInfo(defaultValue = "", name = "appMethod")
    private String appMethod;

    @ColumnInfo(defaultValue = "", name = "accountA")
    private String accountA;

    // Read by both getAccountB and getOrderId; setAccountB therefore also changes the value
    // getOrderId returns.
    @ColumnInfo(defaultValue = "", name = "accountB")
    private String accountB;

    @ColumnInfo(defaultValue = "", name = "userName")
    private String userName;

    // Third part of the key; unlike the other two it has a setter, which changes equals and
    // hashCode for the record.
    @ColumnInfo(defaultValue = "0", name = "limitBonusId")
    private long limitBonusId;

    @ColumnInfo(defaultValue = "0", name = "startTaskValue")
    private int startTaskValue;

    @ColumnInfo(defaultValue = "0", name = "startInstallValue")
    private int startInstallValue;

    @ColumnInfo(defaultValue = "0", name = "startDoubleCollectionTime")
    private long startDoubleCollectionTime;
    // Defaults to -1 rather than 0, in the column annotation and in the mask constructor alike.
    @ColumnInfo(defaultValue = "-1", name = "un_lock_end_time")
    private long unLockEndTime;
    @ColumnInfo(defaultValue = "0", name = "login_day")
    private int loginDay;

    @ColumnInfo(defaultValue = "0", name = "create_cur_login_day")
    private int createCurLoginDay;
    @ColumnInfo(defaultValue = "0", name = "neededCurrency")
    private int neededCurrency;
    @ColumnInfo(defaultValue = "0", name = "game_box_time")
    private int gameBoxTime;
    @ColumnInfo(defaultValue = "0", name = "start_game_box_time")
    private int startGameBoxTime;

    // Passes a mask of -1, so all 32 bits are set, including 0x80000000, the sign bit; every field
    // therefore takes its default, giving "" for each string instead of the nulls passed and -1
    // for unLockEndTime, and the four string checks never see null.
    public RedeemRecord() {
        this(0, 0, 0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, 0L, 0L, 0L, 0L, 0L, 0.0, null, null, null, null, 0L, 0, 0, 0L, 0L,
                0, 0, 0, 0, 0, -1, null);
    }

    public RedeemRecord(int redeemId, int mode, int costType, double cashValue, double target, int targetActiveDay,
            int needTask, int needInstall, int verifyDay, int queueId, int state, int failureReason, long createTime,
            long createTime1, long createTime2, long createTime3, long createTime4, double initQueue, String appMethod,
            String accountA, String accountB, String userName, long limitBonusId, int startTaskValue,
            int startInstallValue, long startDoubleCollectionTime, long unLockEndTime, int loginDay,
            int createCurLoginDay, int neededCurrency, int gameBoxTime, int startGameBoxTime) {
        // The four string arguments go through NullChecks.checkNotNull before any field is
        // assigned, so a failing check leaves no partly built record.
        NullChecks.checkNotNull(appMethod, StringDecoder2.decode(""));
        NullChecks.checkNotNull(accountA, StringDecoder2.decode(""));
        NullChecks.checkNotNull(accountB, StringDecoder2.decode(""));
        NullChecks.checkNotNull(userName, StringDecoder2.decode(""));
        this.redeemId = redeemId;
        this.mode = mode;
        this.costType = costType;
        this.cashValue = cashValue;
        this.target = target;
        this.targetActiveDay = targetActiveDay;
        this.needTask = needTask;
        this.needInstall = needInstall;
        this.verifyDay = verifyDay;
        this.queueId = queueId;
        this.state = state;
        this.failureReason = failureReason;
        this.createTime = createTime;
        this.createTime1 = createTime1;
        this.createTime2 = createTime2;
        this.createTime3 = createTime3;
        this.createTime4 = createTime4;
        this.initQueue = initQueue;
        this.appMethod = appMethod;
        this.accountA = accountA;
        this.accountB = accountB;
        this.userName = userName;
        this.limitBonusId = limitBonusId;
        this.startTaskValue = startTaskValue;
        this.startInstallValue = startInstallValue;
        this.startDoubleCollectionTime = startDoubleCollectionTime;
        this.unLockEndTime = unLockEndTime;
        this.loginDay = loginDay;
        this.createCurLoginDay = createCurLoginDay;
        this.neededCurrency = neededCurrency;
        this.gameBoxTime = gameBoxTime;
        this.startGameBoxTime = startGameBoxTime;
    }

    public final void setCreateCurLoginDay(int createCurLoginDay) {
        this.createCurLoginDay = createCurLoginDay;
    }

    public final int getCostType() {
        return this.costType;
    }

    public final int getQueueId() {
        return this.queueId;
    }

    public final void setQueueId(int queueId) {
        this.queueId = queueId;
    }

    // The payout's reference and status as RewardTaskManager hands them to its rule (bindActionToTask).
    public final String getOrderId() {
        // Returns the same field as getAccountB below, so the two getters cannot differ.
        return this.accountB;
    }

    public final int getOrderStatus() {
        // Returns the same field as getFailureReason.
        return this.failureReason;
    }

    public final int getNeedInstall() {
        return this.needInstall;
    }

    public final int getState() {
        return this.state;
    }

    public final double getTarget() {
        return this.target;
    }

    public final void setCreateTime2(long createTime2) {
        this.createTime2 = createTime2;
    }

    public final double getInitQueue() {
        return this.initQueue;
    }

    public final void setCashValue(double cashValue) {
        this.cashValue = cashValue;
    }

    public final void setStartInstallValue(int startInstallValue) {
        this.startInstallValue = startInstallValue;
    }

    public final void setAppMethod(String appMethod) {
        // Each string setter runs the same check as the constructor before the field changes, so a
        // failing check leaves the old value in place.
        NullChecks.checkNotNull(appMethod, StringDecoder2.decode(""));
        this.appMethod = appMethod;
    }

    public final long getCreateTime2() {
        return this.createTime2;
    }

    public final long getUnLockEndTime() {
        return this.unLockEndTime;
    }

    // limitBonusId is part of the key; changing it on a record already held in a HashSet or used
    // as a HashMap key changes its hashCode, and later lookups will not find it under the new
    // hash.
    public final void setLimitBonusId(long limitBonusId) {
        this.limitBonusId = limitBonusId;
    }

    public final int getStartInstallValue() {
        return this.startInstallValue;
    }

    public final void setStartGameBoxTime(int startGameBoxTime) {
        this.startGameBoxTime = startGameBoxTime;
    }

    public final int getVerifyDay() {
        return this.verifyDay;
    }

    public final String getAccountB() {
        return this.accountB;
    }

    public final long getLimitBonusId() {
        return this.limitBonusId;
    }

    public final void setNeedTask(int needTask) {
        this.needTask = needTask;
    }

    public final int getTargetActiveDay() {
        return this.targetActiveDay;
    }

    public final int getGameBoxTime() {
        return gameBoxTime;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final ErrorCode getStateType() {
        // The result depends on ErrorCode.ACCESSOR.fromCode for the current state value, so it
        // follows any later setState call.
        return ErrorCode.ACCESSOR.fromCode(this.state);
    }

    public final int getNeededCurrency() {
        return neededCurrency;
    }

    public final double getCashValue() {
        return this.cashValue;
    }

    public final void setNeededCurrency(int neededCurrency) {
        this.neededCurrency = neededCurrency;
    }

    public final int getNeedTask() {
        return this.needTask;
    }

    public final void setUnLockEndTime(long unLockEndTime) {
        this.unLockEndTime = unLockEndTime;
    }

    public final int getCreateCurLoginDay() {
        return this.createCurLoginDay;
    }

    public final void setNeedInstall(int needInstall) {
        this.needInstall = needInstall;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final String getAppMethod() {
        return this.appMethod;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setStartTaskValue(int startTaskValue) {
        this.startTaskValue = startTaskValue;
    }

    @Override
    public boolean equals(Object obj) {
        // For null or an object of another type this falls back to Object identity, which gives
        // false, because this is always a RedeemRecord.
        if (!(obj instanceof RedeemRecord)) {
            return super.equals(obj);
        }
        RedeemRecord redeemRecord = (RedeemRecord) obj;
        // Only the three key columns are compared; records that differ in every other field, such
        // as state or cashValue, are still equal.
        return redeemRecord.redeemId == this.redeemId && redeemRecord.mode == this.mode && redeemRecord.limitBonusId == this.limitBonusId;
    }

    public final long getCreateTime4() {
        return this.createTime4;
    }

    public final String getAccountA() {
        return this.accountA;
    }

    public final int getStartTaskValue() {
        return this.startTaskValue;
    }

    @Override
    public int hashCode() {
        // Combines the same three key fields as equals. Example: redeemId 2, mode 1, limitBonusId
        // 5 gives (2*31+1)*31 + Long.hashCode(5) = 63*31 + 5 = 1958, since Long.hashCode of a
        // value below 2^32 is the value itself.
        return (redeemId * 31 + mode) * 31 + Long.hashCode(limitBonusId);
    }

    public final void setAccountB(String accountB) {
        NullChecks.checkNotNull(accountB, StringDecoder2.decode(""));
        this.accountB = accountB;
    }

    public final int getLoginDay() {
        return this.loginDay;
    }

    public final void setAccountA(String accountA) {
        NullChecks.checkNotNull(accountA, StringDecoder2.decode(""));
        this.accountA = accountA;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final long getCreateTime3() {
        return this.createTime3;
    }

    public final void setCreateTime3(long createTime3) {
        this.createTime3 = createTime3;
    }

    public final void setUserName(String userName) {
        NullChecks.checkNotNull(userName, StringDecoder2.decode(""));
        this.userName = userName;
    }

    public final void setLoginDay(int loginDay) {
        this.loginDay = loginDay;
    }

    public final int getStartGameBoxTime() {
        return this.startGameBoxTime;
    }

    public final void setStartDoubleCollectionTime(long startDoubleCollectionTime) {
        this.startDoubleCollectionTime = startDoubleCollectionTime;
    }

    public final long getStartDoubleCollectionTime() {
        return this.startDoubleCollectionTime;
    }

    @Override
    public String toString() {
        // Joins a decoded label before each of the 32 fields in declaration order and ends with a
        // closing parenthesis; Java string concatenation prints any null field as the text null.
        return StringDecoder2.decode("") + this.redeemId + StringDecoder2.decode("") + this.mode + StringDecoder2.decode("") + this.costType + StringDecoder2.decode("") + this.cashValue + StringDecoder2.decode("") + this.target + StringDecoder2.decode("") + this.targetActiveDay + StringDecoder2.decode("") + this.needTask + StringDecoder2.decode("") + this.needInstall + StringDecoder2.decode("") + this.verifyDay + StringDecoder2.decode("") + this.queueId + StringDecoder2.decode("") + this.state + StringDecoder2.decode("") + this.failureReason + StringDecoder2.decode("") + this.createTime + StringDecoder2.decode("") + this.createTime1 + StringDecoder2.decode("") + this.createTime2 + StringDecoder2.decode("") + this.createTime3 + StringDecoder2.decode("") + this.createTime4 + StringDecoder2.decode("") + this.initQueue + StringDecoder2.decode("") + this.appMethod + StringDecoder2.decode("") + this.accountA + StringDecoder2.decode("") + this.accountB + StringDecoder2.decode("") + this.userName + StringDecoder2.decode("") + this.limitBonusId + StringDecoder2.decode("") + this.startTaskValue + StringDecoder2.decode("") + this.startInstallValue + StringDecoder2.decode("") + this.startDoubleCollectionTime + StringDecoder2.decode("") + this.unLockEndTime + StringDecoder2.decode("") + this.loginDay + StringDecoder2.decode("") + this.createCurLoginDay + StringDecoder2.decode("") + this.neededCurrency + StringDecoder2.decode("") + this.gameBoxTime + StringDecoder2.decode("") + this.startGameBoxTime + ")";
    }

    public final void setInitQueue(double initQueue) {
        this.initQueue = initQueue;
    }

    public final int getFailureReason() {
        return this.failureReason;
    }

    public final int getRedeemId() {
        return this.redeemId;
    }

    public final ResultCode getModeType() {
        // Mapped on every call from the raw mode field; mode has no setter, so the result stays
        // the same for the life of the record.
        return ResultCode.companion.fromCode(this.mode);
    }

    public final void setCreateTime1(long createTime1) {
        this.createTime1 = createTime1;
    }

    public final long getCreateTime1() {
        return this.createTime1;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public RedeemRecord(int redeemId, int mode, int costType, double cashValue, double target, int targetActiveDay,
            int needTask, int needInstall, int verifyDay, int queueId, int state, int failureReason, long createTime,
            long createTime1, long createTime2, long createTime3, long createTime4, double initQueue, String appMethod,
            String accountA, String accountB, String userName, long limitBonusId, int startTaskValue,
            int startInstallValue, long startDoubleCollectionTime, long unLockEndTime, int loginDay,
            int createCurLoginDay, int neededCurrency, int gameBoxTime, int startGameBoxTime, int mask,
            ConstructorMarker marker) {
        // Bit n of mask stands for the n-th argument, counting from 0, which is why the last one,
        // startGameBoxTime, is tested with 0x80000000. Example: mask 0x4000001 resets redeemId to
        // 0 and unLockEndTime to -1 and keeps every other argument. The defaults follow the column
        // annotations: 0 or 0.0 for numbers, "" for strings and -1 for unLockEndTime.
        this((mask & 1) != 0 ? 0 : redeemId, (mask & 2) != 0 ? 0 : mode, (mask & 4) != 0 ? 0 : costType,
                (mask & 8) != 0 ? 0.0 : cashValue, (mask & 0x10) != 0 ? 0.0 : target,
                (mask & 0x20) != 0 ? 0 : targetActiveDay, (mask & 0x40) != 0 ? 0 : needTask,
                (mask & 0x80) != 0 ? 0 : needInstall, (mask & 0x100) != 0 ? 0 : verifyDay,
                (mask & 0x200) != 0 ? 0 : queueId, (mask & 0x400) != 0 ? 0 : state,
                (mask & 0x800) != 0 ? 0 : failureReason, (mask & 0x1000) != 0 ? 0L : createTime,
                (mask & 0x2000) != 0 ? 0L : createTime1, (mask & 0x4000) != 0 ? 0L : createTime2,
                (0x8000 & mask) != 0 ? 0L : createTime3, (0x10000 & mask) != 0 ? 0L : createTime4,
                (0x20000 & mask) != 0 ? 0.0 : initQueue, (0x40000 & mask) != 0 ? "" : appMethod,
                (mask & 0x80000) != 0 ? "" : accountA, (mask & 0x100000) != 0 ? "" : accountB,
                (mask & 0x200000) == 0 ? userName : "", (mask & 0x400000) != 0 ? 0L : limitBonusId,
                (mask & 0x800000) != 0 ? 0 : startTaskValue, (mask & 0x1000000) != 0 ? 0 : startInstallValue,
                (mask & 0x2000000) == 0 ? startDoubleCollectionTime : 0L, (mask & 0x4000000) != 0 ? -1L : unLockEndTime,
                (mask & 0x8000000) != 0 ? 0 : loginDay, (mask & 0x10000000) != 0 ? 0 : createCurLoginDay,
                (mask & 0x20000000) != 0 ? 0 : neededCurrency, (mask & 0x40000000) != 0 ? 0 : gameBoxTime,
                (mask & 0x80000000) != 0 ? 0 : startGameBoxTime);
    }

    // Here a set bit works the other way: it keeps the field of redeemRecord, and a clear bit
    // takes the argument given. Example: mask 0x400 keeps the old state and takes every other
    // field from the arguments. Passing -1 yields a record with all fields equal to
    // redeemRecord's.
    public static RedeemRecord copyWithDefaults(RedeemRecord redeemRecord, int redeemId, int mode, int costType, double cashValue, double target, int targetActiveDay, int needTask, int needInstall, int verifyDay, int queueId, int state, int failureReason, long createTime, long createTime1, long createTime2, long createTime3, long createTime4, double initQueue, String appMethod, String accountA, String accountB, String userName, long limitBonusId, int startTaskValue, int startInstallValue, long startDoubleCollectionTime, long unLockEndTime, int loginDay, int createCurLoginDay, int neededCurrency, int gameBoxTime, int startGameBoxTime, int mask, Object marker) {
        // Reads the fields of redeemRecord directly, so it needs a non-null record, and the result
        // always goes through copy and its null checks.
        return redeemRecord.copy((mask & 1) != 0 ? redeemRecord.redeemId : redeemId, (mask & 2) != 0 ? redeemRecord.mode : mode, (mask & 4) != 0 ? redeemRecord.costType : costType, (mask & 8) != 0 ? redeemRecord.cashValue : cashValue, (mask & 16) != 0 ? redeemRecord.target : target, (mask & 32) != 0 ? redeemRecord.targetActiveDay : targetActiveDay, (mask & 64) != 0 ? redeemRecord.needTask : needTask, (mask & 128) != 0 ? redeemRecord.needInstall : needInstall, (mask & 256) != 0 ? redeemRecord.verifyDay : verifyDay, (mask & 512) != 0 ? redeemRecord.queueId : queueId, (mask & 1024) != 0 ? redeemRecord.state : state, (mask & 2048) != 0 ? redeemRecord.failureReason : failureReason, (mask & 4096) != 0 ? redeemRecord.createTime : createTime, (mask & 8192) != 0 ? redeemRecord.createTime1 : createTime1, (mask & 16384) != 0 ? redeemRecord.createTime2 : createTime2, (32768 & mask) != 0 ? redeemRecord.createTime3 : createTime3, (65536 & mask) != 0 ? redeemRecord.createTime4 : createTime4, (131072 & mask) != 0 ? redeemRecord.initQueue : initQueue, (262144 & mask) != 0 ? redeemRecord.appMethod : appMethod, (mask & 524288) != 0 ? redeemRecord.accountA : accountA, (1048576 & mask) != 0 ? redeemRecord.accountB : accountB, (2097152 & mask) != 0 ? redeemRecord.userName : userName, (4194304 & mask) != 0 ? redeemRecord.limitBonusId : limitBonusId, (8388608 & mask) != 0 ? redeemRecord.startTaskValue : startTaskValue, (16777216 & mask) != 0 ? redeemRecord.startInstallValue : startInstallValue, (33554432 & mask) != 0 ? redeemRecord.startDoubleCollectionTime : startDoubleCollectionTime, (67108864 & mask) != 0 ? redeemRecord.unLockEndTime : unLockEndTime, (mask & 134217728) != 0 ? redeemRecord.loginDay : loginDay, (mask & 268435456) != 0 ? redeemRecord.createCurLoginDay : createCurLoginDay, (mask & 536870912) != 0 ? redeemRecord.neededCurrency : neededCurrency, (mask & 1073741824) != 0 ? redeemRecord.gameBoxTime : gameBoxTime, (mask & Integer.MIN_VALUE) != 0 ? redeemRecord.startGameBoxTime : startGameBoxTime);
    }

    // Always returns a new record, leaving this one unchanged; every field must be supplied, so
    // callers wanting to change one field pass the rest from getters or use copyWithDefaults.
    public final RedeemRecord copy(int redeemId, int mode, int costType, double cashValue, double target,
            int targetActiveDay, int needTask, int needInstall, int verifyDay, int queueId, int state,
            int failureReason, long createTime, long createTime1, long createTime2, long createTime3, long createTime4,
            double initQueue, String appMethod, String accountA, String accountB, String userName, long limitBonusId,
            int startTaskValue, int startInstallValue, long startDoubleCollectionTime, long unLockEndTime,
            int loginDay, int createCurLoginDay, int neededCurrency, int gameBoxTime, int startGameBoxTime) {
        // These checks run before the constructor, which repeats them, so a failing string is
        // rejected before any new record exists.
        NullChecks.checkNotNull(appMethod, StringDecoder2.decode(""));
        NullChecks.checkNotNull(accountA, StringDecoder2.decode(""));
        NullChecks.checkNotNull(accountB, StringDecoder2.decode(""));
        NullChecks.checkNotNull(userName, StringDecoder2.decode(""));
        return new RedeemRecord(redeemId, mode, costType, cashValue, target, targetActiveDay, needTask, needInstall,
                verifyDay, queueId, state, failureReason, createTime, createTime1, createTime2, createTime3,
                createTime4, initQueue, appMethod, accountA, accountB, userName, limitBonusId, startTaskValue,
                startInstallValue, startDoubleCollectionTime, unLockEndTime, loginDay, createCurLoginDay,
                neededCurrency, gameBoxTime, startGameBoxTime);
    }
}
