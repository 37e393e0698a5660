/*
 * Mutable record of a reward task's 23 settings, each held in a generically named field. Values
 * come in through the full constructor, or through the mask constructor, which the no-argument
 * constructor uses to give every field its default. Each field has a generic getter and setter,
 * and also at least one task-specific alias near the end that reads or writes the same storage.
 * palette and label go through Preconditions2.checkNotNullParameter on construction and in their
 * setters, and hashCode calls hashCode on both without a null test. equals, hashCode and toString
 * each cover all 23 fields.
 */
package unnamed;

import java.util.List;

public final class RewardTaskConfig {
    private int id;
    /**
     * Checked on every assignment, in the constructor and in setPalette, which setCategory also
     * goes through.
     */
    private ResultCode palette;
    private int model;
    private double scale;
    private double offset;
    private int rank;
    private int slot;
    private int width;
    private int height;
    private int count;
    private long timestamp;
    /**
     * Checked like palette on every assignment; hashCode calls label.hashCode() directly.
     */
    private String label;
    private int limit;
    private int factor;
    /**
     * The only reference field with no null check; hashCode maps a null list to 0.
     */
    private List<ScaleOptions> items;
    private int phase;
    private int cursor;
    /**
     * The mask constructor defaults this to 1, the only numeric field whose default is not zero.
     */
    private int index;
    private int flags;
    private int mode;
    private int level;
    private int color;
    private int style;

    public RewardTaskConfig() {
        // 8388607 is 0x7FFFFF, bits 0 to 22 all set, so each of the 23 arguments is swapped for
        // its default. The nulls given for palette and label never reach the checks.
        this(0, null, 0, 0.0, 0.0, 0, 0, 0, 0, 0, 0L, null, 0, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 8388607, null);
    }

    /**
     * Stores every argument as given; only palette and label are checked, and items may be null.
     */
    public RewardTaskConfig(int id, ResultCode palette, int model, double scale, double offset, int rank, int slot, int width,
            int height, int count, long timestamp, String label, int limit, int factor, List<ScaleOptions> items,
            int phase, int cursor, int index, int flags, int mode, int level, int color, int style) {
        Preconditions2.checkNotNullParameter(palette, Strings2.text(""));
        Preconditions2.checkNotNullParameter(label, Strings2.text(""));
        this.id = id;
        this.palette = palette;
        this.model = model;
        this.scale = scale;
        this.offset = offset;
        this.rank = rank;
        this.slot = slot;
        this.width = width;
        this.height = height;
        this.count = count;
        this.timestamp = timestamp;
        this.label = label;
        this.limit = limit;
        this.factor = factor;
        this.items = items;
        this.phase = phase;
        this.cursor = cursor;
        this.index = index;
        this.flags = flags;
        this.mode = mode;
        this.level = level;
        this.color = color;
        this.style = style;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RewardTaskConfig(int id, ResultCode palette, int model, double scale, double offset, int rank, int slot, int width,
            int height, int count, long timestamp, String label, int limit, int factor, List items, int phase,
            int cursor, int index, int flags, int mode, int level, int color, int style, int mask,
            DefaultParamsMarker marker) {
        // Bit k of mask, counted from bit 0, selects the k-th parameter in declaration order:
        // 0x400 is timestamp and 0x4000 is items. With mask 0x20800, label becomes empty and index
        // becomes 1, while all other arguments pass through. The offset test is written the other
        // way round but has the same effect. marker is not read.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? ResultCode.Companion.getDefault() : palette,
                (mask & 4) != 0 ? 0 : model, (mask & 8) != 0 ? 0.0 : scale, (mask & 0x10) == 0 ? offset : 0.0,
                (mask & 0x20) != 0 ? 0 : rank, (mask & 0x40) != 0 ? 0 : slot, (mask & 0x80) != 0 ? 0 : width,
                (mask & 0x100) != 0 ? 0 : height, (mask & 0x200) != 0 ? 0 : count,
                (mask & 0x400) != 0 ? 0L : timestamp, (mask & 0x800) != 0 ? "" : label,
                (mask & 0x1000) != 0 ? 0 : limit, (mask & 0x2000) != 0 ? 0 : factor,
                (mask & 0x4000) != 0 ? null : items, (mask & 0x8000) != 0 ? 0 : phase,
                (mask & 0x10000) != 0 ? 0 : cursor, (mask & 0x20000) != 0 ? 1 : index,
                (mask & 0x40000) != 0 ? 0 : flags, (mask & 0x80000) != 0 ? 0 : mode,
                (mask & 0x100000) != 0 ? 0 : level, (mask & 0x200000) != 0 ? 0 : color,
                (mask & 0x400000) != 0 ? 0 : style);
    }

