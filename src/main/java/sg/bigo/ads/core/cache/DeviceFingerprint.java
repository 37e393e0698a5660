/*
 * Keeps a session id, a sequence number and a token, loading them when constructed and scheduling
 * a zero-delay save whenever updateSession or clearSequence changes them. The parcel methods fix
 * the stored order as sessionId, sequence, then token. getSequence and getToken first replace a
 * missing token with one derived from the provider id (or the app version name) and the OS
 * release, and that derived token is cached in hashToken.
 */
package sg.bigo.ads.core.cache;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import sg.bigo.ads.common.FileBackedCache;
import sg.bigo.ads.common.Option2;
import sg.bigo.ads.common.utils.PackageUtils;
import sg.bigo.ads.common.utils.StringUtils;

import unnamed.StringDecoder2;

public final class DeviceFingerprint extends FileBackedCache {
    /**
     * Zero at start and after resetToken or clearSequence; it takes a new value only through
     * updateSession, and only when paired with a non-empty token.
     */
    private int sequence;
    /**
     * Empty or null means no token yet, and both getters then install the derived one.
     */
    private String token;
    @Nullable
    private final Option2 provider;
    private final String deviceId;
    long sessionId;
    /**
     * Empty until generateToken first runs; afterwards it holds the hex result, so the derivation
     * runs at most once per instance.
     */
    private String hashToken = "";

    @WorkerThread
    public DeviceFingerprint(@NonNull Context ctx, @Nullable Option2 option2) {
        // The decoded string becomes deviceId, which fileName also returns as the cache name.
        this(ctx, option2, StringDecoder2.decode(""));
    }

    @WorkerThread
    public DeviceFingerprint(@NonNull Context ctx, @Nullable Option2 option2, String str) {
        super(ctx);
        this.provider = option2;
        this.deviceId = str;
        // provider and deviceId are assigned before load() so that overridden methods such as
        // fileName already return their final values if load reaches them.
        load();
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel) {
        // This order must match readFromParcel (long, int, string); changing one side alone would
        // misread stored data.
        parcel.writeLong(this.sessionId);
        parcel.writeInt(this.sequence);
        parcel.writeString(this.token);
    }

    @Override
    public final void readFromParcel(@NonNull Parcel parcel) {
        this.sessionId = parcel.readLong();
        this.sequence = parcel.readInt();
        this.token = parcel.readString();
    }

    @Override
    public final String fileName() {
        return this.deviceId;
    }

    /**
     * Each part is checked separately: a session id is taken only if positive and different, and a
     * sequence only if positive, different and paired with a non-empty token, so a new token with
     * an unchanged sequence is ignored. Example: with sequence 3, updateSession(0, 5, "abc") keeps
     * sessionId, sets sequence 5 and the token, saves once and returns true.
     */
    public final synchronized boolean updateSession(long j10, int i10, String str) {
        boolean z10 = false;
        if (j10 > 0 && this.sessionId != j10) {
            this.sessionId = j10;
            z10 = true;
        }
        if (i10 > 0 && this.sequence != i10 && !StringUtils.isEmpty(str)) {
            this.sequence = i10;
            this.token = str;
            z10 = true;
        }
        if (z10) {
            scheduleSave(0L);
        }
        return z10;
    }

    @Override
    public final String logTag() {
        return StringDecoder2.decode("");
    }

    public final int getSequence() {
        // resetToken also zeroes the sequence, so a caller never receives a nonzero sequence
        // without a token.
        if (StringUtils.isEmpty(this.token)) {
            resetToken();
        }
        return this.sequence;
    }

    public final boolean updateSequence(int i10, String str) {
        // Passing the current sessionId means the session part never changes, so only sequence and
        // token can apply.
        return updateSession(this.sessionId, i10, str);
    }

    public final String getToken() {
        if (StringUtils.isEmpty(this.token)) {
            resetToken();
        }
        return this.token;
    }

    private void resetToken() {
        // No scheduleSave here; the derived values reach storage only if a later save writes them.
        this.sequence = 0;
        this.token = generateToken();
    }

    // Builds a 16-byte value from the provider id (or the app fallback) and the OS release, hex-encoded and cached.
    private String generateToken() {
        if (!StringUtils.isEmpty(this.hashToken)) {
            return this.hashToken;
        }
        byte[] bArr = new byte[16];
        Option2 option2 = this.provider;
        // Hash h fills bytes 0–3 big-endian, the release hash shifted left by one fills 4–7, and
        // ~h fills 8–11. Example: h = 0x12345678 gives bytes 12 34 56 78 and, for ~h, ED CB A9 87;
        // the (byte) cast keeps the right byte despite the arithmetic shift.
        int hashCode = (option2 == null ? PackageUtils.getAppVersionName(this.context) : option2.getId()).hashCode();
        bArr[0] = (byte) ((hashCode & -16777216) >> 24);
        bArr[1] = (byte) ((16711680 & hashCode) >> 16);
        bArr[2] = (byte) ((65280 & hashCode) >> 8);
        bArr[3] = (byte) (hashCode & 255);
        String str = Build.VERSION.RELEASE;
        // A null release counts as 0, so bytes 4–7 are all zero.
        int hashCode2 = (str != null ? str.hashCode() : 0) << 1;
        bArr[4] = (byte) ((hashCode2 & -16777216) >> 24);
        bArr[5] = (byte) ((16711680 & hashCode2) >> 16);
        bArr[6] = (byte) ((hashCode2 & 65280) >> 8);
        bArr[7] = (byte) (hashCode2 & 255);
        bArr[8] = (byte) (((~hashCode) & -16777216) >> 24);
        bArr[9] = (byte) (((~hashCode) & 16711680) >> 16);
        bArr[10] = (byte) (((~hashCode) & 65280) >> 8);
        bArr[11] = (byte) ((~hashCode) & 255);
        // Bytes 12–15 are constant, so only the first twelve vary with app and device.
        bArr[12] = 0;
        bArr[13] = 2;
        bArr[14] = 114;
        bArr[15] = -104;
        String hex = StringUtils.toHex(bArr);
        this.hashToken = hex;
        return hex;
    }

    public final void clearSequence() {
        // Does nothing when the sequence is already 0; otherwise it clears both values and saves,
        // and the next getter regenerates the token.
        if (this.sequence != 0) {
            this.sequence = 0;
            this.token = "";
            scheduleSave(0L);
        }
    }

    @Override
    @NonNull
    public final String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder2.decode(""));
        sb.append(this.sessionId);
        sb.append(StringDecoder2.decode(""));
        sb.append(this.sequence);
        sb.append(StringDecoder2.decode(""));
        sb.append(this.token);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
