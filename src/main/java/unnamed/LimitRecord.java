/*
 * A Room entity for table limit_record that holds one bonus record keyed by bonusId, with a state
 * code, cash and reward amounts, start and end times and a limit in seconds. Two helpers take a
 * bitmask: the bitmask constructor zeroes chosen arguments, and copy$default keeps chosen fields
 * from an existing record. toJson and fromJson convert the eight fields to and from a JSONObject,
 * and getStateType turns the state code into a PaymentMethod2 value.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONObject;

@Entity(tableName = "limit_record")
public final class LimitRecord {
    @PrimaryKey
    @ColumnInfo(name = "bonusId")
    private long bonusId;
    @ColumnInfo(name = "state")
    private int state;
    @ColumnInfo(name = "cashValue")
    private double cashValue;
    @ColumnInfo(name = "rewardValue")
    private long rewardValue;
    @ColumnInfo(name = "startTime")
    private long startTime;
    @ColumnInfo(name = "endTime")
    private long endTime;
    @ColumnInfo(name = "limitTimeSecond")
    private long limitTimeSecond;
    @ColumnInfo(name = "instantCash")
    private double instantCash;

    /**
     * The mask 255 sets all eight bits, so every field starts at zero.
     */
    public LimitRecord() {
        this(0L, 0, 0.0, 0L, 0L, 0L, 0L, 0.0, 255, null);
    }

    public LimitRecord(long l, int i, double d, long l2, long l3, long l4, long l5, double d2) {
        this.bonusId = l;
        this.state = i;
        this.cashValue = d;
        this.rewardValue = l2;
        this.startTime = l3;
        this.endTime = l4;
        this.limitTimeSecond = l5;
        this.instantCash = d2;
    }

    /**
     * Bit values 1, 2, 4 up to 128 stand for the eight arguments in order; a set bit replaces that
     * argument with zero. Example: i1 = 255 gives an all-zero record, and i1 = 0 keeps every
     * argument. The marker argument is not read.
     */
    public LimitRecord(long j, int i, double d, long l, long l1, long l2, long l3, double d1, int i1, DefaultConstructorMarker defaultConstructorMarker) {
        this((i1 & 1) != 0 ? 0 : j, (i1 & 2) != 0 ? 0 : i, (i1 & 4) != 0 ? 0 : d, (i1 & 8) != 0 ? 0L : l, (i1 & 16) != 0 ? 0L : l1, (i1 & 32) != 0 ? 0L : l2, (i1 & 64) == 0 ? l3 : 0L, (i1 & 128) == 0 ? d1 : 0);
    }

    /**
     * Each set bit takes that field from limitRecord instead of from the matching argument.
     * Example: i1 = 254 takes only bonusId from j and every other field from limitRecord. obj is
     * not read.
     */
    public static LimitRecord copy$default(LimitRecord limitRecord, long j, int i, double d, long l, long j1, long l1, long j2, double d1, int i1, Object obj) {
        return limitRecord.copy((i1 & 1) != 0 ? limitRecord.bonusId : j, (i1 & 2) != 0 ? limitRecord.state : i, (i1 & 4) != 0 ? limitRecord.cashValue : d, (i1 & 8) != 0 ? limitRecord.rewardValue : l, (i1 & 16) != 0 ? limitRecord.startTime : j1, (i1 & 32) != 0 ? limitRecord.endTime : l1, (i1 & 64) != 0 ? limitRecord.limitTimeSecond : j2, (i1 & 128) != 0 ? limitRecord.instantCash : d1);
    }

    public final LimitRecord copy(long l, int i, double d, long l2, long j, long l3, long l4, double d1) {
        return new LimitRecord(l, i, d, l2, j, l3, l4, d1);
    }

    /**
     * Records with the same bonusId are equal whatever their other fields; otherwise Object.equals
     * applies, which holds only for the same instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LimitRecord) {
            if (((LimitRecord) obj).bonusId == this.bonusId) {
                return true;
            }
        }
        return super.equals(obj);
    }

    public final long getBonusId() {
        return this.bonusId;
    }

    public final double getCashValue() {
        return this.cashValue;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final double getInstantCash() {
        return this.instantCash;
    }

    public final long getLimitTimeSecond() {
        return this.limitTimeSecond;
    }

    public final long getRewardValue() {
        return this.rewardValue;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final int getState() {
        return this.state;
    }

    public final PaymentMethod2 getStateType() {
        // Any int can be stored through setState; the conversion happens only here, on each call.
        return PaymentMethod2.FACTORY.fromCode(this.state);
    }

    @Override
    public int hashCode() {
        // Folds all eight fields in declaration order, multiplying the running value by 31 before
        // adding each field's hash.
        return (((((((((((((Long.hashCode(this.bonusId) * 31) + this.state) * 31) + Double.hashCode(this.cashValue)) * 31) + Long.hashCode(this.rewardValue)) * 31) + Long.hashCode(this.startTime)) * 31) + Long.hashCode(this.endTime)) * 31) + Long.hashCode(this.limitTimeSecond)) * 31) + Double.hashCode(this.instantCash);
    }

    public final void setBonusId(long j) {
        this.bonusId = j;
    }

    public final void setCashValue(double d) {
        this.cashValue = d;
    }

    public final void setEndTime(long j) {
        this.endTime = j;
    }

    public final void setInstantCash(double d) {
        this.instantCash = d;
    }

    public final void setLimitTimeSecond(long j) {
        this.limitTimeSecond = j;
    }

    public final void setRewardValue(long j) {
        this.rewardValue = j;
    }

    public final void setStartTime(long j) {
        this.startTime = j;
    }

    public final void setState(int i) {
        this.state = i;
    }

    @Override
    public String toString() {
        // Concatenates a label before each field in declaration order and ends with a closing
        // parenthesis.
        return StringDecoder2.decode("") + this.bonusId + StringDecoder2.decode("") + this.state + StringDecoder2.decode("") + this.cashValue + StringDecoder2.decode("") + this.rewardValue + StringDecoder2.decode("") + this.startTime + StringDecoder2.decode("") + this.endTime + StringDecoder2.decode("") + this.limitTimeSecond + StringDecoder2.decode("") + this.instantCash + ')';
    }

    public final JSONObject toJson() {
        // JSONObject.put throws JSONException for a NaN or infinite double; rethrow passes such a
        // checked exception on unwrapped, so callers see the original exception.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder2.decode(""), this.bonusId);
            jSONObject.put(StringDecoder2.decode(""), this.state);
            jSONObject.put(StringDecoder2.decode(""), this.cashValue);
            jSONObject.put(StringDecoder2.decode(""), this.rewardValue);
            jSONObject.put(StringDecoder2.decode(""), this.startTime);
            jSONObject.put(StringDecoder2.decode(""), this.endTime);
            jSONObject.put(StringDecoder2.decode(""), this.limitTimeSecond);
            jSONObject.put(StringDecoder2.decode(""), this.instantCash);
            return jSONObject;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Ignores this and returns a new record. For a missing key optLong and optInt give 0, while
     * optDouble gives NaN, so a JSON object without the cash keys yields NaN in cashValue and
     * instantCash.
     */
    public final LimitRecord fromJson(JSONObject jSONObject) {
        LimitRecord limitRecord = new LimitRecord(0L, 0, 0.0, 0L, 0L, 0L, 0L, 0.0, 255, null);
        limitRecord.bonusId = jSONObject.optLong(StringDecoder2.decode(""));
        limitRecord.state = jSONObject.optInt(StringDecoder2.decode(""));
        limitRecord.cashValue = jSONObject.optDouble(StringDecoder2.decode(""));
        limitRecord.rewardValue = jSONObject.optLong(StringDecoder2.decode(""));
        limitRecord.startTime = jSONObject.optLong(StringDecoder2.decode(""));
        limitRecord.endTime = jSONObject.optLong(StringDecoder2.decode(""));
        limitRecord.limitTimeSecond = jSONObject.optLong(StringDecoder2.decode(""));
        limitRecord.instantCash = jSONObject.optDouble(StringDecoder2.decode(""));
        return limitRecord;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so this cast checks nothing and the original throwable leaves
        // unchanged; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
