/*
 * Holds a mutable snapshot record made of a count and four lists: segments, integer indices,
 * groups and metrics, each of the last three types being a nested value class. Every class has a
 * full constructor and a no-argument constructor that passes a mask to a mask constructor, which
 * swaps in defaults. Every class also has value-based equals and hashCode built from all its
 * fields in declaration order. Snapshot, Segment and Group2 have setters, so their hash codes
 * change when a field changes, while Metrics keeps final fields and has no setters. Segment alone
 * passes its label through a not-null check and supports copying with chosen fields kept from the
 * source.
 */
package unnamed;

import java.util.List;

public final class Snapshot {
    private int count;
    private List<Segment> segments;
    private List<Integer> indices;
    private List<Group2> groups;
    private List<Metrics> metrics;

    public Snapshot() {
        // Mask 31 sets all five bits, so every field takes its default (count 0 and all four lists
        // null), and the literal arguments here never reach the fields.
        this(0, null, null, null, null, 31, null);
    }

    /**
     * The lists are stored by reference, so later changes to a caller's list show through the
     * getters, equals and hashCode.
     */
    public Snapshot(int count, List<Segment> segments, List<Integer> indices, List<Group2> groups, List<Metrics> metrics) {
        this.count = count;
        this.segments = segments;
        this.indices = indices;
        this.groups = groups;
        this.metrics = metrics;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Snapshot(int count, List segments, List indices, List groups, List metrics, int mask, DefaultsMarker marker) {
        // For example, mask 6 keeps count, groups and metrics as passed but sets segments and
        // indices to null; bits above 16 have no effect.
        this((mask & 1) != 0 ? 0 : count, (mask & 2) != 0 ? null : segments, (mask & 4) != 0 ? null : indices, (mask & 8) != 0 ? null : groups, (mask & 16) != 0 ? null : metrics);
    }

    public final void setMetrics(List<Metrics> snapshotMetrics) {
        metrics = snapshotMetrics;
    }
    public final List<Integer> getIndices() {
        return indices;
    }

    public final void setIndices(List<Integer> snapshotIndices) {
        indices = snapshotIndices;
    }

    public final void setCount(int snapshotCount) {
        count = snapshotCount;
    }

    public final void setSegments(List<Segment> snapshotSegments) {
        segments = snapshotSegments;
    }

    public final List<Group2> getGroups() {
        return groups;
    }

    @Override
    public boolean equals(Object n) {
        if (this == n) {
            return true;
        } else if (!(n instanceof Snapshot)) {
            return false;
        }

        Snapshot o = (Snapshot) n;
        // Fields are compared in declaration order and the first mismatch returns false; the lists
        // go through IntrinsicChecks.areEqual, which lets two null lists be compared without a
        // direct call on null.
        if (count != o.count) {
            return false;
        }
        if (!IntrinsicChecks.areEqual(segments, o.segments)) {
            return false;
        }
        if (!IntrinsicChecks.areEqual(indices, o.indices)) {
            return false;
        }
        if (!IntrinsicChecks.areEqual(groups, o.groups)) {
            return false;
        }
        return IntrinsicChecks.areEqual(metrics, o.metrics);
    }

    public final List<Segment> getSegments() {
        return segments;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, and a null list counts as
        // 0; for example, count 1 with all lists null gives 1*31^4 = 923521. Any setter call
        // changes the result, so a Snapshot used as a hash key must not be changed.
        int result = count;
        result = result * 31;
        result += segments == null ? 0 : segments.hashCode();
        result = result * 31;
        result += indices == null ? 0 : indices.hashCode();
        result = result * 31;
        result += groups == null ? 0 : groups.hashCode();
        result = result * 31;
        result += metrics == null ? 0 : metrics.hashCode();
        return result;
    }

    public final List<Metrics> getMetrics() {
        return metrics;
    }

    @Override
    public String toString() {
        // Joins each field value between decoded text pieces in field order and closes with a
        // parenthesis.
        return StringDecoder2.v1uBHa_y("")
                + count
                + StringDecoder2.v1uBHa_y("")
                + segments
                + StringDecoder2.v1uBHa_y("")
                + indices
                + StringDecoder2.v1uBHa_y("")
                + groups
                + StringDecoder2.v1uBHa_y("")
                + metrics
                + ")";
    }

    public final int getCount() {
        return count;
    }

    public final void setGroups(List<Group2> snapshotGroups) {
        groups = snapshotGroups;
    }

    /**
     * A range with a start and end, a weight, a level and a label; unlike Snapshot's list fields,
     * the label passes a not-null check on every assignment path.
     */
    public static final class Segment {
        private int start;
        private int end;
        private double weight;
        private int level;
        private String label;

        public Segment() {
            // Mask 31 applies all defaults: start 0, end -1, weight -1.0, level 0 and an empty
            // label, so the explicit zeros here are overridden for end and weight.
            this(0, 0, 0.0, 0, null, 31, null);
        }

        public Segment(int segmentStart, int segmentEnd, double segmentWeight, int segmentLevel, String segmentLabel) {
            // The label check runs before any field is set, and hashCode depends on it because it
            // calls label.hashCode() with no null guard.
            IntrinsicChecks.checkNotNullParameter(segmentLabel, StringDecoder2.v1uBHa_y(""));
            this.start = segmentStart;
            this.end = segmentEnd;
            this.weight = segmentWeight;
            this.level = segmentLevel;
            this.label = segmentLabel;
        }

        // Each set bit in mask replaces the matching argument with its default value.
        public Segment(int start, int end, double weight, int level, String label, int mask, DefaultsMarker marker) {
            this((mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? -1 : end, (mask & 4) != 0 ? -1.0 : weight, (mask & 8) != 0 ? 0 : level, (mask & 16) != 0 ? "" : label);
        }

        // Copies the segment, taking the source's value for each argument whose bit is set in mask.
        public static Segment copy$default(Segment source, int start, int end, double weight, int level, String label, int mask, Object unused) {
            // For example, mask 5 takes start and weight from the source and uses the passed end,
            // level and label, and the source itself is never modified.
            if ((mask & 1) != 0) {
                start = source.start;
            }
            if ((mask & 2) != 0) {
                end = source.end;
            }
            if ((mask & 4) != 0) {
                weight = source.weight;
            }
            if ((mask & 8) != 0) {
                level = source.level;
            }
            if ((mask & 16) != 0) {
                label = source.label;
            }

            // copy builds a new Segment and repeats the label check, so a null label passed with
            // bit 16 clear reaches that check here.
            return source.copy(start, end, weight, level, label);
        }

        public final int getLevel() {
            return level;
        }

        public final int getEnd() {
            return end;
        }

        public final void setLabel(String v) {
            // Same not-null check as the constructor, which keeps label non-null for hashCode.
            IntrinsicChecks.checkNotNullParameter(v, StringDecoder2.v1uBHa_y(""));
            label = v;
        }

        public final String getLabel() {
            return label;
        }

        public final void setWeight(double val) {
            weight = val;
        }

        public final double getWeight() {
            return weight;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Segment)) {
                return false;
            }

            Segment that = (Segment) other;
            // Compares the fields in declaration order and stops at the first difference; weight
            // goes through IntrinsicChecks.areEqual rather than ==.
            if (start != that.start) {
                return false;
            } else if (end != that.end) {
                return false;
            } else if (!IntrinsicChecks.areEqual(weight, that.weight)) {
                return false;
            } else if (level != that.level) {
                return false;
            } else {
                return IntrinsicChecks.areEqual(label, that.label);
            }
        }

        public final int getStart() {
            return start;
        }

        @Override
        public int hashCode() {
            // Uses the same fold as Snapshot, with weight mixed in through Double.hashCode; for
            // example, start 1, end 2, weight 0.0 and level 0 give ((1*31+2)*31+0)*31+0 = 31713,
            // then 31713*31 = 983103 plus the label's hash.
            int result = start;
            result = result * 31 + end;
            result = result * 31 + Double.hashCode(weight);
            result = result * 31 + level;
            result = result * 31 + label.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return StringDecoder2.v1uBHa_y("")
                    + start
                    + StringDecoder2.v1uBHa_y("")
                    + end
                    + StringDecoder2.v1uBHa_y("")
                    + weight
                    + StringDecoder2.v1uBHa_y("")
                    + level
                    + StringDecoder2.v1uBHa_y("")
                    + label
                    + ")";
        }

        public final Segment copy(int segmentStart, int segmentEnd, double segmentWeight, int segmentLevel, String segmentLabel) {
            IntrinsicChecks.checkNotNullParameter(segmentLabel, StringDecoder2.v1uBHa_y(""));
            return new Segment(segmentStart, segmentEnd, segmentWeight, segmentLevel, segmentLabel);
        }

        public final void setLevel(int v) {
            level = v;
        }
    }

