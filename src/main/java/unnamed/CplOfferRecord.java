/*
 * Room entity row for table cpl_offer_record, keyed by offer_id, holding an offer's event token,
 * target URL, title, an integer state, three long amounts and two long times. Every constructor
 * ends in the ten-argument one. The masked bridge and the no-argument constructor fill skipped
 * arguments with 0 or empty strings. Only state can change after construction, and equals and
 * hashCode both cover it, so calling setState changes the record's hash code.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(
	tableName = "cpl_offer_record"
)
public final class CplOfferRecord {

    /**
     * Primary key of the table; the SQL column default is 0.
     */
    @ColumnInfo(
	    defaultValue = "0",
	    name = "offer_id"
    )
    @PrimaryKey
    private int offerId;

    @ColumnInfo(
	    defaultValue = "",
	    name = "event_token"
    )
    private String eventToken;

    @ColumnInfo(
	    defaultValue = "",
	    name = "target_url"
    )
    private String targetUrl;

    @ColumnInfo(
	    defaultValue = "",
	    name = "title"
    )
    private String title;

    /**
     * The only field changed after construction, through setState.
     */
    @ColumnInfo(
	    defaultValue = "0",
	    name = "state"
    )
    private int state;

    @ColumnInfo(
	    defaultValue = "0",
	    name = "price_ratio"
    )
    private long priceRatio;

    @ColumnInfo(
	    defaultValue = "0",
	    name = "submit_reward"
    )
    private long submitReward;

    @ColumnInfo(
	    defaultValue = "0",
	    name = "pb_reward"
    )
    private long pbReward;

    @ColumnInfo(
	    defaultValue = "0",
	    name = "create_time"
    )
    private long createTime;

    @ColumnInfo(
	    defaultValue = "0",
	    name = "fill_complete_time"
    )
    private long fillCompleteTime;

    /**
     * Mask 1023 sets all ten bits from 1 to 512, so every argument is replaced by its default (0,
     * 0L or an empty string) and the nulls passed here are never used.
     */
    public CplOfferRecord() {
        this(0, null, null, null, 0, 0L,
		0L, 0L,
		0L, 0L, 1023
		, null);
    }

    public CplOfferRecord(int offerId, String eventToken, String targetUrl, String title, int state,
		    long priceRatio, long submitReward, long pbReward,
		    long createTime, long fillCompleteTime) {
        // hashCode calls hashCode on all three strings, so they are expected to be non-null from
        // here on.
        NullChecks.checkNotNullParameter(eventToken, StringDecoder2.decode(""));
        NullChecks.checkNotNullParameter(targetUrl, StringDecoder2.decode(""));
        NullChecks.checkNotNullParameter(title, StringDecoder2.decode(""));
        this.offerId = offerId;
        this.eventToken = eventToken;
        this.targetUrl = targetUrl;
        this.title = title;
        this.state = state;
        this.priceRatio = priceRatio;
        this.submitReward = submitReward;
        this.pbReward = pbReward;
        this.createTime = createTime;
        this.fillCompleteTime = fillCompleteTime;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CplOfferRecord(int offerId, String eventToken, String targetUrl, String title, int state,
		    long priceRatio, long submitReward, long pbReward, long createTime,
		    long fillCompleteTime, int mask, DefaultsMarker marker) {
        // The bit with value 2^k selects the k-th argument, counting from 0. For example, mask 6 =
        // 2 + 4 replaces eventToken and targetUrl with empty strings and keeps the rest; the
        // marker is not read.
        this((mask & 1) != 0 ? 0 : offerId, (mask & 2) != 0 ? "" : eventToken,
		(mask & 4) != 0 ? "" : targetUrl, (mask & 8) != 0 ? "" : title,
		(mask & 16) != 0 ? 0 : state, (mask & 32) != 0 ? 0L : priceRatio,
		(mask & 64) != 0 ? 0L : submitReward, (mask & 128) != 0 ? 0L : pbReward,
		(mask & 256) != 0 ? 0L : createTime,
		(mask & 512) != 0 ? 0L : fillCompleteTime);
    }

    public final int getState() {
        return state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final int getOfferId() {
        return offerId;
    }

    public final String getTargetUrl() {
        return targetUrl;
    }

    public final long getPriceRatio() {
        return priceRatio;
    }

    public final long getSubmitReward() {
        return submitReward;
    }

    public final long getPbReward() {
        return pbReward;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CplOfferRecord)) {
            return false;
        } else {
            CplOfferRecord record = (CplOfferRecord) other;
            // Fields are compared in declaration order, the strings through NullChecks.areEqual,
            // and the first difference returns false.
            if (offerId != record.offerId) {
                return false;
            } else if (!NullChecks.areEqual(eventToken, record.eventToken)) {
                return false;
            } else if (!NullChecks.areEqual(targetUrl, record.targetUrl)) {
                return false;
            } else if (!NullChecks.areEqual(title, record.title)) {
                return false;
            } else if (state != record.state) {
                return false;
            } else if (priceRatio != record.priceRatio) {
                return false;
            } else if (submitReward != record.submitReward) {
                return false;
            } else if (pbReward != record.pbReward) {
                return false;
            } else if (createTime != record.createTime) {
                return false;
            } else {
                return fillCompleteTime == record.fillCompleteTime;
            }
        }
    }

    public final long getFillCompleteTime() {
        return fillCompleteTime;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over all ten fields in the order equals uses, so equal records hash
        // equally; the longs go through Long.hashCode and int overflow wraps.
        return ((((((((offerId * 31 + eventToken.hashCode()) * 31
		+ targetUrl.hashCode()) * 31 + title.hashCode()) * 31 + state) * 31
		+ Long.hashCode(priceRatio)) * 31 + Long.hashCode(submitReward)) * 31
		+ Long.hashCode(pbReward)) * 31 + Long.hashCode(createTime)) * 31
		+ Long.hashCode(fillCompleteTime);
    }

    public final String getEventToken() {
        return eventToken;
    }

    @Override
    public String toString() {
        // Concatenates each field's value in declaration order, each after a decoded piece, and
        // closes with a parenthesis.
        return StringDecoder2.decode("") + offerId + StringDecoder2.decode("") + eventToken
		+ StringDecoder2.decode("") + targetUrl + StringDecoder2.decode("") + title
		+ StringDecoder2.decode("") + state
		+ StringDecoder2.decode("") + priceRatio + StringDecoder2.decode("") + submitReward
		+ StringDecoder2.decode("") + pbReward + StringDecoder2.decode("") + createTime
		+ StringDecoder2.decode("") + fillCompleteTime + ")";
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final String getTitle() {
        return title;
    }
}
