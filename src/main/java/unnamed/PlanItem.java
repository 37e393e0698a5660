/*
 * A mutable holder for an x/y offset, a zoom, an angle and an int of flags, with equals and
 * hashCode computed from all five fields.
 */
package unnamed;

public final class PlanItem {
    private double angle;
    private int flags;
    private int offsetX;
    private int offsetY;
    private double zoom;

    public PlanItem(int i, int i2, double d, double d2, int i3) {
        this.offsetX = i;
        this.offsetY = i2;
        this.zoom = d;
        this.angle = d2;
        this.flags = i3;
    }

    public PlanItem(int i, int i2, double d, double d2, int i3, int i4, DefaultArgsMarker defaultArgsMarker) {
        // Each set mask bit replaces one argument with zero: 1 offsetX, 2 offsetY, 4 zoom, 8
        // angle, 16 flags. A mask of 6 zeroes offsetY and zoom and keeps the rest; 31, used by the
        // no-argument constructor, zeroes every field.
        this((i4 & 1) != 0 ? 0 : i, (i4 & 2) != 0 ? 0 : i2, (i4 & 4) != 0 ? 0.0d : d, (i4 & 8) != 0 ? 0.0d : d2, (i4 & 16) != 0 ? 0 : i3);
    }

    public PlanItem() {
        this(0, 0, 0.0d, 0.0d, 0, 31, null);
    }

    public final int getOffsetX() {
        return this.offsetX;
    }

    public final void setOffsetX(int i) {
        this.offsetX = i;
    }

    public final int getOffsetY() {
        return this.offsetY;
    }

    public final void setOffsetY(int i) {
        this.offsetY = i;
    }

    public final double getZoom() {
        return this.zoom;
    }

    public final void setZoom(double d) {
        this.zoom = d;
    }

    public final double getAngle() {
        return this.angle;
    }

    public final void setAngle(double d) {
        this.angle = d;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final void setFlags(int i) {
        this.flags = i;
    }

    public String toString() {
        return Strings2.decode("") + this.offsetX + Strings2.decode("") + this.offsetY + Strings2.decode("") + this.zoom + Strings2.decode("") + this.angle + Strings2.decode("") + this.flags + ")";
    }

    public int hashCode() {
        // Combines all five fields with multiplier 31 over the doubles' hash codes, so calling any
        // setter changes the hash; an instance must not be changed while it is a key in a hashed
        // collection.
        return (((((((this.offsetX * 31) + this.offsetY) * 31) + Double.hashCode(this.zoom)) * 31) + Double.hashCode(this.angle)) * 31) + this.flags;
    }

    public boolean equals(Object obj) {
        // The same reference skips every field check and returns true.
        if (this != obj) {
            if (!(obj instanceof PlanItem)) {
                return false;
            }
            PlanItem planItem = (PlanItem) obj;
            if (this.offsetX != planItem.offsetX) {
                return false;
            }
            if (this.offsetY != planItem.offsetY) {
                return false;
            }
            // The doubles are compared as boxed values through areEqual rather than with the
            // primitive == used for the int fields.
            if (!Preconditions2.areEqual(Double.valueOf(this.zoom), Double.valueOf(planItem.zoom))) {
                return false;
            }
            if (!Preconditions2.areEqual(Double.valueOf(this.angle), Double.valueOf(planItem.angle))) {
                return false;
            }
            if (this.flags != planItem.flags) {
                return false;
            }
        }
        return true;
    }
}