    /**
     * A rank paired with a list of integer members, which may be null.
     */
    public static final class Group2 {
        private int rank;
        private List<Integer> members;

        public Group2() {
            // Mask 3 defaults both fields, giving rank 0 and members null.
            this(0, null, 3, null);
        }

        public Group2(int groupRank, List<Integer> groupMembers) {
            super();
            rank = groupRank;
            members = groupMembers;
        }

        // Each set bit in mask replaces the matching argument with its default value.
        public Group2(int rank, List members, int mask, DefaultsMarker marker) {
            // For example, mask 2 keeps the given rank but discards the members list.
            this((mask & 1) != 0 ? 0 : rank, (mask & 2) != 0 ? null : members);
        }

        public final void setMembers(List<Integer> val) {
            members = val;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Group2)) {
                return false;
            }

            Group2 that = (Group2) other;
            if (rank != that.rank) {
                return false;
            } else {
                return IntrinsicChecks.areEqual(members, that.members);
            }
        }

        public final void setRank(int v) {
            rank = v;
        }

        @Override
        public int hashCode() {
            // For example, rank 2 with null members gives 2*31+0 = 62.
            int result = rank;
            result = result * 31;
            result += members == null ? 0 : members.hashCode();
            return result;
        }

        public final List<Integer> getMembers() {
            return members;
        }

        @Override
        public String toString() {
            return StringDecoder2.v1uBHa_y("")
                    + rank
                    + StringDecoder2.v1uBHa_y("")
                    + members
                    + ")";
        }

        public final int getRank() {
            return rank;
        }
    }

    /**
     * Four final measurements, so equals and hashCode stay fixed for the life of an instance.
     */
    public static final class Metrics {
        private final int width;
        private final int height;
        private final double ratio;
        private final int depth;

        public Metrics() {
            // Mask 15 overrides all four explicit zeros, so a default Metrics has width 0, height
            // -1, ratio -1.0 and depth 0, not all zeros.
            this(0, 0, 0.0, 0, 15, null);
        }

        public Metrics(int metricsWidth, int metricsHeight, double metricsRatio, int metricsDepth) {
            super();
            width = metricsWidth;
            height = metricsHeight;
            ratio = metricsRatio;
            depth = metricsDepth;
        }

        // Each set bit in mask replaces the matching argument with its default value.
        public Metrics(int width, int height, double ratio, int depth, int mask, DefaultsMarker marker) {
            this((mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? -1 : height, (mask & 4) != 0 ? -1.0 : ratio, (mask & 8) != 0 ? 0 : depth);
        }

        @Override
        public boolean equals(Object n) {
            if (this == n) {
                return true;
            } else if (!(n instanceof Metrics)) {
                return false;
            }

            Metrics o = (Metrics) n;
            // Width and height are compared first, then ratio through IntrinsicChecks.areEqual and
            // depth last; the first difference returns false.
            if (width != o.width) {
                return false;
            }
            if (height != o.height) {
                return false;
            } else if (!IntrinsicChecks.areEqual(ratio, o.ratio)) {
                return false;
            } else {
                return depth == o.depth;
            }
        }

        public final int getDepth() {
            return depth;
        }

        @Override
        public int hashCode() {
            // For example, width 1, height 1, ratio 0.0 and depth 0 give (1*31+1)*31 = 992, then
            // 992*31 = 30752.
            int result = width;
            result = result * 31 + height;
            result = result * 31 + Double.hashCode(ratio);
            result = result * 31 + depth;
            return result;
        }

        public final double getRatio() {
            return ratio;
        }

        @Override
        public String toString() {
            // Joins the four values between decoded text pieces in field order and closes with a
            // parenthesis.
            return StringDecoder2.v1uBHa_y("")
                    + width
                    + StringDecoder2.v1uBHa_y("")
                    + height
                    + StringDecoder2.v1uBHa_y("")
                    + ratio
                    + StringDecoder2.v1uBHa_y("")
                    + depth
                    + ")";
        }

        public final int getHeight() {
            return height;
        }
    }

}