    public final void setCursor(int i) {
        cursor = i;
    }

    public final int getLevel() {
        return level;
    }

    public final void setScale(double d) {
        scale = d;
    }

    public final int getRank() {
        return rank;
    }

    public final void setLevel(int i) {
        level = i;
    }

    public final void setStyle(int i) {
        style = i;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getSlot() {
        return slot;
    }

    public final void setColor(int i) {
        color = i;
    }

    public final void setSlot(int i) {
        slot = i;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * The same check the constructor applies, so label stays non-null for hashCode.
     */
    public final void setLabel(String label) {
        Preconditions2.checkNotNullParameter(label, Strings2.text(""));
        this.label = label;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setFactor(int factor) {
        this.factor = factor;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final List<ScaleOptions> getItems() {
        return items;
    }

    public final int getColor() {
        return color;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getWidth() {
        return width;
    }

    public final int getStyle() {
        return style;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final int getHeight() {
        return height;
    }

    public final int getMode() {
        return mode;
    }

    public final int getIndex() {
        return index;
    }

    public final int getLimit() {
        return limit;
    }

    public final int getFactor() {
        return factor;
    }

    public final int getCount() {
        return count;
    }

    /**
     * Compares all 23 fields in declaration order and returns at the first mismatch. The reference
     * fields and the two doubles go through Preconditions2.areEqual, and the primitives use ==. A
     * new field must be added here and in hashCode to keep the two consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RewardTaskConfig)) {
            return false;
        }
        RewardTaskConfig settings2 = (RewardTaskConfig) other;
        if (id != settings2.id) {
            return false;
        }
        if (!Preconditions2.areEqual(palette, settings2.palette)) {
            return false;
        }
        if (model != settings2.model) {
            return false;
        }
        if (!Preconditions2.areEqual(scale, settings2.scale)) {
            return false;
        }
        if (!Preconditions2.areEqual(offset, settings2.offset)) {
            return false;
        }
        if (rank != settings2.rank) {
            return false;
        }
        if (slot != settings2.slot) {
            return false;
        }
        if (width != settings2.width) {
            return false;
        }
        if (height != settings2.height) {
            return false;
        }
        if (count != settings2.count) {
            return false;
        }
        if (timestamp != settings2.timestamp) {
            return false;
        }
        if (!Preconditions2.areEqual(label, settings2.label)) {
            return false;
        }
        if (limit != settings2.limit) {
            return false;
        }
        if (factor != settings2.factor) {
            return false;
        }
        if (!Preconditions2.areEqual(items, settings2.items)) {
            return false;
        }
        if (phase != settings2.phase) {
            return false;
        }
        if (cursor != settings2.cursor) {
            return false;
        }
        if (index != settings2.index) {
            return false;
        }
        if (flags != settings2.flags) {
            return false;
        }
        if (mode != settings2.mode) {
            return false;
        }
        if (level != settings2.level) {
            return false;
        }
        if (color != settings2.color) {
            return false;
        }
        return style == settings2.style;
    }

    public final int getFlags() {
        return flags;
    }

    public final int getPhase() {
        return phase;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in declaration order, starting from id: each step is h * 31
        // + field hash, and int overflow simply wraps. For example, id 1 and a palette hash of 2
        // give 1 * 31 + 2 = 33 before model is folded in. The doubles and the long use their boxed
        // types' hash functions.
        int result = (((((((((((((id * 31 + palette.hashCode()) * 31 + model) * 31 + Double.hashCode(scale)) * 31
                + Double.hashCode(offset)) * 31 + rank) * 31 + slot) * 31 + width) * 31 + height) * 31 + count) * 31
                + Long.hashCode(timestamp)) * 31 + label.hashCode()) * 31 + limit) * 31 + factor) * 31;
        List<ScaleOptions> list = items;
        // The fold is split here only to map a null items list to 0 before going on with phase
        // through style.
        return ((((((((result + (list == null ? 0 : list.hashCode())) * 31 + phase) * 31 + cursor) * 31 + index) * 31
                + flags) * 31 + mode) * 31 + level) * 31 + color) * 31 + style;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getCursor() {
        return cursor;
    }

    /**
     * setCategory delegates here, so the palette check holds under both names.
     */
    public final void setPalette(ResultCode palette) {
        Preconditions2.checkNotNullParameter(palette, Strings2.text(""));
        this.palette = palette;
    }

    public final int getModel() {
        return model;
    }

    public final void setTimestamp(long l) {
        timestamp = l;
    }

    public final void setOffset(double offset) {
        this.offset = offset;
    }

    public final void setHeight(int i) {
        height = i;
    }

    public final void setItems(List<ScaleOptions> list) {
        items = list;
    }

    public final void setPhase(int i) {
        phase = i;
    }

    @Override
    public String toString() {
        // Joins every field in declaration order, each preceded by a Strings2.text separator, and
        // ends with a closing parenthesis. A null items list prints as null through string
        // concatenation.
        return Strings2.text("") + id + Strings2.text("") + palette
                + Strings2.text("") + model + Strings2.text("") + scale
                + Strings2.text("") + offset + Strings2.text("") + rank
                + Strings2.text("") + slot + Strings2.text("") + width
                + Strings2.text("") + height + Strings2.text("") + count
                + Strings2.text("") + timestamp + Strings2.text("") + label
                + Strings2.text("") + limit + Strings2.text("")
                + factor + Strings2.text("") + items
                + Strings2.text("") + phase + Strings2.text("") + cursor
                + Strings2.text("") + index + Strings2.text("") + flags
                + Strings2.text("") + mode
                + Strings2.text("") + level + Strings2.text("")
                + color + Strings2.text("") + style + ")";
    }

    public final double getScale() {
        return scale;
    }

    public final void setRank(int i) {
        rank = i;
    }

    public final ResultCode getPalette() {
        return palette;
    }

    public final void setModel(int model) {
        this.model = model;
    }

    public final double getOffset() {
        return offset;
    }

    public final int getId() {
        return id;
    }

    // The redeem task config under the names its readers (RewardTaskManager) and RemoteConfig's parser use.
    public final int getCode() {
        return id;
    }

    /**
     * Writes id, so getId and getCode change together.
     */
    public final void setCode(int code) {
        id = code;
    }

    /**
     * Reads the same palette field as getPalette; setCategory below keeps the null check by
     * calling setPalette.
     */
    public final ResultCode getCategory() {
        return palette;
    }

    public final void setCategory(ResultCode category) {
        setPalette(category);
    }

    /**
     * Reads model, the same field that getDepth reads and that setDepth and setModel write.
     */
    public final int getCurrencyType() {
        return model;
    }

    /**
     * Reads scale, the same field as getScale.
     */
    public final double getReward() {
        return scale;
    }

    /**
     * getTarget and getOpacity both return offset, so setOffset or setOpacity changes both.
     */
    public final double getTarget() {
        return offset;
    }

    public final double getOpacity() {
        return offset;
    }

    public final void setOpacity(double opacity) {
        offset = opacity;
    }

    /**
     * From here to getStartOffset, each alias reads one field in declaration order: rank, slot,
     * width, height, count, timestamp, label, limit, factor, items, phase, cursor, index, flags,
     * mode, level, color, style.
     */
    public final int getUnlockDay() {
        return rank;
    }

    public final int getRequiredTasks() {
        return slot;
    }

    public final int getRequiredCheckIns() {
        return width;
    }

    public final int getBonusCoins() {
        return height;
    }

    public final int getWaitDays() {
        return count;
    }

    /**
     * Returns the raw timestamp field with no unit conversion.
     */
    public final long getDurationMinutes() {
        return timestamp;
    }

    public final String getCashSteps() {
        return label;
    }

    public final int getPriority() {
        return limit;
    }

    public final int getLinkedTaskId() {
        return factor;
    }

    public final List<ScaleOptions> getDisplayInfo() {
        return items;
    }

    public final int getDoubleSeconds() {
        return phase;
    }

    public final int getActiveDays() {
        return cursor;
    }

    /**
     * Reads index, which is 1 when the mask constructor's default is used.
     */
    public final int getValidDays() {
        return index;
    }

    public final int getFirstTasks() {
        return flags;
    }

    public final int getFirstCheckIns() {
        return mode;
    }

    public final int getFirstWaitDays() {
        return level;
    }

    public final int getFirstActiveDays() {
        return color;
    }

    public final int getStartOffset() {
        return style;
    }

    /**
     * Another alias for model, next to getCurrencyType.
     */
    public final int getDepth() {
        return model;
    }

    public final void setDepth(int depth) {
        model = depth;
    }

    /**
     * Padding shares the mode field with getFirstCheckIns and setMode.
     */
    public final int getPadding() {
        return mode;
    }

    public final void setPadding(int padding) {
        mode = padding;
    }

    /**
     * Margin shares the level field with getFirstWaitDays and setLevel.
     */
    public final int getMargin() {
        return level;
    }

    public final void setMargin(int margin) {
        level = margin;
    }

    /**
     * Gain shares the color field with getFirstActiveDays and setColor.
     */
    public final int getGain() {
        return color;
    }

    public final void setGain(int gain) {
        color = gain;
    }
}
