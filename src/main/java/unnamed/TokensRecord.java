package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tokens_record")
public final class TokensRecord {

    /**
     * With autoGenerate, Room assigns an id on insert when the stored value is 0, and 0 is what
     * every default construction gives.
     */
    @ColumnInfo(name = "dbId")
    @PrimaryKey(autoGenerate = true)
    private int dbId;
    /**
     * The column default of 1 matches the value the mask constructor gives coinType when bit 2 is
     * set.
     */
    @ColumnInfo(name = "coinType", defaultValue = "1")
    private final int coinType;
    @ColumnInfo(name = "time")
    private long time;
    @ColumnInfo(name = "tokens")
    private int tokens;
    @ColumnInfo(name = "amount")
    private int amount;
    @ColumnInfo(name = "text")
    @NonNull
    private String text;

    public TokensRecord() {
        // Mask 63 sets all six low bits. The record therefore gets id 0, coin type 1, the current
        // time, 0 tokens, 0 amount, and the empty string as text.
        this(0, 0, 0, 0, 0, "", 63, null);
    }

    public TokensRecord(int dbId, int coinType, long time, int tokens, int amount, @NonNull String text) {
        this.dbId = dbId;
        this.coinType = coinType;
        this.time = time;
        this.tokens = tokens;
        this.amount = amount;
        this.text = text;
    }

    // Each bit of mask selects the default value for the matching parameter
    public TokensRecord(int dbId, int coinType, long time, int tokens, int amount, String text, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8, 16 and 32 map in order to dbId, coinType, time, tokens, amount and
        // text. For example, mask 6 keeps the given id, tokens, amount and text, but uses coin
        // type 1 and the current time.
        this((mask & 1) != 0 ? 0 : dbId,
                (mask & 2) != 0 ? 1 : coinType,
                (mask & 4) != 0 ? System.currentTimeMillis() : time,
                (mask & 8) != 0 ? 0 : tokens,
                (mask & 16) == 0 ? amount : 0,
                (mask & 32) != 0 ? "" : text);
    }

    public final int getDbId() {
        return dbId;
    }

    public final int getCoinType() {
        return coinType;
    }

    public final long getTime() {
        return time;
    }

    public final int getTokens() {
        return tokens;
    }

    public final void setTokens(int value) {
        this.tokens = value;
    }

    public final int getAmount() {
        return amount;
    }

    public final void setAmount(int value) {
        this.amount = value;
    }

    @NonNull
    public final String getText() {
        return text;
    }

    public final void setText(@NonNull String value) {
        // A null value throws at this point, so text never becomes null through the setter.
        Intrinsics.checkNotNullParameter(value, StringFog.decrypt(""));
        this.text = value;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TokensRecord)) {
            return false;
        } else {
            TokensRecord other = (TokensRecord) o;
            if (dbId != other.dbId) {
                return false;
            } else if (coinType != other.coinType) {
                return false;
            } else if (time != other.time) {
                return false;
            } else if (tokens != other.tokens) {
                return false;
            } else if (amount != other.amount) {
                return false;
            } else {
                // The text comparison runs last, after the five cheaper primitive comparisons have
                // all matched.
                return Intrinsics.areEqual(text, other.text);
            }
        }
    }

    @Override
    public int hashCode() {
        int id = dbId;
        // The multiplier-31 chain covers the same fields equals compares, so equal records hash
        // alike. Long.hashCode folds the 64-bit time into an int, and int overflow simply wraps.
        int result = ((id * 31 + coinType) * 31 + Long.hashCode(time)) * 31 + tokens;
        result = result * 31 + amount;
        return ((result * 31) + text.hashCode());
    }

    @Override
    @NonNull
    public String toString() {
        // Lists all six fields in declaration order, with each StringFog label placed before its
        // value.
        return StringFog.decrypt("") + dbId + StringFog.decrypt("") + coinType + StringFog.decrypt("") + time + StringFog.decrypt("") + tokens + StringFog.decrypt("") + amount + StringFog.decrypt("") + text + ')';
    }
}
