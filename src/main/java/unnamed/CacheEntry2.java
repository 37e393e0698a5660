package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A cached auth token: its value, when it expires and how the server answered ({@link FileCacheEntry} holds one). */
public abstract class CacheEntry2 {

    /** The server's answer to the token request. */
    public enum Metadata {
        OK,
        BAD_CONFIG,
        AUTH_ERROR
    }

    @Nullable
    public abstract String getName();

    @NonNull
    public abstract long getTimestamp();

    @Nullable
    public abstract Metadata getMetadata();

    @NonNull
    public static Builder builder() {
        return new FileCacheEntry.FileCacheEntryBuilder().setTimestamp(0L);
    }

    /** Builds an entry; the timestamp must be set. */
    public abstract static class Builder {
        @NonNull
        public abstract Builder setName(@NonNull String name);

        @NonNull
        public abstract Builder setTimestamp(long timestamp);

        @NonNull
        public abstract Builder setMetadata(@NonNull Metadata metadata);

        @NonNull
        public abstract CacheEntry2 build();
    }
}
