/*
 * Declares the reward-task state as getter and setter pairs: load, reveal and settle flags,
 * counters, account fields, and the redeem and limit record lists. setLastRecordTime is the only
 * member with a body, and it forwards to setLimitStartTime, so the last-record time is read back
 * through getLimitStartTime.
 */
package unnamed;

import java.util.List;

/** The reward task state that RewardTaskManager keeps: flags, counters, account fields and the records. */
public interface SettingsContract {
    boolean isRecordLoaded();

    void setRecordLoaded(boolean loaded);

    String getRecordJson();

    void setRecordJson(String json);

    long getRecordCounter();

    void setRecordCounter(long next);

    boolean isRevealed();

    void setRevealed(boolean revealed);

    boolean isSettled();

    void setSettled(boolean settled);

    /**
     * isAutoClaim and getRedeemCount have no setter in this contract, and setRecordStarted has no
     * getter, so implementations decide how those values change.
     */
    boolean isAutoClaim();

    void setRecordStarted(boolean started);

    long getLimitStartTime();

    void setLimitStartTime(long time);

    /** The last record time is the start of the limit periods. */
    default void setLastRecordTime(long time) {
        // An implementation that overrides setLimitStartTime also changes what this default does.
        setLimitStartTime(time);
    }

    long getWithdrawCount();

    void setWithdrawCount(long count);

    int getAttemptCount();

    void setAttemptCount(int count);

    int getAccountChangeCount();

    void setAccountChangeCount(int count);

    int getRedeemCount(int redeemId);

    String getUserName();

    void setUserName(String userName);

    String getAccount();

    void setAccount(String account);

    String getTagName();

    void setTagName(String tagName);

    void saveRedeemRecord(RedeemRecord record);

    void addRedeemRecord(RedeemRecord record);

    RedeemRecord findRedeemRecord(int category, int taskId);

    RedeemRecord findRedeemRecordForLimit(int category, long recordId);

    List<RedeemRecord> getRedeemRecords();

    List<RedeemRecord> getAllRedeemRecords();

    LimitRecord findLimitRecord(long id);

    void saveLimitRecord(LimitRecord record);

    void putLimitRecord(LimitRecord record);

    List<LimitRecord> getLimitRecords();

    void clearBefore(long id);
}
