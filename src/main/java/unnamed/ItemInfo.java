package unnamed;

import java.util.List;

public final class ItemInfo {
    private final int id;
    private final int level;
    private final int height;
    private final int depth;
    private final int size;
    private final String tags;
    private final double weight;
    private final String label;
    private final int width;
    private final int count;

    public ItemInfo(int id, int level, int height, int depth, int size, String tags, double weight, String label, int width, int count) {
        RuntimeChecks.requireNotNullParam(tags, TextCodec.decode(""));
        RuntimeChecks.requireNotNullParam(label, TextCodec.decode(""));
        this.id = id;
        this.level = level;
        this.height = height;
        this.depth = depth;
        this.size = size;
        this.tags = tags;
        this.weight = weight;
        this.label = label;
        this.width = width;
        this.count = count;
    }

    public final int getSize() {
        return this.size;
    }

    public final List<String> getTagList() {
        return StringUtilsKt.split(this.tags, new String[]{TextCodec.decode("")}, false, 0, 6, (Object) null);
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getDepthValue() {
        return this.count;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getDepth() {
        return this.depth;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemInfo)) {
            return false;
        }
        ItemInfo itemInfo = (ItemInfo) obj;
        if (this.id != itemInfo.id) {
            return false;
        }
        if (this.level != itemInfo.level) {
            return false;
        }
        if (this.height != itemInfo.height) {
            return false;
        }
        if (this.depth != itemInfo.depth) {
            return false;
        }
        if (this.size != itemInfo.size) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.tags, itemInfo.tags)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.weight, itemInfo.weight)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.label, itemInfo.label)) {
            return false;
        }
        if (this.width != itemInfo.width) {
            return false;
        }
        return this.count == itemInfo.count;
    }

    public final int getCount() {
        return this.level;
    }

    public int hashCode() {
        return (((((((((((((((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.level)) * 31) + Integer.hashCode(this.height)) * 31) + Integer.hashCode(this.depth)) * 31) + Integer.hashCode(this.size)) * 31) + this.tags.hashCode()) * 31) + Double.hashCode(this.weight)) * 31) + this.label.hashCode()) * 31) + Integer.hashCode(this.width)) * 31) + Integer.hashCode(this.count);
    }

    public final double getWeightValue() {
        return this.weight;
    }

    public String toString() {
        return TextCodec.decode("") + this.id + TextCodec.decode("") + this.level + TextCodec.decode("") + this.height + TextCodec.decode("") + this.depth + TextCodec.decode("") + this.size + TextCodec.decode("") + this.tags + TextCodec.decode("") + this.weight + TextCodec.decode("") + this.label + TextCodec.decode("") + this.width + TextCodec.decode("") + this.count + ")";
    }

    public final int getId() {
        return this.id;
    }

    public final int getWidth() {
        return this.width;
    }

    // The names the auto-pay and cash-out code reads these fields under.
    public final double getWeight() {
        return this.weight;
    }

    public final double getRate() {
        return this.weight;
    }

    public final String getName() {
        return this.label;
    }

    public final long getOffset() {
        return this.size;
    }

    public final int getRequiredValue() {
        return this.level;
    }
}
