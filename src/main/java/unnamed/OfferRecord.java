/*
 * Room entity for the offer_record table keyed by offer id, combining install and usage counters
 * with display and pricing data for one offer. equals and hashCode use only the id, so two records
 * with the same id are equal whatever their other fields hold. The no-argument constructor routes
 * through the mask constructor with every bit set. That gives empty strings, 0 for id and price
 * ratio, and -1 for install time, install day, the counters and ecpc.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "offer_record")
public final class OfferRecord {

    /**
     * This primary key is the sole basis of equals and hashCode.
     */
    @ColumnInfo(name = "offer_id")
    @PrimaryKey
    private int id;

    @ColumnInfo(name = "pkgName")
    private String packageName;

    @ColumnInfo(name = "installer")
    private String installer;

    @ColumnInfo(name = "installTime")
    private long installTime;

    /**
     * installDay, launchCount and foregroundMinute have setters, and the mask constructor defaults
     * each of them to -1.
     */
    @ColumnInfo(name = "installDay")
    private int installDay;

    @ColumnInfo(name = "launchCount")
    private int launchCount;

    @ColumnInfo(name = "foregroundMinute")
    private int foregroundMinute;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "icon")
    private String icon;

    @ColumnInfo(name = "clickUrl")
    private String clickUrl;

    @ColumnInfo(name = "ecpc")
    private double ecpc;

    /**
     * Unlike most other numeric fields, priceRatio defaults to 0 rather than -1, as id does.
     */
    @ColumnInfo(name = "priceRatio")
    private long priceRatio;

    @ColumnInfo(name = "adType")
    private String adType;

    public OfferRecord() {
        // 8191 is 2^13 - 1, one bit for each of the 13 fields, so every argument here is replaced
        // by its default and the nulls never reach the checking constructor.
        this(0, null, null, 0L, 0, 0, 0, null, null, null, 0.0, 0L, null, 8191, null);
    }

    /**
     * Rejects null for any of the six strings through checkNotNullParameter; numeric fields are
     * stored as given.
     */
    public OfferRecord(int paramInt1, String paramString1, String paramString2, long paramLong, int paramInt2, int paramInt3, int paramInt4, String paramString3, String paramString4, String paramString5, double paramDouble, long paramLong2, String paramString6) {
        Intrinsics.checkNotNullParameter(paramString1, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(paramString2, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(paramString3, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(paramString4, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(paramString5, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(paramString6, StringDecoder2.decode(""));
        this.id = paramInt1;
        this.packageName = paramString1;
        this.installer = paramString2;
        this.installTime = paramLong;
        this.installDay = paramInt2;
        this.launchCount = paramInt3;
        this.foregroundMinute = paramInt4;
        this.title = paramString3;
        this.icon = paramString4;
        this.clickUrl = paramString5;
        this.ecpc = paramDouble;
        this.priceRatio = paramLong2;
        this.adType = paramString6;
    }

    /**
     * Bit n of the mask selects the default for the nth argument in order: 1 for id, 2 and 4 for
     * package and installer, 8 for install time, and so on up to 4096 for adType. For example, a
     * mask of 3 replaces only id and package name, giving 0 and an empty string.
     */
    public OfferRecord(int paramInt1, String paramString1, String paramString2, long paramLong, int paramInt2, int paramInt3, int paramInt4, String paramString3, String paramString4, String paramString5, double paramDouble, long paramLong2, String paramString6, int paramObject, DefaultConstructorMarker paramDefaultConstructorMarker) {
        this((paramObject & 1) != 0 ? 0 : paramInt1,
                (paramObject & 2) != 0 ? "" : paramString1,
                (paramObject & 4) != 0 ? "" : paramString2,
                        (paramObject & 8) != 0 ? -1L : paramLong,
                                (paramObject & 16) != 0 ? -1 : paramInt2,
                            (paramObject & 32) != 0 ? -1 : paramInt3,
                                (paramObject & 64) != 0 ? -1 : paramInt4,
                                        (paramObject & 128) != 0 ? "" : paramString3,
                                                (paramObject & 256) != 0 ? "" : paramString4,
                                                        (paramObject & 512) != 0 ? "" : paramString5,
                                                                (paramObject & 1024) != 0 ? -1.0D : paramDouble,
                                                                        (paramObject & 2048) != 0 ? 0L : paramLong2,
                                                                                (paramObject & 4096) != 0 ? "" : paramString6);
    }

    public final long getInstallTime() {
        return installTime;
    }

    public final void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final int getForegroundMinute() {
        return foregroundMinute;
    }

    public final void setInstallDay(int installDay) {
        this.installDay = installDay;
    }

    public final int getLaunchCount() {
        return launchCount;
    }

    public final int getInstallDay() {
        return installDay;
    }

    public final String getInstaller() {
        return installer;
    }

    public final String getIcon() {
        return icon;
    }

    @Override
    public boolean equals(Object paramObject) {
        // A null or non-OfferRecord argument falls back to Object.equals, which returns false for
        // both.
        if (paramObject == null || !(paramObject instanceof OfferRecord)) {
            return super.equals(paramObject);
        }
        return ((OfferRecord) paramObject).id == this.id;
    }

    public final String getTitle() {
        return title;
    }

    public final double getEcpc() {
        return ecpc;
    }

    @Override
    public int hashCode() {
        // This matches equals, so equal ids always give equal hashes.
        return this.id;
    }

    public final long getPriceRatio() {
        return priceRatio;
    }

    public final String getClickUrl() {
        return clickUrl;
    }

    @Override
    public String toString() {
        // Concatenates all thirteen fields in declaration order, each preceded by a StringDecoder2
        // label, and closes with ')'.
        StringBuilder stringBuilder = (new StringBuilder()).append(StringDecoder2.decode("")).append(this.id)
                .append(StringDecoder2.decode("")).append(this.packageName).append(StringDecoder2.decode(""))
                .append(this.installer).append(StringDecoder2.decode("")).append(this.installTime)
                .append(StringDecoder2.decode("")).append(this.installDay).append(StringDecoder2.decode(""))
                .append(this.launchCount).append(StringDecoder2.decode("")).append(this.foregroundMinute)
                .append(StringDecoder2.decode("")).append(this.title).append(StringDecoder2.decode(""))
                .append(this.icon).append(StringDecoder2.decode("")).append(this.clickUrl).append(StringDecoder2.decode(""))
                .append(this.ecpc).append(StringDecoder2.decode("")).append(this.priceRatio).append(StringDecoder2.decode(""))
                .append(this.adType);

        StringBuilder stringBuilder2 = stringBuilder.append(')');
        return stringBuilder2.toString();
    }

    public final String getAdType() {
        return adType;
    }

    public final void setForegroundMinute(int foregroundMinute) {
        this.foregroundMinute = foregroundMinute;
    }

    public final int getId() {
        return id;
    }
}
