/*
 * Holds two lists of media candidates, primary and secondary, each describing a URL, a width and
 * height, an optional type and an extra string. getPrimary picks the first usable entry of the
 * primary list through firstNonNull, and Candidate offers checks on its URL and on its type
 * against fixed decoded names.
 */
package sg.bigo.ads.core.xml;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder2;

public final class Candidates {
    public final List<Candidate> primary = new ArrayList<>();
    public final List<Candidate> secondary = new ArrayList<>();

    /**
     * Skips null entries and returns the first real one. It returns null for a null list, an empty
     * list or a list of only nulls.
     */
    public static Candidate firstNonNull(List<Candidate> list) {
        if (list != null) {
            for (Candidate candidate : list) {
                if (candidate != null) {
                    return candidate;
                }
            }
        }
        return null;
    }

    @Nullable
    public final Candidate getPrimary() {
        return firstNonNull(this.primary);
    }

    public static final class Candidate {
        public final String url;
        public final int width;
        public final int height;
        @Nullable
        public final String type;
        public final String extra;

        public Candidate(String url, int width, int height, @Nullable String type, String extra) {
            this.url = url;
            this.width = width;
            this.height = height;
            this.type = type;
            this.extra = extra;
        }

        public final boolean hasUrl() {
            return !TextUtils.isEmpty(this.url);
        }

        /**
         * The decoded constant is the receiver, so a null type yields false rather than an
         * exception. The match ignores case, so either of two names in any letter case passes.
         */
        public final boolean matchesTypePair() {
            return StringDecoder2.decode("").equalsIgnoreCase(this.type)
                    || StringDecoder2.decode("").equalsIgnoreCase(this.type);
        }

        /**
         * Same null-tolerant, case-insensitive test as matchesTypePair, against a single name.
         */
        public final boolean matchesSingleType() {
            return StringDecoder2.decode("").equalsIgnoreCase(this.type);
        }
    }
}
