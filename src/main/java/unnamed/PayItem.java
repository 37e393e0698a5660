/*
 * Holds one row of the Room table auto_pay: 27 columns, each with a SQL default that the
 * no-argument constructor repeats in Java. The no-argument and defaults-mask constructors call the
 * full constructor, and copy builds through it, so its string checks run for items built these
 * ways. copy and copyWithDefaults return new items and leave the source unchanged, while the
 * setters change an item in place. equals and hashCode cover every field in declaration order, and
 * the accessors at the end expose the same fields under other names, several pairs of them reading
 * one field.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "auto_pay")
public final class PayItem {
    /**
     * The id is final and autoGenerate, so Room assigns it on insert when it is 0, which the
     * default constructor passes; an item keeps the id it was built with, and a different id needs
     * copy.
     */
    @ColumnInfo(name = "id", defaultValue = "0")
    @PrimaryKey(autoGenerate = true)
    private final long id;
    @ColumnInfo(name = "redeem_id", defaultValue = "0")
    private long redeemId;//兑换 id
    @ColumnInfo(name = "activity_id", defaultValue = "0")
    private long activityId;
    /**
     * Column default 2, not 0; the default constructor and the defaults mask use the same value,
     * so a fresh item has mode 2.
     */
    @ColumnInfo(name = "mode", defaultValue = "2")
    private int mode;
    /**
     * Defaults to 1 in the column and in Java; getTaskType reads this same field.
     */
    @ColumnInfo(name = "reward_type", defaultValue = "1")
    private int rewardType;//奖励方式
    @ColumnInfo(name = "reward_type_str", defaultValue = "")
    private String rewardTypeStr;//奖励方式
    /**
     * The stored name is costType in camel case, unlike the snake_case names around it; changing
     * it changes the schema Room expects.
     */
    @ColumnInfo(name = "costType", defaultValue = "1")
    private int costType;
    /**
     * A double column defaulting to 0.0; getCashValue, getRate and getAmount all read it.
     */
    @ColumnInfo(name = "cash_value", defaultValue = "0.0")
    private double cashValue;
    @ColumnInfo(name = "install_open", defaultValue = "0")
    private int installOpen;
    @ColumnInfo(name = "target", defaultValue = "0")
    private int target;//目标
    @ColumnInfo(name = "config_install_open", defaultValue = "0")
    private int configInstallOpen;
    /**
     * Defaults to 1; besides getState and setState, getType, getStatus and setType read or write
     * this field.
     */
    @ColumnInfo(name = "state", defaultValue = "1")
    private int state;
    @ColumnInfo(name = "create_time", defaultValue = "0")
    private long createTime;//创建时间
    @ColumnInfo(name = "activation_start_time", defaultValue = "0")
    private long activationStartTime;
    @ColumnInfo(name = "complete_time", defaultValue = "0")
    private long completeTime;//完成时间
    @ColumnInfo(name = "start_install_open", defaultValue = "0")
    private int startInstallOpen;
    @ColumnInfo(name = "pay_type", defaultValue = "")
    private String payType;
    @ColumnInfo(name = "account_a", defaultValue = "")
    private String accountA;//账户信息
    @ColumnInfo(name = "account_b", defaultValue = "")
    private String accountB;//账户信息
    @ColumnInfo(name = "user_name", defaultValue = "")
    private String userName;//姓名
    @ColumnInfo(name = "redeem_code", defaultValue = "")
    private String redeemCode;//兑换码
    @ColumnInfo(name = "commission", defaultValue = "0.0")
    private double commission;//手续费抽成
    @ColumnInfo(name = "abbr", defaultValue = "")
    private String abbr;
    @ColumnInfo(name = "round_id", defaultValue = "0")
    private long roundId;
    /**
     * Defaults to -1 rather than 0, so a fresh row does not compare equal to 0 here; setExpireTime
     * writes this field too.
     */
    @ColumnInfo(name = "un_lock_end_time", defaultValue = "-1")
    private long unLockEndTime;
    @ColumnInfo(name = "un_lock_day", defaultValue = "0")
    private int unLockDay;
    /**
     * The last constructor argument and the last term in equals, hashCode and toString;
     * getCountValue returns it.
     */
    @ColumnInfo(name = "next_redeem_id", defaultValue = "0")
    private long nextRedeemId;
    /**
     * Passes the same 27 values as the column defaults, in declaration order: id 0, mode 2,
     * rewardType 1, costType 1, state 1, unLockEndTime -1, strings empty and other numbers zero;
     * keep these in step with the annotations when a default changes.
     */
    public PayItem() {
        this(0, 0, 0, 2, 1, "", 1, 0.0,
                0, 0, 0, 1, 0, 0, 0,
                0, "", "", "", "", "",
                0.0, "", 0, -1, 0,
                0);
    }

    /**
     * The other constructors and copy end here, so the seven string checks below run for items
     * built these ways before any field is assigned; primitive arguments are stored as given with
     * no range check.
     */
    public PayItem(long id, long redeemId, long activityId, int mode, int rewardType, String rewardTypeStr, int costType,
                   double cashValue, int installOpen, int target, int configInstallOpen, int state, long createTime,
                   long activationStartTime, long completeTime, int startInstallOpen, String payType, String accountA,
                   String accountB, String userName, String redeemCode, double commission, String abbr, long roundId,
                   long unLockEndTime, int unLockDay, long nextRedeemId) {
        IntrinsicChecks.checkNotNullParameter(rewardTypeStr, l9P_N.v1uBHa_y(""));
        IntrinsicChecks.checkNotNullParameter(payType, l9P_N.v1uBHa_y(""));
        IntrinsicChecks.checkNotNullParameter(accountA, l9P_N.v1uBHa_y(""));
        IntrinsicChecks.checkNotNullParameter(accountB, l9P_N.v1uBHa_y(""));
        IntrinsicChecks.checkNotNullParameter(userName, l9P_N.v1uBHa_y(""));
        IntrinsicChecks.checkNotNullParameter(redeemCode, l9P_N.v1uBHa_y(""));
        IntrinsicChecks.checkNotNullParameter(abbr, l9P_N.v1uBHa_y(""));
        this.id = id;
        this.redeemId = redeemId;
        this.activityId = activityId;
        this.mode = mode;
        this.rewardType = rewardType;
        this.rewardTypeStr = rewardTypeStr;
        this.costType = costType;
        this.cashValue = cashValue;
        this.installOpen = installOpen;
        this.target = target;
        this.configInstallOpen = configInstallOpen;
        this.state = state;
        this.createTime = createTime;
        this.activationStartTime = activationStartTime;
        this.completeTime = completeTime;
        this.startInstallOpen = startInstallOpen;
        this.payType = payType;
        this.accountA = accountA;
        this.accountB = accountB;
        this.userName = userName;
        this.redeemCode = redeemCode;
        this.commission = commission;
        this.abbr = abbr;
        this.roundId = roundId;
        this.unLockEndTime = unLockEndTime;
        this.unLockDay = unLockDay;
        this.nextRedeemId = nextRedeemId;
    }

    // Each bit set in defaultsMask replaces the matching argument with the column's default value
    public PayItem(long id, long redeemId, long activityId, int mode, int rewardType, String rewardTypeStr, int costType,
                   double cashValue, int installOpen, int target, int configInstallOpen, int state, long createTime,
                   long activationStartTime, long completeTime, int startInstallOpen, String payType, String accountA,
                   String accountB, String userName, String redeemCode, double commission, String abbr, long roundId,
                   long unLockEndTime, int unLockDay, long nextRedeemId, int defaultsMask, DefaultParamsMarker marker) {
        // Bit k selects argument k in declaration order, from 1 for id up to 67108864 (2 to the
        // 26th) for nextRedeemId; mask 2056 is 8 plus 2048, so mode becomes 2 and state becomes 1
        // whatever was passed. A string whose bit is set is replaced by an empty string before the
        // null checks, so null is accepted there; marker is never read.
        this((defaultsMask & 1) != 0 ? 0L : id, (defaultsMask & 2) != 0 ? 0L : redeemId,
                (defaultsMask & 4) != 0 ? 0L : activityId, (defaultsMask & 8) != 0 ? 2 : mode,
                (defaultsMask & 16) != 0 ? 1 : rewardType, (defaultsMask & 32) != 0 ? "" : rewardTypeStr,
                (defaultsMask & 64) != 0 ? 1 : costType, (defaultsMask & 128) != 0 ? 0.0 : cashValue,
                (defaultsMask & 256) != 0 ? 0 : installOpen, (defaultsMask & 512) != 0 ? 0 : target,
                (defaultsMask & 1024) != 0 ? 0 : configInstallOpen, (defaultsMask & 2048) != 0 ? 1 : state,
                (defaultsMask & 4096) != 0 ? 0L : createTime, (defaultsMask & 8192) != 0 ? 0L : activationStartTime,
                (defaultsMask & 16384) != 0 ? 0L : completeTime, (defaultsMask & 32768) != 0 ? 0 : startInstallOpen,
                (defaultsMask & 65536) != 0 ? "" : payType, (defaultsMask & 131072) != 0 ? "" : accountA,
                (defaultsMask & 262144) != 0 ? "" : accountB, (defaultsMask & 524288) != 0 ? "" : userName,
                (defaultsMask & 1048576) != 0 ? "" : redeemCode, (defaultsMask & 2097152) != 0 ? 0.0 : commission,
                (defaultsMask & 4194304) != 0 ? "" : abbr, (defaultsMask & 8388608) != 0 ? 0L : roundId,
                (defaultsMask & 16777216) != 0 ? -1L : unLockEndTime, (defaultsMask & 33554432) != 0 ? 0 : unLockDay,
                (defaultsMask & 67108864) != 0 ? 0L : nextRedeemId);
    }

    /**
     * Builds a changed copy through copy: a set mask bit keeps the item's current value and a
     * clear bit takes the argument, the reverse sense of the constructor's defaults mask. Mask
     * 134215679, all 27 bits except 2048, copies item taking only state from the argument. The
     * last parameter is never read, and a null item throws NullPointerException on the first
     * dereference.
     */
    public static PayItem copyWithDefaults(PayItem item, long id, long redeemId, long activityId, int mode, int rewardType, String rewardTypeStr, int costType, double cashValue, int installOpen, int target, int configInstallOpen, int state, long createTime, long activationStartTime, long completeTime, int startInstallOpen, String payType, String accountA, String accountB, String userName, String redeemCode, double commission, String abbr, long roundId, long unLockEndTime, int unLockDay, long nextRedeemId, int mask, Object unused) {
        return item.copy((mask & 1) != 0 ? item.id : id, (mask & 2) != 0 ? item.redeemId : redeemId, (mask & 4) != 0 ? item.activityId : activityId, (mask & 8) != 0 ? item.mode : mode, (mask & 16) != 0 ? item.rewardType : rewardType, (mask & 32) != 0 ? item.rewardTypeStr : rewardTypeStr, (mask & 64) != 0 ? item.costType : costType, (mask & 128) != 0 ? item.cashValue : cashValue, (mask & 256) != 0 ? item.installOpen : installOpen, (mask & 512) != 0 ? item.target : target, (mask & 1024) != 0 ? item.configInstallOpen : configInstallOpen, (mask & 2048) != 0 ? item.state : state, (mask & 4096) != 0 ? item.createTime : createTime, (mask & 8192) != 0 ? item.activationStartTime : activationStartTime, (mask & 16384) != 0 ? item.completeTime : completeTime, (mask & 32768) != 0 ? item.startInstallOpen : startInstallOpen, (mask & 65536) != 0 ? item.payType : payType, (mask & 131072) != 0 ? item.accountA : accountA, (mask & 262144) != 0 ? item.accountB : accountB, (mask & 524288) != 0 ? item.userName : userName, (mask & 1048576) != 0 ? item.redeemCode : redeemCode, (mask & 2097152) != 0 ? item.commission : commission, (mask & 4194304) != 0 ? item.abbr : abbr, (mask & 8388608) != 0 ? item.roundId : roundId, (mask & 16777216) != 0 ? item.unLockEndTime : unLockEndTime, (mask & 33554432) != 0 ? item.unLockDay : unLockDay, (mask & 67108864) != 0 ? item.nextRedeemId : nextRedeemId);
    }

    public final long getActivityId() {
        return this.activityId;
    }

    public final int getStartInstallOpen() {
        return this.startInstallOpen;
    }

    public final int getRewardType() {
        return this.rewardType;
    }

    /**
     * Goes through checkNotNullParameter like the other string setters, so the non-null string
     * fields stay non-null after construction; setDescription routes here.
     */
    public final void setAccountA(String accountA) {
        IntrinsicChecks.checkNotNullParameter(accountA, l9P_N.v1uBHa_y(""));
        this.accountA = accountA;
    }

    public final void setInstallOpen(int installOpen) {
        this.installOpen = installOpen;
    }

    public final int getMode() {
        return this.mode;
    }

    public final int getConfigInstallOpen() {
        return this.configInstallOpen;
    }

    public final void setRedeemCode(String redeemCode) {
        IntrinsicChecks.checkNotNullParameter(redeemCode, l9P_N.v1uBHa_y(""));
        this.redeemCode = redeemCode;
    }

    public final int getUnLockDay() {
        return this.unLockDay;
    }

    /**
     * setType writes the same field, so the two setters are interchangeable.
     */
    public final void setState(int state) {
        this.state = state;
    }

    public final String getAccountA() {
        return this.accountA;
    }

    public final long getNextRedeemId() {
        return this.nextRedeemId;
    }

    public final void setPayType(String payType) {
        IntrinsicChecks.checkNotNullParameter(payType, l9P_N.v1uBHa_y(""));
        this.payType = payType;
    }

    public final int getInstallOpen() {
        return this.installOpen;
    }

    public final double getCommission() {
        return this.commission;
    }

    /**
     * setUpdatedAt writes the same field, and getUpdatedAt and getDelay read it back.
     */
    public final void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
    }

    public final long getRoundId() {
        return this.roundId;
    }

    public final long getActivationStartTime() {
        return this.activationStartTime;
    }

    public final String getRewardTypeStr() {
        return this.rewardTypeStr;
    }

    public final double getCashValue() {
        return this.cashValue;
    }

    public final String getAccountB() {
        return this.accountB;
    }

    public final String getRedeemCode() {
        return this.redeemCode;
    }

    /**
     * Compares all 27 fields in declaration order and returns at the first difference; strings and
     * the two doubles go through IntrinsicChecks.areEqual, the rest through ==. Because id is
     * included, a stored row and an unsaved copy with id 0 are unequal even when every other field
     * matches.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PayItem)) {
            return false;
        } else {
            PayItem item = (PayItem)other;
            if (this.id != item.id) {
                return false;
            } else if (this.redeemId != item.redeemId) {
                return false;
            } else if (this.activityId != item.activityId) {
                return false;
            } else if (this.mode != item.mode) {
                return false;
            } else if (this.rewardType != item.rewardType) {
                return false;
            } else if (!IntrinsicChecks.areEqual(this.rewardTypeStr, item.rewardTypeStr)) {
                return false;
            } else if (this.costType != item.costType) {
                return false;
            } else if (!IntrinsicChecks.areEqual(this.cashValue, item.cashValue)) {
                return false;
            } else if (this.installOpen != item.installOpen) {
                return false;
            } else if (this.target != item.target) {
                return false;
            } else if (this.configInstallOpen != item.configInstallOpen) {
                return false;
            } else if (this.state != item.state) {
                return false;
            } else if (this.createTime != item.createTime) {
                return false;
            } else if (this.activationStartTime != item.activationStartTime) {
                return false;
            } else if (this.completeTime != item.completeTime) {
                return false;
            } else if (this.startInstallOpen != item.startInstallOpen) {
                return false;
            } else if (!IntrinsicChecks.areEqual(this.payType, item.payType)) {
                return false;
            } else if (!IntrinsicChecks.areEqual(this.accountA, item.accountA)) {
                return false;
            } else if (!IntrinsicChecks.areEqual(this.accountB, item.accountB)) {
                return false;
            } else if (!IntrinsicChecks.areEqual(this.userName, item.userName)) {
                return false;
            } else if (!IntrinsicChecks.areEqual(this.redeemCode, item.redeemCode)) {
                return false;
            } else if (!IntrinsicChecks.areEqual(this.commission, item.commission)) {
                return false;
            } else if (!IntrinsicChecks.areEqual(this.abbr, item.abbr)) {
                return false;
            } else if (this.roundId != item.roundId) {
                return false;
            } else if (this.unLockEndTime != item.unLockEndTime) {
                return false;
            } else if (this.unLockDay != item.unLockDay) {
                return false;
            } else {
                return this.nextRedeemId == item.nextRedeemId;
            }
        }
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getAbbr() {
        return this.abbr;
    }

    public final String getUserName() {
        return this.userName;
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, letting int arithmetic wrap
     * on overflow: id 1 and redeemId 2 give 1 * 31 + 2 = 33 before activityId is added. String
     * fields are hashed by calling hashCode on them directly, which needs them non-null. Most
     * fields have setters, so changing an item while it is a key in a hash-based set or map leaves
     * it filed under its old hash.
     */
    @Override
    public int hashCode() {
        return (((((((((((((((((((((((((Long.hashCode(this.id) * 31 + Long.hashCode(this.redeemId)) * 31
                + Long.hashCode(this.activityId)) * 31 + this.mode) * 31 + this.rewardType) * 31 + this.rewardTypeStr.hashCode()) * 31 + this.costType) * 31
                + Double.hashCode(this.cashValue)) * 31 + this.installOpen) * 31 + this.target) * 31 + this.configInstallOpen) * 31 + this.state) * 31
                + Long.hashCode(this.createTime)) * 31 + Long.hashCode(this.activationStartTime)) * 31 + Long.hashCode(this.completeTime)) * 31 + this.startInstallOpen) * 31
                + this.payType.hashCode()) * 31 + this.accountA.hashCode()) * 31 + this.accountB.hashCode()) * 31 + this.userName.hashCode()) * 31
                + this.redeemCode.hashCode()) * 31 + Double.hashCode(this.commission)) * 31 + this.abbr.hashCode()) * 31 + Long.hashCode(this.roundId)) * 31
                + Long.hashCode(this.unLockEndTime)) * 31 + this.unLockDay) * 31 + Long.hashCode(this.nextRedeemId);
    }

    public final int getCostType() {
        return this.costType;
    }

    public final void setUserName(String userName) {
        IntrinsicChecks.checkNotNullParameter(userName, l9P_N.v1uBHa_y(""));
        this.userName = userName;
    }

    public final String getPayType() {
        return this.payType;
    }

    public final void setUnLockEndTime(long unLockEndTime) {
        this.unLockEndTime = unLockEndTime;
    }

    public final void setStartInstallOpen(int startInstallOpen) {
        this.startInstallOpen = startInstallOpen;
    }

    public final long getUnLockEndTime() {
        return this.unLockEndTime;
    }

    public final int getTarget() {
        return this.target;
    }

    /**
     * Joins a label string before each of the 27 fields in declaration order and closes with ')';
     * the account, name and redeem code values appear in full in the result.
     */
    @Override
    public String toString() {
        return l9P_N.v1uBHa_y("") + this.id + l9P_N.v1uBHa_y("") + this.redeemId + l9P_N.v1uBHa_y("") + this.activityId + l9P_N.v1uBHa_y("") + this.mode + l9P_N.v1uBHa_y("") + this.rewardType + l9P_N.v1uBHa_y("") + this.rewardTypeStr + l9P_N.v1uBHa_y("") + this.costType + l9P_N.v1uBHa_y("") + this.cashValue + l9P_N.v1uBHa_y("") + this.installOpen + l9P_N.v1uBHa_y("") + this.target + l9P_N.v1uBHa_y("") + this.configInstallOpen + l9P_N.v1uBHa_y("") + this.state + l9P_N.v1uBHa_y("") + this.createTime + l9P_N.v1uBHa_y("") + this.activationStartTime + l9P_N.v1uBHa_y("") + this.completeTime + l9P_N.v1uBHa_y("") + this.startInstallOpen + l9P_N.v1uBHa_y("") + this.payType + l9P_N.v1uBHa_y("") + this.accountA + l9P_N.v1uBHa_y("") + this.accountB + l9P_N.v1uBHa_y("") + this.userName + l9P_N.v1uBHa_y("") + this.redeemCode + l9P_N.v1uBHa_y("") + this.commission + l9P_N.v1uBHa_y("") + this.abbr + l9P_N.v1uBHa_y("") + this.roundId + l9P_N.v1uBHa_y("") + this.unLockEndTime + l9P_N.v1uBHa_y("") + this.unLockDay + l9P_N.v1uBHa_y("") + this.nextRedeemId + ')';
    }

    /**
     * Checks the strings here and again in the constructor it calls, then returns a new item; the
     * receiver's own fields are never read, so every value must be supplied, and copyWithDefaults
     * is the way to keep existing ones.
     */
    public final PayItem copy(long id, long redeemId, long activityId, int mode, int rewardType, String rewardTypeStr, int costType, double cashValue, int installOpen, int target, int configInstallOpen, int state, long createTime, long activationStartTime, long completeTime, int startInstallOpen, String payType, String accountA, String accountB, String userName, String redeemCode, double commission, String abbr, long roundId, long unLockEndTime, int unLockDay, long nextRedeemId) {
        IntrinsicChecks.checkNotNullParameter(rewardTypeStr, l9P_N.v1uBHa_y(""));
        IntrinsicChecks.checkNotNullParameter(payType, l9P_N.v1uBHa_y(""));
        IntrinsicChecks.checkNotNullParameter(accountA, l9P_N.v1uBHa_y(""));
        IntrinsicChecks.checkNotNullParameter(accountB, l9P_N.v1uBHa_y(""));
        IntrinsicChecks.checkNotNullParameter(userName, l9P_N.v1uBHa_y(""));
        IntrinsicChecks.checkNotNullParameter(redeemCode, l9P_N.v1uBHa_y(""));
        IntrinsicChecks.checkNotNullParameter(abbr, l9P_N.v1uBHa_y(""));
        return new PayItem(id, redeemId, activityId, mode, rewardType, rewardTypeStr, costType, cashValue, installOpen, target, configInstallOpen, state, createTime, activationStartTime, completeTime, startInstallOpen, payType, accountA, accountB, userName, redeemCode, commission, abbr, roundId, unLockEndTime, unLockDay, nextRedeemId);
    }

    public final long getId() {
        return this.id;
    }

    public final int getState() {
        return this.state;
    }

    public final long getRedeemId() {
        return this.redeemId;
    }

    public final long getCompleteTime() {
        return this.completeTime;
    }

    // The auto-pay code (PaymentScheduler, ItemRepository, DelayToPayManager) names the auto_pay columns so
    // (its kind of record, 4 for bonus records, is the reward type):
    public final int getType() { return this.state; }
    /**
     * Writes state, so getType, getStatus and getState all see the new value at once; there is no
     * separate type column.
     */
    public final void setType(int type) { this.state = type; }
    public final int getStatus() { return this.state; }
    /**
     * Reads rewardType, which the default constructor sets to 1; getType and getStatus read state
     * instead.
     */
    public final int getTaskType() { return this.rewardType; }
    public final long getGroupId() { return this.activityId; }
    /**
     * getReference and getLabel both return rewardTypeStr, which has no setter, so it changes only
     * through copy or a constructor.
     */
    public final String getReference() { return this.rewardTypeStr; }
    public final String getLabel() { return this.rewardTypeStr; }
    public final int getCategory() { return this.costType; }
    public final double getRate() { return this.cashValue; }
    public final double getAmount() { return this.cashValue; }
    /**
     * getQuantity reads target, while getUnits and setUnits use configInstallOpen; installOpen has
     * no alias.
     */
    public final int getQuantity() { return this.target; }
    public final int getUnits() { return this.configInstallOpen; }
    public final void setUnits(int units) { this.configInstallOpen = units; }
    public final long getTimestamp() { return this.createTime; }
    public final long getStartTime() { return this.activationStartTime; }
    /**
     * getUpdatedAt and getDelay both read completeTime, the field setCompleteTime and setUpdatedAt
     * write.
     */
    public final long getUpdatedAt() { return this.completeTime; }
    public final void setUpdatedAt(long updatedAt) { this.completeTime = updatedAt; }
    public final long getDelay() { return this.completeTime; }
    /**
     * getStartTick and setStartTick use startInstallOpen, the same field as getStartInstallOpen
     * and setStartInstallOpen.
     */
    public final int getStartTick() { return this.startInstallOpen; }
    public final void setStartTick(int startTick) { this.startInstallOpen = startTick; }
    public final String getProvider() { return this.payType; }
    /**
     * Delegates to setPayType so the null check still runs; setDescription and setName do the same
     * for accountA and userName, while the primitive alias setters write their fields directly.
     */
    public final void setProvider(String provider) { setPayType(provider); }
    /**
     * Returns payType too, the same value as getProvider.
     */
    public final String getKey() { return this.payType; }
    public final String getDescription() { return this.accountA; }
    public final void setDescription(String description) { setAccountA(description); }
    /**
     * accountB has no setter or setter alias, so it changes only through copy or a constructor.
     */
    public final String getMemo() { return this.accountB; }
    public final String getName() { return this.userName; }
    public final void setName(String name) { setUserName(name); }
    /**
     * getOrderRef and getTitle both return redeemCode, which setRedeemCode changes.
     */
    public final String getOrderRef() { return this.redeemCode; }
    public final String getTitle() { return this.redeemCode; }
    /**
     * getBonus and getFee both return commission.
     */
    public final double getBonus() { return this.commission; }
    public final double getFee() { return this.commission; }
    public final String getCurrency() { return this.abbr; }
    /**
     * Writes unLockEndTime directly, with the same effect as setUnLockEndTime; the column default
     * for this field is -1.
     */
    public final void setExpireTime(long expireTime) { this.unLockEndTime = expireTime; }
    public final int getDurationDays() { return this.unLockDay; }
    /**
     * Returns nextRedeemId, the same value as getNextRedeemId.
     */
    public final long getCountValue() { return this.nextRedeemId; }
}
